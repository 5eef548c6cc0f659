/*
 * Spring-managed subscriber for the SMS sign-in channel that InitListener subscribes on a
 * background thread. Its registUser hook stores the received user through SysUserService.
 */
package com.ssm.common;

import com.obvalor.sso.model.UserModel;
import com.obvalor.sso.redis.SSOSmsMessageDelegateListener;
import com.ssm.service.system.SysUserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmsMessageDelegateListener extends SSOSmsMessageDelegateListener {

	@Autowired
	private SysUserService sysUserService;
	
	/**
	 * Saves the incoming SSO user as a new local user, the same call saveUser uses when no match
	 * exists.
	 */
	public void registUser(UserModel userModel){
		sysUserService.insertUserSave(userModel);
	}
}
