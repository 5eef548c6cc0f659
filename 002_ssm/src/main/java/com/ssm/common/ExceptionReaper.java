/*
 * Global Spring MVC exception handler that picks an error view for any exception thrown from a
 * controller and records most of them in the system log. A session timeout only selects the
 * "sessionOut" view. A permission failure that arrives wrapped in an UndeclaredThrowableException
 * is unwrapped, logged and sent to "permissionDenied". Every other exception is logged and sent to
 * "error". Logging goes through saveLog, which collects the request URI, parameters, stack trace,
 * user and IP into a SysLog row.
 */
package com.ssm.common;

import com.ssm.model.system.SysLog;
import com.ssm.model.system.SysUser;
import com.ssm.service.system.SysLogService;
import com.ssm.util.Util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;

@ControllerAdvice
public class ExceptionReaper {

	
	@Autowired
	SysLogService sysLogService;
	
	@ExceptionHandler({Error.class, Exception.class, Throwable.class})
    public String exception(Exception e, HttpServletRequest request,HttpSession session) {
        e.printStackTrace();
        request.setAttribute("exceptionMessage", e.getMessage());
		// A timeout returns before saveLog runs, so it leaves no log row.
		if(e instanceof SessionTimeOutException){
			return "sessionOut";
		}
		// A proxy throws UndeclaredThrowableException when the target throws a checked exception
		// its interface does not declare, so the real PermissionDeniedException sits inside it.
		if(e instanceof UndeclaredThrowableException){
			if(((UndeclaredThrowableException)e).getUndeclaredThrowable() instanceof PermissionDeniedException){
				PermissionDeniedException permissionDeniedException = (PermissionDeniedException)((UndeclaredThrowableException)e).getUndeclaredThrowable();
				saveLog(permissionDeniedException,request,session);
				return "permissionDenied";
			}else{
				saveLog(e,request,session);
				return "error";
			}	
		}else{
			saveLog(e,request,session);
			return "error";
		}
    }

	public void saveLog(Exception e ,HttpServletRequest request,HttpSession session){		
		String uri=request.getRequestURI();
		String ex = e.getMessage();
		StringWriter stringWriter = new StringWriter();
		e.printStackTrace(new PrintWriter(stringWriter));
		String stackTrace = stringWriter.getBuffer().toString();	
		SysUser sysUser = Util.getUserSession(request);	
		// The last two path segments become the origin, e.g. "/sysUser/list" splits to ["",
		// "sysUser", "list"], giving "sysUser" and "list"; the URI needs at least two segments.
		String clazzName=uri.split("/")[uri.split("/").length-2];
		String methodName=uri.split("/")[uri.split("/").length-1];
		StringBuilder sb=new StringBuilder();
        Map<String, String[]> paramMap = request.getParameterMap();
        // Each parameter becomes "{ param = k and value = v }"; any key containing "password" in
        // any case is masked as "******" before it is printed or stored.
        for(String key: paramMap.keySet()){
            // 密码类参数不写入控制台和日志
            String[] values = key.toLowerCase().contains("password") ? new String[] {"******"} : paramMap.get(key); 
            if(values.length == 1){
            	sb.append("{ param = "+key+" and value = "+ values[0].toString());
            	sb.append(" }");
            }else{
            	sb.append("{ param = "+key+" and value = ");
            	for(String value : values){
            		sb.append(value+ " , ");
				}
            	sb.append(" }");
            }
            System.out.println(sb.toString());
        }	
        String remoteIP=request.getRemoteAddr();
		SysLog sysLog=new SysLog();
		sysLog.setLogLevel("error");
		sysLog.setStackTrace(stackTrace);
		sysLog.setOrigin(clazzName+"."+methodName);
		// -1 stands for the user when no user is found in the session.
		sysLog.setUserId(sysUser!=null?sysUser.getUserid():-1);
		sysLog.setCreatedDate(new Date());
		sysLog.setLogMessage(ex);
		sysLog.setParams(sb.toString());
		sysLog.setIpAddress(remoteIP);
		sysLogService.insert(sysLog);
	}
}
