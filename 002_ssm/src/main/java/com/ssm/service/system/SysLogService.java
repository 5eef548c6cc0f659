/*
 * Declares system log operations: insert, paged query by an example log, and lookup by id.
 */
package com.ssm.service.system;

import com.ssm.model.system.SysLog;
import com.ssm.util.page.PagedResult;

public interface SysLogService {

    int insert(SysLog sysLog);

    PagedResult<SysLog> selectlog(SysLog sysLog, Integer pageNo, Integer pageSize);

    SysLog findById(Integer logId);
}
