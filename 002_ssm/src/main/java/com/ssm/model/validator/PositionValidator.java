/*
 * Spring Validator for SysPosition that records a field error when positionname or positioncode is
 * null or empty; both checks always run, so one call can report both errors.
 */
package com.ssm.model.validator;

import com.ssm.model.system.SysPosition;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * 职位
 * @ClassName: PositionValidator 
 *
 */
public class PositionValidator implements Validator{

	@Override
	public boolean supports(Class<?> clazz) {
		return SysPosition.class.equals(clazz);
	}
	
	@Override
	public void validate(Object target, Errors errors) {  
		ValidationUtils.rejectIfEmpty(errors,"positionname",null,"职位名称不能为空");
		ValidationUtils.rejectIfEmpty(errors,"positioncode",null,"职位编码不能为空");
	}
}
