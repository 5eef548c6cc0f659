/*
 * Declares role administration: paged role search by name, role create, update, delete and lookup,
 * and the links from roles to menus and to users. Menu queries come in several cuts keyed by role
 * id, such as all menus, menus below level two, pages and buttons, alongside per-menu grant and
 * removal calls and a lookup of the buttons under a page menu.
 */
package com.ssm.service.system;

import com.ssm.model.system.SysMenu;
import com.ssm.model.system.SysRole;
import com.ssm.model.system.SysUser;
import com.ssm.util.page.PagedResult;

import java.util.List;

/**
 * Paged methods take a page number and size and return a PagedResult; selectUserByRoleId also
 * filters the role's users by username and employee number. deletePerPageByRoleIdAndMenuId and
 * deleteButtonMenusByMenuIdAndRoleId take menuId first and roleId second, while
 * addRoleRelevancePer and deleteUserByRole take roleId first, so argument order must be checked
 * per method. The page, button and role removals return void, so callers get no row count from
 * them.
 */
public interface SysRoleService {

    /**
     * 功能描述：查询所有的系统角色+分页
     */
    PagedResult<SysRole> queryByRoleName(String roleName, Integer pageNo, Integer size);


    /**
     * 功能描述：添加系统角色
     */
    void insertSysRole(SysRole record);


    /**
     * 功能描述：修改一条系统角色
     */
    int updateRoleByRoleId(SysRole role);


    /**
     * 功能描述：删除一条角色信息
     */
    void deleteRoleByRoleId(Integer roleId);


    /**
     * 功能描述：根据角色id查询一条角色信息
     */
    SysRole selectSysRoleByRoleId(Integer roleId);


    /**
     * 功能描述：根据角色id查询所有的资源树菜单
     */
    List<SysMenu> selectMenusByRoleId(Integer roleId);

    /**
     * 功能描述： 根据角色id查询所有的小于级别二的资源树菜单
     */
    List<SysMenu> selectMenusLevelLT2ByRoleId(Integer roleId);


    /**
     * 功能描述：添加角色资源
     */
    Integer addRoleRelevancePer(Integer roleId, Integer menuId);


    /**
     * 功能描述：取消角色资源
     */
    Integer selectRoleRelevancePer(Integer roleId, Integer menuId);


    /**
     * 功能描述：根据roleId查询到全部用户带有分页
     */
    PagedResult<SysUser> selectUserByRoleId(Integer roleId, Integer pageNo, Integer size, String username, String employeeno);


    /**
     * 功能描述：根据userId和roleId删除用户关系
     */
    Integer deleteUserByRole(Integer roleId, Integer userId);


    /**
     * 功能描述：查询角色(角色菜单联合)不带分页
     */
    List<SysRole> selectRoleAndMenuList();


    /**
     * 功能描述：根据userid查询所有角色
     */
    List<SysRole> findUserRoleByUserId(int userid);


    /**
     * 功能描述：查询所有功能按钮（menu_level = 3，button_style = 1，button_way = 0）
     */
    List<SysMenu> selectButtonByRoleId(Integer roleId);


    /**
     * 功能描述：查询页面（已经有的页面权限）
     */
    List<SysMenu> selectPageMenusByRole(Integer roleId);


    /**
     * 功能描述：取消一个页面
     */
    void deletePerPageByRoleIdAndMenuId(Integer menuId, Integer roleId);


    /**
     * 功能描述：查询按钮（已经拥有的按钮）只查询menuLevel=3
     */
    List<SysMenu> selectButtonMenusByRole(Integer roleId);


    /**
     * 功能描述：只删除一行一个按钮
     */
    void deleteButtonMenusByMenuIdAndRoleId(Integer menuId, Integer roleId);


    /**
     * 功能描述：根据角色ID查询有权限的页面(one)
     */
    List<SysMenu> selectPageMenusByRoleId(Integer roleId);


    /**
     * 功能描述：根据角色ID查询有权限的按钮(two)
     */
    List<SysMenu> selectButtonMenusByRoleId(Integer roleId);


    /**
     * 功能描述：根据pageId查询所有该页面下的按钮(two)
     */
    List<SysMenu> selectChildMenusByPageMenuId(Integer pageMenuId);


    /**
     * 功能描述：插入一条数据返回插入条数
     */
    Integer selectReByMenuIdAndRoleId(Integer childMenuId, Integer roleId);


    /**
     * 功能描述：根据角色名称查询
     */
    SysRole selectByRoleName(String roleName);


}
