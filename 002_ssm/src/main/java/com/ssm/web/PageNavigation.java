/*
 * Around advice for controller methods: unless the method is marked WithoutUserLogin, it joins the
 * class-level and method-level RequestMapping paths into a menu url, looks that menu up, and walks
 * parent ids up to the first level. The ids along that chain go into session attributes pitchOn1
 * to pitchOn4, and their names and urls go into a map stored as pageNav, all before the
 * intercepted method runs.
 */
package com.ssm.web;

import com.ssm.model.system.SysMenu;
import com.ssm.service.system.SysMenuService;

import java.lang.reflect.Method;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Around advice that resolves the menu for the invoked request mapping and
 * stores the selected menu ids and breadcrumb entries in the session.
 */
public class PageNavigation {
	
	/**
	 * Looks up menus by url and by id; each level above the found menu costs one more lookup.
	 */
	@Autowired
	private SysMenuService service;
	
	public Object aroundMethod2(ProceedingJoinPoint pjp) throws Throwable{
		Signature signature = pjp.getSignature();
		MethodSignature methodSignature = (MethodSignature)signature;
		Method method = methodSignature.getMethod();
		// Marked methods proceed without touching the session or the menu lookups.
		if(method.isAnnotationPresent(WithoutUserLogin.class))
			return pjp.proceed();
		
		// A new map is made per call, so pageNav holds only the entries this request puts in.
		HashMap<String,String> map = new HashMap<String, String>();
		RequestAttributes ra = RequestContextHolder.getRequestAttributes();
        ServletRequestAttributes sra = (ServletRequestAttributes) ra;
        HttpServletRequest request = sra.getRequest();
        // getSession() creates a session if none exists, so the attributes below always have one
        // to land in.
        HttpSession session=request.getSession();
		String url = "";
		// Every value of the class mapping and then of the method mapping is appended with a
		// trailing slash; for example class /sys and method list give /sys/list/, trimmed below to
		// sys/list.
		RequestMapping uri1 = AnnotationUtils.findAnnotation(methodSignature.getMethod().getDeclaringClass(),   
				RequestMapping.class);  
        if (uri1 != null) {  
        	String[] classPaths = uri1.value();  
            if (classPaths != null && classPaths.length > 0) {  
                for (String path : classPaths) {  
                	url+=path+"/";  
                }  
            }  
        }
		
		if (method.isAnnotationPresent(RequestMapping.class)) {
			RequestMapping uri2 = method.getAnnotation(RequestMapping.class);
			String[] methodPaths = uri2.value();  
            if (methodPaths != null && methodPaths.length > 0) {  
            	for (String path : methodPaths) {  
                	url+=path+"/";  
                }  
            }  
		}
		// Only one leading and one trailing slash are removed.
		if(url.startsWith("/")){
			url = url.substring(1);
		}
		if(url.endsWith("/")){
			url = url.substring(0, url.length()-1);
		}
		SysMenu menu = service.selectMenuByUrl(url);
		System.out.println(url);
		// The login url is handled like an unknown one even when a menu row matches it.
		if(menu != null && !"login".equals(url)){
			// A level-2 menu's parent becomes the first level; pitchOn3 and pitchOn4 are removed
			// so deeper selections from an earlier page do not remain.
			if(menu.getLevel() == 2){
				SysMenu parent =  service.selectByMenuId(menu.getParentid());
				session.setAttribute("pitchOn1", parent.getMenuid());
				session.setAttribute("pitchOn2", menu.getMenuid());
				session.removeAttribute("pitchOn3");
				session.removeAttribute("pitchOn4");
				map.put("pname1", parent.getMenucnname());
				map.put("pmenuurl1", parent.getMenuurl());
				map.put("pname2", menu.getMenucnname());
				map.put("pmenuurl2", menu.getMenuurl());
				map.remove("pname3");
				map.remove("pmenuurl3");
				map.remove("pname4");
				map.remove("pmenuurl4");
			}
			// Level 3 walks two parent ids up; a level outside 2 to 4 sets no pitchOn attributes
			// and leaves pageNav empty.
			if(menu.getLevel() == 3){
				SysMenu parent =  service.selectByMenuId(menu.getParentid());
				SysMenu supParent =  service.selectByMenuId(parent.getParentid());
				session.setAttribute("pitchOn1", supParent.getMenuid());
				session.setAttribute("pitchOn2", parent.getMenuid());
				session.setAttribute("pitchOn3", menu.getMenuid());
				session.removeAttribute("pitchOn4");
				map.put("pname1", supParent.getMenucnname());
				map.put("pmenuurl1", supParent.getMenuurl());
				map.put("pname2", parent.getMenucnname());
				map.put("pmenuurl2", parent.getMenuurl());
				map.put("pname3", menu.getMenucnname());
				map.put("pmenuurl3", menu.getMenuurl());
				map.remove("pname4");
				map.remove("pmenuurl4");
			}
			if(menu.getLevel() == 4){
				SysMenu parent_3 =  service.selectByMenuId(menu.getParentid());
				SysMenu parent_2 =  service.selectByMenuId(parent_3.getParentid());
				SysMenu parent_1 =  service.selectByMenuId(parent_2.getParentid());
				session.setAttribute("pitchOn1", parent_1.getMenuid());
				session.setAttribute("pitchOn2", parent_2.getMenuid());
				session.setAttribute("pitchOn3", parent_3.getMenuid());
				session.setAttribute("pitchOn4", menu.getMenuid());
				map.put("pname1", parent_1.getMenucnname());
				map.put("pmenuurl1", parent_1.getMenuurl());
				map.put("pname2", parent_2.getMenucnname());
				map.put("pmenuurl2", parent_2.getMenuurl());
				map.put("pname3", parent_3.getMenucnname());
				map.put("pmenuurl3", parent_3.getMenuurl());
				map.put("pname4", menu.getMenucnname());
				map.put("pmenuurl4", menu.getMenuurl());
			}
		}else{
			// Only the home page clears every pitchOn attribute; other unmatched urls keep the
			// previous selection.
			if(url.equals("home/homeIndex")){
				session.removeAttribute("pitchOn1");
				session.removeAttribute("pitchOn2");
				session.removeAttribute("pitchOn3");
				session.removeAttribute("pitchOn4");
			}
			map.remove("pname3");
			map.remove("pmenuurl3");
			map.remove("pname4");
			map.remove("pmenuurl4");
		}
		// The map is stored before proceeding, so it is in the session when the handler runs.
		session.setAttribute("pageNav", map);
		Object retVal = pjp.proceed();
		return retVal;
	}
}
