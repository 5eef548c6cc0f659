/*
 * Declares saving a user login log and a paged query filtered by an example entry.
 */
package com.ssm.service.system;

import com.ssm.model.system.SysUserLoginLog;
import com.ssm.util.page.PagedResult;

public interface SysUserLoginLogService {

    int saveUserLoginLog(SysUserLoginLog sysLoginLog);

    PagedResult<SysUserLoginLog> selectlog(SysUserLoginLog sysLog, Integer pageNo, Integer pageSize);
}
