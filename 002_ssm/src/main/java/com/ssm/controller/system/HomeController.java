/*
 * Serves the home page: a GET to home/homeIndex returns the view name homeIndex under the common
 * RoleLimit ids.
 */
package com.ssm.controller.system;

import com.ssm.web.RoleLimit;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 
 * 功能描述:主页界面
 * 
 *
 */
@RequestMapping("home")
@Controller
public class HomeController {
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "homeIndex", method = RequestMethod.GET)
	public String homeIndex() {
		return "homeIndex";
	}

}
