/*
 * HTTP endpoints that mirror single-sign-on user changes into the local user table. saveUser looks
 * up a local SysUser by the SSO login name. If one exists, it refreshes the profile when a
 * password is supplied and grants role 3 for admins. Otherwise it inserts a new user from the
 * model. deleteUser removes the matching local user by id.
 */
package com.ssm.common;

import com.obvalor.sso.model.UserModel;
import com.ssm.model.system.SysUser;
import com.ssm.service.system.SysUserService;
import com.ssm.web.RoleLimit;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/")
public class OneportalUserManageController {
	
	@Autowired
	private SysUserService sysUserService;
	
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("saveUser")
	@ResponseBody
	public boolean addUser(UserModel model) {
		if(model != null){
			String loginId = model.getLoginName();
			SysUser sysuser = sysUserService.findByEmployeeno(loginId);
			if(sysuser != null){
				// The profile is only overwritten when the model carries a non-blank password;
				// with a blank password only the admin role check below runs.
				if(StringUtils.isNotBlank(model.getPassword())){
					sysuser.setPassword(model.getPassword());
					sysuser.setMobilenumber(model.getLoginName());
					sysuser.setUsername(model.getRealName());
					sysuser.setEmailaddress(model.getEmali());
					// LoginController admits only users whose isenabled flag is false, so setting
					// it false here keeps the user able to log in.
					sysuser.setIsenabled(false);
					sysuser.setIsdeleted(false);
					sysUserService.updateByPrimaryKeySelective(sysuser);
				}
				
				if(model.isAdmin()){
					int sysUserRoldCount = sysUserService.selectUserRoleByUserIdAndRoldId(sysuser.getUserid(), 3);
					// The count check keeps the admin role from being inserted twice for the same
					// user.
					if(sysUserRoldCount == 0){
						sysUserService.insertUserRole(sysuser.getUserid(),3);
					}
				}
			}else{
				sysUserService.insertUserSave(model);
			}
			// True is returned whenever a model was given, even if nothing was written.
			return true;
		}
		return false;
	}
	
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("deleteUser")
	@ResponseBody
	public boolean deleteUser(UserModel model) {
		if(model != null){
			String loginId = model.getLoginName();
			SysUser sysuser = sysUserService.findByEmployeeno(loginId);
			if(sysuser != null){
				sysUserService.deleteUser(sysuser.getUserid());
				return true;
			}
		}
		return false;
	}
	

}
