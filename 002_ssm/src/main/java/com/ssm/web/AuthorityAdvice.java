/*
 * Around advice that lets an intercepted method run only when the current web request may call it.
 * aroundMethod takes the servlet request from RequestContextHolder and the target Method from the
 * join point. Methods marked WithoutUserLogin proceed at once; all others must pass isCheckLimit,
 * which matches the method's RoleLimit against the session user's permissions.
 */
package com.ssm.web;

import com.ssm.common.PermissionDeniedException;
import com.ssm.model.system.SysUser;
import com.ssm.service.system.SysUserService;
import com.ssm.util.Util;

import java.lang.reflect.Method;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class AuthorityAdvice {

	@Autowired
	private SysUserService sysUserService;
	/*
	 * 环绕通知
	 */
	public Object aroundMethod(ProceedingJoinPoint pjp) throws Throwable{
		 // Requires a thread bound to a servlet request; elsewhere ra is null and getRequest fails
		 // before any check runs.
		 RequestAttributes ra = RequestContextHolder.getRequestAttributes();
		 ServletRequestAttributes sra = (ServletRequestAttributes) ra;
		 HttpServletRequest request = sra.getRequest();
		 request.getSession();
		 //进行权限判断
	     Signature signature = pjp.getSignature();
	     MethodSignature methodSignature = (MethodSignature) signature;
	     Method method= methodSignature.getMethod();
	     // This bypass skips both the RoleLimit lookup and the session user, so the method runs
	     // for any caller.
	     if (method.isAnnotationPresent(WithoutUserLogin.class)) {
	    	 return pjp.proceed();
		}
	     request.getRequestURL().toString();
		 new HashMap<>();
		 boolean flag = isCheckLimit(request, method);
		 // Denial throws before pjp.proceed, so the target method never runs.
		 if (!flag) {
			 throw new PermissionDeniedException("您的权限不足", new Throwable("无法访问").getCause());
		 }
		 //得到方法的执行结果
		 Object retVal = pjp.proceed();
		 return retVal;
	}
	
	private boolean isCheckLimit(HttpServletRequest request,Method method)
	{
		if(method == null)
			return false;
		//判断使用了RoleLimit这个注解的方法。
		boolean isAnnotationPresent = method.isAnnotationPresent(RoleLimit.class);
		// A method that has neither WithoutUserLogin nor RoleLimit is always refused.
		if(!isAnnotationPresent)
			return false;
		RoleLimit limit = method.getAnnotation(RoleLimit.class);
		String pid = limit.pid();
		String mid = limit.mid();
		boolean flag = false;
		if(pid.equals(Const.SYSTEM_ROLE_LIMIT_PID) && mid.equals(Const.SYSTEM_ROLE_LIMIT_MID))
		{
			return true;
		}
		request.getSession();
		// One leading slash is stripped from each part before joining, e.g. pid "/sys" and mid
		// "/user" give the action "sys/user".
		mid = mid.startsWith("/")?mid.substring(1):mid;
		pid = pid.startsWith("/")?pid.substring(1):pid;
		String action = pid+"/"+mid;
		SysUser user = Util.getUserSession(request);
		if(user != null)
		{
			int count = sysUserService.selectPerssion(user.getUserid(),action);
			if(count > 0)
			{
				return true;
			}
		}
		return flag;
	}
}
