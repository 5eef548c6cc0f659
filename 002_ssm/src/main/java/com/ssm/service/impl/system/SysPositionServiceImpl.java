/*
 * Maintains job positions through SysPositionMapper: a paged multi-condition search plus
 * single-row reads, inserts, updates and a delete by id, each handed directly to the mapper.
 */
package com.ssm.service.impl.system;

import com.github.pagehelper.PageHelper;
import com.ssm.mapper.system.SysPositionMapper;
import com.ssm.model.system.SysPosition;
import com.ssm.service.system.SysPositionService;
import com.ssm.util.page.BeanUtil;
import com.ssm.util.page.PagedResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysPositionServiceImpl implements SysPositionService{
	@Autowired  
	private SysPositionMapper sysPositionMapper;
	/*
	 * 多条件+分页查询
	 */
	@Override
	public PagedResult<SysPosition> getPostionFind(SysPosition sysPosition, Integer pageNo, Integer pageSize) {
		// 分页

		pageNo = pageNo == null ? 1 : pageNo;
		// A null page number defaults to 1 and a null page size to 10; for example, pageNo null
		// with pageSize 20 asks for the first 20 rows.
		pageSize = pageSize == null ? 10 : pageSize;
		// PageHelper pages only the next query on this thread, so getPostionFind must run right
		// after startPage.
		PageHelper.startPage(pageNo, pageSize);
		List<SysPosition> list = sysPositionMapper.getPostionFind(sysPosition);
		PagedResult<SysPosition> pagedResult = BeanUtil.toPagedResult(list);
		return pagedResult;

		
	}
	/**
	 * 根据id逻辑删除职位
	 */
	@Override
	public void deleteSysPostion(Integer positionid) {
		// The delete goes through the mapper's deleteSysPostion query; no row is read first.
		sysPositionMapper.deleteSysPostion(positionid);
	}
	/**
	 * 根据部门id查询职位id
	 */
	@Override
	public Integer QuerySysPostionId(Integer depid) {
		// Returns whatever single Integer the mapper yields for the department id.
		return sysPositionMapper.QuerySysPostionId(depid);
	}
	
	/*
	 * 保存
	 * */
	@Override
	public void insertSelective(SysPosition sysPosition) {
		sysPositionMapper.insertSelective(sysPosition);
		
	}
	/*
	 * 主键查询
	 */
	@Override
		public SysPosition selectByPrimaryKey(Integer id) {
			return sysPositionMapper.selectByPrimaryKey(id);
		}
	
	/*
	 * 更改
	 */
	@Override
		public void updateByPrimaryKeySelective(SysPosition sysPosition) {
			sysPositionMapper.updateByPrimaryKeySelective(sysPosition);
		}
	/*
	 * 查询所有职位
	 */
	@Override
	public List<SysPosition> selectAllPostion(){
		return sysPositionMapper.selectAllPostion();
	}
}
