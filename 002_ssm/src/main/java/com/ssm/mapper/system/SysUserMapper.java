/*
 * Maps system users through MyBatis. It supports example-based criteria, lookups by employeeno,
 * and writes and checks on user-role links.
 */
package com.ssm.mapper.system;

import com.ssm.model.system.SysUser;
import com.ssm.model.system.SysUserExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysUserMapper {

    int countByExample(SysUserExample example);

    int deleteByExample(SysUserExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SysUser record);

    int insertSelective(SysUser record);

    List<SysUser> selectByExample(SysUserExample example);


    /**
     * 根据用户名和真实姓名查询JOB的数据
     * @param username 用户名
     * @param employeeno 真实姓名
     * @return 查询的结果
     */
    List<SysUser> selectByCondition(@Param("username") String username,@Param("employeeno") String employeeno);

    SysUser selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SysUser record, @Param("example") SysUserExample example);

    int updateByExample(@Param("record") SysUser record, @Param("example") SysUserExample example);

    int updateByPrimaryKeySelective(SysUser record);

    int updateByPrimaryKey(SysUser record);

    /**
     * Returns the one user that matches both strings, or null when none does.
     */
    SysUser findByEmployeenoAndPasswod(@Param("employeeno") String employeeno, @Param("password") String password);

    SysUser findByEmployeeno(@Param("employeeno") String employeeno);

    /**
     * Takes only the id; the int result is the affected row count.
     */
    int deleteUserRole(Integer id);

    int insertUserRole(@Param("userid") Integer userId, @Param("roleid") Integer roleid);

    /**
     * Takes a user id and a url, which is bound as menuUrl, and returns an int from the query.
     */
    int selectPerssion(@Param("userid") Integer userid, @Param("menuUrl") String url);

    List<SysUser> selectAllUser();

    /**
     * The Java roleid is bound under the name roldid, so the SQL must refer to it that way.
     */
    int selectUserRoleByUserIdAndRoldId(@Param("userid") Integer userid, @Param("roldid") Integer roleid);
}
