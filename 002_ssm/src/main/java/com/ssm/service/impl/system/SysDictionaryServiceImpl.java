/*
 * Serves dictionary entries grouped by namespace through SysDictionaryMapper, and most methods
 * return the mapper result as is. The two paged searches share one pattern: default the page
 * values, start PageHelper paging, then wrap the list. They differ only in the mapper query they
 * run, selectByCondition or selectByCondition2.
 */
package com.ssm.service.impl.system;

import com.github.pagehelper.PageHelper;
import com.ssm.mapper.system.SysDictionaryMapper;
import com.ssm.model.system.SysDictionary;
import com.ssm.service.system.SysDictionaryService;
import com.ssm.util.page.BeanUtil;
import com.ssm.util.page.PagedResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysDictionaryServiceImpl implements SysDictionaryService {
	
	@Autowired
	private SysDictionaryMapper sysDictionaryMapper;

	@Override
	public List<SysDictionary> selectByNamespace(String namespace) {
		return sysDictionaryMapper.selectByNamespace(namespace);
	}

	@Override
	public List<SysDictionary> selectByEnabledNamespace(String namespace) {
		return sysDictionaryMapper.selectByEnabledNamespace(namespace);
	}

	@Override
	public List<SysDictionary> selectConstCategory() {
		return sysDictionaryMapper.selectConstCategory();
	}

	@Override
	public PagedResult<SysDictionary> findByCondition(SysDictionary record,Integer pageNo, Integer pageSize) {
		// 进行分页
		pageNo = pageNo == null ? 1 : pageNo;
		// Null page values default to page 1 and 10 rows per page.
		pageSize = pageSize == null ? 10 : pageSize;
		// startPage must stay right before the mapper query, since PageHelper pages only the next
		// query on the current thread.
		PageHelper.startPage(pageNo, pageSize);
		List<SysDictionary> list = sysDictionaryMapper.selectByCondition(record);
		PagedResult<SysDictionary> pageresult = BeanUtil.toPagedResult(list);
		return pageresult;
	}

	@Override
	public PagedResult<SysDictionary> selectByCondition(SysDictionary record,
			Integer pageNo, Integer pageSize) {
		// 进行分页
			pageNo = pageNo == null ? 1 : pageNo;
			pageSize = pageSize == null ? 10 : pageSize;
			PageHelper.startPage(pageNo, pageSize);
			// Same paging steps as findByCondition, but the rows come from selectByCondition2.
			List<SysDictionary> list = sysDictionaryMapper.selectByCondition2(record);
			PagedResult<SysDictionary> pageresult = BeanUtil.toPagedResult(list);
			return pageresult;
	}

	@Override
	public SysDictionary selectByNamespaceAndValue(String namespace, String value) {
		return sysDictionaryMapper.selectByNamespaceAndValue(namespace,value);
	}

	@Override
	public int saveSysDictionary(SysDictionary record) {
		return sysDictionaryMapper.insertSelective(record);
	}

	@Override
	public SysDictionary selectById(Integer id) {
		return sysDictionaryMapper.selectByPrimaryKey(id);	
	}

	@Override
	public int updateSysDictionary(SysDictionary record) {
		 // Returns the count the mapper reports for the update.
		 int i = sysDictionaryMapper.updateByPrimaryKeySelective(record);
		return i;
	}

	@Override
	public List<SysDictionary> selectByAllKeyword(String parseResumeSkill) {
		// The argument is passed as the namespace to the enabled-namespace query, so this returns
		// the same rows as selectByEnabledNamespace for the same string.
		return sysDictionaryMapper.selectByEnabledNamespace(parseResumeSkill);
	}

}
