/*
 * Uploads sample resume files from the test resources through the parse endpoints, one sample for
 * each fromType from 0 to 3, and checks the fields and child rows the import writes. Before each
 * test, resumes with the samples' mobile numbers are soft-deleted, so imports from earlier runs
 * are no longer live rows. The parse helper uploads a sample, requires no error in the JSON reply
 * and reads back the newest live resume row with that file name. Other tests check that a too-long
 * value leaves neither a row nor a stored file, that a repeat or a sample sent under the wrong
 * fromType gets an error message, and that the own-uploads list and the download return the
 * import.
 */
package com.ssm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.ssm.model.business.Resume;
import com.ssm.util.page.PagedResult;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.junit.Before;
import org.junit.Test;

/** Uploads the hand-made sample of each source (src/test/resources/resumes). */
public class ResumeParseTest extends WebTestBase {

	@Before
	public void forgetEarlierUploadsOfTheSamples() {
		// The list covers each sample's mobile number and also 13500009999, which the too-long
		// variant uses.
		db.update("UPDATE resume SET isdeleted = 1 WHERE mobile IN ('13912345678', '13611112222', '13500001111', '13700000000', '13500009999')");
	}

	/**
	 * Reads the whole sample from /resumes on the test classpath, closing the stream with
	 * try-with-resources.
	 */
	private byte[] sample(String name) throws Exception {
		try (InputStream in = getClass().getResourceAsStream("/resumes/" + name)) {
			return IOUtils.toByteArray(in);
		}
	}

	/**
	 * Several rows can share a file name across imports, so the query keeps only live rows and
	 * takes the highest id; resumename is expected to hold the uploaded file name.
	 */
	private Map<String, Object> parse(String url, String fromType, String name) throws Exception {
		as(admin, upload(url, "file", name, sample(name), "fromType", fromType)).andExpect(jsonPath("$.error").doesNotExist());
		return db.queryForMap("SELECT * FROM resume WHERE resumename = ? AND isdeleted = 0 ORDER BY resumeid DESC LIMIT 1", name);
	}

	/**
	 * The table name is joined into the SQL text, so only the fixed table names written in this
	 * class are passed to it.
	 */
	private int count(String table, Object resumeid) {
		return db.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE resumeid = ?", Integer.class, resumeid);
	}

	@Test
	public void a51jobExportIsReadWithItsEntries() throws Exception {
		// The upload page view must resolve before the .mht sample is imported with fromType 0.
		as(admin, get("/resume/resumeAdd")).andExpect(view().name("resume/resumeUpload"));
		Map<String, Object> r = parse("/resume/parse", "0", "resume51job.mht");
		assertEquals("李四", r.get("username"));
		assertEquals("13912345678", r.get("mobile"));
		assertEquals("lisi@example.com", r.get("email"));
		assertEquals("本科", r.get("degree"));
		assertEquals("Java,Spring,MySQL,Linux", r.get("keywords"));
		assertEquals("星辰科技", db.queryForObject("SELECT companyname FROM resume_work WHERE resumeid = ?", String.class, r.get("resumeid")));
		assertEquals("订单系统", db.queryForObject("SELECT projectname FROM resume_project WHERE resumeid = ?", String.class, r.get("resumeid")));
		assertEquals("复旦大学", db.queryForObject("SELECT schoolname FROM resume_education WHERE resumeid = ?", String.class, r.get("resumeid")));

		// parseResult loads the resume with its work list, and the first entry's detail must match
		// the sample.
		Resume preview = (Resume) as(admin, get("/resume/parseResult").param("resumeid", "" + r.get("resumeid")))
				.andExpect(view().name("resume/preview")).andReturn().getModelAndView().getModel().get("resume");
		assertEquals("负责订单后台开发", preview.getWorkList().get(0).getWorkdetail());
	}

	@Test
	public void aNyseResumeIsReadWithItsEntries() throws Exception {
		Map<String, Object> r = parse("/resume/parse", "1", "resumeNyse.html");
		assertEquals("赵六", r.get("username"));
		assertEquals("zhaoliu@example.com", r.get("email"));
		assertEquals("硕士", r.get("degree"));
		assertEquals("Linux,Python", r.get("keywords"));
		assertEquals(1, count("resume_work", r.get("resumeid")));
		assertEquals(1, count("resume_project", r.get("resumeid")));
		assertEquals("浙江大学", db.queryForObject("SELECT schoolname FROM resume_education WHERE resumeid = ?", String.class, r.get("resumeid")));
	}

	@Test
	public void aBenfenPageIsReadWithItsEntries() throws Exception {
		Map<String, Object> r = parse("/resume/parse", "2", "resumeBenfen.html");
		assertEquals("钱七", r.get("username"));
		assertEquals("13500001111", r.get("mobile"));
		assertEquals("Java,Oracle", r.get("keywords"));
		assertEquals("远航软件", db.queryForObject("SELECT companyname FROM resume_work WHERE resumeid = ?", String.class, r.get("resumeid")));
		// The work detail keeps its line break as \n, and two education rows are expected in eduid
		// order.
		assertEquals("负责核心系统开发\n带领三人小组", db.queryForObject("SELECT workdetail FROM resume_work WHERE resumeid = ?", String.class, r.get("resumeid")));
		assertEquals(java.util.Arrays.asList("本科", "高中"), db.queryForList(
				"SELECT degree FROM resume_education WHERE resumeid = ? ORDER BY eduid", String.class, r.get("resumeid")));
		assertEquals("结算系统", db.queryForObject("SELECT projectname FROM resume_project WHERE resumeid = ?", String.class, r.get("resumeid")));

		// a project name too long for its column: the import fails whole, and no row nor file is kept
		byte[] tooLong = new String(sample("resumeBenfen.html"), StandardCharsets.UTF_8).replace("结算系统", "算".repeat(300))
				.replace("13500001111", "13500009999").getBytes(StandardCharsets.UTF_8);
		// Its mobile is changed so that a leftover row cannot be confused with the valid import
		// above; the number of files under /upload/resume is taken before each upload and compared
		// after it, and File.list returns null if that folder does not exist.
		for (String url : new String[] { "/resume/parse", "/myUploadResume/parse" }) {
			int files = new File("/upload/resume").list().length;
			as(admin, upload(url, "file", "long.html", tooLong, "fromType", "2")).andExpect(jsonPath("$.success").value(false))
					.andExpect(jsonPath("$.resume").doesNotExist());
			assertEquals(Integer.valueOf(0), db.queryForObject("SELECT COUNT(*) FROM resume WHERE mobile = '13500009999' AND isdeleted = 0", Integer.class));
			assertEquals(files, new File("/upload/resume").list().length);
		}
	}

	@Test
	public void theFixedTemplateIsReadAndARepeatOrAnUnreadableFileIsRefused() throws Exception {
		Map<String, Object> r = parse("/resume/parse", "3", "resumeFixed.docx");
		assertEquals("王五", r.get("username"));
		assertEquals("13700000000", r.get("mobile"));
		assertEquals("硕士", r.get("degree"));

		// Uploading the same docx again is refused with an error message that names the file.
		as(admin, upload("/resume/parse", "file", "resumeFixed.docx", sample("resumeFixed.docx"), "fromType", "3"))
				.andExpect(jsonPath("$.error").value("文件resumeFixed.docx已存在，导入失败，无法重复导入相同的简历！"));
		// An HTML sample sent as fromType 0 must produce the parse-failure message for that file
		// instead of a row.
		as(admin, upload("/resume/parse", "file", "resumeBenfen.html", sample("resumeBenfen.html"), "fromType", "0"))
				.andExpect(jsonPath("$.error").value("文件resumeBenfen.html解析失败，请检查文件内容格式是否已被破坏！"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void myUploadsListTheResumeAndItsFileDownloads() throws Exception {
		as(admin, get("/myUploadResume/resumeAdd")).andExpect(view().name("resume/resumeUpload"));
		// Imports through the own-uploads endpoint, then expects this resume first in that list
		// for the name and its download to equal the sample byte for byte.
		Map<String, Object> r = parse("/myUploadResume/parse", "1", "resumeNyse.html");
		PagedResult<Resume> mine = (PagedResult<Resume>) as(admin, post("/myUploadResume/initDataList").param("username", "赵六"))
				.andReturn().getModelAndView().getModel().get("list");
		assertEquals(r.get("resumeid"), mine.getDataList().get(0).getResumeid());
		byte[] file = as(admin, get("/resume/downloadResume").param("resumeIds", "" + r.get("resumeid"))).andReturn()
				.getResponse().getContentAsByteArray();
		assertArrayEquals(sample("resumeNyse.html"), file);
	}
}
