package com.ssm.service.system;

import com.ssm.model.system.SysMenu;
import com.ssm.model.system.SysUser;

import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * 功能描述：菜单管理Service接口定义
 */

public interface SysMenuService {

    /**
     * 功能描述：根据用户动态加载二级菜单树
     */
    List<SysMenu> getMenuList(HttpSession session, SysUser currentUser);


    /**
     * 功能描述：set当前模块到Session
     */
    void setCurrentMenu(List<SysMenu> sysMenus, String currentUrl);


    /**
     * 功能描述：根据条件查询菜单
     */
    List<SysMenu> selectMenus(SysMenu menu);


    /**
     * 功能描述：异步加载菜单树数据
     */
    List<SysMenu> menuTree(SysMenu parent);


    /**
     * 功能描述：更新菜单后返回最新菜单树
     */
    List<SysMenu> updateMenu(SysMenu record);


    /**
     * 功能描述：插入菜单记录
     */
    void insertMenu(SysMenu menu);


    /**
     * 功能描述：根据menuId删除菜单以及子菜单
     */
    void deleteMenuById(String menuId, Integer userid);


    /**
     * 功能描述：根据id查询一条菜单信息
     */
    SysMenu selectByPrimaryKey(Integer id);


    /**
     * 功能描述：根据parentId查询子目录
     */
    Integer selectCountByParentid(Integer parentId);

    /**
     * 功能描述：根据parentId查询自动生成的菜单Id的规则
     */
    Integer selectMaxmenuIdByParentid(Integer parentId);


    /**
     * 功能描述：根据menuId查询一条菜单信息
     */
    SysMenu selectByMenuId(Integer menuId);


    /**
     * 功能描述：查询一级菜单
     */
    List<SysMenu> selectFirstMenu();

    /**
     * 功能描述：根据parentId查询一级菜单
     */
    List<SysMenu> selectFirstMenuByParentId(int parentId);


    /**
     * 功能描述：查询所有页面菜单
     */
    List<SysMenu> selectAllpageMenus();


    /**
     * 功能描述：查询页面菜单
     */
    List<SysMenu> selectMenusByPage();


    // 冻结或者恢复菜单
    Integer freezeMenuById(SysMenu menu);


    /**
     * 功能描述：更新session
     */
    void renewalMenuSession(HttpSession session, SysUser currentUser);


    /**
     * 功能描述：查询同一层级中最大的Order
     */
    Integer selectMaxOrder();


    /**
     * 功能描述：查询同一parentid中最大的Order
     */
    Integer selectMaxOrderUnderParent(Integer parentId);


    /**
     * 功能描述：查询同一parentid中最大的Order并带有id
     */
    Integer selectMaxOrderIdUnderParent(Integer parentId);


    /**
     * 功能描述：添加一条菜单后更新Order
     */
    int updateOrderBy(Integer orderBy);


    /**
     * 功能描述：添加一条菜单指定更新Order,addNum为条目数
     */
    int updateOrderByCount(Integer addNum, Integer orderBy);


    /**
     * 功能描述：查询子数目
     */
    int countSonMenu(Integer parentId);


    /**
     * 功能描述：获取上一个order
     */
    int selectPrevOrder(Integer level, Integer orderBy, Integer parentId);


    /**
     * 功能描述：只通过order和parentid获取菜单信息
     */
    SysMenu selectMenuByOrderAndParent(Integer order, Integer parent);


    /**
     * 功能描述：只通过order获取菜单信息
     */
    List<SysMenu> selectMenuByOrderBy(Integer order);


    /**
     * 功能描述：获取下一个order
     */
    Integer selectNextOrder(Integer level, Integer orderBy, Integer parentId);


    /**
     * 功能描述：获取下一个level
     */
    Integer selectNextLevel(Integer level, Integer orderBy);


    /**
     * 功能描述：在添加之前查询条目数量
     */
    Integer countAdd(Integer from, Integer to);


    /**
     * 功能描述：重新排序
     */
    List<SysMenu> addOrderBy(Integer to, Integer from);


    /**
     * 功能描述：数据库排序重整
     */
    List<SysMenu> deleteOrderBy(Integer from, Integer next);


    /**
     * 功能描述：根据url查询一条菜单信息
     */
    SysMenu selectMenuByUrl(String currentUrl);


}
