/*
 * Records user login events and pages through them, passing each insert and search to
 * SysUserLoginLogMapper.
 */
package com.ssm.service.impl.system;

import com.github.pagehelper.PageHelper;
import com.ssm.mapper.system.SysUserLoginLogMapper;
import com.ssm.model.system.SysUserLoginLog;
import com.ssm.service.system.SysUserLoginLogService;
import com.ssm.util.page.BeanUtil;
import com.ssm.util.page.PagedResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysUserLoginLogServiceImpl implements SysUserLoginLogService {
	@Autowired
    private SysUserLoginLogMapper userLoginLogMapper;
	@Override
	public int saveUserLoginLog(SysUserLoginLog record) {
		// Returns the mapper's result for the selective insert of the login record.
		return userLoginLogMapper.insertSelective(record);
	}
	/***
     * 多条件分页查询
     */
	@Override
	public PagedResult<SysUserLoginLog> selectlog(SysUserLoginLog sysLog, Integer pageNo,
			Integer pageSize) {
		// 进行分页
		pageNo = pageNo == null ? 1 : pageNo;
		// Null paging inputs become page 1 and 10 rows; startPage must run just before selectlog
		// so that this query is the one PageHelper pages.
		pageSize = pageSize == null ? 10 : pageSize;
		PageHelper.startPage(pageNo, pageSize);
		List<SysUserLoginLog> list = userLoginLogMapper.selectlog(sysLog);
		PagedResult<SysUserLoginLog> pagedResult = BeanUtil.toPagedResult(list);
		return pagedResult;
	}

}
