/*
 * Fills beans and builds tree structures for the system models. Request parameters, or database
 * rows given as maps, are copied onto bean properties through Commons BeanUtils, skipping blank
 * values. The package methods recurse over a flat list of menus or departments, linking each item
 * to the children whose parent id matches its own id. packageParentlist and
 * packageParentDepartmentlist also rewrite child names in place to carry the parent's name, so the
 * list's objects are changed for every caller that shares them.
 */
package com.ssm.util;

import com.ssm.model.system.SysDepartment;
import com.ssm.model.system.SysMenu;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang3.StringUtils;

public class PackageBeanUtils {
     public static SysMenu getBean(HttpServletRequest request,SysMenu menuBLOBs){
		// Returns the given menu unchanged; the request is not read.
		return menuBLOBs;
    	 
     }
     
     
     public static <T> void  BeanPackage(HttpServletRequest request,T t) throws IllegalAccessException, InvocationTargetException{
     	// Each parameter can carry several values; only the first is used, trimmed, and blank
     	// values are skipped, leaving that property as it was.
     	Map<String, String[]> parameterMap = request.getParameterMap();
     	Set entryset = parameterMap.entrySet();
     	Iterator iter = entryset.iterator();
     	while (iter.hasNext()) {
     		Map.Entry entry = (Map.Entry) iter.next();
     		String[] valueArr= (String[]) entry.getValue();
     		String value= valueArr[0];
     		//只设置非空白的参数值
     		if(!StringUtils.isNotBlank(value.toString()));
     		else
     		{
     			System.out.println(entry.getKey()+"===>"+value.trim());
     			// BeanUtils converts the string to the property's type; a failing setter surfaces
     			// as InvocationTargetException.
     			BeanUtils.setProperty(t,entry.getKey().toString(),value.trim());
     		}
     		
     	}
     }
     
     
     @SuppressWarnings("unchecked")
     public static <T> List<T>  BeanPackageTolist(List<Map<String,Object>> sysMenusMap,T t) throws IllegalAccessException, InvocationTargetException, InstantiationException, NoSuchMethodException{
        // Each map is one row; cloneBean gives every row its own copy of t, so values from one row
        // never leak into another.
        List<T> list = new ArrayList<T>();
        for(Map<String,Object> map : sysMenusMap)
        {
        	// 每行一个新对象，以 t 为模板
        	T bean = (T) BeanUtils.cloneBean(t);
        	Set<Map.Entry<String, Object>> entryset = map.entrySet();
          	Iterator<Map.Entry<String, Object>> iter = entryset.iterator();
          	while (iter.hasNext()) {
          		Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iter.next();
          		String value= Objects.toString(entry.getValue(), null);
          		//只设置非空白的值，属性名转为小写
          		if(!StringUtils.isNotBlank(value));
          		else
          		{
          			System.out.println(entry.getKey()+"===>"+value.trim());
          			// Keys are lowercased, so a column such as MENUID sets property menuid; null
          			// or blank values are skipped.
          			BeanUtils.setProperty(bean,entry.getKey().toString().toLowerCase(),value.trim());
          		}
          		
          	}
        	list.add(bean);
        }
      	return list;
      }
     
     
     
     /**
      * 封装子菜单
      * @param sysMenuWithBLOBs
      * @param menus
      */
     public static void packageChildSysmenus(SysMenu sysMenuWithBLOBs,List<SysMenu> menus){
    	 Integer menuid = sysMenuWithBLOBs.getMenuid();
    	 List<SysMenu> childmenmenus= new ArrayList<SysMenu>();
    	 // Only children whose type is "page", ignoring case, are linked, so other types and
    	 // everything beneath them are left out of the tree.
    	 for(SysMenu sysMenuWithBLOBs2:menus){
    		 //递归封装子菜单：如果父菜单id相等，菜单是页面类型，封装
    		 if(Objects.equals(menuid, sysMenuWithBLOBs2.getParentid())&&"page".equalsIgnoreCase(sysMenuWithBLOBs2.getMenutype())){
    			 childmenmenus.add(sysMenuWithBLOBs2);
 			}
    	 }
    		    	     
    	 // Recursing on each child builds the whole subtree, and the parent's child list is set
    	 // even when empty.
    	 if(!childmenmenus.isEmpty()){
    		for(SysMenu sysMenuWithBLOBs3:childmenmenus){
    			   packageChildSysmenus(sysMenuWithBLOBs3,menus);
    		   }
    	    } 
    	 sysMenuWithBLOBs.setChildMenu(childmenmenus);
     }
     
     /**
      * 封装父菜单
      * @param sysMenuWithBLOBs
      * @param menus
      */
     public static void packageParentlist(SysMenu sysMenuWithBLOBs,List<SysMenu> menus){
    	 Integer menuid = sysMenuWithBLOBs.getMenuid();
    	 List<SysMenu> childmenmenus= new ArrayList<SysMenu>();
    	 for(SysMenu sysMenuWithBLOBs2:menus){
    		 //递归封装子菜单：如果父菜单id相等，封装，并在名称前加上父菜单名称
    		 if(Objects.equals(menuid, sysMenuWithBLOBs2.getParentid())){
    			 // Only level 2 and level 3 children get the prefix, and the parent's name is
    			 // already prefixed when its own children are visited, so a level-3 item ends up
    			 // as "A&gt;&gt;B&gt;&gt;C".
    			 if(sysMenuWithBLOBs2.getLevel()==2){
    				 sysMenuWithBLOBs2.setMenucnname(sysMenuWithBLOBs.getMenucnname()+"&gt;&gt;"+sysMenuWithBLOBs2.getMenucnname());
    			 }else if(sysMenuWithBLOBs2.getLevel()==3){
    				 sysMenuWithBLOBs2.setMenucnname(sysMenuWithBLOBs.getMenucnname()+"&gt;&gt;"+sysMenuWithBLOBs2.getMenucnname());
    			 }
    			 childmenmenus.add(sysMenuWithBLOBs2);
 			}
    	 }
    		    	     
    	 // Each child is processed after it is renamed, which is what carries the full path down
    	 // to grandchildren.
    	 if(!childmenmenus.isEmpty()){
    		for(SysMenu sysMenuWithBLOBs3:childmenmenus){
    			   packageParentlist(sysMenuWithBLOBs3,menus);
    		   }
    	    } 
    	 sysMenuWithBLOBs.setChildMenu(childmenmenus);
     }
     
     /**
      * 封装部门父部门
      * @param sysDepartment
      * @param sysDepartmentlist
      */
     public static void  packageParentDepartmentlist(SysDepartment sysDepartment,List<SysDepartment> sysDepartmentlist){
    	 Integer parentid = sysDepartment.getDepartmentid();
    	 List<SysDepartment> childmenmenus= new ArrayList<SysDepartment>();
    	 for(SysDepartment sysDepartment2:sysDepartmentlist){
    		 //递归封装子部门：如果父部门id相等，封装，并在名称前加上父部门名称
    		 if(Objects.equals(parentid, sysDepartment2.getParentid())){
    			 // Every matching child is prefixed whatever its level, with "&gt;&gt;" as the
    			 // HTML-escaped separator.
    			 sysDepartment2.setDepname(sysDepartment.getDepname()+"&gt;&gt;"+sysDepartment2.getDepname());
    			 childmenmenus.add(sysDepartment2);
 			}
    	 }
    		    	     
    	 // A child of a child is handled the same way, so names gather the whole chain of
    	 // ancestors.
    	 if(null != childmenmenus && childmenmenus.size() != 0){
    		for(SysDepartment sysDepartment3:childmenmenus){
    			packageParentDepartmentlist(sysDepartment3,sysDepartmentlist);
    		   }
    	    } 
    	 sysDepartment.setChildSysDepartment(childmenmenus);
    	 
     }
}
