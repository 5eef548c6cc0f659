/*
 * Manages ResumeCustom records through one injected mapper. It offers a paged, filtered and
 * ordered search, insert, lookup by id or by mobile, update, a bulk flag update for deletion, and
 * a creator list.
 */
package com.ssm.service.impl.business;

import com.github.pagehelper.PageHelper;
import com.ssm.mapper.business.ResumeCustomMapper;
import com.ssm.model.business.ResumeCustom;
import com.ssm.service.business.ResumeCustomService;
import com.ssm.util.page.BeanUtil;
import com.ssm.util.page.PagedResult;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ResumeCustomServiceImpl implements ResumeCustomService {

	@Autowired
	private ResumeCustomMapper resumeCustomMapper;

	/**
	 * The filter object and the orderBy map go to the mapper together. PageHelper limits only that
	 * query, and page 1 of 10 rows is used when both paging values are null.
	 */
	@Override
	public PagedResult<ResumeCustom> selectByAllCondition(ResumeCustom resume, Map<String, String> orderBy,
			Integer pageNo, Integer pageSize) {
		//设置默认页码
		pageNo=(pageNo==null)?1:pageNo;
		//设置默认页容量
		pageSize=(pageSize==null)?10:pageSize;
		//开始分页查询
		PageHelper.startPage(pageNo, pageSize);
		//查询数据
		List<ResumeCustom> list =resumeCustomMapper.selectByAllCondition(resume,orderBy);
		//把list转成分页对象
		return BeanUtil.toPagedResult(list);
	}

	@Override
	public Integer add(ResumeCustom resumeCustom) {
		// The id is read back from the same object after the insert, and no second lookup is made.
		resumeCustomMapper.insert(resumeCustom);
		return resumeCustom.getResumeId();
	}

	@Override
	public ResumeCustom getByResumeId(Integer resumeId) {
		return resumeCustomMapper.getByResumeId(resumeId);
	}

	@Override
	public void delete(String[] resumeIds) {
		// The ids stay strings and go to updateIsDelete together with the value 1. The mapper's
		// result is dropped.
		resumeCustomMapper.updateIsDelete(resumeIds,1);
		
	}

	@Override
	public void update(ResumeCustom resumeCustom) {
		resumeCustomMapper.update(resumeCustom);
	}

    @Override
    public List<ResumeCustom> listByMobile(String mobile) {
        return resumeCustomMapper.listByMobile(mobile);
    }
    
    //查询创建者
	@Override
	public List<ResumeCustom> selectAllCreateUser() {
		return resumeCustomMapper.selectAllCreateUser();
	}

}
