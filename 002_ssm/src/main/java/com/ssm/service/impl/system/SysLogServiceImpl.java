/*
 * Writes and reads system log records through SysLogMapper: inserts run inside a transaction, and
 * searches come back as PagedResult pages.
 */
package com.ssm.service.impl.system;

import com.github.pagehelper.PageHelper;
import com.ssm.mapper.system.SysLogMapper;
import com.ssm.model.system.SysLog;
import com.ssm.service.system.SysLogService;
import com.ssm.util.page.BeanUtil;
import com.ssm.util.page.PagedResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysLogServiceImpl implements SysLogService {
	@Autowired
	SysLogMapper sysLogMapper;
	/**
	 * Runs under the transaction manager bean named txManager; with REQUIRED, the insert joins a
	 * caller's open transaction or starts its own.
	 */
	@Transactional(value = "txManager", propagation = Propagation.REQUIRED)
	@Override
	public int insert(SysLog record) {
		return sysLogMapper.insert(record);		
	}

	@Override
	public PagedResult<SysLog> selectlog(SysLog sysLog, Integer pageNo,
			Integer pageSize) {
		// 进行分页
		pageNo = pageNo == null ? 1 : pageNo;
		// Null paging values fall back to page 1 with 10 rows, and startPage must directly precede
		// selectlog for the paging to apply to it.
		pageSize = pageSize == null ? 10 : pageSize;
		PageHelper.startPage(pageNo, pageSize);
		List<SysLog> list = sysLogMapper.selectlog(sysLog);
		PagedResult<SysLog> pagedResult = BeanUtil.toPagedResult(list);
		return pagedResult;
	}

	@Override
	public SysLog findById(Integer id) {
		return sysLogMapper.selectById(id);
	}
	

}
