/*
 * Writes log records and reads them back, either filtered by a sample SysLog or by an int id.
 */
package com.ssm.mapper.system;

import com.ssm.model.system.SysLog;

import java.util.List;

public interface SysLogMapper {
    int insert(SysLog record);

    /*查询所有日志*/
    List<SysLog> selectlog(SysLog log);

    SysLog selectById(int id);
}
