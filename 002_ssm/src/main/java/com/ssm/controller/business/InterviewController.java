/*
 * Drives the interview stage of recruiting. GET handlers only return page views. The POST
 * data-list handlers fill those pages with 10-row pages of interviews, forcing a status code onto
 * the search item first. The JSON actions move interviews, and with them their resumes, between
 * status codes: nohireresume sets '1', hireresume '2', abandonentry '3' and hashired '4', while
 * the invite and plan lists show '0'. Each action writes the interview first and then derives and
 * saves the resume status. The assessment and result handlers read InterviewRecord rows and
 * dictionary options for their views.
 */
package com.ssm.controller.business;

import com.ssm.model.business.Interview;
import com.ssm.model.business.InterviewRecord;
import com.ssm.model.business.InterviewSearchItem;
import com.ssm.model.business.Resume;
import com.ssm.model.system.SysDictionary;
import com.ssm.model.system.SysUser;
import com.ssm.service.business.InterViewService;
import com.ssm.service.business.ResumeService;
import com.ssm.service.system.SysDictionaryService;
import com.ssm.util.Util;
import com.ssm.util.page.PagedResult;
import com.ssm.web.RoleLimit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping("interview")
public class InterviewController {
	@Autowired
	private SysDictionaryService sysDictionaryService;
	@Autowired
	private ResumeService resumeService;
	/**
	 * Every handler here reads and writes Interview and InterviewRecord rows through this service.
	 */
	@Autowired
	private InterViewService interViewService;

	/**
	 * 面试邀请管理
	 * 
	 * @param model
	 * @return
	 */
	@RoleLimit(pid = "interview", mid = "interviewList")
	@RequestMapping(value = "interviewList", method = RequestMethod.GET)
	public String interviewList(Model model) {
		return "interview/interViewInviteList";
	}

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional(value = "txManager")
	@RequestMapping(value = "interviewDataList", method = { RequestMethod.POST })
	public String interviewDataList(HttpServletRequest request, HttpSession session, Integer pageNo, Model model,
			InterviewSearchItem item) {
		// Maps each interview id, as a string, to its records so the view can look them up per
		// row; it holds one entry per interview on the current page.
		Map<String, List<InterviewRecord>> map = new HashMap<>();
		SysUser sysuser = Util.getUserSession(request);
		// Status and userid are set after request binding, so values the client sends for them are
		// overwritten; this list shows only status '0' interviews of the session user.
		item.setStatus("0");
		item.setUserid(sysuser.getUserid());
		// The page size is fixed at 10 whatever the request asks for.
		PagedResult<Interview> pageResult = interViewService.selectInterViewInviteData(item, pageNo, 10);
		model.addAttribute("list", pageResult);
		List<Interview> ivList = pageResult.getDataList();
		// This runs one selectByInterviewId3 query per row, so a full page costs 10 extra queries.
		for (Interview iv : ivList) {
			List<InterviewRecord> irList = interViewService.selectByInterviewId3(iv.getInterviewid());
			map.put(iv.getInterviewid().toString(), irList);
		}
		model.addAttribute("ivMap", map);
		return "interview/dataList";
	}

	/**
	 * 录用简历
	 * 
	 * @param session
	 * @param interviewids
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional("txManager")
	@RequestMapping(value = "hireresume", method = { RequestMethod.POST })
	@ResponseBody
	public Map<String, Object> hireresume(HttpSession session,
			@RequestParam("interviewids") String interviewids) {
		Map<String, Object> record = new HashMap<String, Object>();
		// success stays true even when some ids match no interview, so callers get no per-id
		// outcome.
		record.put("success", true);
		if (StringUtils.isNotBlank(interviewids)) {
			// Ids are comma separated: "3,7" updates interviews 3 and 7 in turn. A non-numeric
			// piece makes Integer.valueOf throw NumberFormatException, which ends the request at
			// that id.
			String[] interviewid = interviewids.split(",");
			// One Resume instance is reused across the loop, and only resumeid and status are ever
			// set on it before each updateResume call.
			Resume resume = new Resume();
			for (String Interviewid : interviewid) {
				Integer id = Integer.valueOf(Interviewid);
				Interview interview = this.interViewService.selectByPrimaryKey(id);
				// Ids with no matching interview are skipped without any error.
				if (interview != null) {
					// Status '2' is the code recruitedResumesDataList lists, and the resume is
					// moved to '3'.
					interview.setStatus("2");
					this.interViewService.updateByPrimaryKeySelective(interview);
					resume.setResumeid(interview.getResumeid());
					resume.setStatus("3");
					this.resumeService.updateResume(resume);
				}
			}
		}
		return record;
	}

	/**
	 * 不录用简历
	 * 
	 * @param session
	 * @param interviewids
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional("txManager")
	@RequestMapping(value = "nohireresume", method = { RequestMethod.POST })
	@ResponseBody
	public Map<String, Object> nohireresume(HttpSession session,
			@RequestParam("interviewids") String interviewids) {
		Map<String, Object> record = new HashMap<String, Object>();
		record.put("success", true);
		if (StringUtils.isNotBlank(interviewids)) {
			String[] interviewid = interviewids.split(",");
			for (String Interviewid : interviewid) {
				Integer id = Integer.valueOf(Interviewid);
				Interview interview = this.interViewService.selectByPrimaryKey(id);
				if (interview != null) {
					// Status '1' is the code unRecruitedResumesDataList lists.
					interview.setStatus("1");
					this.interViewService.updateByPrimaryKeySelective(interview);
					Resume resume = this.resumeService.selectByResumeId(interview.getResumeid());
					// The resume status follows from selectBindCount: a count of 0 gives resume
					// status '0', and any other count gives '1'.
					int count = this.resumeService.selectBindCount(resume.getResumeid());
					if (count == 0) {
						resume.setStatus("0");
					} else {
						resume.setStatus("1");
					}
					// Unlike hireresume, this saves the full resume loaded above with only its
					// status changed.
					this.resumeService.updateResume(resume);
				}
			}
		}
		return record;
	}

	/**
	 * 删除面试
	 * 
	 * @param session
	 * @param interviewids
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional("txManager")
	@RequestMapping(value = "deleteinterview", method = { RequestMethod.POST })
	@ResponseBody
	public Map<String, Object> deleteinterview(HttpSession session,
			@RequestParam("interviewids") String interviewids) {
		Map<String, Object> record = new HashMap<String, Object>();
		record.put("success", true);
		if (StringUtils.isNotBlank(interviewids)) {
			String[] interviewid = interviewids.split(",");
			for (String Interviewid : interviewid) {
				Integer id = Integer.valueOf(Interviewid);
				Interview interview = this.interViewService.selectByPrimaryKey(id);
				if (interview != null) {
					// Deletion is soft: the row stays, with isdeleted set, and is saved through
					// the same selective update as the status changes.
					interview.setIsdeleted(true);
					this.interViewService.updateByPrimaryKeySelective(interview);
					Resume resume = this.resumeService.selectByResumeId(interview.getResumeid());
					// Same resume status rule as nohireresume: a bind count of 0 gives '0',
					// otherwise '1'.
					int count = this.resumeService.selectBindCount(resume.getResumeid());
					if (count == 0) {
						resume.setStatus("0");
					} else {
						resume.setStatus("1");
					}
					this.resumeService.updateResume(resume);
				}
			}
		}
		return record;
	}

	/**
	 * 录用简历管理
	 * 
	 * @param model
	 * @return
	 */
	@RoleLimit(pid = "interview", mid = "recruitedResumes")
	@RequestMapping(value = "recruitedResumes", method = RequestMethod.GET)
	public String recruitedResumes(Model model) {
		return "interview/recruitedResumesInviteList";
	}

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional(value = "txManager")
	@RequestMapping(value = "recruitedResumesDataList", method = { RequestMethod.POST })
	public String recruitedResumesDataList(HttpServletRequest request, HttpSession session, Integer pageNo, Model model,
			InterviewSearchItem item) {
		SysUser sysuser = Util.getUserSession(request);
		// Forced status '2' lists the interviews marked by hireresume. It uses the same view as
		// the invite list but adds no ivMap of records.
		item.setStatus("2");
		item.setUserid(sysuser.getUserid());
		PagedResult<Interview> pageResult = interViewService.selectInterViewInviteData(item, pageNo, 10);
		model.addAttribute("list", pageResult);
		return "interview/dataList";
	}

	/**
	 * 已录用
	 * 
	 * @param session
	 * @param interviewids
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional("txManager")
	@RequestMapping(value = "hashired", method = { RequestMethod.POST })
	@ResponseBody
	public Map<String, Object> hashired(HttpSession session,
			@RequestParam("interviewids") String interviewids, @RequestParam("salary") String salary,
			@RequestParam("interviewDate") String interviewDate) {
		Map<String, Object> record = new HashMap<String, Object>();
		// interviewids holds a single id here; a comma-separated value makes Integer.valueOf throw
		// NumberFormatException.
		Integer id = Integer.valueOf(interviewids);
		Interview interview = this.interViewService.selectByPrimaryKey(id);
		if (interview != null) {
			// Unlike the bulk actions, success is false when no interview matches the id.
			record.put("success", true);
			Resume resume = new Resume();
			// interviewDate must match yyyy/MM/dd. If parsing fails, the stack trace is printed
			// and the current time is stored instead, so the request still reports success.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
			Date meeting = null;
			try {
				meeting = sdf.parse(interviewDate);
			} catch (ParseException e) {
				e.printStackTrace();
				meeting = new Date();
			}
			// Interview and resume both move to status '4', the code entryedResumesDataList lists.
			interview.setStatus("4");
			interview.setSalary(salary);
			interview.setInterviewdate(meeting);
			this.interViewService.updateByPrimaryKeySelective(interview);
			resume.setResumeid(interview.getResumeid());
			resume.setStatus("4");
			this.resumeService.updateResume(resume);
		} else {
			record.put("success", false);

		}
		return record;

	}

	/**
	 * 放弃入职
	 * 
	 * @param session
	 * @param interviewids
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional("txManager")
	@RequestMapping(value = "abandonentry", method = { RequestMethod.POST })
	@ResponseBody
	public Map<String, Object> abandonentry(HttpSession session,
			@RequestParam("interviewids") String interviewids, @RequestParam("unjoinereson") String unjoinereson) {
		Map<String, Object> record = new HashMap<String, Object>();
		// success is true even when the id matches no interview, unlike hashired.
		record.put("success", true);
		Integer id = Integer.valueOf(interviewids);
		Interview interview = this.interViewService.selectByPrimaryKey(id);
		if (interview != null) {
			// Status '3' is the code unEntryedResumesDataList lists. The reason text is saved with
			// it, and the resume status follows the same bind-count rule as nohireresume.
			interview.setStatus("3");
			interview.setUnjoinereson(unjoinereson);
			this.interViewService.updateByPrimaryKeySelective(interview);
			Resume resume = this.resumeService.selectByResumeId(interview.getResumeid());
			int count = this.resumeService.selectBindCount(resume.getResumeid());
			if (count == 0) {
				resume.setStatus("0");
			} else {
				resume.setStatus("1");
			}
			this.resumeService.updateResume(resume);
		}
		return record;
	}

	/**
	 * 不录用简历管理
	 * 
	 * @param model
	 * @return
	 */
	@RoleLimit(pid = "interview", mid = "unRecruitedResumes")
	@RequestMapping(value = "unRecruitedResumes", method = RequestMethod.GET)
	public String unRecruitedResumes(Model model) {
		return "interview/unRecruitedResumesList";
	}

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional(value = "txManager")
	@RequestMapping(value = "unRecruitedResumesDataList", method = { RequestMethod.POST })
	public String unRecruitedResumesDataList(HttpServletRequest request, HttpSession session, Integer pageNo,
			Model model, InterviewSearchItem item) {
		SysUser sysuser = Util.getUserSession(request);
		// Forced status '1' lists the interviews marked by nohireresume for the session user.
		item.setStatus("1");
		item.setUserid(sysuser.getUserid());
		PagedResult<Interview> pageResult = interViewService.selectInterViewInviteData(item, pageNo, 10);
		model.addAttribute("list", pageResult);
		return "interview/unRecruitedDataList";
	}

	/**
	 * 已入职简历管理
	 * 
	 * @param model
	 * @return
	 */
	@RoleLimit(pid = "interview", mid = "entryedResumes")
	@RequestMapping(value = "entryedResumes", method = RequestMethod.GET)
	public String entryedResumes(Model model) {
		return "interview/entryedResumesList";
	}

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional(value = "txManager")
	@RequestMapping(value = "entryedResumesDataList", method = { RequestMethod.POST })
	public String entryedResumesDataList(HttpSession session, Integer pageNo, Model model, InterviewSearchItem item) {
		// Only the status is forced here; userid is not taken from the session, so it keeps
		// whatever value request binding gave it.
		item.setStatus("4");
		PagedResult<Interview> pageResult = interViewService.selectInterViewInviteData(item, pageNo, 10);
		model.addAttribute("list", pageResult);
		return "interview/entryedDataList";
	}

	/**
	 * 未入职简历管理
	 * 
	 * @param model
	 * @return
	 */
	@RoleLimit(pid = "interview", mid = "unEntryedResumes")
	@RequestMapping(value = "unEntryedResumes", method = RequestMethod.GET)
	public String unEntryedResumes(Model model) {
		return "interview/unEntryedResumesInviteList";
	}

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional(value = "txManager")
	@RequestMapping(value = "unEntryedResumesDataList", method = { RequestMethod.POST })
	public String unEntryedResumesDataList(HttpSession session, Integer pageNo, Model model, InterviewSearchItem item) {
		// Status '3' lists the interviews set by abandonentry. As in entryedResumesDataList,
		// userid is left as bound.
		item.setStatus("3");
		PagedResult<Interview> pageResult = interViewService.selectInterViewInviteData(item, pageNo, 10);
		model.addAttribute("list", pageResult);
		return "interview/unEntryedDataList";
	}

	/**
	 * 面试安排
	 * 
	 * @param model
	 * @return
	 */
	@RoleLimit(pid = "interview", mid = "interviewPlan")
	@RequestMapping(value = "interviewPlan", method = RequestMethod.GET)
	public String interviewPlan(Model model) {
		return "interview/interviewPlanList";
	}

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional(value = "txManager")
	@RequestMapping(value = "interviewPlanDataList", method = { RequestMethod.POST })
	public String interviewPlanDataList(HttpServletRequest request, HttpSession session, Integer pageNo, Model model,
			InterviewSearchItem item) {
		SysUser sysuser = Util.getUserSession(request);
		item.setUserid(sysuser.getUserid());
		// Calls selectInterViewByInterviewer rather than the invite query, passing status '0' and
		// the session user.
		item.setStatus("0");
		PagedResult<Interview> pageResult = interViewService.selectInterViewByInterviewer(item, pageNo, 10);
		model.addAttribute("list", pageResult);
		return "interview/interviewPlanDataList";
	}

	/**
	 * 面试评估
	 * 
	 * @param model
	 * @param interviewid
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("interviewAssessment")
	public String interviewAssessment(HttpServletRequest request, HttpSession session, Model model,
			@RequestParam("interviewid") Integer interviewid) {
		// The options are loaded before the record so the form can render its choices whether or
		// not a record exists.
		List<SysDictionary> constList = sysDictionaryService.selectByEnabledNamespace("INTERVIEW_RECORD_OPTION");
		model.addAttribute("constList", constList);
		SysUser sysuser = Util.getUserSession(request);
		// Looks up the session user's own record for this interview; when there is none, an empty
		// InterviewRecord is bound so the form starts blank. An interviewRecord already in the
		// model is left in place.
		InterviewRecord interviewRecord = interViewService.selectByInterviewId(interviewid, sysuser.getUserid());
		if (!model.containsAttribute("interviewRecord")) {
			model.addAttribute("interviewRecord", (interviewRecord != null) ? interviewRecord : new InterviewRecord());
		}
		return "interview/interviewAssessment";
	}

	/**
	 * 更新面试评估报告
	 * 
	 * @param request
	 * @param model
	 * @param interviewRecord
	 * @param session
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional("txManager")
	@RequestMapping("interviewReport")
	public String interviewReport(HttpServletRequest request, Model model,
			@ModelAttribute("interviewRecord") InterviewRecord interviewRecord, HttpSession session) {
		SysUser sysuser = Util.getUserSession(request);
		// userid and updatedate are set on the server after binding, so the record is saved under
		// the session user whatever the form submitted.
		interviewRecord.setUserid(sysuser.getUserid());
		interviewRecord.setUpdatedate(new Date());
		this.interViewService.updateByPrimaryKeySelectIRecordive(interviewRecord);
		// Redirecting after the save means a browser refresh reloads the plan page instead of
		// resubmitting the form.
		return "redirect:" + "/interview/interviewPlan";
	}

	/**
	 * 面试结果
	 * 
	 * @param model
	 * @param recordId
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("interviewResult")
	public String interviewResult(Model model, @RequestParam("recordId") Integer recordId) {
		// Keys are 'r_' plus the dictionary value, so an entry with value 5 is stored under 'r_5'
		// and maps to its display name.
		Map<String, String> myMap = new HashMap<>();
		List<SysDictionary> constList = sysDictionaryService.selectByEnabledNamespace("INTERVIEW_RECORD_OPTION");
		if (!constList.isEmpty()) {
			for (SysDictionary sysDictionary : constList) {
				myMap.put("r_" + sysDictionary.getDictvalue(), sysDictionary.getDictname());
			}
		}
		model.addAttribute("myMap", myMap);
		// The record is fetched by recordId, and a missing record falls back to an empty
		// InterviewRecord.
		InterviewRecord interviewRecord = this.interViewService.selectByInterviewId2(recordId);
		if (!model.containsAttribute("interviewRecord")) {
			model.addAttribute("interviewRecord", (interviewRecord != null) ? interviewRecord : new InterviewRecord());
		}
		return "interview/interviewResult";
	}

	/**
	 * 查看面试安排
	 * 
	 * @param model
	 * @param interviewid
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("interviewSchedule")
	public String interviewSchedule(Model model, @RequestParam("interviewid") Integer interviewid) {
		// The list goes under the model key 'InterviewRecords', with a capital I.
		List<InterviewRecord> interviewRecords = this.interViewService.selectinterviewSchedule(interviewid);
		model.addAttribute("InterviewRecords", interviewRecords);
		return "interview/interviewScheduleList";
	}
}
