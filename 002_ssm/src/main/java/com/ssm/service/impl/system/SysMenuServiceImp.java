/*
 * Builds each user's navigation menu tree, keeps it in the HTTP session and exposes menu
 * maintenance queries that pass straight through to SysMenuMapper. getMenuList and
 * renewalMenuSession both load the user's flat menu list, take the level-1 entries as roots and
 * pass each root with the full list to PackageBeanUtils. Both store the flat list under the
 * session key ValidateMenus, and renewalMenuSession also stores the roots under menu.
 * setCurrentMenu then works on a root list to mark which entry and which parent match the current
 * URL.
 */
package com.ssm.service.impl.system;

import com.ssm.mapper.system.SysMenuMapper;
import com.ssm.model.system.SysMenu;
import com.ssm.model.system.SysUser;
import com.ssm.service.system.SysMenuService;
import com.ssm.util.PackageBeanUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysMenuServiceImp implements SysMenuService {

	@Autowired
	SysMenuMapper menuMapper;
	/***
	 * 根据SysUser 编号获取 SysMenu
	 */
	@Override
	public List<SysMenu> getMenuList(HttpSession session, SysUser sysUser) {
		// lstRoot starts empty, so a user with no menus gets an empty list back; ValidateMenus
		// then holds whatever the mapper returned.
		List<SysMenu>  lstRoot = new ArrayList<SysMenu>();
		List<SysMenu> menus = new ArrayList<SysMenu>();
		menus = menuMapper.selectSysUserMenus(sysUser.getUserid());
		if(null != menus && menus.size()>0 )
		{
			for(SysMenu sysMenuWithBLOBs :menus)
			{
				// Only level-1 menus become roots; deeper levels stay only in the flat list, which
				// is handed to packageChildSysmenus along with each root.
				if(sysMenuWithBLOBs.getLevel()==1 )
				{
					lstRoot.add(sysMenuWithBLOBs);
				}
			}
			if(null != lstRoot && lstRoot.size()>0 )
			{
				for(int i=0;i<lstRoot.size();i++)
				{
					PackageBeanUtils.packageChildSysmenus(lstRoot.get(i), menus);
				}
			}
		}
		// The flat list, not the tree, is stored under ValidateMenus, so it holds every row
		// selectSysUserMenus returned, at all levels.
		session.setAttribute("ValidateMenus", menus);
		return lstRoot;
	}
	
	/***
	 * 设置当前选择的菜单
	 */
	@Override
	public void setCurrentMenu(List<SysMenu> lstMenuInfo,String currentUrl) {
		// A top-level menu whose menuenname equals currentUrl is enabled and its children are left
		// as they were.
		for (SysMenu menuInfo : lstMenuInfo) {
			// getMenuenname must not be null here because equals is called on it; the same holds
			// for each child below.
			if (menuInfo.getMenuenname().equals(currentUrl)) {
				menuInfo.setIsenable(true);
				continue;
			}
		    List<SysMenu> lstMenuChild = menuInfo.getChildMenu();
		    // A root with a null or empty child list keeps its isenable value unchanged.
		    if(lstMenuChild !=null){
		    	// 某个子菜单被选中后，父菜单保持选中状态
		    	boolean childSelected = false;
		    	for(SysMenu  childMenu : lstMenuChild){
		    		if(childMenu.getMenuenname().equals(currentUrl)){
		    			childMenu.setIsenable(true);
		    			menuInfo.setIsenable(true);
		    			childSelected = true;
		    			continue; 			
		    		}
		    		childMenu.setIsenable(false);
		    		if (!childSelected) {
		    			menuInfo.setIsenable(false);
		    		}
		    	}
		    }
		}
	}
	/**
	 * 查询菜单树
	 */
	@Override
	public List<SysMenu> menuTree(SysMenu menu) {
		 return menuMapper.selectBySysMenuWithBLOBs(menu);
	}
	/**
	 * 查询menu
	 */
	@Override
	public List<SysMenu> selectMenus(SysMenu menu) {
		
		return menuMapper.selectBySysMenuWithBLOBs2(menu);
	}
	/**
	 * 添加菜单
	 */
	@Override
	public void insertMenu(SysMenu menu) {
		menuMapper.insertSelective(menu);
		
	}
	/**
	 * 修改菜单
	 */
	@Override
	public List<SysMenu> updateMenu(SysMenu menu) {
		menuMapper.updateByPrimaryKeySelective(menu);
		// The menu is updated, but the return value is always null.
		return null;
	}
	/**
	 * 查询一级菜单
	 */
	@Override
	public List<SysMenu> selectFirstMenu() {
		return menuMapper.selectFirstMenu();
	}
	/**
	 * 根据父id查询父级是某个值的所有菜单
	 */
	@Override
	public List<SysMenu> selectFirstMenuByParentId(int parentId) {
		return menuMapper.selectFirstMenuByParentId(parentId);
	}
	
	/**
	 * 根据Id删除菜单
	 */
	@Override
	public void deleteMenuById(String id,Integer useid) {
		// Integer.valueOf throws NumberFormatException for a non-numeric id before any query runs.
		SysMenu menu = menuMapper.selectByPrimaryKey(Integer.valueOf(id));
		// Deletion is a soft delete: the row is kept, flagged as deleted, stamped with the acting
		// user id and the current time, then written back with the selective update.
		menu.setIsdelete(true);
		menu.setLastupdateuserid(useid);
		menu.setLastupdatedatetime(new Date());
		menuMapper.updateByPrimaryKeySelective(menu);
		
	}
	/**
	 * 根据主键查询一条数据
	 */
	@Override
	public SysMenu selectByPrimaryKey(Integer menuid) {
		return menuMapper.selectByPrimaryKey(menuid);
	}
	/**
	 * 根据父id查询子菜单数量
	 */
	@Override
	public Integer selectCountByParentid(Integer parentid) {
		return menuMapper.selectCountByParentid(parentid);
	}
	/**
	 * 根据父id查询子菜单最大编号
	 */
	@Override
	public Integer selectMaxmenuIdByParentid(Integer parentid) {
		return menuMapper.selectMaxmenuIdByParentid(parentid);
	}
	/**
	 * 根据menuid查询菜单
	 */
	@Override
	public SysMenu selectByMenuId(Integer menuid) {
		return menuMapper.selectByMenuId(menuid);
	}
	/**
	 * 查找所有所有顶级菜单和page级菜单
	 */
	@Override
	public List<SysMenu> selectAllpageMenus() {
		return menuMapper.selectAllpageMenus();
	}
	/**
	 * 查找所有页面级菜单
	 */
	@Override
	public List<SysMenu> selectMenusByPage() {
		// An empty SysMenu is passed as the query criteria.
		SysMenu menu = new SysMenu();
		return menuMapper.selectMenusByPage(menu );
	}
	/**
	 *冻结菜单
	 */
	@Override
	public Integer freezeMenuById(SysMenu menu) {
		// Freezing is just a selective update of the given menu, so the caller sets the fields to
		// change; the mapper's update count is returned.
		return menuMapper.updateByPrimaryKeySelective(menu);
	}
    /**
     * 刷新session表示中的menu
     */
	@Override
	public void renewalMenuSession(HttpSession session, SysUser sysUser) {
		// Repeats getMenuList's tree building but returns nothing, and also stores the root list
		// in the session under menu.
		List<SysMenu>  lstRoot = new ArrayList<SysMenu>();
		List<SysMenu> menus = new ArrayList<SysMenu>();
		menus = menuMapper.selectSysUserMenus(sysUser.getUserid());
		if(null != menus && menus.size()>0 )
		{
			for(SysMenu sysMenuWithBLOBs :menus)
			{
				if(sysMenuWithBLOBs.getLevel()==1 )
				{
					lstRoot.add(sysMenuWithBLOBs);
				}
			}
			if(null != lstRoot && lstRoot.size()>0 )
			{
				for(int i=0;i<lstRoot.size();i++)
				{
					PackageBeanUtils.packageChildSysmenus(lstRoot.get(i), menus);
				}
			}
		}
		session.setAttribute("ValidateMenus", menus);
		session.setAttribute("menu", lstRoot);
		
	}
	/**
	 * 查找最大顺序值
	 */
	@Override
	public Integer selectMaxOrder() {
		return menuMapper.selectMaxOrder();
	}
	/**
	 * 某个父级下面查找最大顺序值
	 */
	@Override
	public Integer selectMaxOrderUnderParent(Integer parentId) {
		return menuMapper.selectMaxOrderUnderParent(parentId);
	}
	/**
	 * 某个父级下面查找最大顺序值的id
	 */
	@Override
	public Integer selectMaxOrderIdUnderParent(Integer parentId) {
		return menuMapper.selectMaxOrderIdUnderParent(parentId);
	}
	/**
	 * 根据顺序值对顺序值加1（修改）
	 */
	@Override
	public int updateOrderBy(Integer orderBy) {
		return menuMapper.updateOrderBy(orderBy);
	}
	/**
	 * 间接添加路由的时候路由对应加权
	 * @param addNum
	 * @param orderBy
	 */
	@Override
	public int updateOrderByCount(Integer addNum, Integer orderBy) {
		return menuMapper.updateOrderByCount(addNum, orderBy);
	}
	/**
	 * 计算子路由数量
	 */
	@Override
	public int countSonMenu(Integer menuId) {
		return menuMapper.countSonMenu(menuId);
	}
	/**
	 * 根据当前节点状态向上获取关联节点
	 * @param level
	 * @param orderBy
	 * @param parentId
	 */
	@Override
	public int selectPrevOrder(Integer level, Integer orderBy,Integer parentId) {
		return menuMapper.selectPrevOrder(level, orderBy,parentId);
	}
	/**
	 * 查询同级别下上一个或者下一个菜单
	 * @param orderBy
	 * @param parentId
	 */
	@Override
	public SysMenu selectMenuByOrderAndParent(Integer orderBy, Integer parentId) {
		return menuMapper.selectMenuByOrderAndParent(orderBy, parentId);
	}
	/**
	 * 根据顺序值查询菜单
	 * @param orderBy
	 */
	@Override
	public List<SysMenu> selectMenuByOrderBy(Integer orderBy) {
		return menuMapper.selectMenuByOrderBy(orderBy);
	}
	/**
	 * 根据当前节点状态获取向下获取关联节点
	 */
	@Override
	public Integer selectNextOrder(Integer level, Integer orderBy,Integer parentId) {
		return menuMapper.selectNextOrder(level, orderBy,parentId);
	}
	/**
	 * 根据优先级获取下一个节点的level
	 */
	@Override
	public Integer selectNextLevel(Integer level, Integer orderBy) {
		return menuMapper.selectNextLevel(level, orderBy);
	}
	/**
	 * 计算添加树状节点的增加的权数(层级期间的所有节点数量，和添加子节点后多余子节点之前的所有子节点数量)
	 */
	@Override
	public Integer countAdd(Integer from, Integer to) {
		return menuMapper.countAdd(from, to);
	}
	/**
	 * 间接添加数增加权数
	 */
	@Override
	public List<SysMenu> addOrderBy(Integer to, Integer from) {
		return menuMapper.addOrderBy(to, from);
	}
	@Override
	public List<SysMenu> deleteOrderBy(Integer from, Integer next) {
		return menuMapper.deleteOrderBy(from, next);
	}
	/**
	 * 根据路由获取菜单信息
	 */
	@Override
	public SysMenu selectMenuByUrl(String menuUrl) {
		return menuMapper.selectMenuByUrl(menuUrl);
	}
	
	

}
