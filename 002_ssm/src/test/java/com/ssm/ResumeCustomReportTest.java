/*
 * Exercises the file-resume pages and the resume report through the web layer as the base class's
 * admin session, checking results both in the returned models and directly in the database. The
 * first test takes one record through add, search, edit with and without a new file, zip download
 * and soft delete; addFile and download are shortcuts that return the new row's id and the raw
 * response bytes. The second test creates a user with a sys_user_role row for role id 3, has that
 * user import one parsed resume and one file resume, and checks that the report and its
 * spreadsheet export both count those two for that uploader.
 */
package com.ssm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.ssm.model.business.ResumeCustom;
import com.ssm.util.page.PagedResult;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;

public class ResumeCustomReportTest extends WebTestBase {

	/**
	 * Posts a multipart add with the given text as the file's bytes, expects the redirect to
	 * listPage, then looks the id up by user name; queryForObject fails on zero or several rows,
	 * so callers pass names made by unique.
	 */
	private int addFile(String name, String mobile, String content) throws Exception {
		as(admin, upload("/resumeCustom/add", "file", "cv.pdf", content.getBytes(StandardCharsets.UTF_8), "userName", name,
				"mobile", mobile)).andExpect(redirectedUrl("listPage"));
		return db.queryForObject("SELECT resume_id FROM resume_custom WHERE user_name = ?", Integer.class, name);
	}

	/**
	 * Returns the raw response body; for one id the tests compare it with the stored file's bytes,
	 * for a comma-separated pair they read it as a zip archive.
	 */
	private byte[] download(String ids) throws Exception {
		return as(admin, get("/resumeCustom/downloadResume").param("resumeIds", ids)).andReturn().getResponse()
				.getContentAsByteArray();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void fileResumesAreAddedListedEditedDownloadedAndDeleted() throws Exception {
		as(admin, get("/resumeCustom/listPage")).andExpect(view().name("resume/resumeCustomList"));
		as(admin, get("/resumeCustom/addPage")).andExpect(view().name("resume/resumeCustomAdd"));
		// A file part with an empty name and no bytes must keep the add view with a fileError
		// message instead of redirecting.
		as(admin, upload("/resumeCustom/add", "file", "", new byte[0], "userName", "无文件", "mobile", "1"))
				.andExpect(view().name("resume/resumeCustomAdd")).andExpect(model().attribute("fileError", "请上传简历"));

		String name = unique("文件");
		int id = addFile(name, "13811112222", "first");
		int other = addFile(unique("文件"), "13811113333", "second");
		// Both added rows contain the mobile fragment 1381111, so the unique user name is what
		// narrows the total to 1.
		PagedResult<ResumeCustom> found = (PagedResult<ResumeCustom>) as(admin, post("/resumeCustom/initDataList")
				.param("userName", name).param("mobile", "1381111").param("createUserId", "1")).andReturn().getModelAndView()
						.getModel().get("list");
		assertEquals(1, found.getTotal());
		// The list row carries the creator's display name, here the admin account's.
		assertEquals("系统管理员", found.getDataList().get(0).getCreateUserName());
		assertArrayEquals("first".getBytes(), download("" + id));

		// The edit page's model supplies the stored fileUrl and fileName, which both update posts
		// send back unchanged.
		ResumeCustom stored = (ResumeCustom) as(admin, get("/resumeCustom/editPage").param("resumeId", "" + id))
				.andReturn().getModelAndView().getModel().get("resume");
		// With an empty file part only the mobile changes, and the next download still returns the
		// original bytes.
		as(admin, upload("/resumeCustom/update", "file", "", new byte[0], "resumeId", "" + id, "userName", name,
				"mobile", "13899990000", "fileUrl", stored.getFileUrl(), "fileName", stored.getFileName()))
				.andExpect(redirectedUrl("listPage"));
		assertEquals("13899990000", db.queryForObject("SELECT mobile FROM resume_custom WHERE resume_id = ?", String.class, id));
		assertArrayEquals("first".getBytes(), download("" + id));
		// A non-empty file part replaces the stored content, so the download afterwards returns
		// the new bytes.
		as(admin, upload("/resumeCustom/update", "file", "new.pdf", "replaced".getBytes(), "resumeId", "" + id, "userName",
				name, "mobile", "13899990000", "fileUrl", stored.getFileUrl(), "fileName", stored.getFileName()));
		assertArrayEquals("replaced".getBytes(), download("" + id));

		// Counting entries until getNextEntry returns null checks that the archive holds one entry
		// per requested id.
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(download(id + "," + other)));
		int files = 0;
		while (zip.getNextEntry() != null) {
			files++;
		}
		assertEquals(2, files);

		// Delete is soft: both rows must still exist, with is_delete set to 1.
		as(admin, get("/resumeCustom/delete").param("resumeIds", id + "," + other));
		assertEquals(Integer.valueOf(2), db.queryForObject(
				"SELECT COUNT(*) FROM resume_custom WHERE resume_id IN (?, ?) AND is_delete = 1", Integer.class, id, other));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void theReportCountsPerUploaderAndExportsTheSameRows() throws Exception {
		// Today's date in the report's yyyy-MM-dd filter form; the end date is formatted again
		// after the uploads, so a run that crosses midnight still covers them.
		String start = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		String no = unique("up");
		addUser(no, "pw");
		// The role row is inserted before logging in, so it already exists when the login request
		// runs.
		db.update("INSERT INTO sys_user_role (userid, roleid) SELECT userid, 3 FROM sys_user WHERE employeeno = ?", no);
		org.springframework.mock.web.MockHttpSession uploader = login(no, "pw");
		// A minimal labelled HTML table whose name and mobile cells are both the employee number,
		// imported with fromType 1 as the uploader's one resume-library import.
		String html = "<table><tr><td>姓名：</td><td>" + no + "</td><td>手机：</td><td>" + no + "</td></tr></table>";
		as(uploader, upload("/resume/parse", "file", no + ".html", html.getBytes(StandardCharsets.UTF_8), "fromType", "1"));
		// One file resume by the same uploader, so the report row should read one of each and a
		// total of 2.
		as(uploader, upload("/resumeCustom/add", "file", "a.pdf", "x".getBytes(), "userName", no, "mobile", "1"));

		String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		as(admin, get("/resumeReport/listPage")).andExpect(view().name("resume/resumeReport"));
		PagedResult<Map<String, Object>> report = (PagedResult<Map<String, Object>>) as(admin, post("/resumeReport/initDataList")
				.param("workLocation", "总部").param("userName", no).param("startTime", start).param("endTime", end))
				.andReturn().getModelAndView().getModel().get("list");
		// The userName filter is the unique employee number, so the first row is the uploader's.
		Map<String, Object> row = report.getDataList().get(0);
		assertEquals("总部", row.get("workLocation"));
		assertEquals(1L, ((Number) row.get("resumeCount")).longValue());
		assertEquals(1L, ((Number) row.get("resumecustomCount")).longValue());
		assertEquals(2L, ((Number) row.get("total")).longValue());
		// A window in 2000 holds none of today's uploads, so the report total is 0.
		assertEquals(0, ((PagedResult<Map<String, Object>>) as(admin, post("/resumeReport/initDataList").param("userName", no)
				.param("startTime", "2000-01-01").param("endTime", "2000-01-02")).andReturn().getModelAndView().getModel()
						.get("list")).getTotal());

		// The export takes the same filters; it is read as an .xls workbook, with the header text
		// in row 0, column 4, and in row 1 the uploader in column 3 and the total 2, as text, in
		// column 6.
		byte[] xls = as(admin, get("/resumeReport/exportResumeReport").param("userName", no).param("startTime", start)
				.param("endTime", end)).andReturn().getResponse().getContentAsByteArray();
		Sheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
		assertEquals("简历库导入数", sheet.getRow(0).getCell(4).getStringCellValue());
		List<Object> cells = java.util.Arrays.asList(sheet.getRow(1).getCell(3).getStringCellValue(),
				sheet.getRow(1).getCell(6).getStringCellValue());
		assertEquals(java.util.Arrays.asList(no, "2"), cells);
	}
}
