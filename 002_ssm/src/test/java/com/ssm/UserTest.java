/*
 * Tests user administration through the sysUser and person pages: list filters, the add form's
 * checks, editing, role assignment, enabling, password reset, delete and a user's own password
 * change. Users come from the base class's addUser, which posts a unique employee number with
 * department 1 and position 1, and form errors are read from the binding result through
 * fieldError. The last test logs its new user in with a separate session, so those requests run as
 * that user rather than as admin.
 */
package com.ssm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.ssm.model.system.SysUser;
import com.ssm.util.page.PagedResult;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class UserTest extends WebTestBase {

	@Test
	@SuppressWarnings("unchecked")
	public void listFiltersByNameAndEmployeeNumberAndPages() throws Exception {
		String no = unique("list");
		addUser(no, "pw");
		as(admin, get("/sysUser/userList")).andExpect(view().name("sysuser/userList"))
				.andExpect(model().attributeExists("roleList"));
		// Filtering by the unique employee number gives one row whose department name comes from
		// the depid 1 that addUser posts.
		PagedResult<SysUser> found = (PagedResult<SysUser>) as(admin, post("/sysUser/initDataList").param("employeeno", no))
				.andExpect(view().name("sysuser/dataList")).andReturn().getModelAndView().getModel().get("list");
		assertEquals(1, found.getTotal());
		assertEquals("总部", found.getDataList().get(0).getDepname());
	}

	@Test
	public void addRefusesATakenEmployeeNumberAndEmptyFieldsAndStoresDepartmentAndPosition() throws Exception {
		// The add page needs the department and position lists; the position list's model key is
		// spelled postionList.
		as(admin, get("/sysUser/userAdd")).andExpect(model().attributeExists("depList", "postionList"));
		// Reusing the employee number admin fails with a field error on employeeno that names it.
		assertEquals("员工 admin 已存在", fieldError(as(admin, post("/sysUser/userAdd").param("username", "x")
				.param("employeeno", "admin").param("password", "x")), "user", "employeeno"));
		// Leaving out username fails validation on username and brings back the add form.
		as(admin, post("/sysUser/userAdd").param("employeeno", unique("e")).param("password", "x"))
				.andExpect(view().name("sysuser/userAdd")).andExpect(model().attributeHasFieldErrors("user", "username"));
		int id = addUser(unique("add"), "pw");
		// The depid and positionid of 1 posted by addUser are stored as given.
		assertEquals(Integer.valueOf(1), db.queryForObject("SELECT depid FROM sys_user WHERE userid = ?", Integer.class, id));
		assertEquals(Integer.valueOf(1),
				db.queryForObject("SELECT positionid FROM sys_user WHERE userid = ?", Integer.class, id));
	}

	@Test
	public void editSavesTheFormAndKeepsThePassword() throws Exception {
		String no = unique("edit");
		int id = addUser(no, "pw");
		as(admin, get("/sysUser/userEdit").param("userId", "" + id)).andExpect(view().name("sysuser/userEdit"));
		// The form posts the same password, and afterwards the password column must still read pw.
		as(admin, post("/sysUser/userEdit").param("userid", "" + id).param("username", "新名字").param("employeeno", no)
				.param("password", "pw").param("mobilenumber", "13000000001")).andExpect(redirectedUrl("/sysUser/userList"));
		assertEquals("新名字", db.queryForObject("SELECT username FROM sys_user WHERE userid = ?", String.class, id));
		assertEquals("pw", db.queryForObject("SELECT password FROM sys_user WHERE userid = ?", String.class, id));
	}

	@Test
	public void rolesAreShownAndAssigned() throws Exception {
		int id = addUser(unique("role"), "pw");
		// Assigning roles 1 and 2 gives two roles, the second named 面试官; posting an empty roleIds
		// then clears them all.
		as(admin, post("/sysUser/updateUserRole").param("userId", "" + id).param("roleIds", "1,2"))
				.andExpect(jsonPath("$.success").value(true));
		as(admin, post("/sysUser/findUserRole").param("userId", "" + id)).andExpect(jsonPath("$.roleList.length()").value(2))
				.andExpect(jsonPath("$.roleList[1].roleName").value("面试官"));
		as(admin, post("/sysUser/updateUserRole").param("userId", "" + id).param("roleIds", ""));
		as(admin, post("/sysUser/findUserRole").param("userId", "" + id)).andExpect(jsonPath("$.roleList.length()").value(0));
	}

	@Test
	public void enableToggleResetAndDeleteWork() throws Exception {
		String no = unique("state");
		int id = addUser(no, "pw");
		// Each updateUserEnable call flips the flag and returns it, first true, then false.
		as(admin, post("/sysUser/updateUserEnable").param("userId", "" + id)).andExpect(jsonPath("$.userStatus").value(true));
		as(admin, post("/sysUser/updateUserEnable").param("userId", "" + id)).andExpect(jsonPath("$.userStatus").value(false));

		// Reset sets the stored password to the fixed value dgt.0000.
		as(admin, post("/sysUser/resetUserPw").param("userId", "" + id)).andExpect(jsonPath("$.success").value(true));
		assertEquals("dgt.0000", db.queryForObject("SELECT password FROM sys_user WHERE userid = ?", String.class, id));

		// Delete removes the sys_user row rather than flagging it.
		as(admin, post("/sysUser/deleteUser").param("userId", "" + id)).andExpect(jsonPath("$.success").value(true));
		assertEquals(Integer.valueOf(0), db.queryForObject("SELECT COUNT(*) FROM sys_user WHERE userid = ?", Integer.class, id));
	}

	@Test
	public void ownPasswordChangeChecksTheCurrentOneAndLogsOut() throws Exception {
		String no = unique("pw");
		int id = addUser(no, "old");
		// Role 1 is given directly in the table before the user logs in with its own session.
		db.update("INSERT INTO sys_user_role (userid, roleid) VALUES (?, 1)", id);
		MockHttpSession me = login(no, "old");
		as(me, get("/person/updatePassword")).andExpect(view().name("sysperson/passwordUpdate"));
		// A wrong current password is reported on the j_password field with the message shown
		// here.
		assertEquals("密码不正确,请重新输入！", fieldError(as(me, post("/person/updatePassword").param("j_password", "wrong")
				.param("password", "new")), "sysUser", "j_password"));
		// a failed save is logged without the passwords typed
		String email = no + "x".repeat(128) + "@example.com";
		// The email, the employee number plus 128 letters and a domain, is long enough that the
		// save is expected to fail with the error view; it also makes the log row findable with
		// LIKE.
		as(me, post("/person/updatePassword").param("j_password", "old").param("password", "new").param("emailaddress", email))
				.andExpect(view().name("error"));
		String params = db.queryForObject("SELECT params FROM sys_log WHERE params LIKE ?", String.class, "%" + email + "%");
		assertFalse(params, params.contains("value = old") || params.contains("value = new"));
		// The correct current password changes it and redirects to the login page, and the new
		// password then logs in to the home page.
		as(me, post("/person/updatePassword").param("j_password", "old").param("password", "new"))
				.andExpect(redirectedUrl("/initLogin"));
		postLogin(no, "new").andExpect(redirectedUrl("/home/homeIndex"));
	}
}
