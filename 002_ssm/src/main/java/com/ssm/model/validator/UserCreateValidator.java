/*
 * Spring Validator for creating a SysUser: username, employeeno and password must each be non-null
 * and non-empty. UserLoginValidator supports the same class but skips the username check.
 */
package com.ssm.model.validator;

import com.ssm.model.system.SysUser;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class UserCreateValidator implements Validator{

	@Override
	public boolean supports(Class<?> clazz) {
		return SysUser.class.equals(clazz);
	}
	@Override
	public void validate(Object target, Errors errors) {
		ValidationUtils.rejectIfEmpty(errors,"username",null,"姓名不能为空");
		ValidationUtils.rejectIfEmpty(errors,"employeeno",null,"用户名不能为空");
		ValidationUtils.rejectIfEmpty(errors,"password",null,"密码不能为空");
	}
}
