/*
 * Drives the web application through MockMvc to check sign-in and access. The tests cover the SSO
 * filter sending tokenless visitors to the login form, the /login checks, sign-in from the token
 * cookie and logout, and the role-based menu and breadcrumbs. They also cover access denial and
 * error logging, the portal's user save and delete endpoints, and users published on a Redis
 * channel. Effects are checked in the database tables and the Redis cluster.
 */
package com.ssm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.cookie;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.obvalor.sso.filter.LoginSSOFilter;
import com.obvalor.sso.model.UserModel;
import com.obvalor.sso.redis.RedisPool;
import com.obvalor.sso.utils.SSOHelper;
import com.ssm.model.system.SysMenu;

import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;

import redis.clients.jedis.Jedis;

public class AuthTest extends WebTestBase {

	/**
	 * Returns the cookie named SSO_COOKIE_TOKEN_NAME that the response set, or null when none was
	 * set.
	 */
	private Cookie tokenOf(MvcResult result) {
		return result.getResponse().getCookie("SSO_COOKIE_TOKEN_NAME");
	}

	@Test
	public void visitorWithoutTokenIsSentToLoginAndSeesTheForm() throws Exception {
		// LoginSSOFilter is added here, so the redirect to /initLogin tests that filter's handling
		// of a request without a token.
		MockMvc guarded = MockMvcBuilders.webAppContextSetup(wac).addFilters(new LoginSSOFilter()).build();
		guarded.perform(get("/home/homeIndex")).andExpect(redirectedUrl("/initLogin"));
		// servletPath is given explicitly because a mock request otherwise reports an empty
		// servlet path to the filter and the dispatcher.
		guarded.perform(get("/initLogin").servletPath("/initLogin")).andExpect(view().name("login")).andExpect(model().attributeExists("user"));
	}

	@Test
	public void loginChecksThePasswordTheFieldsAndTheAccountAndRecordsTheLogin() throws Exception {
		String no = unique("login");
		int userid = addUser(no, "pw1");
		// A wrong password is reported on the employeeno field with the combined message 用户名或密码错误,
		// while an empty password puts its error on the password field.
		assertEquals("用户名或密码错误", fieldError(postLogin(no, "bad"),
				"user", "employeeno"));
		postLogin(no, "")
				.andExpect(view().name("login")).andExpect(model().attributeHasFieldErrors("user", "password"));

		// The User-Agent header is sent so the login log has a browser string to describe; see the
		// Windows 10 check below.
		MvcResult ok = mvc.perform(post("/login").param("employeeno", no).param("password", "pw1")
				.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0)")).andExpect(redirectedUrl("/home/homeIndex"))
				.andReturn();
		assertNotNull(tokenOf(ok));
		// Two rejected posts and one accepted one leave logincounts at 1.
		assertEquals(Integer.valueOf(1),
				db.queryForObject("SELECT logincounts FROM sys_user WHERE userid = ?", Integer.class, userid));
		assertThat(db.queryForObject("SELECT comments FROM sys_user_login_log WHERE userid = ?", String.class, userid),
				"Windows 10");

		db.update("UPDATE sys_user SET isenabled = 1 WHERE userid = ?", userid);
		assertEquals("此用户被禁用，不能登录。", fieldError(postLogin(no, "pw1"),
				"user", "employeeno"));
		// the token issued before the account was disabled no longer signs it in
		MockHttpSession fresh = new MockHttpSession(wac.getServletContext());
		// A request to / with the old cookie and an empty session is where a token sign-in would
		// fill the session, as the next test shows.
		mvc.perform(get("/").cookie(tokenOf(ok)).session(fresh).header("User-Agent", "curl"));
		mvc.perform(get("/home/homeIndex").cookie(tokenOf(ok)).session(fresh));
		assertNull(fresh.getAttribute("USER_SESSION_KEY"));
	}

	/**
	 * Substring check whose failure message shows the whole actual text.
	 */
	private static void assertThat(String actual, String part) {
		assertTrue(actual + " should hold " + part, actual.contains(part));
	}

	@Test
	public void rootSignsInFromTheTokenAndLogOutEndsIt() throws Exception {
		MockMvc guarded = MockMvcBuilders.webAppContextSetup(wac).addFilters(new LoginSSOFilter()).build();
		Cookie token = tokenOf(mvc.perform(post("/login").param("employeeno", "admin").param("password", "admin")
				.header("User-Agent", "curl")).andReturn());

		// An empty session, so USER_SESSION_KEY can only be filled from the token cookie.
		MockHttpSession fresh = new MockHttpSession();
		guarded.perform(get("/").cookie(token).session(fresh).header("User-Agent", "curl"))
				.andExpect(redirectedUrl("/home/homeIndex"));
		assertNotNull(fresh.getAttribute("USER_SESSION_KEY"));

		// Logout must expire the cookie with max age 0 and delete the token's key from the Redis
		// cluster, which is checked next.
		guarded.perform(get("/loginOut").cookie(token).session(fresh)).andExpect(redirectedUrl("/"))
				.andExpect(cookie().maxAge("SSO_COOKIE_TOKEN_NAME", 0));
		assertNull(RedisPool.getJedisCluster().get(token.getValue()));
		guarded.perform(get("/home/homeIndex").cookie(token)).andExpect(redirectedUrl("/initLogin"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void homeShowsTheMenuOfTheUsersRolesAndTheBreadcrumbs() throws Exception {
		as(admin, get("/home/homeIndex")).andExpect(view().name("homeIndex"));
		// The menu tree is read from the session attribute menu after the home page has run.
		List<SysMenu> menu = (List<SysMenu>) admin.getAttribute("menu");
		assertEquals("系统管理", menu.get(0).getMenucnname());
		assertEquals("用户管理", menu.get(0).getChildMenu().get(0).getMenucnname());

		as(admin, get("/sysUser/userList")).andExpect(view().name("sysuser/userList"));
		// pageNav gives the breadcrumb names, the parent in pname1 and the child in pname2, and
		// pitchOn2 is expected to be 2.
		Map<String, String> nav = (Map<String, String>) admin.getAttribute("pageNav");
		assertEquals("系统管理", nav.get("pname1"));
		assertEquals("用户管理", nav.get("pname2"));
		assertEquals(Integer.valueOf(2), admin.getAttribute("pitchOn2"));
	}

	@Test
	public void aPageOutsideTheUsersRolesIsDeniedAndAnErrorIsShownAndLogged() throws Exception {
		String no = unique("norole");
		addUser(no, "pw");
		// An account whose roles do not cover the user list gets the permissionDenied view.
		as(login(no, "pw"), get("/sysUser/userList")).andExpect(view().name("permissionDenied"));

		// Counting before and after means log rows left by earlier runs do not matter; one failed
		// delete must add exactly one row with that origin.
		int before = db.queryForObject("SELECT COUNT(*) FROM sys_log WHERE origin = 'sysRole.deleteRole'", Integer.class);
		as(admin, post("/sysRole/deleteRole").param("RoleID", "999999")).andExpect(view().name("error"));
		assertEquals(before + 1,
				(int) db.queryForObject("SELECT COUNT(*) FROM sys_log WHERE origin = 'sysRole.deleteRole'", Integer.class));
	}

	@Test
	public void thePortalCreatesUpdatesAndDeletesUsers() throws Exception {
		String no = unique("portal");
		mvc.perform(post("/saveUser").param("loginName", no).param("password", "p1").param("realName", "门户用户"))
				.andExpect(content().string("true"));
		int userid = db.queryForObject("SELECT userid FROM sys_user WHERE employeeno = ?", Integer.class, no);

		// Posting the same loginName again updates the existing row: the password becomes p2, and
		// admin=true adds a sys_user_role row with roleid 3.
		mvc.perform(post("/saveUser").param("loginName", no).param("password", "p2").param("realName", "改名")
				.param("emali", "p@example.com").param("admin", "true")).andExpect(content().string("true"));
		assertEquals("p2", db.queryForObject("SELECT password FROM sys_user WHERE userid = ?", String.class, userid));
		assertEquals(Integer.valueOf(1), db.queryForObject(
				"SELECT COUNT(*) FROM sys_user_role WHERE userid = ? AND roleid = 3", Integer.class, userid));

		mvc.perform(post("/deleteUser").param("loginName", no)).andExpect(content().string("true"));
		assertEquals(Integer.valueOf(0),
				db.queryForObject("SELECT COUNT(*) FROM sys_user WHERE employeeno = ?", Integer.class, no));
		mvc.perform(post("/deleteUser").param("loginName", no)).andExpect(content().string("false"));
	}

	@Test
	public void aUserPublishedOnTheSignInChannelIsRegistered() throws Exception {
		String no = unique("sms");
		try (Jedis node = new Jedis("127.0.0.1", 7000)) {
			// Waits up to 50 × 100 ms for a subscriber on SMS_QUEUE_SIGN_IN, since Redis pub/sub
			// drops a message published while nobody listens.
			for (int i = 0; i < 50 && "0".equals(node.pubsubNumSub("SMS_QUEUE_SIGN_IN").get("SMS_QUEUE_SIGN_IN")); i++) {
				Thread.sleep(100);
			}
		}
		SSOHelper.publishUser(new UserModel(no, "pw", "", "s@example.com", false, "", "", "订阅用户", "", ""));
		int count = 0;
		// The subscriber stores the user asynchronously, so the row is polled for up to 5 seconds.
		for (int i = 0; i < 50 && count == 0; i++) {
			Thread.sleep(100);
			count = db.queryForObject("SELECT COUNT(*) FROM sys_user WHERE employeeno = ?", Integer.class, no);
		}
		assertEquals(1, count);
		assertEquals("订阅用户", db.queryForObject("SELECT username FROM sys_user WHERE employeeno = ?", String.class, no));
	}
}
