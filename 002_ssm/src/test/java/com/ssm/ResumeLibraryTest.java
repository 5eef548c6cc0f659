/*
 * Drives the resume library pages through MockMvc as admin: searching, sorting and paging the
 * list, storing resumes and removing them from the stored list, and the detail, edit, download and
 * delete actions. Test resumes come from the base class's newResume, which uploads a small
 * labelled HTML table and returns the new id. The list helper unwraps the PagedResult that the
 * list endpoints put under the model key list, and requires the shared dataList view. Rows from
 * earlier tests and runs stay in the database, so each test searches by a unique name rather than
 * expecting an empty table.
 */
package com.ssm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.ssm.model.business.Resume;
import com.ssm.util.page.PagedResult;

import java.io.ByteArrayInputStream;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

public class ResumeLibraryTest extends WebTestBase {

	/**
	 * Runs the request as admin, requires the resume/dataList view and returns the model entry
	 * list; the library, own-uploads and stored lists all go through it.
	 */
	@SuppressWarnings("unchecked")
	private PagedResult<Resume> list(MockHttpServletRequestBuilder request) throws Exception {
		return (PagedResult<Resume>) as(admin, request).andExpect(view().name("resume/dataList")).andReturn()
				.getModelAndView().getModel().get("list");
	}

	@Test
	public void theListFiltersSortsAndPages() throws Exception {
		// The list page must supply the option lists that the filters are built from.
		as(admin, get("/resume/resumeList")).andExpect(model().attributeExists("constList", "selectAllMajor", "selectAllCreateUser"));
		String name = unique("候选");
		int id = newResume(name);
		newResume(unique("候选"));
		// newResume fills the major cell with 数学 and the self-evaluation cell with Java, so these
		// filters, with status 0 and creator 1, still match the new resume.
		PagedResult<Resume> found = list(post("/resume/initDataList").param("username", name).param("keywords", "Java")
				.param("status", "0").param("major", "数学").param("userid", "1"));
		assertEquals(id, (int) found.getDataList().get(0).getResumeid());
		// Status 1 excludes the new resume, giving a total of 0.
		assertEquals(0, list(post("/resume/initDataList").param("username", name).param("status", "1")).getTotal());

		// Descending by resumeid puts the higher id first; at least two rows exist because two
		// resumes were added above.
		PagedResult<Resume> sorted = list(post("/resume/initDataList").param("sort_desc", "resumeid"));
		assertTrue(sorted.getDataList().get(0).getResumeid() > sorted.getDataList().get(1).getResumeid());
		// Sorting by createdate returns the sort state in the model as createdate_sort, set to
		// sorting_desc.
		as(admin, post("/resume/initDataList").param("sort_desc", "createdate")).andExpect(model().attribute("createdate_sort", "sorting_desc"));

		as(admin, get("/myUploadResume/resumeList")).andExpect(view().name("resume/importResume"));
		// The admin's own-uploads list includes the resume the admin just parsed.
		assertEquals(1, list(post("/myUploadResume/initDataList").param("username", name)).getTotal());
	}

	@Test
	public void keptResumesAreStoredOnceListedFilteredAndRemoved() throws Exception {
		String name = unique("收藏");
		int id = newResume(name);
		// The resume is stored twice, once through each controller, and the test requires a single
		// resume_store row afterwards.
		as(admin, post("/resume/resumeStore").param("resumeIds", "" + id)).andExpect(jsonPath("$.success").value(true));
		as(admin, post("/myUploadResume/resumeStore").param("resumeIds", "" + id));
		assertEquals(Integer.valueOf(1), db.queryForObject("SELECT COUNT(*) FROM resume_store WHERE resumeid = ?", Integer.class, id));

		as(admin, get("/myStoreResume/resumeList")).andExpect(view().name("resume/storeResumeList"));
		assertEquals(1, list(post("/myStoreResume/initDataList").param("username", name)).getTotal());
		// Removing it from the store empties the stored list for that name.
		as(admin, post("/myStoreResume/removeResumeStore").param("resumeIds", "" + id)).andExpect(jsonPath("$.success").value(true));
		assertEquals(0, list(post("/myStoreResume/initDataList").param("username", name)).getTotal());
	}

	@Test
	public void previewDetailEditDownloadAndDelete() throws Exception {
		String name = unique("详情");
		int id = newResume(name);
		int other = newResume(unique("另一"));
		// The detail view's model must hold the resume together with rrpList and ivList.
		as(admin, get("/resume/resumeDetail").param("resumeid", "" + id)).andExpect(view().name("resume/resumeDetail"))
				.andExpect(model().attributeExists("resume", "rrpList", "ivList"));

		// compileResume puts the resume under the capitalised model key Resume.
		as(admin, get("/resume/compileResume").param("resumeIds", "" + id)).andExpect(model().attributeExists("Resume"));
		// With resumeid posted, updateResume saves the resume's own fields, here the degree.
		as(admin, post("/resume/updateResume").param("resumeid", "" + id).param("username", name).param("degree", "博士"))
				.andExpect(jsonPath("$.success").value(true));
		assertEquals("博士", db.queryForObject("SELECT degree FROM resume WHERE resumeid = ?", String.class, id));
		// Child rows are inserted straight into their tables; each later updateResume call posts
		// only the child's id and one field, and the test expects that single row to change.
		db.update("INSERT INTO resume_education (resumeid, schoolname) VALUES (?, '旧学校')", id);
		int edu = db.queryForObject("SELECT eduid FROM resume_education WHERE resumeid = ?", Integer.class, id);
		as(admin, post("/resume/updateResume").param("eduid", "" + edu).param("schoolname", "新学校"));
		assertEquals("新学校", db.queryForObject("SELECT schoolname FROM resume_education WHERE eduid = ?", String.class, edu));
		db.update("INSERT INTO resume_work (resumeid, companyname) VALUES (?, '旧公司')", id);
		db.update("INSERT INTO resume_project (resumeid, projectname) VALUES (?, '旧项目')", id);
		int work = db.queryForObject("SELECT workid FROM resume_work WHERE resumeid = ?", Integer.class, id);
		int project = db.queryForObject("SELECT projectid FROM resume_project WHERE resumeid = ?", Integer.class, id);
		as(admin, post("/resume/updateResume").param("workid", "" + work).param("companyname", "新公司"));
		as(admin, post("/resume/updateResume").param("projectid", "" + project).param("projectname", "新项目"));
		assertEquals("新公司", db.queryForObject("SELECT companyname FROM resume_work WHERE workid = ?", String.class, work));
		assertEquals("新项目", db.queryForObject("SELECT projectname FROM resume_project WHERE projectid = ?", String.class, project));

		// Two ids produce a zip archive, and counting entries checks one file per resume.
		byte[] zip = as(admin, get("/resume/downloadResume").param("resumeIds", id + "," + other)).andReturn().getResponse()
				.getContentAsByteArray();
		ZipInputStream entries = new ZipInputStream(new ByteArrayInputStream(zip));
		int files = 0;
		while (entries.getNextEntry() != null) {
			files++;
		}
		assertEquals(2, files);

		// A resume at status 2 is refused with the info message, while the other is deleted and no
		// longer found by name.
		db.update("UPDATE resume SET status = '2' WHERE resumeid = ?", other);
		as(admin, post("/resume/deleteResume").param("resumeIds", "" + other)).andExpect(jsonPath("$.info").value("简历正在面试中!"));
		as(admin, post("/resume/deleteResume").param("resumeIds", "" + id)).andExpect(jsonPath("$.success").value(true));
		assertEquals(0, list(post("/resume/initDataList").param("username", name)).getTotal());
	}
}
