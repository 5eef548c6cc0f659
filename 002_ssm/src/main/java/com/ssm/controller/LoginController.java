/*
 * Login, logout and home entry points that tie local accounts to single sign-on. initHome and
 * login both place the SysUser and its role list in the session. Both then update the last login
 * date, IP and count, and write a login log row with the user agent and a guessed OS. initHome
 * trusts the SSO cookie user and creates a local account for an unknown login name. login checks
 * employee number and password, then writes the SSO cookie. loginOut invalidates the session and
 * removes that cookie.
 */
package com.ssm.controller;

import com.obvalor.sso.model.UserModel;
import com.obvalor.sso.utils.SSOHelper;
import com.ssm.model.system.SysRole;
import com.ssm.model.system.SysUser;
import com.ssm.model.system.SysUserLoginLog;
import com.ssm.model.validator.UserLoginValidator;
import com.ssm.service.system.SysRoleService;
import com.ssm.service.system.SysUserLoginLogService;
import com.ssm.service.system.SysUserService;
import com.ssm.web.RoleLimit;
import com.ssm.web.WithoutUserLogin;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.validation.DataBinder;
import org.springframework.validation.FieldError;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @ClassName: LoginController  
 * @Description: 用户登录注册相关控制器
 */
@Controller
public class LoginController {	
	@Autowired
	private SysUserService sysUserService;	
	@Autowired
	private SysUserLoginLogService userLoginLogService;
	@Autowired
	private SysRoleService sysRoleService;
	
	/**
	 * 首页初始化
	 * @param md
	 * @return
	 */
	@WithoutUserLogin
	@RequestMapping("/")
	public String initHome(Model md,HttpServletRequest request) {	
		// A user present here was already authenticated by SSO, so no password check follows.
		UserModel model = SSOHelper.getUser(request);
		if(model != null){
			String loginId = model.getLoginName();
			SysUser sysuser = sysUserService.findByEmployeeno(loginId);
			// Only users who are neither deleted nor enabled get a session; isenabled set to true
			// marks a blocked account.
			if(sysuser != null && !sysuser.getIsdeleted() && !sysuser.getIsenabled()){
				HttpSession session = request.getSession();
				session.setAttribute("USER_SESSION_KEY", sysuser);

				List<SysRole> roleList = sysRoleService.findUserRoleByUserId(sysuser.getUserid());
				// Roles are stored in the session under the user id as text, e.g. "12", alongside
				// USER_SESSION_KEY.
				session.setAttribute(sysuser.getUserid().toString(), roleList);
				//更新用户登录统计
				sysuser.setLastlogindate(new Date());
				sysuser.setLastloginip(request.getRemoteAddr());
				// A null count starts at 1; otherwise it goes up by one, e.g. 4 becomes 5.
				int loginCount = sysuser.getLogincounts()!=null?(sysuser.getLogincounts()+1):1;
				sysuser.setLogincounts(loginCount);
				sysUserService.updateByPrimaryKeySelective(sysuser);
				//保存登录日志
				SysUserLoginLog loginLog = new SysUserLoginLog();
				loginLog.setUserid(sysuser.getUserid());
				loginLog.setIpaddress(request.getRemoteAddr());
				loginLog.setCreateddate(new Date());
				StringBuilder comments = new StringBuilder();
				String userAgent = request.getHeader("User-Agent").toLowerCase();
				String os = "未知";
				// The checks run in order and a later match overwrites an earlier one; "windows nt
				// 10.0" matches only "nt 10" and gives Windows 10, while "nt 6.2" matches none and
				// stays 未知.
				if(userAgent.indexOf("win") > -1){
					if(userAgent.indexOf("nt 10") > -1){
						os = "Windows 10";
					}
					if(userAgent.indexOf("nt 6.1") > -1){
						os = "Windows 7";
					}
					if(userAgent.indexOf("nt 6.3") > -1){
						os = "Windows 8";
					}
					if(userAgent.indexOf("nt 5.2") > -1){
						os = "Windows Server 2003";
					}
					if(userAgent.indexOf("nt 5.1") > -1){
						os = "Windows XP";
					}
				}
				comments.append("浏览器 :");
				comments.append(userAgent);
				comments.append(" 操作系统 :");
				comments.append(os);
				loginLog.setComments(comments.toString());
				userLoginLogService.saveUserLoginLog(loginLog);
			}else if(sysuser == null){
				// An SSO user with no local row is created but gets no session yet; the redirect
				// below happens either way.
				sysUserService.insertUserSave(model);
			}
		}
		return "redirect:/home/homeIndex";
	}
	
	
	
	/**
	 * 初始化到登录页面
	 * @param model
	 * @return
	 */
	@WithoutUserLogin
	@RequestMapping("initLogin")
	public String toLogin(Model model){
		// After a failed POST the bound user with its errors is already in the model, so it is
		// kept instead of replaced.
		if(!model.containsAttribute("user")){
			model.addAttribute("user", new SysUser());
		}
		return "login";
	}
	
	
	
	/**
	 * 设置登录验证
	 * @param binder
	 */
	@WithoutUserLogin
	@InitBinder
	public void InitBinder(DataBinder binder){
		// Applies UserLoginValidator to the @Validated user in login before the method body runs.
		binder.setValidator(new UserLoginValidator());
	}
	
	
	/**登录
	 * @param session
	 * @return
	 */
	@Transactional("txManager")
	@WithoutUserLogin
	@RequestMapping(value="login",method=RequestMethod.POST)
	public String login(HttpServletRequest request,HttpServletResponse response,HttpSession session,Model model,@Validated @ModelAttribute("user") SysUser user,BindingResult result){ 
		// Validation errors skip the database lookup.
		if(result.hasErrors()){
			return toLogin(model);
		}		
		// Both inputs are trimmed before the lookup.
		SysUser sysUser = sysUserService.findByEmployeenoAndPasswod(user.getEmployeeno().trim(),user.getPassword().trim());
		if(sysUser!=null&& !sysUser.getIsdeleted() &&!sysUser.getIsenabled()){
			session.setAttribute("USER_SESSION_KEY", sysUser);
			// The cookie model holds the stored employee number, password, mobile, email and name,
			// with admin set to false.
			UserModel userModel = new UserModel(sysUser.getEmployeeno(),sysUser.getPassword(),sysUser.getMobilenumber(),sysUser.getEmailaddress(),false,"","",sysUser.getUsername(),"","");
			//1Portal的sso登录，需要把用户数据写入cookie中
			SSOHelper.createCookie(response,userModel);
			List<SysRole> roleList = sysRoleService.findUserRoleByUserId(sysUser.getUserid());
			session.setAttribute(sysUser.getUserid().toString(), roleList);
			//更新用户登录统计
			sysUser.setLastlogindate(new Date());
			sysUser.setLastloginip(request.getRemoteAddr());
			int loginCount = sysUser.getLogincounts()!=null?(sysUser.getLogincounts()+1):1;
			sysUser.setLogincounts(loginCount);
			sysUserService.updateByPrimaryKeySelective(sysUser);
			//保存登录日志
			SysUserLoginLog loginLog = new SysUserLoginLog();
			loginLog.setUserid(sysUser.getUserid());
			loginLog.setIpaddress(request.getRemoteAddr());
			loginLog.setCreateddate(new Date());
			StringBuilder comments = new StringBuilder();
			String userAgent = request.getHeader("User-Agent").toLowerCase();
			String os = "未知";
			if(userAgent.indexOf("win") > -1){
				if(userAgent.indexOf("nt 10") > -1){
					os = "Windows 10";
				}
				if(userAgent.indexOf("nt 6.1") > -1){
					os = "Windows 7";
				}
				if(userAgent.indexOf("nt 6.3") > -1){
					os = "Windows 8";
				}
				if(userAgent.indexOf("nt 5.2") > -1){
					os = "Windows Server 2003";
				}
				if(userAgent.indexOf("nt 5.1") > -1){
					os = "Windows XP";
				}
			}
			comments.append("浏览器 :");
			comments.append(userAgent);
			comments.append(" 操作系统 :");
			comments.append(os);
			loginLog.setComments(comments.toString());
			userLoginLogService.saveUserLoginLog(loginLog);
			return "redirect:/home/homeIndex";
		}else {
			// The branches run in order, so a deleted user reports 用户不存在 even if also enabled.
			if(sysUser==null){

				result.addError(new FieldError("user","employeeno","用户名或密码错误"));
			}else if(sysUser.getIsdeleted()){

				result.addError(new FieldError("user","employeeno","用户不存在"));
			}else if(sysUser.getIsenabled()){

				result.addError(new FieldError("user","employeeno","此用户被禁用，不能登录。"));
			}else{
				// This branch cannot be reached, because the failed condition above always makes
				// one of the three earlier checks true.
				result.addError(new FieldError("user","employeeno","此用户当前未被授权，不能登录。"));
			}
			return toLogin(model);
		}
		
	}
	
	
	
	/**退出登录
	 * @param session
	 * @return
	 */
	@RoleLimit(pid="COMMON_PID", mid="COMMON_MID")
	@RequestMapping(value="loginOut",method=RequestMethod.GET)
	public String loginOut(HttpSession session,Model model,HttpServletRequest request,HttpServletResponse response){
		// The session is invalidated first and the SSO cookie removed after, so neither local nor
		// SSO state keeps the user logged in.
		session.invalidate();
		SSOHelper.removeCookie(request, response);
		return "redirect:/";
	}
	
		
}
