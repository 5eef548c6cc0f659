/*
 * Serves a per-user, per-area resume count report. listPage returns the shell view, and
 * initDataList pages the report rows from ResumeService using the location, user name and time
 * filters. exportResumeReport fetches the same filters' rows without paging and writes them as an
 * Excel download.
 */
package com.ssm.controller.business;

import com.ssm.service.business.ResumeService;
import com.ssm.util.excel.ExportExcel;
import com.ssm.util.page.PagedResult;
import com.ssm.web.RoleLimit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("resumeReport")
@Controller
public class ResumeReportController {

	@Autowired
	private ResumeService resumeService;

	@RequestMapping("listPage")
	@RoleLimit(pid = "resumeReport",mid = "listPage")	
	public String listPage(){
		return "resume/resumeReport";
	}
	
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("initDataList")
	public String initDataList(HttpServletRequest request,Model model,String workLocation,String userName,String startTime,String endTime,Integer pageNo,Integer pageSize) {
		
		PagedResult<Map<String, Object>> pageResult = resumeService.resumeReport(workLocation,userName,startTime,endTime,pageNo, pageSize);

		model.addAttribute("list",pageResult);

		return "resume/resumeReportDataList";
	}
	
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("exportResumeReport")
	public String exportResumeReport(HttpServletRequest request, HttpServletResponse response,String workLocation,String userName,String startTime,String endTime) {
		Map<String,Object> map=new HashMap<String,Object>();
		String title = "简历统计";
		// header and column are parallel comma lists of seven items matched by position, so a
		// column added to one must be added to the other in the same place.
		String header = "开始时间,结束时间,区域,姓名, 简历库导入数,自定义上传数,共计上传数";
		String column = "startTime,endTime,workLocation,userName,resumeCount,resumecustomCount,total";
		
		map.put("biaoti", title);
		map.put("header",header);
		map.put("column",column);
		try {
			List<Map<String,Object>> list = resumeService.exportResumeReport(workLocation,userName,startTime,endTime);
			//设置开始时间 结束时间
			list.forEach(t-> {
				t.put("startTime", startTime);
				t.put("endTime", endTime);
			});
			//导出
			ExportExcel.export(request, response, list, map);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returning null renders no view, because the handler took the HttpServletResponse and
		// ExportExcel has already written to it; export failures are only printed.
		return null;
	}
	
	
}
