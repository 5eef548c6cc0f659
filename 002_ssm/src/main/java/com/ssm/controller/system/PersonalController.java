/*
 * Lets the logged-in user change their password. A GET shows the form, and a POST checks the
 * entered current password against the session user, saves the change and ends the session so the
 * user must sign in again.
 */
package com.ssm.controller.system;

import com.ssm.model.system.SysUser;
import com.ssm.service.system.SysUserService;
import com.ssm.util.Util;
import com.ssm.web.RoleLimit;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 
 * 
 功能描述:个人中心
 *
 */

@Controller
@RequestMapping("person")
public class PersonalController {

	@Autowired
	private SysUserService sysUserService;

	@RoleLimit(pid = "person", mid = "updatePassword")
	@RequestMapping(value = "updatePassword", method = RequestMethod.GET)
	public String updatePassword(HttpServletRequest request, Model model, HttpSession session) {
		SysUser user = Util.getUserSession(request);
		SysUser su = new SysUser();
		su.setEmailaddress(user.getEmailaddress());
		// The check keeps any sysUser already in the model. When the POST handler calls this
		// method after a wrong password, the submitted object is kept, so the error shows with it.
		if (!model.containsAttribute("sysUser")) {
			model.addAttribute("sysUser", su);
		}
		return "sysperson/passwordUpdate";
	}

	/**
	 * 
	 * 功能描述:个人中心---修改
	 *
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional("txManager")
	@RequestMapping(value = "updatePassword", method = RequestMethod.POST)
	public String getAddLocation(HttpServletRequest request, @Validated @ModelAttribute("sysUser") SysUser sysUser,
			HttpSession session, BindingResult result, Model model) {
		SysUser user = Util.getUserSession(request);
		// 密码与本人不一致
		if (!user.getPassword().equals(sysUser.getJ_password())) {
			result.addError(new FieldError("sysUser", "j_password", "密码不正确,请重新输入！"));
			// A mismatch adds a field error on j_password and shows the form again through the GET
			// handler instead of saving.
			return updatePassword(request, model, session);
		}
		// The user id comes from the session, not the form, so the update targets the logged-in
		// account.
		sysUser.setUserid(user.getUserid());
		sysUser.setLastupdatedatetime(new Date());
		sysUserService.updateByPrimaryKeySelective(sysUser);
		// 清除session
		session.invalidate();
		return "redirect:/initLogin";
	}

}
