/*
 * Lists and removes the resumes the logged-in user has stored in a personal collection. resumeList
 * fills the filter lists for the shell view. initDataList turns the sort parameters into an
 * ordered column map and pages the current user's stored resumes from ResumeService.
 * removeResumeStore drops stored entries for that same user. Both data calls read the SysUser from
 * the session, so it must be present.
 */
package com.ssm.controller.business;

import com.ssm.model.business.Resume;
import com.ssm.model.system.SysDictionary;
import com.ssm.model.system.SysUser;
import com.ssm.service.business.ResumeService;
import com.ssm.service.system.SysDictionaryService;
import com.ssm.util.Util;
import com.ssm.util.page.PagedResult;
import com.ssm.web.RoleLimit;

import java.util.ArrayList;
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @ClassName: StoreResumeController 
 * @Description: 我的简历收藏夹
 */
@RequestMapping("myStoreResume")
@Controller
public class StoreResumeController {

	@Autowired
	private ResumeService resumeService;
	
	@Autowired
	private SysDictionaryService sysDictionaryService;

	@RoleLimit(pid = "myStoreResume", mid = "resumeList")
	@RequestMapping("resumeList")
	public String resumeList(Model model) {
		List<SysDictionary> constList = sysDictionaryService.selectByEnabledNamespace("RESUME_STATUS");
		model.addAttribute("constList", constList);
		List<Resume> selectAllCreateUser = resumeService.selectAllCreateUser();
		model.addAttribute("selectAllCreateUser", selectAllCreateUser);
		List<Resume> selectAllMajor = resumeService.selectAllMajor();
		model.addAttribute("selectAllMajor", selectAllMajor);
		
		return "resume/storeResumeList";
	}
	
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("initDataList")
	public String initDataList(HttpServletRequest request,HttpSession session,Model model,Resume resume,Integer pageNo,Integer pageSize) {
		
		Map<String, String> orderBy = new LinkedHashMap<String, String>();
		List<String> sortingList = new ArrayList<String>();
		// Every sortable column starts with the neutral sorting marker; the loops below overwrite
		// it for columns named in sort_asc or sort_desc, which the view uses for header state.
		model.addAttribute("username_sort", "sorting");
		model.addAttribute("keywords_sort", "sorting");
		model.addAttribute("status_sort", "sorting");
		model.addAttribute("createdate_sort", "sorting");
		model.addAttribute("createusername_sort", "sorting");
		
		String sortAsc = request.getParameter("sort_asc");
		String sortDesc = request.getParameter("sort_desc");

		// Ascending names go into the LinkedHashMap first, so they take precedence over descending
		// ones. createusername maps to s.username and any other name gets an r. prefix, e.g.
		// sort_asc=username with sort_desc=createusername gives r.username asc, then s.username
		// desc.
		if (StringUtils.isNotBlank(sortAsc)) {
			String[] asc = sortAsc.split(",");
			for (String popertyName : asc) {
				model.addAttribute(popertyName + "_sort", "sorting_asc");
				if ("createusername".equalsIgnoreCase(popertyName)) {
					orderBy.put("s.username", "asc");
				} else {
					orderBy.put("r." + popertyName, "asc");
				}
				sortingList.add(popertyName);
			}
		}

		// A name present in both lists keeps its earlier position in the map but has its value
		// replaced, so desc wins for that column.
		if (StringUtils.isNotBlank(sortDesc)) {
			String[] desc = sortDesc.split(",");
			for (String popertyName : desc) {
				model.addAttribute(popertyName + "_sort", "sorting_desc");
				if ("createusername".equalsIgnoreCase(popertyName)) {
					orderBy.put("s.username", "desc");
				} else {
					orderBy.put("r." + popertyName, "desc");
				}
				sortingList.add(popertyName);
			}
		}

		// With no sort parameters the list falls back to newest first by r.createdate.
		if (sortingList.isEmpty()) {
			orderBy.put("r.createdate", "desc");
		}
		
		// userid limits the query to this user's stored resumes.
		SysUser sysUser = Util.getUserSession(request);
		int userid = sysUser.getUserid();
		PagedResult<Resume> pageResult=resumeService.selectStoreByAllCondition(resume,userid,orderBy,pageNo,pageSize);
		
		model.addAttribute("list",pageResult);
		
		return "resume/dataList";
	}
	
	/**
	 *
	 * @Description: 删除简历收藏
	 * @param request
	 * @param session
	 * @param resumeIds
	 * @return
	 */
	@Transactional("txManager")
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "removeResumeStore", method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> removeResumeStore(HttpServletRequest request, HttpSession session, @RequestParam("resumeIds") String resumeIds) {

		// success is true in every returned map, including when resumeIds is blank and nothing is
		// removed.
		Map<String, Object> record = new HashMap<String, Object>();
		record.put("success", true);
		if (StringUtils.isNotBlank(resumeIds)) {
			String[] resumeId = resumeIds.split(",");
			// 获取session
			SysUser sysuser = Util.getUserSession(request);
			for (String Resumeid : resumeId) {
				// A non-numeric id throws NumberFormatException; as a runtime exception inside the
				// transaction, it rolls back removals already made in this call.
				Integer id = Integer.valueOf(Resumeid);
				// 移除当前用户收藏信息
				resumeService.removeStoredResume(id, sysuser.getUserid());
			}

		}

		return record;
	}

}
