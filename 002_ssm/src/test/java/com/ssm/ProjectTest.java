/*
 * Tests recruiting companies, projects and the binding of resumes to projects through MockMvc,
 * checking the database after each change. Companies can be deleted only while they own no
 * projects. A project cannot be ended while it has an interview still active. Ending a project
 * releases its bindings and blocks new ones. The resume test follows one resume through bind,
 * unbind, rebind and an interview invitation, checking the resume status code after each step.
 * Companies, projects and resumes come from inherited helpers, and names are made with unique() so
 * that name filters find only this test's rows.
 */
package com.ssm;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.ssm.model.business.RecruitCompany;
import com.ssm.model.business.RecruitProject;
import com.ssm.model.business.Resume;
import com.ssm.model.business.ResumeRecruitProject;
import com.ssm.util.page.PagedResult;

import org.junit.Test;

public class ProjectTest extends WebTestBase {

	@Test
	@SuppressWarnings("unchecked")
	public void companiesAreListedAddedEditedAndDeletedUnlessTheyHaveProjects() throws Exception {
		as(admin, get("/company/locationList")).andExpect(view().name("company/locationList"));
		String name = unique("公司");
		int id = company(name);
		// Adding a company whose name exists is rejected on companyname, naming the company in the
		// message.
		assertEquals("公司 " + name + " 已存在", fieldError(as(admin, post("/company/getAddLocation").param("companyname", name)),
				"recruitCompany", "companyname"));
		// The list accepts a sort column through sort_asc; filtered by the name it counts one
		// company.
		PagedResult<RecruitCompany> list = (PagedResult<RecruitCompany>) as(admin, post("/company/initDataList")
				.param("companyname", name).param("sort_asc", "contactname")).andReturn().getModelAndView().getModel().get("list");
		assertEquals(1, list.getTotal());

		as(admin, get("/company/compileLocation").param("companyids", "" + id)).andExpect(view().name("company/locationUpdate"));
		// Update is keyed by companyid; contactmobile is read back to check it was stored.
		as(admin, post("/company/updateLocation").param("companyid", "" + id).param("companyname", name).param("contactmobile", "139"));
		assertEquals("139", db.queryForObject("SELECT contactmobile FROM recruit_company WHERE companyid = ?", String.class, id));

		project(unique("项目"), id);
		project(unique("项目"), id);
		// A company with projects refuses deletion with success false.
		as(admin, post("/company/deleteLocation").param("companyids", "" + id)).andExpect(jsonPath("$.success").value(false));
		int empty = company(unique("空公司"));
		as(admin, post("/company/deleteLocation").param("companyids", "" + empty)).andExpect(jsonPath("$.success").value(true));
		// A company with no projects is deleted and its row is gone, not just flagged.
		assertEquals(Integer.valueOf(0), db.queryForObject("SELECT COUNT(*) FROM recruit_company WHERE companyid = ?", Integer.class, empty));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void projectsAreListedCreatedEditedShownEndedAndReopened() throws Exception {
		int companyid = company(unique("公司"));
		// The create page needs the company list and dictionary data for its form.
		as(admin, get("/project/projectCreate")).andExpect(model().attributeExists("recruitCompanys", "sysDictionary"));
		String name = unique("项目");
		int id = project(name, companyid);
		// status false selects open projects; the new project is one of them.
		PagedResult<RecruitProject> list = (PagedResult<RecruitProject>) as(admin, post("/project/initDataList")
				.param("projectname", name).param("status", "false")).andReturn().getModelAndView().getModel().get("list");
		assertEquals(1, list.getTotal());

		as(admin, get("/project/updateProject").param("projectId", "" + id)).andExpect(view().name("project/recruitProjectUpdate"));
		// The edit form posts to Updateproject, with a capital U, and the detail page must then
		// show the new position name.
		as(admin, post("/project/Updateproject").param("projectid", "" + id).param("projectname", name).param("positionname", "测试"));
		RecruitProject shown = (RecruitProject) as(admin, get("/project/projectDetail").param("projectId", "" + id))
				.andExpect(model().attributeExists("recruitCompany", "user")).andReturn().getModelAndView().getModel().get("recruitProject");
		assertEquals("测试", shown.getPositionname());

		int resume = newResume(unique("绑定"));
		as(admin, post("/project/bindingResume").param("resumeIds", "" + resume).param("projectId", "" + id));
		// An active interview inserted by hand blocks ending the project (success false).
		db.update("INSERT INTO interview (resumeid, projectid, status, userid, isdeleted) VALUES (?, ?, '0', 1, 0)", resume, id);
		as(admin, post("/project/updateProjectStatus").param("projectIds", "" + id).param("status", "true"))
				.andExpect(jsonPath("$.success").value(false));
		// Once that interview is flagged deleted, ending succeeds and no binding is left with
		// isdelete = 0.
		db.update("UPDATE interview SET isdeleted = 1 WHERE projectid = ?", id);
		as(admin, post("/project/updateProjectStatus").param("projectIds", "" + id).param("status", "true"))
				.andExpect(jsonPath("$.success").value(true));
		assertEquals(Integer.valueOf(0), db.queryForObject(
				"SELECT COUNT(*) FROM resume_recruit_project WHERE projectid = ? AND isdelete = 0", Integer.class, id));
		// Binding to an ended project is refused with the message checked here.
		as(admin, post("/project/bindingResume").param("resumeIds", "" + resume).param("projectId", "" + id))
				.andExpect(jsonPath("$.info").value("绑定失败，项目已结束"));
		// Posting status false reopens the project, stored as FALSE.
		as(admin, post("/project/updateProjectStatus").param("projectIds", "" + id).param("status", "false"));
		assertEquals(Boolean.FALSE, db.queryForObject("SELECT status FROM recruit_project WHERE projectid = ?", Boolean.class, id));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void resumesAreBoundListedUnboundAndInvitedToAnInterview() throws Exception {
		int projectid = project(unique("项目"), company(unique("公司")));
		String candidate = unique("候选");
		int resume = newResume(candidate);
		int deleted = newResume(unique("已删"));
		// This resume is flagged deleted, so the bind below must fail with success false.
		db.update("UPDATE resume SET isdeleted = 1 WHERE resumeid = ?", deleted);

		as(admin, get("/project/bindResume")).andExpect(model().attributeExists("recruitProjects"));
		PagedResult<Resume> candidates = (PagedResult<Resume>) as(admin, post("/project/bindResumeinitDataList")
				.param("username", candidate)).andReturn().getModelAndView().getModel().get("list");
		// The bind candidates filtered by name count one resume; the deleted one has a different
		// name.
		assertEquals(1, candidates.getTotal());
		as(admin, post("/project/bindingResume").param("resumeIds", "" + deleted).param("projectId", "" + projectid))
				.andExpect(jsonPath("$.success").value(false));
		as(admin, post("/project/bindingResume").param("resumeIds", "" + resume).param("projectId", "" + projectid))
				.andExpect(jsonPath("$.success").value(true));
		// Binding sets the resume status to 1.
		assertEquals("1", status(resume));

		as(admin, get("/project/projectProgress").param("projectId", "" + projectid)).andExpect(view().name("project/projectProgress"));
		// The project progress list filtered by the candidate's name returns the bound resume.
		PagedResult<ResumeRecruitProject> bound = (PagedResult<ResumeRecruitProject>) as(admin, post("/project/initBindResumeList")
				.param("projectId", "" + projectid).param("re_username", candidate)).andReturn().getModelAndView().getModel().get("list");
		assertEquals(Integer.valueOf(resume), bound.getDataList().get(0).getResumeid());

		as(admin, get("/project/myBindedResumes")).andExpect(model().attributeExists("deptList", "posList", "userList"));
		PagedResult<Resume> mine = (PagedResult<Resume>) as(admin, post("/project/myBindResumeinitDataList")
				.param("projectId", "" + projectid).param("userName", candidate)).andReturn().getModelAndView().getModel().get("list");
		// resumeprojectid is the binding's own id, which deleteBinding takes.
		int bind = mine.getDataList().get(0).getResumeprojectid();
		as(admin, post("/project/deleteBinding").param("bindIds", "" + bind)).andExpect(jsonPath("$.success").value(true));
		// Unbinding returns the resume status to 0.
		assertEquals("0", status(resume));

		as(admin, post("/project/bindingResume").param("resumeIds", "" + resume).param("projectId", "" + projectid));
		String interviewer = unique("官");
		int interviewerId = addUser(interviewer, "pw");
		// The invitation plan is a JSON array of interviewer id and time pairs; its two entries
		// each create one interview record.
		String plan = "[{\"userid\":\"" + interviewerId + "\",\"date\":\"2030/01/02 10:00\"},{\"userid\":\"1\",\"date\":\"2030/01/02 14:00\"}]";
		// bindId names the binding just recreated, looked up from resume and project.
		as(admin, post("/project/interview").param("resumeId", "" + resume).param("bindId", "" + bindId(resume, projectid))
				.param("interviews", plan)).andExpect(jsonPath("$.success").value(true));
		// An invitation sets the resume status to 2, and the interviewer added for it gains role
		// 2.
		assertEquals("2", status(resume));
		int interview = db.queryForObject("SELECT interviewid FROM interview WHERE resumeid = ?", Integer.class, resume);
		assertEquals(Integer.valueOf(2), db.queryForObject("SELECT COUNT(*) FROM interview_record WHERE interviewid = ?", Integer.class, interview));
		assertEquals(Integer.valueOf(1), db.queryForObject(
				"SELECT COUNT(*) FROM sys_user_role WHERE userid = ? AND roleid = 2", Integer.class, interviewerId));
		as(admin, post("/project/initInterviewResumeList").param("projectId", "" + projectid))
				.andExpect(view().name("project/initInterviewResumeList"));

		// Inviting the same resume again is refused while its interview is running.
		as(admin, post("/project/interview").param("resumeId", "" + resume).param("bindId", "0").param("interviews", plan))
				.andExpect(jsonPath("$.info").value("邀约失败,该面试人正在面试中"));
	}
}
