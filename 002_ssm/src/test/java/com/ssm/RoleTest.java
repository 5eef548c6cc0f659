/*
 * Tests role management as admin: creating, listing, editing, toggling and deleting roles, saving
 * a role's menu and button permissions, and listing and removing a role's users. createRole posts
 * the add form and looks the id up by name, roles fetches the paged list filtered by name, and
 * users made by addUser are attached through the user-role endpoint. The permission test logs the
 * member in with its own session after the grant and again after the revoke, then checks which
 * pages that session can open.
 */
package com.ssm;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.ssm.model.system.SysMenu;
import com.ssm.model.system.SysRole;
import com.ssm.model.system.SysUser;
import com.ssm.util.page.PagedResult;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class RoleTest extends WebTestBase {

	/**
	 * Expects the redirect to roleInfo, then reads the id by name, which must be unique in
	 * sys_role for queryForObject to succeed.
	 */
	private int createRole(String name) throws Exception {
		as(admin, post("/sysRole/createRole").param("roleName", name).param("roleDesc", "测试"))
				.andExpect(redirectedUrl("roleInfo"));
		return db.queryForObject("SELECT roleid FROM sys_role WHERE rolename = ?", Integer.class, name);
	}

	/**
	 * Requires the sysrole/data_list view and returns the model entry list, which is expected to
	 * be null after the role is deleted.
	 */
	@SuppressWarnings("unchecked")
	private PagedResult<SysRole> roles(String name) throws Exception {
		return (PagedResult<SysRole>) as(admin, post("/sysRole/initDataList").param("roleName", name))
				.andExpect(view().name("sysrole/data_list")).andReturn().getModelAndView().getModel().get("list");
	}

	@Test
	public void rolesAreListedCreatedEditedToggledAndDeleted() throws Exception {
		as(admin, get("/sysRole/roleInfo")).andExpect(view().name("sysrole/role_list"));
		// Empty name and description fail validation on both fields and bring back the add form.
		as(admin, post("/sysRole/createRole").param("roleName", "").param("roleDesc", ""))
				.andExpect(view().name("sysrole/role_add")).andExpect(model().attributeHasFieldErrors("sysRole", "RoleName", "RoleDesc"));

		String name = unique("role");
		int id = createRole(name);
		assertEquals(1, roles(name).getTotal());

		as(admin, get("/sysRole/updateRole2").param("RoleID", "" + id)).andExpect(view().name("sysrole/roleEdit"));
		// After the save the description has changed and createddatetime is still set.
		as(admin, post("/sysRole/updateRole").param("RoleID", "" + id).param("roleName", name).param("roleDesc", "改过"))
				.andExpect(redirectedUrl("roleInfo"));
		assertEquals("改过", db.queryForObject("SELECT roledesc FROM sys_role WHERE roleid = ?", String.class, id));
		assertEquals(Integer.valueOf(1), db.queryForObject(
				"SELECT COUNT(*) FROM sys_role WHERE roleid = ? AND createddatetime IS NOT NULL", Integer.class, id));

		// An invalid update returns the add form, not the edit view, with an error on RoleName.
		as(admin, post("/sysRole/updateRole").param("RoleID", "" + id).param("roleName", "").param("roleDesc", ""))
				.andExpect(view().name("sysrole/role_add")).andExpect(model().attributeHasFieldErrors("sysRole", "RoleName"));
		// Each updateRoleStatus call flips isenabled and returns the new value; the update made in
		// between leaves it true.
		as(admin, post("/sysRole/updateRoleStatus").param("RoleID", "" + id)).andExpect(jsonPath("$.roleStatus").value(true));
		as(admin, post("/sysRole/updateRole").param("RoleID", "" + id).param("roleName", name).param("roleDesc", "停用后改"));
		assertEquals(Boolean.TRUE, db.queryForObject("SELECT isenabled FROM sys_role WHERE roleid = ?", Boolean.class, id));
		as(admin, post("/sysRole/updateRoleStatus").param("RoleID", "" + id)).andExpect(jsonPath("$.roleStatus").value(false));
		// Delete replies with the text 1, and afterwards the filtered list has no model entry.
		as(admin, post("/sysRole/deleteRole").param("RoleID", "" + id)).andExpect(content().string("1"));
		assertEquals(null, roles(name));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void savedPermissionsDecideTheMenuAndTheAccessOfTheRolesUsers() throws Exception {
		int role = createRole(unique("perm"));
		String no = unique("member");
		int user = addUser(no, "pw");
		// Gives the new user the new role before any permissions exist.
		as(admin, post("/sysUser/updateUserRole").param("userId", "" + user).param("roleIds", "" + role));

		as(admin, get("/sysRole/rolePermission").param("RoleID", "" + role)).andExpect(view().name("sysrole/rolePermission"));
		// The menu tree comes back as strings holding single-quoted text entries, and result is []
		// because the role has no permissions yet.
		as(admin, post("/sysRole/loadMenuTree").param("roleId", "" + role))
				.andExpect(jsonPath("$.pageMenu").value(org.hamcrest.CoreMatchers.containsString("'text':'用户管理'")))
				.andExpect(jsonPath("$.buttonMenu").value(org.hamcrest.CoreMatchers.containsString("'text':'新增用户'")))
				.andExpect(jsonPath("$.result").value("[]"));

		// Saving page menus 1 and 2 replies with seven checked entries.
		as(admin, post("/sysRole/addRoleRelevancePer").param("roleId", "" + role).param("menuIDS", "1,2"))
				.andExpect(jsonPath("$.checked.length()").value(7));
		// The member's own session may open the user list but is denied the role list, and its
		// session menu holds one child under the first entry.
		MockHttpSession member = login(no, "pw");
		as(member, get("/sysUser/userList")).andExpect(view().name("sysuser/userList"));
		as(member, get("/sysRole/roleInfo")).andExpect(view().name("permissionDenied"));
		List<SysMenu> menu = (List<SysMenu>) member.getAttribute("menu");
		assertEquals(1, menu.get(0).getChildMenu().size());

		// Saving only menu 1 replies with seven unchecked entries, and a fresh login is then
		// denied the user list.
		as(admin, post("/sysRole/addRoleRelevancePer").param("roleId", "" + role).param("menuIDS", "1"))
				.andExpect(jsonPath("$.unchecked.length()").value(7));
		as(login(no, "pw"), get("/sysUser/userList")).andExpect(view().name("permissionDenied"));

		// Saving button menu 3 replies with 2 as its first checked id, and sys_role_menu then
		// holds rows for all of menus 1, 2 and 3.
		as(admin, post("/sysRole/addButtonPerByRole").param("roleId", "" + role).param("menuIDS", "3"))
				.andExpect(jsonPath("$.checked[0]").value("2"));
		assertEquals(Integer.valueOf(3), db.queryForObject(
				"SELECT COUNT(*) FROM sys_role_menu WHERE roleid = ? AND menuid IN (1, 2, 3)", Integer.class, role));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void roleUsersAreListedAndRemoved() throws Exception {
		int role = createRole(unique("users"));
		String no = unique("ru");
		int user = addUser(no, "pw");
		as(admin, post("/sysUser/updateUserRole").param("userId", "" + user).param("roleIds", "" + role));
		// The role's user page must render before its users are loaded.
		as(admin, get("/sysRole/selectUserByRoleId").param("RoleID", "" + role)).andExpect(view().name("sysrole/roleUser"));
		// Filtering by the unique employee number finds the attached user.
		PagedResult<SysUser> users = (PagedResult<SysUser>) as(admin, post("/sysRole/loadRoleUsers")
				.param("RoleID", "" + role).param("EmployeeNo", no)).andReturn().getModelAndView().getModel().get("list");
		assertEquals(no, users.getDataList().get(0).getEmployeeno());
		// Removal replies with the text 1, and the role's user list then has no model entry.
		as(admin, post("/sysRole/deleteUserByRole").param("roleId", "" + role).param("userId", "" + user))
				.andExpect(content().string("1"));
		as(admin, post("/sysRole/loadRoleUsers").param("RoleID", "" + role)).andExpect(model().attributeDoesNotExist("list"));
	}
}
