/*
 * Spring MVC controller for recruitment projects: it lists and edits projects, binds resumes to
 * them, turns bindings into interview invitations and removes bindings. Page handlers fill a Model
 * and return a view name under "project/", while the AJAX handlers return a map with "success"
 * and, on refusal, an "info" message. A project whose status is true counts as ended. A resume's
 * status string moves from "0" (unbound) to "1" (bound) to "2" (interviewing), and deleteBinding
 * can move it back to "0". Methods that write several tables run in one "txManager" transaction.
 */
package com.ssm.controller.business;

import com.ssm.model.business.Interview;
import com.ssm.model.business.InterviewRecord;
import com.ssm.model.business.InterviewSearchItem;
import com.ssm.model.business.RecruitCompany;
import com.ssm.model.business.RecruitProject;
import com.ssm.model.business.Resume;
import com.ssm.model.business.ResumeRecruitProject;
import com.ssm.model.system.SysDepartment;
import com.ssm.model.system.SysDictionary;
import com.ssm.model.system.SysPosition;
import com.ssm.model.system.SysRole;
import com.ssm.model.system.SysUser;
import com.ssm.service.business.RecruitProjectService;
import com.ssm.service.business.ResumeService;
import com.ssm.service.system.SysDepartmentService;
import com.ssm.service.system.SysDictionaryService;
import com.ssm.service.system.SysPositionService;
import com.ssm.service.system.SysRoleService;
import com.ssm.service.system.SysUserService;
import com.ssm.util.PackageBeanUtils;
import com.ssm.util.Util;
import com.ssm.util.page.PagedResult;
import com.ssm.web.RoleLimit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * Every handler path below is relative to "project", and every handler carries its own RoleLimit
 * annotation.
 */
@RequestMapping("project")
@Controller
public class RecruitProjectController {

	@Autowired
	private ResumeService resumeService;
	@Autowired
	private RecruitProjectService recruitProjectService;
	@Autowired
	private SysDictionaryService sysDictionaryService;
	@Autowired
	private SysDepartmentService sysDepartmentService;
	@Autowired
	private SysPositionService sysPositionService;
	@Autowired
	private SysUserService sysUserService;
	/**
	 * Used only to look up the interviewer role when an interview is arranged.
	 */
	@Autowired
	private SysRoleService roleService;
	
	/**
	 * Returns only the list page shell; the rows are loaded separately through initDataList.
	 */
	@RoleLimit(pid = "project", mid = "recruitProjectList")
	@RequestMapping("recruitProjectList")
	public String recruitProjectList(Model model){
		
		return "project/recruitProjectList";
	}
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("initDataList") 
	public String initDataList(RecruitProject condition,Model model, Integer pageNo,Integer pageSize){
		// The page size is fixed at 10, so the pageSize request parameter does not change the
		// result.
		PagedResult<RecruitProject> pageResult = recruitProjectService.selectAllByCondition(condition,pageNo,10);
		model.addAttribute("list", pageResult);
		// The filter object is sent back so the view can show the current search values.
		model.addAttribute("condition", condition);
		return "project/dataList";
	}
	/**
	 * Ends (status true) or reopens (status false) each project in a comma-separated id list.
	 * Ending a project is refused while it has pending interview invitations or hired resumes that
	 * are not yet confirmed; otherwise its resume bindings are soft-deleted before the new status
	 * is saved. Reopening skips the checks and saves the status straight away.
	 */
	@Transactional("txManager")
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value="updateProjectStatus")
	@ResponseBody
	public Map<String, Object> updateProjectStatus(@RequestParam("projectIds") String projectIds,@RequestParam("status")Boolean status){
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("success", true);
		if(StringUtils.isNotBlank(projectIds)){
			// For example, "3,7" is handled as id 3 and then id 7. An empty entry such as the
			// middle one in "3,,7" makes Integer.valueOf throw.
			String[] ids = projectIds.split(",");
			for(String id:ids){
				RecruitProject project = recruitProjectService.findByPrimaryKey(Integer.valueOf(id));
				project.setStatus(status);
				if(status){
					//判断该项目中是否存在面试邀约
					int interviewing = recruitProjectService.selectInterviewingResumesByProjectId(Integer.valueOf(id));
					if(interviewing>0){
						map.put("success", false);
						map.put("info", "项目《"+project.getProjectname()+"》中还存在面试邀约,请先取消面试邀约!");
						// Marking the transaction rollback-only discards the writes already made
						// for earlier ids in this request, while the method still returns the map
						// normally instead of throwing.
						TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
						return map;
					}
					//判断该项目中是否还存在录用却没确定入职的简历
					int employed = recruitProjectService.selectEmployedResumesByProjectId(Integer.valueOf(id));
					if(employed>0){
						map.put("success", false);
						map.put("info", "项目《"+project.getProjectname()+"》中还存在已录用但未确定入职的简历,请先处理已录用简历!");
						TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
						return map;
					}
					//将该项目下的简历绑定全部标记为删除
					List<ResumeRecruitProject> rrpList = recruitProjectService.selectBindsByProjectId(Integer.valueOf(id));
					if(!rrpList.isEmpty()){
						for (ResumeRecruitProject rrp : rrpList) {
							rrp.setIsdelete(true);
							rrp.setDeletedate(new Date());
							rrp.setDeletereson("项目结束招聘");
							recruitProjectService.updateBindByResumeRecruitProject(rrp);
						}
					}
					// The ended status is saved only after both checks pass and the bindings are
					// cleared.
					recruitProjectService.updateByRecruitProject(project);					
				}else{
					// Reopening leaves the soft-deleted bindings as they are.
					recruitProjectService.updateByRecruitProject(project);
				}
			}
		}else{
			// A blank id list returns failure without an "info" message.
			map.put("success", false);
		}
		return map;
	}
	/**
	 * The project must exist, because its company id and owner user id are read directly to load
	 * the company and the user shown with it.
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("projectDetail")
	public String projectDetail(Model model,@RequestParam("projectId") Integer projectId){
		//初始化招聘项目表数据
		RecruitProject recruitProject = recruitProjectService.findByPrimaryKey(projectId);
		model.addAttribute("recruitProject", recruitProject);
		//招聘公司信息表
		RecruitCompany company = resumeService.selectByCompanyid(recruitProject.getCompanyid());
		model.addAttribute("recruitCompany",company);
		//用户信息表
		SysUser user = sysUserService.findById(recruitProject.getUserid());
		model.addAttribute("user", user);
		return "project/projectDetail";
	}
	/**
	 * Prepares the edit form with the project, every recruiting company and the dictionary entries
	 * stored under the "PARSE_RESUME_SKILL" keyword.
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("updateProject")
	public String updateProject(HttpSession session,Model model,@RequestParam("projectId") Integer projectId){
		RecruitProject recruitProject=recruitProjectService.findByPrimaryKey(projectId);
		List<RecruitCompany> recruitCompanys=recruitProjectService.selectByAllRecruitCompany();
		List<SysDictionary> dictionarys=sysDictionaryService.selectByAllKeyword("PARSE_RESUME_SKILL");
		model.addAttribute("recruitProject", recruitProject);
		model.addAttribute("sysDictionary", dictionarys);		
		model.addAttribute("recruitCompanys", recruitCompanys);
		return "project/recruitProjectUpdate";
	}
	/**
	 * Stamps the session user and the current time as the last editor before saving the form. It
	 * then redirects to the list page, so reloading the page does not post the form again.
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional("txManager")
	@RequestMapping("Updateproject")
	public String Updateproject(HttpServletRequest request,@ModelAttribute("recruitProject") RecruitProject rProject,HttpSession session){
	SysUser sysUser=Util.getUserSession(request);
	rProject.setUpdateuserid(sysUser.getUserid());
	rProject.setUpdatedate(new Date());
	recruitProjectService.updateByPrimaryKeySelective(rProject);
	return "redirect:/project/recruitProjectList";
	}
	/**
	 * The tab last chosen is read from the session attribute "currentTab", and "tab1" is used when
	 * none is stored.
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("projectProgress")
	public String projectProgress(HttpSession session, Model model,@RequestParam("projectId") Integer projectId){
		model.addAttribute("projectId", projectId);
		//从session中取出上次选中的tab，没有时默认tab1
		RecruitProject recruitProject = recruitProjectService.findByPrimaryKey(projectId);
		String currentTab=(String) session.getAttribute("currentTab");
		currentTab=currentTab==null?"tab1":currentTab;
		model.addAttribute("currentTab",currentTab);
		model.addAttribute("recruitProject", recruitProject);
		return "project/projectProgress";
	}
	
//==========================================步骤1 开始==================================================
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("initBindResumeList")
	public String initBindResumeList(String re_username,String su_username,Model model,@RequestParam("projectId") Integer projectId,Integer pageNo,Integer pageSize){
		// Step 1 pages the project's bound resumes, filtered by the resume's user name and the
		// binding user's name, 10 per page.
		PagedResult<ResumeRecruitProject> pageResult = recruitProjectService.selectBindResumesByCondition(projectId,pageNo,10,re_username,su_username);
		model.addAttribute("list", pageResult);
		return "project/initBindResumeList";
	}
//=========================================步骤1 结束=================================================
	
	
	
//==========================================步骤2 开始==================================================	
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "initInterviewResumeList")
	public String initInterviewResumeList(InterviewSearchItem item,Model model,@RequestParam("projectId") Integer projectId,Integer pageNo,Integer pageSize){
		// The path's projectId overrides any projectid bound from the request, so the invitation
		// search stays inside this project.
		item.setProjectid(projectId);
		PagedResult<Interview> pageResult = recruitProjectService.selectInterViewInviteData(item,pageNo,10);
		model.addAttribute("list", pageResult);
		return "project/initInterviewResumeList";
	}
//=========================================步骤2 结束=================================================
	
	
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("projectCreate")
	@ResponseBody
	public ModelAndView projectCreate(Model model){
		// A recruitProject already in the model is kept; otherwise an empty one is added for the
		// form to bind to.
		ModelAndView view=new ModelAndView("project/recruitProjectCreate" );
		if(!model.containsAttribute("recruitProject")){
			model.addAttribute("recruitProject", new RecruitProject());
		}
		List<RecruitCompany> recruitCompanys=recruitProjectService.selectByAllRecruitCompany();
		List<SysDictionary> dictionarys=sysDictionaryService.selectByAllKeyword("PARSE_RESUME_SKILL");
		model.addAttribute("sysDictionary", dictionarys);		
		model.addAttribute("recruitCompanys", recruitCompanys);
		return view;
	}
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional("txManager")
	@RequestMapping("AddprojectCreate")
	public String AddprojectCreate(@ModelAttribute("recruitProject") RecruitProject rProject,
			BindingResult result,HttpSession session,HttpServletRequest request){
		SysUser sysUser=Util.getUserSession(request);
		// New projects start as open (status false), owned by the session user and stamped with
		// the creation time.
		rProject.setStatus(false);
		rProject.setUserid(sysUser.getUserid());
		rProject.setCreatedate(new Date());
		recruitProjectService.insertRecruitProject(rProject);
		return  "redirect:/project/recruitProjectList";
	}
	
	
	
	@RoleLimit(pid = "project",mid="bindResume")
	@RequestMapping("bindResume")
	public String bindResume(Model model){
		
		// The project list feeds the chooser on the binding page.
		List<RecruitProject> rps = recruitProjectService.selectAllRecruitmentProject();
		
		model.addAttribute("recruitProjects", rps);
		
		return "project/bindResumeList";
	}
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("bindResumeinitDataList")
	public String bindResumeinitDataList(HttpServletRequest request,HttpSession session,Model model,Resume resume,Integer pageNo,Integer pageSize){
		SysUser sysuser = Util.getUserSession(request);
		// Limits the search to resumes of the session user. Unlike the other lists, the requested
		// pageSize is passed through here.
		resume.setUserid(sysuser.getUserid());
		PagedResult<Resume> pageResult = resumeService.selectIsBindingResume(resume,pageNo,pageSize);
		model.addAttribute("list", pageResult);
		return "project/bindResumeDataList";
	}
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("myBindedResumes")
	public String myBindedResumes(HttpServletRequest request,HttpSession session,Model model){
		List<RecruitProject> rps = recruitProjectService.selectAllRecruitmentProject();
		model.addAttribute("recruitProjects", rps);
		SysUser sysuser = Util.getUserSession(request);
		model.addAttribute("self", sysuser);
		//所有部门数据
		List<SysDepartment> sysDepartmentlist=sysDepartmentService.getDepartmentList();
		// Collects the level-1 departments and lets packageParentDepartmentlist attach their
		// children from the full list. The model gets the full flat list, whose level-1 entries
		// are the same objects that were passed in.
		List<SysDepartment> parenpagelist=new ArrayList<SysDepartment>();
		if(!sysDepartmentlist.isEmpty()){
			//遍历出所有的一级部门数据
			for (SysDepartment sysDepartment2 : sysDepartmentlist) {
				if(sysDepartment2.getLevel()==1){
					parenpagelist.add(sysDepartment2);			
				}
			}
			if(!parenpagelist.isEmpty()){
				//封装父级下的子级部门
				for(int i=0;i<parenpagelist.size();i++ ){
					PackageBeanUtils.packageParentDepartmentlist(parenpagelist.get(i), sysDepartmentlist);
					
				}
			}
		}
		
		model.addAttribute("deptList", sysDepartmentlist);
		
		
		List<SysPosition> posiList = sysPositionService.selectAllPostion();
		model.addAttribute("posList", posiList);
		
		
		List<SysUser> userList = sysUserService.selectAllUser();
		model.addAttribute("userList", userList);
		return "project/myBindedResumeList";
	}
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("myBindResumeinitDataList")
	public String myBindResumeinitDataList(HttpServletRequest request,HttpSession session,Model model,Integer projectId,String userName,Integer pageNo,Integer pageSize){
		SysUser sysuser = Util.getUserSession(request);
		
		// Pages the session user's bound resumes, filtered by project and user name, 10 per page.
		PagedResult<Resume> pageResult = resumeService.selectMyBindedResumes(projectId,userName,sysuser.getUserid(),pageNo,10);
		model.addAttribute("list", pageResult);
		
		return "project/myBindResumeDataList";
	}
	/**
	 * Binds each resume in a comma-separated list to one project. An ended project refuses the
	 * whole request, but a project id with no project is not refused. A missing or deleted resume
	 * stops the loop with a message naming its id or its resume name.
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional("txManager")
	@RequestMapping("bindingResume")
	@ResponseBody
	public Map<String,Object> bindingResume(HttpServletRequest request,HttpSession session,@RequestParam("resumeIds") String resumeIds,@RequestParam("projectId") String projectId){
		Map<String,Object> map= new HashMap<String,Object>();
		SysUser user = Util.getUserSession(request);
		map.put("success", true);
		RecruitProject rp = recruitProjectService.findByPrimaryKey(Integer.valueOf(projectId));
		if(rp!=null && rp.getStatus()){
			map.put("success", false);
			map.put("info", "绑定失败，项目已结束");
		}else if(StringUtils.isNotBlank(resumeIds)){
			
			String[] resumeId = resumeIds.split(",");
			for(String id:resumeId){	//记录简历与项目的绑定
				Integer rId = Integer.valueOf(id);
				Resume resume = resumeService.selectByResumeId(rId);
				if(resume == null || resume.getIsdeleted()){//简历不存在或被删除
					map.put("success", false);
					map.put("info", "绑定失败，简历"+(resume == null ? id : resume.getResumename())+"已被删除");
					return map;
				}else{
					// Only an unbound resume ("0") is switched to bound ("1"). A resume that is
					// already bound keeps its status and still gets a new binding row, so one
					// resume can be bound to several projects at once.
					if("0".equals(resume.getStatus())){ //未被绑定
						resume.setStatus("1");
						resumeService.updateResume(resume);
					}
					
					recruitProjectService.insertResumeRecruitProject(Integer.valueOf(projectId),rId,user.getUserid());
				}
			}
		}
		return map;
	}

	/**
	 * Invites a bound resume to an interview. The binding bindId is soft-deleted, one Interview
	 * row is added, and for each entry of the interviews JSON array (fields "userid" and "date")
	 * the user gets the interviewer role if they lack it and an InterviewRecord is written. A
	 * resume id with no resume returns success with nothing changed.
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional("txManager")
	@RequestMapping("interview")
	@ResponseBody
	public Map<String,Object> interview(HttpServletRequest request,HttpSession session,Model model,@RequestParam("resumeId")Integer resumeId ,@RequestParam("bindId") Integer bindId,@RequestParam("interviews")String interviews){
		SysUser sysuser = Util.getUserSession(request);
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("success", true);
		
		Resume resume = resumeService.selectByResumeId(resumeId);
		
		if(resume!=null){
			if("1".equals(resume.getStatus())){
				// The binding is looked up by bindId alone; its project, not a request parameter,
				// decides the interview's project.
				ResumeRecruitProject rrp = recruitProjectService.selectBindByPrimaryKey(bindId);
				rrp.setIsdelete(true);
				rrp.setDeletedate(new Date());
				rrp.setDeleteuserid(sysuser.getUserid());
				rrp.setDeletereson("邀约面试");
				
				//更新项目简历关系表
				recruitProjectService.updateBindByResumeRecruitProject(rrp);
				
				RecruitProject project = recruitProjectService.findByPrimaryKey(rrp.getProjectid());
				
				/**
				 * 向面试记录表中添加数据,并判断是否要向角色人员表中添加面试官
				 * 
				 * 1、面试关系表中添加数据
				 * 2、向sys_user_role角色表中添加面试官角色数据
				 * 3、向面试记录表中添加信息
				 * 4、修改简历状态为面试中
				 * 
				 * 
				 */
				
				//先判断角色人员表中是否存在面试官角色的人
				//如果不存在 就向表中添加面试官人员 如果存在就不添加
				SysRole role = roleService.selectByRoleName("面试官");
				
				Interview interview = new Interview();
				
				interview.setResumeid(resumeId);
				interview.setProjectid(rrp.getProjectid());
				// "0" marks the interview as not yet held.
				interview.setStatus("0");//表示未面试
				interview.setUserid(sysuser.getUserid());
				interview.setInterviewdate(new Date());
				interview.setIsdeleted(false);
				//将面试关系表中新增数据
				recruitProjectService.insertInterview(interview);
				
				// The new status "2" is only in memory here; it is saved by updateResume inside
				// the interviewer loop, once per array entry.
				resume.setStatus("2");//状态调整为面试中
				
				JSONArray jsonInterviews = JSONArray.fromObject(interviews);
				
				for (int i = 0; i < jsonInterviews.size(); i++) {
					JSONObject jsonInterview = (JSONObject)jsonInterviews.get(i);
					//JSON对象
					String userId = jsonInterview.getString("userid");
					String interviewDate = jsonInterview.getString("date");
					// A count of 0 means the user lacks the interviewer role, so it is added once
					// and not duplicated on later invitations.
					int count = recruitProjectService.selectUserRole(Integer.valueOf(userId),role.getRoleId());
					if(count==0 ){
						//向角色人员表中添加面试官
						sysUserService.insertUserRole(Integer.valueOf(userId),role.getRoleId());
					}
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
					Date meeting=null;
					try {
						// A date that does not match "yyyy/MM/dd HH:mm" falls back to the current
						// time instead of failing the invitation.
						meeting = sdf.parse(interviewDate);
					} catch (ParseException e) {
						e.printStackTrace();
						meeting = new Date();
					}
					//向面试记录表中添加信息
					InterviewRecord record = new InterviewRecord();
					// Each record links to the interview through the id read from interview after
					// insertInterview, so that insert is expected to fill in the generated key.
					record.setInterviewid(interview.getInterviewid());
					record.setProjectname(project.getProjectname());
					record.setUsername(resume.getUsername());
					record.setGender(resume.getGender());
					record.setMobilephone(resume.getMobile());
					record.setPosition(project.getPositionname());
					record.setMeetingdate(meeting);
					record.setInterviewer(Integer.valueOf(userId));
					
					recruitProjectService.insertInterviewRecord(record);
					//修改简历状态为面试中
					resumeService.updateResume(resume);
				}
				
				
			}else{
				map.put("success", false);
				// Status "2" means already interviewing and "3" already hired; any other status
				// other than "1" gets the already-onboarded message.
				if("2".equals(resume.getStatus())){
					map.put("info", "邀约失败,该面试人正在面试中");
				}else if("3".equals(resume.getStatus())){
					map.put("info", "邀约失败,该面试人已被录用");
				}else{
					map.put("info", "邀约失败,该面试人已入职");
				}
			}
		}
		return map;
	}
	/**
	 * Soft-deletes each binding in a comma-separated list, recording the session user and the
	 * reason that the user unbound it.
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional("txManager")
	@RequestMapping("deleteBinding")
	@ResponseBody
	public Map<String,Object> deleteBinding(HttpServletRequest request,HttpSession session,@RequestParam("bindIds")String bindIds){
		SysUser user = Util.getUserSession(request);
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("success", true);
		//多张简历删除、修改多条绑定
		if(StringUtils.isNotBlank(bindIds)){
			String[] ids = bindIds.split(",");
			for (String bindId : ids) {
				ResumeRecruitProject rrp = recruitProjectService.selectBindByPrimaryKey(Integer.valueOf(bindId));
				rrp.setIsdelete(true);
				rrp.setDeleteuserid(user.getUserid());
				rrp.setDeletereson("用户操作解绑");
				rrp.setDeletedate(new Date());
				//更新关系表
				recruitProjectService.updateBindByResumeRecruitProject(rrp);
				
				Resume resume = resumeService.selectByResumeId(rrp.getResumeid());
				
				// The binding count is read after this binding has been updated. For example, a
				// resume bound to projects A and B stays "1" when A is unbound (count 1), and
				// returns to "0" only when B is unbound too (count 0). Resumes in any other status
				// keep their status.
				if("1".equals(resume.getStatus())){//如果状态是未面试 看该简历是否还绑定其他项目  如果还有绑定不修改简历状态
					int count = resumeService.selectBindCount(resume.getResumeid());
					if(count == 0 ){
						//修改简历状态为未绑定
						resume.setStatus("0");
						resumeService.updateResume(resume);
					}
				}
			}
		}
		return map;
	}
}
