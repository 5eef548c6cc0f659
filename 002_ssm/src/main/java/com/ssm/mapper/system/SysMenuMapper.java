/*
 * Maps menu entries through MyBatis. It covers plain CRUD, tree queries by parent id, lookups by
 * role and user, and reads and bulk shifts of a numeric orderBy value by level, parent or range.
 * Most order and count queries return a boxed Integer, so an absent value arrives as null.
 */
package com.ssm.mapper.system;

import com.ssm.model.system.SysMenu;
import com.ssm.model.system.SysMenuExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysMenuMapper {
    int countByExample(SysMenuExample example);

    int deleteByExample(SysMenuExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SysMenu record);

    int insertSelective(SysMenu record);

    List<SysMenu> selectByExampleWithBLOBs(SysMenuExample example);

    SysMenu selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SysMenu record, @Param("example") SysMenuExample example);

    int updateByExampleWithBLOBs(@Param("record") SysMenu record, @Param("example") SysMenuExample example);

    int updateByExample(@Param("record") SysMenu record, @Param("example") SysMenuExample example);

    int updateByPrimaryKeySelective(SysMenu record);

    int updateByPrimaryKeyWithBLOBs(SysMenu record);


    List<SysMenu> selectSysMenuWithBLOBsByPid(@Param("parentid") Integer parentid);

    List<SysMenu> selectBySysMenuWithBLOBs(SysMenu record);

    /**
     * Boxed Integer count of menus under parentid; check it for null before unboxing.
     */
    Integer selectCountByParentid(@Param("parentid") Integer parentid);

    Integer selectMaxmenuIdByParentid(@Param("parentid") Integer parentid);

    List<SysMenu> selectAllpageMenus();

    /**
     * Single-row lookup; MyBatis fails if more than one menu matches menuId.
     */
    SysMenu selectByMenuId(Integer menuId);

    List<SysMenu> selectFirstMenu();

    /**
     * Takes a primitive int, so callers cannot pass null as the parent id.
     */
    List<SysMenu> selectFirstMenuByParentId(int parentid);

    List<SysMenu> selectSysUserMenus(@Param("userid") Integer userid);

    List<SysMenu> selectMenusByPage(SysMenu sysMenu);

    List<SysMenu> selectMenusByRoleId(Integer id);

    List<SysMenu> selectMenusLevelLT2ByRoleId(Integer roleId);

    List<SysMenu> selectButtonByRoleId(@Param("roleId") Integer roleId);

    List<SysMenu> selectPageMenusByRole(@Param("roleId") Integer roleId);

    /**
     * The Java sysMenuId is bound as menuId, the name the SQL uses.
     */
    List<SysMenu> selectChildMenusByPageMenuId(@Param("menuId") Integer sysMenuId);

    List<SysMenu> selectButtonMenusByRole(@Param("roleId") Integer roleId);

    List<SysMenu> selectPageMenusByRoleId(@Param("roleId") Integer roleId);

    List<SysMenu> selectButtonMenusByRoleId(@Param("roleId") Integer roleId);

    List<SysMenu> selectBySysMenuWithBLOBs2(SysMenu sysMenu);

    Integer selectMaxOrder();

    Integer selectMaxOrderUnderParent(@Param("parentId") Integer parentId);

    Integer selectMaxOrderIdUnderParent(@Param("parentId") Integer parentId);

    /**
     * Returns the number of rows the bulk update changed.
     */
    int updateOrderBy(@Param("orderBy") Integer orderBy);

    /**
     * Binds addNum and orderBy; the int result counts the rows updated.
     */
    int updateOrderByCount(@Param("addNum") Integer addNum, @Param("orderBy") Integer orderBy);

    Integer countSonMenu(@Param("menuId") Integer menuId);

    Integer selectPrevOrder(@Param("level") Integer level, @Param("orderBy") Integer orderBy, @Param("parentId") Integer parentId);

    /**
     * The Java prev argument is bound as orderBy, so the statement sees it under that name.
     */
    SysMenu selectMenuByOrderAndParent(@Param("orderBy") Integer prev, @Param("parentId") Integer parentId);

    List<SysMenu> selectMenuByOrderBy(@Param("orderBy") Integer orderBy);

    Integer selectNextOrder(@Param("level") Integer level, @Param("orderBy") Integer orderBy, @Param("parentId") Integer parentId);

    Integer selectNextLevel(@Param("level") Integer level, @Param("orderBy") Integer orderBy);

    /**
     * Binds from and to. addOrderBy below takes the same names in the reverse order (to, from), so
     * positional arguments differ between the two.
     */
    Integer countAdd(@Param("from") Integer from, @Param("to") Integer to);

    List<SysMenu> addOrderBy(@Param("to") Integer to, @Param("from") Integer from);

    /**
     * The bound range is from and next, not from and to.
     */
    List<SysMenu> deleteOrderBy(@Param("from") Integer from, @Param("next") Integer next);

    SysMenu selectMenuByUrl(@Param("url") String url);

    /**
     * Boxed Integer result for a menu and role pair; it can be null when the query returns
     * nothing.
     */
    Integer selectReByMenuIdAndRoleId(@Param("menuId") Integer menuId, @Param("roleId") Integer roleId);
}
