/*
 * Resolves the current user and sends JSON responses for the web layer. getUserSession first reads
 * the session, and on a miss asks the SSO helper who is logged in, loads that user from Spring
 * beans and caches both the user and their roles in the session. json disables caching before
 * writing the body.
 */
package com.ssm.util;

import com.obvalor.sso.model.UserModel;
import com.obvalor.sso.utils.SSOHelper;
import com.ssm.model.system.SysRole;
import com.ssm.model.system.SysUser;
import com.ssm.service.system.SysRoleService;
import com.ssm.service.system.SysUserService;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class Util {
	
    
    /**
     * 从session中获取用户
     * @param request
     * @return
     */
    public static SysUser getUserSession(HttpServletRequest request) {
        // getSession creates a session if none exists, so the cache step below always has
        // somewhere to store the user.
        HttpSession httpSession = request.getSession();
        // 从session中获取用户
        SysUser sysuser = (SysUser) httpSession.getAttribute("USER_SESSION_KEY");
        
        //如果不为空，直接返回
        if (sysuser != null) {
			return sysuser;
		}
        
        //如果为空，从统一用户平台中去查询用户信息 
        UserModel model = SSOHelper.getUser(request);
        // A null model means no one is logged in through SSO, and the method returns null.
        if (model != null) {
        	 String loginId = model.getLoginName();/// 员工工号
        	 // Services are taken from the web application context because this class is not
        	 // itself a Spring bean.
        	 ApplicationContext ac=WebApplicationContextUtils.getWebApplicationContext(httpSession.getServletContext());
        	 SysUserService service=ac.getBean(SysUserService.class); 
        	 sysuser =service.findByEmployeeno(loginId); /// 根据工号获取用户信息
		     // The user is accepted only when getIsdeleted and getIsenabled both return false;
		     // otherwise null is returned and nothing is cached.
		     if (sysuser != null && !sysuser.getIsdeleted() && !sysuser.getIsenabled()) {//查询到未删除、未禁用的用户
		    	//将用户信息存到session
		       	httpSession.setAttribute("USER_SESSION_KEY",sysuser);
		       	
		       	 //加载用户的权限
		        SysRoleService sysRoleService = ac.getBean(SysRoleService.class);
		     	List<SysRole> roleList=sysRoleService.findUserRoleByUserId(sysuser.getUserid());
		     	// Roles are stored under the user id as a string key, so later lookups need that
		     	// same key.
		     	httpSession.setAttribute(sysuser.getUserid().toString(), roleList);
		     	return sysuser;
			}
		     else {//没查询到用户信息，或用户已删除、禁用
		     	return null;
			}
		}else{//统一用户平台未登录用户
        	return null;
        }
    }

    /**
     * 向客户端返回一个json的String
     * @param response
     * @param jsonString
     */
    public static void json(HttpServletResponse response
            , String jsonString) {
        // Headers must be set before getWriter writes the body.
        escapeCache(response);
        // The content type is text/html with UTF-8, not application/json.
        response.setContentType("text/html; charset=utf-8");
        PrintWriter writer;
        try {
            writer = response.getWriter();
            writer.write(jsonString);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 取消缓存
     * @param response
     */
    public static void escapeCache(HttpServletResponse response) {
        // A date value of 0 is the epoch, so the response counts as already expired.
        response.setDateHeader("Expires", 0);
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");
    }
}
