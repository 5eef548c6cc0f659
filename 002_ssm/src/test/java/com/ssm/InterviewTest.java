/*
 * Walks interviews through their status steps and checks both the interview row and the resume it
 * belongs to after each step. Resumes and interviews are set up with inherited helpers. The first
 * test hires, rejects or cancels; the second enters or gives up hired candidates. The third has a
 * newly added interviewer fill in the assessment form from their own plan, then reads the result
 * and schedule as admin. Each list request filters by the candidate's name, so every candidate
 * name is made with unique() and each lookup sees only its own rows.
 */
package com.ssm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.ssm.model.business.Interview;
import com.ssm.model.business.InterviewRecord;
import com.ssm.model.system.SysDictionary;
import com.ssm.util.page.PagedResult;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class InterviewTest extends WebTestBase {

	/**
	 * Posts the username filter to a list URL in the given session and returns the rows of the
	 * PagedResult in the list model entry.
	 */
	@SuppressWarnings("unchecked")
	private List<Interview> rows(MockHttpSession session, String url, String candidate) throws Exception {
		return ((PagedResult<Interview>) as(session, post(url).param("username", candidate)).andReturn().getModelAndView()
				.getModel().get("list")).getDataList();
	}

	/**
	 * Reads an interview's status, kept as a string code.
	 */
	private String interviewStatus(int interview) {
		return db.queryForObject("SELECT status FROM interview WHERE interviewid = ?", String.class, interview);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void invitationsAreHiredRejectedOrCancelledAndTheResumeFollows() throws Exception {
		as(admin, get("/interview/interviewList")).andExpect(view().name("interview/interViewInviteList"));
		String hired = unique("录用"), rejected = unique("淘汰"), cancelled = unique("取消");
		// Each candidate gets a resume and an interview, created in matching order.
		int r1 = newResume(hired), r2 = newResume(rejected), r3 = newResume(cancelled);
		int i1 = arrangeInterview(r1, 1), i2 = arrangeInterview(r2, 1), i3 = arrangeInterview(r3, 1);

		Map<String, Object> model = as(admin, post("/interview/interviewDataList").param("username", hired))
				.andExpect(view().name("interview/dataList")).andReturn().getModelAndView().getModel();
		// The list filtered by name returns the hired candidate's interview first.
		assertEquals(i1, (int) ((PagedResult<Interview>) model.get("list")).getDataList().get(0).getInterviewid());
		// ivMap keys interview records by the interview id as a string, such as "12"; this
		// interview has one record.
		assertEquals(1, ((Map<String, List<InterviewRecord>>) model.get("ivMap")).get("" + i1).size());

		// Hiring sets the interview to 2 and the resume to 3, rejecting sets them to 1 and 0, and
		// cancelling returns the resume to 0.
		as(admin, post("/interview/hireresume").param("interviewids", "" + i1)).andExpect(jsonPath("$.success").value(true));
		assertEquals("2", interviewStatus(i1));
		assertEquals("3", status(r1));
		as(admin, post("/interview/nohireresume").param("interviewids", "" + i2));
		assertEquals("1", interviewStatus(i2));
		assertEquals("0", status(r2));
		as(admin, post("/interview/deleteinterview").param("interviewids", "" + i3));
		assertEquals("0", status(r3));
		// A cancelled interview no longer shows in the invite list.
		assertEquals(0, rows(admin, "/interview/interviewDataList", cancelled).size());

		as(admin, get("/interview/unRecruitedResumes")).andExpect(view().name("interview/unRecruitedResumesList"));
		// A rejected interview shows in the not-recruited list.
		assertEquals(i2, (int) rows(admin, "/interview/unRecruitedResumesDataList", rejected).get(0).getInterviewid());
	}

	@Test
	public void hiredCandidatesEnterOrGiveUpAndAreListed() throws Exception {
		String enters = unique("入职"), leaves = unique("放弃");
		int r1 = newResume(enters), r2 = newResume(leaves);
		int i1 = arrangeInterview(r1, 1), i2 = arrangeInterview(r2, 1);
		// interviewids takes several ids joined by commas, for example "12,13", so both candidates
		// are hired in one call.
		as(admin, post("/interview/hireresume").param("interviewids", i1 + "," + i2));

		as(admin, get("/interview/recruitedResumes")).andExpect(view().name("interview/recruitedResumesInviteList"));
		// The recruited list filtered by name holds exactly one row for the candidate who will
		// enter.
		assertEquals(1, rows(admin, "/interview/recruitedResumesDataList", enters).size());
		// Entering records salary and date, and sets both interview and resume status to 4.
		as(admin, post("/interview/hashired").param("interviewids", "" + i1).param("salary", "20000").param("interviewDate", "2030/02/01"))
				.andExpect(jsonPath("$.success").value(true));
		assertEquals("4", interviewStatus(i1));
		assertEquals("4", status(r1));
		// Giving up stores the reason, sets the interview to 3 and returns the resume to 0 so it
		// can be used again.
		as(admin, post("/interview/abandonentry").param("interviewids", "" + i2).param("unjoinereson", "薪资不符"));
		assertEquals("3", interviewStatus(i2));
		assertEquals("0", status(r2));

		as(admin, get("/interview/entryedResumes")).andExpect(view().name("interview/entryedResumesList"));
		// Salary comes back as the string that was posted.
		assertEquals("20000", rows(admin, "/interview/entryedResumesDataList", enters).get(0).getSalary());
		as(admin, get("/interview/unEntryedResumes")).andExpect(view().name("interview/unEntryedResumesInviteList"));
		assertEquals("薪资不符", rows(admin, "/interview/unEntryedResumesDataList", leaves).get(0).getUnjoinereson());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void theInterviewerAssessesFromThePlanAndTheResultAndScheduleShowIt() throws Exception {
		String no = unique("面试官");
		// addUser returns the new user's id, which becomes the interviewer of the arranged
		// interview.
		int interviewer = addUser(no, "pw");
		String candidate = unique("评估");
		int interview = arrangeInterview(newResume(candidate), interviewer, 1);
		// All interviewer steps run in this user's own session, so the plan lists only what is
		// assigned to them.
		MockHttpSession me = login(no, "pw");

		as(me, get("/interview/interviewPlan")).andExpect(view().name("interview/interviewPlanList"));
		assertEquals(interview, (int) rows(me, "/interview/interviewPlanDataList", candidate).get(0).getInterviewid());

		Map<String, Object> assessment = as(me, get("/interview/interviewAssessment").param("interviewid", "" + interview))
				.andReturn().getModelAndView().getModel();
		// The rating choices come from the dictionary and must include 优秀.
		assertTrue(((List<SysDictionary>) assessment.get("constList")).stream().anyMatch(d -> "优秀".equals(d.getDictname())));
		// The form arrives prefilled with the record to fill and the candidate's name; its
		// recordid keys the report post.
		InterviewRecord form = (InterviewRecord) assessment.get("interviewRecord");
		assertEquals(candidate, form.getUsername());
		// Only some assessment fields are posted; the report saves them and redirects back to the
		// plan.
		as(me, post("/interview/interviewReport").param("recordid", "" + form.getRecordid()).param("baseinfo1", "A")
				.param("finalinfo6", "D").param("advice", "建议录用")).andExpect(redirectedUrl("/interview/interviewPlan"));

		Map<String, Object> result = as(admin, get("/interview/interviewResult").param("recordId", "" + form.getRecordid()))
				.andExpect(view().name("interview/interviewResult")).andReturn().getModelAndView().getModel();
		InterviewRecord saved = (InterviewRecord) result.get("interviewRecord");
		assertEquals("建议录用", saved.getAdvice());
		// updatename records who filed the report, here the interviewer's employee number.
		assertEquals(no, saved.getUpdatename());
		// myMap turns a stored rating code into its name under the key "r_" plus the code;
		// baseinfo1 "A" gives "r_A", expected to read 优秀.
		assertEquals("优秀", ((Map<String, String>) result.get("myMap")).get("r_" + saved.getBaseinfo1()));

		List<InterviewRecord> schedule = (List<InterviewRecord>) as(admin, get("/interview/interviewSchedule")
				.param("interviewid", "" + interview)).andReturn().getModelAndView().getModel().get("InterviewRecords");
		// The schedule for this interview is expected to list two records, each with an
		// interviewer name filled in.
		assertEquals(2, schedule.size());
		assertNotNull(schedule.get(0).getInterviewername());
	}
}
