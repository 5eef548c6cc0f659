/*
 * Wraps department reads and writes from SysDepartmentMapper behind the SysDepartmentService
 * interface, passing each call straight to the mapper and returning its result unchanged. Only the
 * paged search has logic of its own: it fills in default page values, starts PageHelper paging and
 * converts the mapper's list into a PagedResult.
 */
package com.ssm.service.impl.system;

import com.github.pagehelper.PageHelper;
import com.ssm.mapper.system.SysDepartmentMapper;
import com.ssm.model.system.SysDepartment;
import com.ssm.service.system.SysDepartmentService;
import com.ssm.util.page.BeanUtil;
import com.ssm.util.page.PagedResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysDepartmentServiceImpl implements SysDepartmentService{
	
	@Autowired
	private SysDepartmentMapper sysDapartmentMapper;

	@Override
	public List<SysDepartment> findAll() {
		return sysDapartmentMapper.selectAll();
	}
	
	/**
	 * 查询所有的部门并树形显示
	 */
	@Override
	public List<SysDepartment> getDepartmentList() {
		return sysDapartmentMapper.sysDepartmentList();
	}
	/**
	 * 根据部门名称和负责人模糊查询
	 */
	@Override
	public PagedResult<SysDepartment> sysDepartmentQuery(SysDepartment sysDepartment,Integer pageNo, Integer pageSize) {
		// A null page number becomes 1 and a null page size becomes 10, so a call with both null
		// returns the first ten matches.
		pageNo = pageNo == null ? 1 : pageNo;
		pageSize = pageSize == null ? 10 : pageSize;
		// PageHelper paging applies to the next query run on this thread, so the mapper call must
		// come directly after it; any other query placed between them would be the one paginated.
		PageHelper.startPage(pageNo, pageSize);
		List<SysDepartment> list = sysDapartmentMapper.sysDepartmentQuery(sysDepartment);
		PagedResult<SysDepartment> pagedResult = BeanUtil.toPagedResult(list);
		return pagedResult;
		   
	}

   	/*
   	 * 修改
   	 */
	@Override
	public void updateByPrimaryKeySelective(SysDepartment record) {
		sysDapartmentMapper.updateByPrimaryKeySelective(record);
	}
	/*
	 * 保存
	 */
	@Override
	public void insertSelective(SysDepartment sysDepartment) {
		sysDapartmentMapper.insertSelective(sysDepartment);
		
	}
	/*
	 * 根据主键查询
	 */
	@Override
	public SysDepartment selectByPrimaryKey(Integer depid) {
		return sysDapartmentMapper.selectByPrimaryKey(depid);
	}
	/*
	 * 获得count总数
	 */
	@Override
	public int countByExample() {
		// Passes null as the example argument, so no criteria object is built or sent from here.
		return sysDapartmentMapper.countByExample(null);
	}
	/*
	 * 根据父id获得子部门
	 */
	@Override
	public SysDepartment sysDepartmentParentid(Integer parentid) {
		return sysDapartmentMapper.sysDepartmentParentid(parentid);
	}

	/*
	 * 根据depid查询parentid
	 */
	@Override
	public Integer selectParentid(Integer parentid) {
		return sysDapartmentMapper.selectParentid(parentid);
	}

	@Override
	public Integer selectMaxParentid(Integer parentid) {
		return sysDapartmentMapper.selectMaxParentid(parentid);
	}

}
