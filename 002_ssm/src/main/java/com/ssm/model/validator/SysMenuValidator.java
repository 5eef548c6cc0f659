/*
 * Spring Validator for SysMenu requiring non-empty menucnname and menuenname; rejectIfEmpty treats
 * null and "" as empty but lets whitespace-only text through.
 */
package com.ssm.model.validator;

import com.ssm.model.system.SysMenu;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * 功能菜单
 * @ClassName: SysMenuValidator 
 *
 */
public class SysMenuValidator implements Validator{

	@Override
	public boolean supports(Class<?> clazz) {
		// Matches SysMenu exactly; subclasses are refused.
		return SysMenu.class.equals(clazz);
	}
	
	@Override
	public void validate(Object target, Errors errors) {  
		ValidationUtils.rejectIfEmpty(errors,"menucnname",null,"菜单中文名不能为空");
		ValidationUtils.rejectIfEmpty(errors,"menuenname",null,"菜单英文名不能为空");
	}

}
