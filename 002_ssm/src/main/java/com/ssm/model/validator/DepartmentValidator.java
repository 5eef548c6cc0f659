/*
 * Spring Validator that rejects a SysDepartment whose depname is null or empty, giving the shown
 * text as the default error message.
 */
package com.ssm.model.validator;

import com.ssm.model.system.SysDepartment;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

public class DepartmentValidator implements Validator{

	@Override
	public boolean supports(Class<?> clazz) {
		// Exact class match, so subclasses are not supported.
		return SysDepartment.class.equals(clazz);
	}
	@Override
	public void validate(Object target, Errors errors) {  
		ValidationUtils.rejectIfEmpty(errors,"depname",null,"部门名称不能为空");
	}
}
