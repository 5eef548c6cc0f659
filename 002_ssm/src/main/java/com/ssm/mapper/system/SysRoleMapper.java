/*
 * Maps roles through MyBatis and manages their links to menus and users. Role-menu pairs can be
 * added, checked and removed, and a role's users can be listed or detached. Example-based updates
 * bind record and example by name.
 */
package com.ssm.mapper.system;

import com.ssm.model.system.SysMenu;
import com.ssm.model.system.SysRole;
import com.ssm.model.system.SysRoleExample;
import com.ssm.model.system.SysUser;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysRoleMapper {
    int countByExample(SysRoleExample example);

    int deleteByExample(SysRoleExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SysRole record);

    int insertSelective(SysRole record);

    List<SysRole> selectByExample(SysRoleExample example);

    SysRole selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record")SysRole record, @Param("example")SysRoleExample example);

    int updateByExample(@Param("record")SysRole record, @Param("example")SysRoleExample example);

    int updateByPrimaryKeySelective(SysRole record);

    int updateByPrimaryKey(SysRole record);

    List<SysRole> findAll(String name);

    List<SysMenu> selectMenusByRoleId(Integer roleId);

    /**
     * Returns the inserted row count as a boxed Integer.
     */
    Integer addRoleRelevancePer(@Param("roleId") Integer roleId, @Param("menuId") Integer menuId);

    Integer selectRoleRelevancePer(@Param("roleId") Integer roleId, @Param("menuId") Integer menuId);

    /**
     * Filters a role's users by the username and employeeno strings as well.
     */
    List<SysUser> selectUserByRoleId(@Param("roleId") Integer roleId,@Param("username") String username,@Param("employeeno") String employeeno);

    Integer deleteUserByRole(@Param("roleId") Integer roleId, @Param("userId") Integer userId);

    List<SysRole> selectRoleAndMenuList();

    List<SysRole> findUserRoleByUserId(@Param("userid") Integer userid);

    /**
     * Its parameters come in the order menuId, roleId, the reverse of addRoleRelevancePer. It
     * returns void, so callers get no count of removed rows.
     */
    void deletePerPageByRoleIdAndMenuId(@Param("menuId") Integer menuId, @Param("roleId") Integer roleId);

    /**
     * Needs at most one role per name; MyBatis fails if several rows match.
     */
    SysRole selectByRoleName(@Param("roleName") String roleName);
}
