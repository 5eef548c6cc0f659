/*
 * Handles role administration over HTTP: the role list and edit pages, creating and updating
 * roles, toggling whether a role is enabled, soft deletion, assigning page and button permissions,
 * and listing or removing a role's users. Request parameters go to SysRoleService and
 * SysMenuService, and each handler returns a view name, a ModelAndView, or a map or number written
 * out as the response body. For permissions, loadMenuTree sends tree strings built from the menu
 * tables together with the role's current selections. addRoleRelevancePer and addButtonPerByRole
 * then compare the submitted ids with the stored links, delete, then add. Both finish with
 * reloadRoleAndMenu, which rebuilds the static role and menu maps held in SpringInitConfig.
 */
package com.ssm.controller.system;

import com.ssm.common.SpringInitConfig;
import com.ssm.model.system.JsTree;
import com.ssm.model.system.State;
import com.ssm.model.system.SysMenu;
import com.ssm.model.system.SysRole;
import com.ssm.model.system.SysUser;
import com.ssm.model.validator.SysRoleValidator;
import com.ssm.service.system.SysMenuService;
import com.ssm.service.system.SysRoleService;
import com.ssm.util.page.Helper;
import com.ssm.util.page.PagedResult;
import com.ssm.web.RoleLimit;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.validation.DataBinder;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * The RoleLimit pairs differ by endpoint: page entries and changing actions name sysRole with
 * their own mid, while data loaders and private helpers carry the COMMON_PID/COMMON_MID pair.
 */
@RequestMapping("sysRole")
@Controller
public class SysRoleController{
	
	@Autowired
	SysRoleService sysRoleService;
	@Autowired
	private SysMenuService sysMenuService;
	
	@RequestMapping("roleInfo")
	@ResponseBody
	@RoleLimit(pid="sysRole",mid="roleInfo")
	public ModelAndView roleInfo(HttpServletRequest request,Integer pageNo,Integer pageSizeSelect){
		// Only the page shell is returned and the paging parameters are not read here; the rows
		// come from initDataList, which renders the data_list fragment.
		ModelAndView mv = new ModelAndView("sysrole/role_list");//跳转到视图
		return mv;
	}
	
	/***
	 * 初始化角色数据列表
	 * */
	@RequestMapping("initDataList")
	@RoleLimit(pid="COMMON_PID", mid = "COMMON_MID")
	public String initDataList(HttpServletRequest request,Integer pageNo,Integer pageSizeSelect,Model model){
		String roleName = request.getParameter("roleName");
		// roleName is passed through as read, so it is null when the parameter is absent.
		PagedResult<SysRole> pageResult = sysRoleService.queryByRoleName(roleName,pageNo, pageSizeSelect);
		// The "list" attribute is set only for a non-null result, after the helper has filled in
		// the start and end page numbers the view needs.
		if(pageResult!=null){
			Helper.countStartPageAndEndPage(pageResult);
			model.addAttribute("list", pageResult);
		}
		return "sysrole/data_list";
	}
	/***
	 * 验证器
	 * 
	 * */
	@RoleLimit(pid="COMMON_PID", mid = "COMMON_MID")
	@InitBinder("sysRole")
	public void InitBinder(DataBinder binder){
		// Binds only to the model attribute named "sysRole", which is the name createRole and
		// updateRole use, so their @Validated parameter runs SysRoleValidator.
		binder.setValidator(new SysRoleValidator());
	}
	@RoleLimit(pid="COMMON_PID", mid = "COMMON_MID")
	@InitBinder("sysRole2")
	public void InitBinder2(DataBinder binder){
		// Applies the same validator to a model attribute named "sysRole2"; no handler here binds
		// one.
		binder.setValidator(new SysRoleValidator());
	}
	/***
	 * 添加、修改角色信息页面(编辑)
	 * */
	@RequestMapping("addRole")
	@ResponseBody
	@RoleLimit(pid="sysRole",mid="addRole")
	public ModelAndView addRole(HttpServletRequest request) {
		ModelAndView mv = new ModelAndView("sysrole/role_add");
		String parameter = request.getParameter("RoleID");
		// With no RoleID the page opens as a blank add form; otherwise the stored role is loaded
		// for editing, and a non-numeric id makes Integer.valueOf throw NumberFormatException.
		if(parameter != null && !parameter.isEmpty()) {
			Integer rolrId = Integer.valueOf(parameter);
			SysRole role = sysRoleService.selectSysRoleByRoleId(rolrId);
			mv.addObject("role",role);
		}
		// An empty SysRole is always added under "sysRole" as the form backing object, matching
		// the name the binder and the submit handlers use.
		mv.addObject("sysRole", new SysRole());
		return mv;
	}
	/***
	 * 添加角色
	 * */
	@RequestMapping("createRole")
	@RoleLimit(pid="COMMON_PID", mid = "COMMON_MID")//设置角色访问权限
	@Transactional("txManager")//使用事务
	//bindingResult绑定的错误结果已经存储在model中,
	//并且错误结果对象必须紧接着命令对象后面
	public String createRole(@Validated @ModelAttribute("sysRole")SysRole sysRole,BindingResult result) {
		if(! result.hasErrors()) {
			// New roles start not deleted and disabled; they become active only through
			// updateRoleStatus.
			sysRole.setIsDeleted(false);
			sysRole.setIsEnabled(false);
			sysRole.setCreatedDateTime(new Date());
			sysRoleService.insertSysRole(sysRole);
			// The redirect is relative to the sysRole mapping, so it lands on roleInfo; on
			// validation errors role_add is rendered again with the BindingResult in the model.
			return "redirect:roleInfo";
		} else {
			return "sysrole/role_add";
		}
	}
	/***
	 * 更新角色
	 * */
	@RequestMapping("updateRole")
	@RoleLimit(pid="COMMON_PID", mid = "COMMON_MID")//设置角色访问权限
	@Transactional("txManager")//使用事务
	public String updateRole(@Validated @ModelAttribute("sysRole") SysRole sysRole, 
			BindingResult result,
			HttpServletRequest request
			) {
		if( ! result.hasErrors() ) {
			// The id comes from the RoleID request parameter and overwrites any roleId bound into
			// sysRole; without it, nothing is updated but the redirect still happens.
			String parameter = request.getParameter("RoleID");
			sysRole.setIsDeleted(false);
			if(parameter != null && !parameter.isEmpty()) {
				Integer rolrId = Integer.valueOf(parameter);
				sysRole.setRoleId(rolrId);
				// 编辑基本信息时保留角色原有的启用状态
				SysRole stored = sysRoleService.selectSysRoleByRoleId(rolrId);
				// Copying the stored flag keeps the enabled state unchanged by a basic-info edit;
				// if no row exists for the id, the role is written as disabled.
				sysRole.setIsEnabled(stored != null && stored.getIsEnabled());
				sysRoleService.updateRoleByRoleId(sysRole);
			}
			return "redirect:roleInfo";
		}else{
			return "sysrole/role_add";
		}
	}
	
	/***
	 * 编辑角色基本信息页面
	 **/
	@RequestMapping("updateRole2")
	@ResponseBody
	@RoleLimit(pid="sysRole",mid="updateRole2")
	public ModelAndView updateRole2(HttpServletRequest request) {
		// Same loading as addRole, but it renders the roleEdit view.
		ModelAndView mv = new ModelAndView("sysrole/roleEdit");
		String parameter = request.getParameter("RoleID");
		if(parameter != null && !parameter.isEmpty()) {
			Integer rolrId = Integer.valueOf(parameter);
			SysRole role = sysRoleService.selectSysRoleByRoleId(rolrId);
			mv.addObject("role",role);
		}
		mv.addObject("sysRole", new SysRole());
		return mv;
	}

	/***
	 * 修改角色状态
	 * */
	@RequestMapping(value = "updateRoleStatus",method = RequestMethod.POST)
	@ResponseBody
	@Transactional("txManager")
	@RoleLimit(pid="sysRole",mid="updateRoleStatus")
	public Map<String, Object> updateRoleStatus(HttpServletRequest request,Integer pageNo,Integer pageSizeSelect) {
		Map<String, Object> record = new HashMap<String, Object>();
		// 默认为成功,失败时改为false
		record.put("success", true);
		String parameter = request.getParameter("RoleID");
		if (StringUtils.isNotBlank(parameter)) {
			Integer roleId = Integer.valueOf(parameter);
			SysRole role = sysRoleService.selectSysRoleByRoleId(roleId);
			if (role != null) {
				// Flips the stored flag and reports the new value, e.g. a role stored enabled is
				// written disabled and the response carries roleStatus=false.
				if (role.getIsEnabled()) {
					role.setIsEnabled(false);
					record.put("roleStatus", false);
				} else {
					role.setIsEnabled(true);
					record.put("roleStatus", true);
				}
				int count = sysRoleService.updateRoleByRoleId(role);
				// Zero affected rows, or a missing role below, turns success to false so the
				// client can tell a no-op from a change.
				if (count <= 0) {
					record.put("success", false);
				}
			}else{
				record.put("success", false);
			}
		}
		return record;
	}
	/***
	 * 删除角色信息（后台：并不删除，只是修改它的状态）
	 * */
	@RequestMapping("deleteRole")
	@Transactional("txManager")
	@ResponseBody
	@RoleLimit(pid="sysRole",mid="deleteRole")
	public Integer deleteRole(HttpServletRequest request,Integer pageNo,Integer pageSizeSelect) {
		String parameter = request.getParameter("RoleID");
		Integer data = 0;
		if(parameter != null && !parameter.isEmpty()) {
			Integer roleId = Integer.valueOf(parameter);
			SysRole role = sysRoleService.selectSysRoleByRoleId(roleId);
			// Soft delete: the whole loaded role is written back with isDeleted set, and the
			// affected row count is returned, or 0 when RoleID is missing.
			role.setIsDeleted(true);
			data = sysRoleService.updateRoleByRoleId(role);
		}
		return data;
	}
	/**
	 * 跳转到分配权限页面
	 * */
	@RequestMapping("rolePermission")
	@ResponseBody
	@RoleLimit(pid="sysRole",mid="rolePermission")
	public ModelAndView rolePermission(HttpServletRequest request, Integer pageNo,Integer pageSizeSelect) {
		ModelAndView mv = new ModelAndView("sysrole/rolePermission");
		String parameter = request.getParameter("RoleID");
		// Without a RoleID an empty SysRole is still put under "role", so the view always receives
		// that attribute.
		SysRole role = new SysRole();
		if(parameter != null && !parameter.isEmpty()) {
			Integer roleId = Integer.valueOf(parameter);
			role = sysRoleService.selectSysRoleByRoleId(roleId);
		}
		mv.addObject("role",role);
		return mv;
	}
	
	/**
	 * 加载页面权限相关tree
	 * 
	 * */
	@RequestMapping("loadMenuTree")
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@ResponseBody
	public Map<String, Object> loadMenuTree(HttpServletRequest request,
			@RequestParam("roleId") String roleId) {
		Map<String, Object> record = new HashMap<String, Object>();
		// Both trees are built on every call and do not depend on roleId; only the result lists
		// below are role specific.
		String pageMenu = getTreeDataJson();
		record.put("pageMenu", pageMenu);
		String buttonMenu = getButtonDataJson();
		record.put("buttonMenu", buttonMenu);
		JSONArray jsonObj = new JSONArray();
		JSONArray jsonObj1 = new JSONArray();
		// result and result1 hold the role's current page and button menus as arrays of {menuId,
		// menuName}; a blank roleId leaves both as "[]".
		if (StringUtils.isNotBlank(roleId)) {
			List<SysMenu> sysMenuList = sysRoleService.selectPageMenusByRoleId(Integer.valueOf(roleId));
			if (sysMenuList.size() > 0) {
				for (SysMenu sysMenu : sysMenuList) {
					JSONObject sysMenu2 = new JSONObject();
					sysMenu2.put("menuId", sysMenu.getMenuid());
					sysMenu2.put("menuName", sysMenu.getMenucnname());
					jsonObj.add(sysMenu2);
				}
			}
			List<SysMenu> sysButtonMenuList = sysRoleService.selectButtonMenusByRoleId(Integer.valueOf(roleId));
			if (sysButtonMenuList.size() > 0) {
				for (SysMenu sysMenu : sysButtonMenuList) {
					JSONObject sysMenu2 = new JSONObject();
					sysMenu2.put("menuId", sysMenu.getMenuid());
					sysMenu2.put("menuName", sysMenu.getMenucnname());
					jsonObj1.add(sysMenu2);
				}
			}
		}
		record.put("result", jsonObj.toString());
		record.put("result1", jsonObj1.toString());
		return record;
	}
	/***
	 * 页面tree
	 * 
	 * */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	public String getTreeDataJson() {
		// Top-level nodes come from selectFirstMenu, and their descendants are picked out of the
		// selectMenusByPage list by parent id.
		List<SysMenu> menuList = sysMenuService.selectMenusByPage();  //所有页面
		List<SysMenu> menuList2 = sysMenuService.selectFirstMenu();      //一级菜单
		List<JsTree> treeList = new ArrayList<JsTree>();
		for (SysMenu sysMenu : menuList2) {
			JsTree j = new JsTree();
			j.setId(sysMenu.getMenuid());
			j.setText(sysMenu.getMenucnname());
			j.setIcon(sysMenu.getIcon());
			State state = new State();
			state.setOpened(true);
			j.setState(state);
			j.setChildren(GetSysMenuList(j.getId(), menuList));
			treeList.add(j);
		}
		
		StringBuilder sb = new StringBuilder();
		// The output uses single-quoted keys and values, so it is a JavaScript object literal
		// rather than standard JSON, wrapped under a synthetic node with id 'root'.
		sb.append("{'id':'root','text':'页面权限','state':{'opened':true},'icon':'fa fa-bars','children':[");
		SetMenu(sb, treeList);
		sb.append("]}");
		return sb.toString();
	}
	/**
	 * 用于初始化树Tree用
	 * */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	private List<JsTree> GetSysMenuList(int parentId,List<SysMenu> menuList){
		List<JsTree> list = new ArrayList<JsTree>();
		List<SysMenu> menuList2 = new ArrayList<SysMenu>();
		// Each level scans the whole list for matching parent ids, so the recursion ends only if
		// the parent links contain no cycle.
		for (SysMenu sysMenu2 : menuList) {
			if (sysMenu2.getParentid() == parentId) {
				menuList2.add(sysMenu2);
			}
		}
		for (SysMenu sysMenu : menuList2) {
			JsTree j = new JsTree();
			j.setId(sysMenu.getMenuid());
			j.setText(sysMenu.getMenucnname());
			j.setIcon(sysMenu.getIcon());
			State state = new State();
			state.setOpened(true);
			j.setState(state);
			j.setChildren(GetSysMenuList(j.getId(), menuList));
			list.add(j);
		}
		return list;
	}

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	private List<JsTree> GetSysMenuList2(int parentId, List<SysMenu> menuList) {
		// Builds the same tree as GetSysMenuList but prunes it from the bottom up, because each
		// node's children are computed before the node is kept or dropped.
		List<JsTree> list = new ArrayList<JsTree>();
		List<SysMenu> menuList2 = new ArrayList<SysMenu>();
		for (SysMenu sysMenu2 : menuList) {
			if (sysMenu2.getParentid() == parentId) {
				menuList2.add(sysMenu2);
			}
		}
		for (SysMenu sysMenu : menuList2) {
			JsTree j = new JsTree();
			j.setId(sysMenu.getMenuid());
			j.setText(sysMenu.getMenucnname());
			j.setIcon(sysMenu.getIcon());
			State state = new State();
			state.setOpened(true);
			j.setState(state);
			List<JsTree> child = GetSysMenuList2(j.getId(), menuList);
			// 如果第二层的菜单没有子项,将不添加此菜单
			if (sysMenu.getLevel() == 2 && child.isEmpty()) {
				continue;
			}
			// 如果第三层的页面没有子按钮,将不添加此页面
			if (sysMenu.getLevel() == 3 && ("page".equalsIgnoreCase(sysMenu.getMenutype()) || "group".equalsIgnoreCase(sysMenu.getMenutype())) && child.isEmpty()) {
				continue;
			}
			j.setChildren(child);
			list.add(j);
		}
		return list;
	}

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	private String SetMenu(StringBuilder sb, List<JsTree> treeList) {
		// num counts the nodes written at this level so that a comma goes before every node except
		// the first.
		int num = 0;
		for (JsTree tree : treeList) {
			if (num != 0) {
				sb.append(",");
			}
			// Ids are written unquoted, text and icon go in verbatim between single quotes, and a
			// null icon becomes 'none'.
			sb.append("{'id':" + tree.getId() + ",'text':'" + tree.getText()
					+ "','state':{'opened':true,'selected':false},'icon':'" + (tree.getIcon() == null ? "none" : tree.getIcon()) + "'");

			// A children array is written only for nodes that have children, so leaf nodes have no
			// children key.
			if (tree.getChildren().size() > 0) {
				sb.append(",'children':[");
				// 递归调用
				SetMenu(sb, tree.getChildren());
				sb.append("]");
			}
			sb.append("}");
			num++;
		}
		// The return value is the whole builder content, not just this level; callers ignore it
		// and read sb.
		return sb.toString();
	}
	/***
	 * 获取按钮事件的tree
	 * */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	public String getButtonDataJson() {
		// An empty SysMenu is passed as the criteria object for selectMenus.
		SysMenu bloBs = new SysMenu();
		List<SysMenu> menuList = sysMenuService.selectMenus(bloBs); // 所有节点
		List<SysMenu> menuList2 = sysMenuService.selectFirstMenu(); // 获取一级菜单
		List<JsTree> treeList = new ArrayList<JsTree>();
		for (SysMenu sysMenu : menuList2) {
			JsTree j = new JsTree();
			j.setId(sysMenu.getMenuid());
			j.setText(sysMenu.getMenucnname());
			j.setIcon(sysMenu.getIcon());
			State state = new State();
			state.setOpened(true);
			j.setState(state);
			List<JsTree> child = GetSysMenuList2(j.getId(), menuList);
			// 如果第一层的菜单没有子项,将不添加此菜单
			if (child.isEmpty()) {
				continue;
			}
			j.setChildren(child);
			treeList.add(j);
		}
		StringBuilder sb = new StringBuilder();
		sb.append("{'id':'root','text':'权限按钮事件','state':{'opened':true},'icon':'fa fa-bars','children':[");
		SetMenu(sb, treeList);
		sb.append("]}");
		return sb.toString();
	}

	/**
	 * 角色页面权限添加
	 * 
	 * */
	@RequestMapping("addRoleRelevancePer")
	@Transactional("txManager")
	@RoleLimit(pid ="COMMON_PID", mid = "COMMON_MID")
	@ResponseBody
	public Map<String, Object> addRoleRelevancePer(HttpServletRequest request,
			@RequestParam("roleId") Integer roleId) {
		Map<String, Object> map = new HashMap<String, Object>();
		// menuIDS carries the comma-separated ids of the checked page nodes.
		String menuIDS = request.getParameter("menuIDS");
		// 1. 查询原有的页面菜单
		List<SysMenu> menuList = sysRoleService.selectMenusByRoleId(roleId);
		// 2. 获取需要新增和删除的页面菜单
		List<String> addList = getAddMenuIdList(menuIDS, menuList);
		// Example: stored links {3,5} and menuIDS "5,7" give addList [7] and delList [3];
		// unchanged links are not touched.
		List<String> delList = getDeletedMenuIdList(menuIDS, menuList);
		// 3. 分别对需要删除的菜单和新增的菜单进行操作
		delPageMenu(delList, roleId, map);
		// Deletes run before inserts, and each helper puts its list of implicitly handled button
		// ids in the map as "unchecked" and "checked".
		addPageMenu(addList, roleId, map);

		// 4.重新载入角色和菜单的MAP
		reloadRoleAndMenu();
		// success is set to true unconditionally once every step has returned without an
		// exception.
		map.put("success", true);
		return map;
	}
	/***
	 * 添加页面菜单
	 * 
	 * */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	private void addPageMenu(List<String> menuIdList,Integer roleId,
			Map<String, Object> map) {
		List<String> checkedList = new ArrayList<String>();
		List<String> idList = new ArrayList<String>();
		// idList starts with the pages and grows with their buttons, e.g. page 7 with buttons 71
		// and 72 gives [7,71,72] and checked [71,72].
		idList.addAll(menuIdList);
		for (String menuId : menuIdList) {
			completeIdList(menuId, idList, checkedList);
		}
		for (String menuId : idList) {
			sysRoleService.addRoleRelevancePer(roleId,
					Integer.valueOf(menuId));
		}
		map.put("checked", checkedList);
	}
	/**
	 * 补全需要添加的菜单id
	 * 
	 * */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	private void completeIdList(String menuId, List<String> idList,
			List<String> checkedList) {
		// Only the direct children returned for this page are considered, not deeper descendants.
		List<SysMenu> childList = sysRoleService
				.selectChildMenusByPageMenuId(Integer.valueOf(menuId));
		if (!childList.isEmpty()) {
			for (SysMenu menu : childList) {
				// 只对按钮按钮做操作
				if ("page".equalsIgnoreCase(menu.getMenutype())|| "group".equalsIgnoreCase(menu.getMenutype())) {
					continue;
				}
				// The contains check keeps an id shared by several pages from being added twice.
				if (!idList.contains(menu.getMenuid().toString())) {
					idList.add(menu.getMenuid().toString());
					checkedList.add(menu.getMenuid().toString());
				}
			}
		}
	}
	/**
	 * 删除页面菜单操作
	 * 
	 * */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	private void delPageMenu(List<String> menuIdList, Integer roleId,
			Map<String, Object> map) {
		List<String> uncheckedList = new ArrayList<String>();
		List<String> idList = new ArrayList<String>();
		// Mirrors addPageMenu: removing a page also removes its button children, and those extra
		// ids are returned as "unchecked".
		idList.addAll(menuIdList);
		for (String menuId : menuIdList) {
			completeIdList(menuId, idList, uncheckedList);
		}
		for (String menuId : idList) {
			sysRoleService.deletePerPageByRoleIdAndMenuId(
					Integer.valueOf(menuId), roleId);
		}
		map.put("unchecked", uncheckedList);
	}

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	private List<String> getAddMenuIdList(String menudIds,List<SysMenu> menuList){
		List<String> addList = new ArrayList<String>();
		//获取被选择的菜单ID
		String[] menus = menudIds.split(",");
		for (String menuId : menus) {
			boolean flag = false;
			// Blank segments are skipped, so a trailing comma as in "5,7," adds nothing extra; an
			// id repeated in menuIDS is added once per occurrence.
			if (org.apache.commons.lang.StringUtils.isNotBlank(menuId)) {
				for (int i = 0; i < menuList.size(); i++) {
					SysMenu menu = menuList.get(i);
					// Ids are matched as strings, so a segment such as "07" does not match stored
					// id 7 and is treated as new.
					if (menuId.equals(menu.getMenuid().toString())) {
						flag = true;
						break;
					}
				}
				if(!flag){					
					addList.add(menuId);
				}
			}
		}
		return addList;
	}

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	private List<String> getDeletedMenuIdList(String menudIds,List<SysMenu> menuList){
		List<String> delList = new ArrayList<String>();
		//获取被选择的菜单ID
		String[] menus = menudIds.split(",");
		for (SysMenu menu : menuList) {
			boolean flag = false;
			String menuId = menu.getMenuid().toString();
			for (int i = 0; i < menus.length; i++) {
				// Segments are compared exactly, so a segment with surrounding spaces matches no
				// stored id.
				if (menuId.equals(menus[i])) {
					flag = true;
					break;
				}
			}
			if(!flag){
				delList.add(menu.getMenuid().toString());
			}
		}
		return delList;
	}
	
	/***
	 * 重新加载角色和菜单信息
	 * 
	 * */
	@RoleLimit(pid = "COMMON_PID",mid="COMMON_MID")
	public void reloadRoleAndMenu(){
		// menuMap is emptied through the iterator before it is refilled, so roles absent from the
		// new query lose their menus.
		Iterator<Map.Entry<String, List<SysMenu>>> it = SpringInitConfig.menuMap.entrySet().iterator();
		while (it.hasNext()) {
			it.next();
			it.remove();
		}
		List<SysRole> roleList = sysRoleService.selectRoleAndMenuList();
		if (!roleList.isEmpty()) {
			for (SysRole role : roleList) {
				// roleMap is only overwritten key by key, never cleared, so an entry for a role
				// missing from the new list stays there.
				SpringInitConfig.roleMap.put(role.getRoleId().toString(), role);
				SpringInitConfig.menuMap.put(role.getRoleId().toString(), role.getMenuList());
			}
		}
		
		// Prints each role name followed by its menu names to standard output.
		for (String key : SpringInitConfig.menuMap.keySet()) {
			System.out.println("==================================================");
			SysRole role = SpringInitConfig.roleMap.get(key);
			System.out.print("角色 :" + role.getRoleName() + " 菜单>>>");
			
			List<SysMenu> menuList = SpringInitConfig.menuMap.get(key);
			if (!menuList.isEmpty()) {
				for (SysMenu menu : menuList) {
					System.out.println(menu.getMenucnname());
				}
			}
		}
	}
	/**
	 * 角色按钮添加
	 * 
	 * */
	@RequestMapping("addButtonPerByRole")
	@Transactional("txManager")
	@RoleLimit(pid="COMMON_PID", mid="COMMON_MID")
	@ResponseBody
	public Map<String, Object> addButtonPerByRole(HttpServletRequest request, @RequestParam("roleId") Integer roleId) {
		Map<String, Object> map = new HashMap<String, Object>();
		String menuIDS = request.getParameter("menuIDS");
		// 1.查询原按钮信息
		List<SysMenu> menuList = sysRoleService.selectMenusLevelLT2ByRoleId(roleId);
		// 2.获取新按钮信息的差异
		List<String> addList = getAddMenuIdList(menuIDS, menuList);
		List<String> delList = getDeletedMenuIdList(menuIDS, menuList);
		//3. 分别对需要删除的菜单和新增的菜单进行操作
		delButtonMenu(delList, roleId);
		addButtonMenu(addList, roleId, map);
		
		//4.重新载入角色和菜单的MAP
		reloadRoleAndMenu();
		map.put("success", true);
		return map;
	}
	/**
	 * 按钮添加
	 * 
	 * */
	@RoleLimit(pid="COMMON_PID",mid="COMMON_MID")
	private void addButtonMenu(List<String> menuIdList,Integer roleId,Map<String, Object> map){
		List<String> checked = new ArrayList<String>();
		for (String menuId : menuIdList) {
			SysMenu menu = sysMenuService.selectByMenuId(Integer.valueOf(menuId));
			// Before a button is linked, its parent page is linked too if missing. For example,
			// button 71 under unlinked page 7 inserts 7 and then 71, and "7" is reported as
			// checked.
			if(menu.getLevel() > 2){
				Integer parentId = menu.getParentid();
				if (parentId != null) {
					Integer count = sysRoleService.selectReByMenuIdAndRoleId(parentId, roleId);
					if (count == 0) {
						// 判断此按钮之前的页面菜单是否已经添加,如果没有则添加上
						sysRoleService.addRoleRelevancePer(roleId, parentId);
						checked.add(parentId.toString());
					}
				}
				sysRoleService.addRoleRelevancePer(roleId, Integer.valueOf(menuId));
			}
		}
		map.put("checked", checked);
	}
	/**删除按钮
	 * 
	 * */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	private void delButtonMenu(List<String> menuIdList,Integer roleId){
		for (String menuId : menuIdList) {
			SysMenu menu = sysMenuService.selectByMenuId(Integer.valueOf(menuId));
			// Only menus above level 2 are unlinked, and removing buttons never removes their
			// parent page.
			if(menu.getLevel() > 2){
				sysRoleService.deletePerPageByRoleIdAndMenuId(Integer.valueOf(menuId), roleId);
			}
		}
	}
	/**
	 * 跳转到角色用户页面
	 * */
	@RequestMapping("selectUserByRoleId")
	@ResponseBody
	@RoleLimit(pid="sysRole",mid="selectUserByRoleId")
	public ModelAndView selectUserByRoleId(HttpServletRequest request,Integer pageNo,Integer pageSizeSelect) {
		ModelAndView mv = new ModelAndView("sysrole/roleUser");
		String parameter = request.getParameter("RoleID");
		// The raw RoleID string is handed to the roleUser view, which loadRoleUsers later receives
		// back.
		mv.addObject("roleId", parameter);
		return mv;
	}
	
	@RequestMapping("loadRoleUsers")
	@RoleLimit(pid="COMMON_PID",mid="COMMON_MID")
	public String loadRoleUsers(HttpServletRequest request,Integer pageNo,Integer pageSizeSelect,Model model){
		String parameter = request.getParameter("RoleID");
		String userName = request.getParameter("UserName");
		String employeeNo = request.getParameter("EmployeeNo");
		SysUser sysUser = new SysUser();
		sysUser.setUsername(userName);
		sysUser.setEmployeeno(employeeNo);
		// With a blank RoleID no query runs and the view gets no "list" attribute; the filters go
		// to the service as separate strings.
		if (StringUtils.isNotBlank(parameter)) {
			Integer roleId = Integer.valueOf(parameter);
			PagedResult<SysUser> pagedResult = sysRoleService
					.selectUserByRoleId(roleId, pageNo, pageSizeSelect,
							userName, employeeNo);
			if (pagedResult != null) {
				Helper.countStartPageAndEndPage(pagedResult);
				model.addAttribute("list", pagedResult);
			}
		}
		return "sysrole/user_list";
	}

	
	@RequestMapping("deleteUserByRole")
	@ResponseBody
	@Transactional("txManager")
	@RoleLimit(pid="sysRole",mid="deleteUserByRole")
	public Integer deleteUserByRole(HttpServletRequest request) {
		// These parameters are the lowercase roleId and userId, unlike the RoleID used by the
		// other handlers.
		String roleID = request.getParameter("roleId");
		String userID = request.getParameter("userId");
		Integer data = 0;
		if (StringUtils.isNotBlank(roleID) && StringUtils.isNotBlank(userID)) {
			Integer roleId = Integer.valueOf(roleID);
			Integer userId = Integer.valueOf(userID);
			// Returns the service's result, or 0 when either id is blank; a non-numeric id throws
			// NumberFormatException.
			data = sysRoleService.deleteUserByRole(roleId, userId);
		}
		return data;
	}
	

}
