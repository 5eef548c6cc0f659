/*
 * Declares user account operations: lookup by id, by employee number, or by employee number with
 * password; paged listing by example or by username and employee number; insert, full and
 * selective update, and delete; user-role link management; a permission check of a user against a
 * URL; and creating a user from a UserModel.
 */
package com.ssm.service.system;

import com.obvalor.sso.model.UserModel;
import com.ssm.model.system.SysUser;
import com.ssm.model.system.SysUserExample;
import com.ssm.util.page.PagedResult;

import java.util.List;

public interface SysUserService {
    public SysUser findById(int id);

    /**
     * Matches on employee number and password together; the implementation hands both straight to
     * the mapper.
     */
    public SysUser findByEmployeenoAndPasswod(String employeeno, String password);

    /**
     * 功能描述：分页查询
     */
    @Deprecated
    PagedResult<SysUser> findAllByExample(SysUserExample example, Integer pageNo, Integer size);

    int updateByPrimaryKey(SysUser record);

    /**
     * 功能描述：条件查询用户
     */
    PagedResult<SysUser> findAllByContidion(String username, String employeeno, Integer pageNo, Integer pageSize);

    int insertSelective(SysUser record);

    /**
     * 功能描述：编辑id修改信息
     */

    int updateByPrimaryKeySelective(SysUser record);

    /**
     * 功能描述：编号查询
     */
    SysUser findByEmployeeno(String employeeno);

    /**
     * 功能描述：删除用户角色
     */
    int deleteUserRole(Integer userid);

    /**
     * 功能描述：添加用户角色
     */
    int insertUserRole(Integer userid, Integer roleid);

    /**
     * 功能描述：删除用户
     */
    int deleteUser(Integer userid);

    /**
     * 功能描述：判断改模块权限
     */
    int selectPerssion(Integer userid, String currentUrl);

    List<SysUser> selectAllUser();

    /**
     * 功能描述：添加用户保存
     */
    void insertUserSave(UserModel userModel);

    /**
     * 功能描述：根据userid和角色id查询
     */
    int selectUserRoleByUserIdAndRoldId(Integer userid, Integer roldid);
}
