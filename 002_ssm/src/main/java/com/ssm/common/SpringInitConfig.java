/*
 * Loads every role with its menus when Spring sets the application context. It caches them in two
 * static maps keyed by role id as a string, roleMap for the role and menuMap for its menu list.
 * Afterwards it prints each role name with its menu names to the console.
 */
package com.ssm.common;

import com.ssm.model.system.SysMenu;
import com.ssm.model.system.SysRole;
import com.ssm.service.system.SysRoleService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class SpringInitConfig implements ApplicationContextAware {
	
	@Autowired
	private SysRoleService sysRoleService;
	/**
	 * Static and unsynchronized, so every class in the JVM reads the same maps; both are filled
	 * only by setApplicationContext.
	 */
	public static Map<String, SysRole> roleMap = new HashMap<String, SysRole>();	
	public static Map<String, List<SysMenu>> menuMap = new HashMap<String, List<SysMenu>>();

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		// Runs during context setup, which requires sysRoleService to be injected before this
		// callback.
		List<SysRole> roleList = sysRoleService.selectRoleAndMenuList();
		if(!roleList.isEmpty()){
			for(SysRole role : roleList){
				// A role id that appears twice keeps only its last entry in both maps.
				roleMap.put(role.getRoleId().toString(), role);
				menuMap.put(role.getRoleId().toString(), role.getMenuList());
			}
		}
		Iterator<String> it = menuMap.keySet().iterator();
		while(it.hasNext()){
			System.out.println("==================================================");
			String key = it.next();
			// Every key in menuMap was also put into roleMap, so this lookup finds a role.
			SysRole role = roleMap.get(key);
			System.out.print("角色 :" + role.getRoleName() + " 菜单>>>");
			List<SysMenu> menuList = menuMap.get(key);
			if(!menuList.isEmpty()){
				for(SysMenu menu : menuList){
					System.out.println(menu.getMenucnname());
				}
			}
		}
	}

}
