/*
 * Spring Validator that requires only employeeno and password on a SysUser. Which of this and
 * UserCreateValidator is applied decides whether username is also required.
 */
package com.ssm.model.validator;

import com.ssm.model.system.SysUser;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class UserLoginValidator implements Validator{

	@Override
	public boolean supports(Class<?> clazz) {
		return SysUser.class.equals(clazz);
	}
	@Override
	public void validate(Object target, Errors errors) {
		ValidationUtils.rejectIfEmpty(errors,"employeeno",null,"用户名不能为空");
		ValidationUtils.rejectIfEmpty(errors,"password",null,"密码不能为空");
	}
	
}
