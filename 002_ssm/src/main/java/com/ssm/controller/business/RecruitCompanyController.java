/*
 * Manages recruiting companies. A list page's data handler builds an ORDER BY map from request
 * parameters, keeping only word-character column names. An add form validates input and rejects
 * duplicate names, a bulk delete refuses companies that RecruitProjectService finds attached to a
 * project, and an edit form updates rows. Company rows are read and written through ResumeService.
 * Add and edit stamp the session user and current time before saving, and on success they redirect
 * to the list.
 */
package com.ssm.controller.business;

import com.ssm.model.business.RecruitCompany;
import com.ssm.model.business.RecruitProject;
import com.ssm.model.system.SysDictionary;
import com.ssm.model.system.SysUser;
import com.ssm.service.business.RecruitProjectService;
import com.ssm.service.business.ResumeService;
import com.ssm.service.system.SysDictionaryService;
import com.ssm.util.Util;
import com.ssm.util.page.PagedResult;
import com.ssm.web.RoleLimit;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

/**
 * 招聘公司控制器
 */
@RequestMapping("company")
@Controller
public class RecruitCompanyController {
	@Autowired
	private ResumeService resumeService;
	@Autowired
	private SysDictionaryService sysDictionaryService;
	@Autowired
	private RecruitProjectService recruitProjectService;

	@RoleLimit(pid = "company", mid = "locationList")
	@RequestMapping("locationList")
	public String recruitmentmanagement(Model model) {
		// The list page receives the enabled RESUME_STATUS dictionary entries.
		List<SysDictionary> constList = sysDictionaryService.selectByEnabledNamespace("RESUME_STATUS");
		model.addAttribute("constList", constList);
		return "company/locationList";
	}

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("initDataList")
	public String initDataList(HttpServletRequest request, Model model, RecruitCompany recruitcompany, Integer pageNo,
			Integer pageSize) {
		Map<String, String> orderBy = new LinkedHashMap<String, String>();
		List<String> sortingList = new ArrayList<String>();
		// Every sortable column starts as 'sorting' and is overwritten below for the columns named
		// in sort_asc or sort_desc, giving the view each column's sort state.
		model.addAttribute("companyname_sort", "sorting");
		model.addAttribute("companyaddress_sort", "sorting");
		model.addAttribute("contactname_sort", "sorting");
		model.addAttribute("contactmobile_sort", "sorting");
		model.addAttribute("contactemail_sort", "sorting");
		model.addAttribute("createdate_sort", "sorting");
		// Example: sort_asc=companyname,createdate and sort_desc=contactname give rc.companyname
		// asc, rc.createdate asc, rc.contactname desc, in that order, because LinkedHashMap keeps
		// insertion order. A name present in both lists keeps its asc position but ends as desc.
		String sortAsc = request.getParameter("sort_asc");
		String sortDesc = request.getParameter("sort_desc");
		if (StringUtils.isNotBlank(sortAsc)) {
			String[] asc = sortAsc.split(",");
			for (String popertyName : asc) {
				// only plain column names may reach the ORDER BY clause
				if (!popertyName.matches("\\w+")) {
					continue;
				}
				model.addAttribute(popertyName + "_sort", "sorting_asc");
				orderBy.put("rc." + popertyName, "asc");
				sortingList.add(popertyName);
			}
		}
		if (StringUtils.isNotBlank(sortDesc)) {
			String[] desc = sortDesc.split(",");
			for (String popertyName : desc) {
				if (!popertyName.matches("\\w+")) {
					continue;
				}
				model.addAttribute(popertyName + "_sort", "sorting_desc");
				orderBy.put("rc." + popertyName, "desc");
				sortingList.add(popertyName);
			}
		}
		// Falls back to newest first only when no name passed the check, which includes the case
		// where every supplied name was rejected.
		if (sortingList.isEmpty()) {
			orderBy.put("rc.createdate", "desc");
		}
		// pageNo and pageSize go to the service as bound, possibly null.
		PagedResult<RecruitCompany> pageResult = resumeService.selectByAllProjectRelease(recruitcompany, orderBy,
				pageNo, pageSize);
		model.addAttribute("list", pageResult);
		return "company/dataList";
	}

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("getVerification")
	public String getVerification(Model model) {
		if (!model.containsAttribute("recruitCompany")) {
			model.addAttribute("recruitCompany", new RecruitCompany());
		}
		return "company/locationAdd";
	}

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional(value = "txManager")
	@RequestMapping("getAddLocation")
	public String getAddLocation(HttpServletRequest request,
			@Validated @ModelAttribute("recruitCompany") RecruitCompany recruitcompany, BindingResult result,
			HttpSession session, Model model) {
		// Re-rendering through getVerification keeps the bound recruitCompany in the model, so the
		// form shows the entered values alongside their errors.
		if (result.hasErrors()) {
			return this.getVerification(model);
		}
		String companyName = recruitcompany.getCompanyname();
		List<RecruitCompany> Company = resumeService.selectByCompanyname(companyName);
		// Any existing company with the same name blocks the insert, and the error is attached to
		// the companyname field.
		if (Company.size() > 0) {
			result.addError(new FieldError("recruitCompany", "companyname", "公司 " + companyName + " 已存在"));
			return this.getVerification(model);
		}
		SysUser sysUser = Util.getUserSession(request);
		// The creation date and user come from the server, not the form.
		recruitcompany.setCreatedate(new Date());
		recruitcompany.setCreateuserid(sysUser.getUserid());
		resumeService.insertSelectLocation(recruitcompany);
		return "redirect:" + "/company/locationList";
	}

	/**
	 * 删除地点信息
	 * 
	 * @param companyids
	 * @return
	 */
	@Transactional(value = "txManager")
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "deleteLocation", method = { RequestMethod.POST })
	@ResponseBody
	public Map<String, Object> deleteLocation(@RequestParam("companyids") String companyids) {
		Map<String, Object> record = new HashMap<String, Object>();
		record.put("success", true);
		// Each id is handled on its own. A company that has a project is skipped, and a delete
		// result of -1 is also a failure; either one sets success to false, but later ids are
		// still processed. So with "1,2", where only 1 has a project, company 2 is deleted and the
		// response says false.
		if (StringUtils.isNotBlank(companyids)) {
			String[] companyid = companyids.split(",");
			for (String id : companyid) {
				RecruitProject rc = this.recruitProjectService.selectByCompanyId(Integer.valueOf(id));
				System.out.println("rc====" + rc);
				if (rc != null) {
					record.put("success", false);
				} else {
					int start = this.resumeService.delateRecruitCompany(Integer.valueOf(id));
					System.out.println("start====" + start);
					if (start == -1) {
						record.put("success", false);
					}
				}
			}
		}
		return record;
	}

	/**
	 * 根据id查询
	 * 
	 * @param companyids
	 * @param model
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "compileLocation", method = { RequestMethod.GET })
	public ModelAndView compileLocation(@RequestParam("companyids") String companyids, Model model) {
		// A non-numeric companyids throws NumberFormatException, and an unknown id yields an empty
		// RecruitCompany in the form.
		RecruitCompany rc = resumeService.selectByCompanyid(Integer.valueOf(companyids));
		if (!model.containsAttribute("recruitCompany")) {
			model.addAttribute("recruitCompany", (rc != null) ? rc : new RecruitCompany());
		}
		ModelAndView view = new ModelAndView("company/locationUpdate");
		return view;
	}

	/**
	 * 编辑公司信息
	 * 
	 * @param recruitcompany
	 * @param request
	 * @param model
	 * @param session
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "updateLocation", method = { RequestMethod.POST })
	@Transactional(value = "txManager")
	public String updateLocation(@Validated @ModelAttribute("recruitCompany") RecruitCompany recruitcompany,
			HttpServletRequest request, Model model, HttpSession session) {
		// With @Validated and no BindingResult parameter, a validation failure makes Spring raise
		// an exception instead of entering this method.
		SysUser sysUser = Util.getUserSession(request);
		recruitcompany.setUpdatedate(new Date());
		recruitcompany.setUpdateuserid(sysUser.getUserid());
		int start = this.resumeService.updateLocation(recruitcompany);
		// When the update reports no affected rows, the edit view is rendered again without a
		// redirect.
		if (start <= 0) {
			return "company/locationUpdate";
		}
		return "redirect:" + "/company/locationList";
	}
}
