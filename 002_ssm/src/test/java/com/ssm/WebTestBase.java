package com.ssm;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.validation.BindingResult;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.filter.CharacterEncodingFilter;

/**
 * Runs the app's own XML configuration (root and MVC contexts) against the MariaDB and Redis
 * started by scripts/services.sh. Tests log in through /login and use that session.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextHierarchy({ @ContextConfiguration("classpath:spring/applicationContext.xml"),
		@ContextConfiguration("classpath:spring/spring-mvc.xml") })
public abstract class WebTestBase {

	/** Numbers counted from this run's start, so that no two calls and no two runs share one. */
	private static final AtomicLong NUMBERS = new AtomicLong(System.currentTimeMillis());

	@Autowired
	protected WebApplicationContext wac;
	@Autowired
	private DataSource dataSource;
	protected MockMvc mvc;
	protected JdbcTemplate db;
	protected MockHttpSession admin;

	@Before
	public void setUpMvc() throws Exception {
		mvc = MockMvcBuilders.webAppContextSetup(wac).addFilters(new CharacterEncodingFilter("UTF-8", true)).build();
		db = new JdbcTemplate(dataSource);
		admin = login("admin", "admin");
	}

	/** Posts the login form, as a browser does. */
	protected ResultActions postLogin(String employeeno, String password) throws Exception {
		return as(new MockHttpSession(), post("/login").param("employeeno", employeeno).param("password", password));
	}

	/** A fresh session logged in through the login form. */
	protected MockHttpSession login(String employeeno, String password) throws Exception {
		MockHttpSession session = new MockHttpSession();
		as(session, post("/login").param("employeeno", employeeno).param("password", password));
		return session;
	}

	protected ResultActions as(MockHttpSession session, MockHttpServletRequestBuilder request) throws Exception {
		return mvc.perform(request.session(session).header("User-Agent", "Mozilla/5.0 (X11; Linux x86_64)"));
	}

	/** The message of the first error on a form field, as the view shows it. */
	protected static String fieldError(ResultActions result, String form, String field) {
		BindingResult errors = (BindingResult) result.andReturn().getModelAndView().getModel()
				.get(BindingResult.MODEL_KEY_PREFIX + form);
		return errors.getFieldError(field).getDefaultMessage();
	}

	/** A multipart form post, parsed by the app's own multipart resolver as a browser's would be. */
	protected static MockHttpServletRequestBuilder upload(String url, String field, String fileName, byte[] data,
			String... params) throws Exception {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (int i = 0; i < params.length; i += 2) {
			body.write(("--B\r\nContent-Disposition: form-data; name=\"" + params[i] + "\"\r\n\r\n" + params[i + 1] + "\r\n")
					.getBytes(StandardCharsets.UTF_8));
		}
		body.write(("--B\r\nContent-Disposition: form-data; name=\"" + field + "\"; filename=\"" + fileName
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		body.write(data);
		body.write("\r\n--B--\r\n".getBytes(StandardCharsets.UTF_8));
		return post(url).contentType("multipart/form-data; boundary=B").content(body.toByteArray());
	}

	/** Uploads a labelled HTML resume for a new candidate through /resume/parse and answers its id. */
	protected int newResume(String name) throws Exception {
		String mobile = "1" + String.format("%010d", NUMBERS.incrementAndGet() % 10000000000L);
		String html = "<table><tr><td>姓名：</td><td>" + name + "</td><td>手机：</td><td>" + mobile + "</td></tr>"
				+ "<tr><td>专业：</td><td>数学</td></tr><tr><td>自我评价：</td><td>Java</td></tr></table>";
		as(admin, upload("/resume/parse", "file", name + ".html", html.getBytes(StandardCharsets.UTF_8), "fromType", "1"));
		return db.queryForObject("SELECT resumeid FROM resume WHERE mobile = ?", Integer.class, mobile);
	}

	protected int company(String name) throws Exception {
		as(admin, post("/company/getAddLocation").param("companyname", name).param("contactname", "联系人"))
				.andExpect(redirectedUrl("/company/locationList"));
		return db.queryForObject("SELECT companyid FROM recruit_company WHERE companyname = ?", Integer.class, name);
	}

	protected int project(String name, int companyid) throws Exception {
		as(admin, post("/project/AddprojectCreate").param("projectname", name).param("positionname", "开发")
				.param("companyid", "" + companyid).param("recruitnumber", "3")).andExpect(redirectedUrl("/project/recruitProjectList"));
		return db.queryForObject("SELECT projectid FROM recruit_project WHERE projectname = ?", Integer.class, name);
	}

	protected int bindId(int resumeid, int projectid) {
		return db.queryForObject("SELECT resumeprojectid FROM resume_recruit_project WHERE resumeid = ? AND projectid = ? AND isdelete = 0",
				Integer.class, resumeid, projectid);
	}

	protected String status(int resumeid) {
		return db.queryForObject("SELECT status FROM resume WHERE resumeid = ?", String.class, resumeid);
	}

	/** Arranges an interview with these interviewers through the project pages and answers its id. */
	protected int arrangeInterview(int resume, int... interviewers) throws Exception {
		int projectid = project(unique("项目"), company(unique("公司")));
		as(admin, post("/project/bindingResume").param("resumeIds", "" + resume).param("projectId", "" + projectid));
		StringBuilder plan = new StringBuilder();
		for (int userid : interviewers) {
			plan.append(plan.length() == 0 ? "[" : ",").append("{\"userid\":\"" + userid + "\",\"date\":\"2030/01/02 10:00\"}");
		}
		as(admin, post("/project/interview").param("resumeId", "" + resume).param("bindId", "" + bindId(resume, projectid))
				.param("interviews", plan.append("]").toString()));
		return db.queryForObject("SELECT interviewid FROM interview WHERE resumeid = ? ORDER BY interviewid DESC LIMIT 1",
				Integer.class, resume);
	}

	/** A name no earlier run has used. */
	protected static String unique(String prefix) {
		return prefix + Long.toString(System.nanoTime(), 36);
	}

	/** Creates an enabled user through the add-user form and answers its id. */
	protected int addUser(String employeeno, String password) throws Exception {
		as(admin, post("/sysUser/userAdd").param("username", employeeno).param("employeeno", employeeno)
				.param("password", password).param("depid", "1").param("positionid", "1"));
		return db.queryForObject("SELECT userid FROM sys_user WHERE employeeno = ?", Integer.class, employeeno);
	}
}
