/*
 * Stores user login log entries through MyBatis and lists them, filtered by a sample
 * SysUserLoginLog.
 */
package com.ssm.mapper.system;

import com.ssm.model.system.SysUserLoginLog;

import java.util.List;

/**
* @description：用户登录日志表mapper
*/
public interface SysUserLoginLogMapper {

    int deleteByPrimaryKey(Integer id);

    int insert(SysUserLoginLog record);

    int insertSelective(SysUserLoginLog record);

    SysUserLoginLog selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SysUserLoginLog record);

    int updateByPrimaryKey(SysUserLoginLog record);

    /**
     * Returns an empty list when no entry matches.
     */
    List<SysUserLoginLog> selectlog(SysUserLoginLog log);
}
