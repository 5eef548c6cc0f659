/*
 * Serves the system-log and login-log pages under the log path. Each log type has a page handler
 * that returns only the view shell and a load handler that returns a paged data fragment. Before
 * querying, the load handlers turn an optional date-range string in cd into start and end bounds.
 */
package com.ssm.controller.system;

import com.ssm.model.system.SysLog;
import com.ssm.model.system.SysUserLoginLog;
import com.ssm.service.system.SysLogService;
import com.ssm.service.system.SysUserLoginLogService;
import com.ssm.util.page.PagedResult;
import com.ssm.web.RoleLimit;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@RequestMapping("log")
@Controller
public class SysLogController {
	@Autowired
	SysLogService sysLogService;
	@Autowired
	SysUserLoginLogService userLoginLogService;
	
	@RoleLimit(pid = "log", mid = "sysLog")
	@RequestMapping("sysLog")
	public ModelAndView getLog(SysLog sysLog, Integer pageNo, Integer pageSize) {
		// The filter and paging arguments are not used here; data is only fetched by loadSysLog.
		ModelAndView view = new ModelAndView("log/system_log");
		return view;
	}
	
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("loadSysLog")
	public String loadSysLog(SysLog sysLog, Integer pageNo, Integer pageSize, Model model) throws ParseException {
		String rangeDate = sysLog.getCd();
		if(StringUtils.isNotBlank(rangeDate)) {
			// Expects a range such as "MM/dd/yyyy - MM/dd/yyyy"; any other number of
			// dash-separated parts leaves the query without date bounds.
			String[] dates = rangeDate.split("-");
			if(dates != null && dates.length == 2) {
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
				// Appending 00:00:00 and 23:59:59 makes the range cover both end days in full; a
				// half that is not in MM/dd/yyyy form throws ParseException out of the handler.
				String startDate = dates[0].trim() + " 00:00:00";
				String endDate = dates[1].trim() + " 23:59:59";
				sysLog.setStartDate(sdf.parse(startDate));
				sysLog.setEndDate(sdf.parse(endDate));
			}
		}
		PagedResult<SysLog> pagedResult = sysLogService.selectlog(sysLog, pageNo, pageSize);
		model.addAttribute("list", pagedResult);
		return "log/sys_log_data";
	}
	
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("logDetail")
	public String logDetail(@RequestParam("logId") Integer id, Model model) {
		// Loads a single log entry by logId for the detail view.
		SysLog log = sysLogService.findById(id);
		model.addAttribute("log", log);
		return "log/log_detail";
	}
	
	@RoleLimit(pid = "log", mid = "userLoginLog")
	@RequestMapping("userLoginLog")
	public String userLoginLog(SysUserLoginLog loginLog) {
		return "log/user_login_log";
	}
	
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("loadUserLoginLog")
	public String loadUserLoginLog(SysUserLoginLog loginLog, Integer pageNo, Integer pageSize, Model model) throws ParseException {
		// Same date-range parsing as loadSysLog, applied to the login-log filter before the paged
		// query.
		String rangeDate = loginLog.getCd();
		if(StringUtils.isNotBlank(rangeDate)) {
			String[] dates = rangeDate.split("-");
			if(dates != null && dates.length == 2) {
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
				String startDate = dates[0].trim() + " 00:00:00";
				String endDate = dates[1].trim() + " 23:59:59";
				loginLog.setStartDate(sdf.parse(startDate));
				loginLog.setEndDate(sdf.parse(endDate));
			}
		}
		PagedResult<SysUserLoginLog> pagedResult = userLoginLogService.selectlog(loginLog, pageNo, pageSize);
		model.addAttribute("list", pagedResult);
		return "log/user_login_log_data";
	}
}
