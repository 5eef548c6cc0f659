/*
 * Before each handler runs, builds the navigation menu for the current user and stores it in the
 * session as "menu". Methods marked WithoutUserLogin are skipped. Otherwise the user's roles are
 * loaded, cached in the session under the user id string. Each role's menus are gathered from
 * SpringInitConfig.menuMap, then duplicates are dropped and the rest sorted by orderby. Level-1
 * menus become roots with children attached by PackageBeanUtils, and menuService.setCurrentMenu
 * gets the roots and the last path segment. It always returns true, so it never blocks a request.
 */
package com.ssm.interceptor;

import com.ssm.common.SpringInitConfig;
import com.ssm.model.system.SysMenu;
import com.ssm.model.system.SysRole;
import com.ssm.model.system.SysUser;
import com.ssm.service.system.SysMenuService;
import com.ssm.service.system.SysRoleService;
import com.ssm.util.PackageBeanUtils;
import com.ssm.util.Util;
import com.ssm.web.WithoutUserLogin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * 根据用户角色加载菜单的拦截器
 * 
 *
 */
@Component
public class MenuInterceptor extends HandlerInterceptorAdapter {
	@Autowired
	private SysMenuService menuService;
	@Autowired
	private SysRoleService sysRoleService;

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {

		// Requires the handler to be a HandlerMethod; any other handler type makes this cast throw
		// ClassCastException.
		HandlerMethod method = (HandlerMethod) handler;
		if (method.getMethod().isAnnotationPresent(WithoutUserLogin.class)) {
			return true;
		}

		// For "/app/sysUser/userList" the last segment is "userList", which setCurrentMenu later
		// uses to pick the current menu.
		String url2 = null;
		String url = request.getRequestURI();
		// 截取请求地址的最后一段
		url2 = url.substring(url.lastIndexOf("/") + 1, (url.lastIndexOf("?") == -1) ? url.length() : url.lastIndexOf("?"));

		HttpSession session = request.getSession();
		SysUser sysUser = Util.getUserSession(request);
		List<SysRole> roles = null;
		if (sysUser != null) {
			// Roles are cached per session under the user id as text, e.g. "7", so only the first
			// request queries the role service.
			roles = (List<SysRole>) session.getAttribute(sysUser.getUserid().toString());
			if (roles == null) {
				roles = sysRoleService.findUserRoleByUserId(sysUser.getUserid());
				session.setAttribute(sysUser.getUserid().toString(), roles);
			}
		} else {
			// Without a session user the role list is empty, so an empty menu is still stored.
			roles = new ArrayList<SysRole>();
		}
		List<SysMenu> menuList = new ArrayList<SysMenu>();
		for (SysRole role : roles) {
			// Roles with no entry in menuMap add nothing.
			List<SysMenu> r_m_list = SpringInitConfig.menuMap.get(role.getRoleId().toString());
			menuList.addAll((r_m_list == null || r_m_list.isEmpty()) ? new ArrayList<SysMenu>() : r_m_list);
		}
		List<SysMenu> finalMenuList = new ArrayList<SysMenu>();
		// Keeps the first occurrence by equals, so a menu reached through two roles appears once.
		for (SysMenu menu : menuList) {
			if (finalMenuList.contains(menu))
				continue;
			else
				finalMenuList.add(menu);
		}
		Collections.sort(finalMenuList, new Comparator<SysMenu>() {
			public int compare(SysMenu o1, SysMenu o2) {
				// Ascending by orderby: 2 against 5 gives -3, so 2 comes first; equal values keep
				// their order because Collections.sort is stable.
				return Integer.valueOf(o1.getOrderby()) - Integer.valueOf(o2.getOrderby());
			}
		});
		List<SysMenu> lstRoot = new ArrayList<>();
		if (!finalMenuList.isEmpty()) {
			for (SysMenu sysMenuWithBLOBs : finalMenuList) {
				if (sysMenuWithBLOBs.getLevel() == 1) {//1:一级菜单
					lstRoot.add(sysMenuWithBLOBs);
				}
			}
			if (!lstRoot.isEmpty()) {
				for (int i = 0; i < lstRoot.size(); i++) {
					// Children are searched for in the full sorted list, so they keep the orderby
					// order.
					PackageBeanUtils.packageChildSysmenus(lstRoot.get(i), finalMenuList);
				}
			}
		}
		menuService.setCurrentMenu(lstRoot, url2);
		session.setAttribute("menu", lstRoot);
		return true;
	}
}
