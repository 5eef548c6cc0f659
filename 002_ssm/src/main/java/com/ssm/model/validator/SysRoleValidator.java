/*
 * Spring Validator for SysRole that rejects empty values of the properties named RoleName and
 * RoleDesc, read by those exact names through the Errors object.
 */
package com.ssm.model.validator;

import com.ssm.model.system.SysRole;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class SysRoleValidator implements Validator{

	@Override
	public boolean supports(Class<?> clazz) {
		return SysRole.class.equals(clazz);
	}
	@Override
	public void validate(Object target, Errors errors) {  
		ValidationUtils.rejectIfEmpty(errors,"RoleName",null,"角色名不能为空");
		ValidationUtils.rejectIfEmpty(errors,"RoleDesc",null,"角色描述不能为空");
	}

}
