/*
 * Covers the menu tree editor: validation, ordered insertion, edit, moving, freezing and deletion.
 * Menus are created through the insert form and then read back from sys_menu by name and orderby.
 * The sidebar check rebuilds the menu list by requesting the home page in a fresh login session.
 * The steps depend on each other: the orderby checks need the four menus created in order, and
 * deletion must go from the leaves up.
 */
package com.ssm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.ssm.model.system.SysMenu;
import com.ssm.util.page.PagedResult;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

public class MenuTest extends WebTestBase {

	/**
	 * Posts the insert form; an empty parentid makes a top-level menu. isenable together with the
	 * _isenable marker, which Spring uses to bind checkbox fields, sets the menu enabled. The id
	 * is returned by looking the menu up by name, so the name must match only one row.
	 */
	private int create(String name, Integer parent, String type, String url) throws Exception {
		MockHttpServletRequestBuilder form = post("/sysMenu/insertMenus").param("menucnname", name).param("menuenname", name)
				.param("parentid", parent == null ? "" : "" + parent).param("menutype", type).param("isenable", "true")
				.param("_isenable", "on");
		// menuurl is only sent when given, so groups are created with no url.
		as(admin, url == null ? form : form.param("menuurl", url));
		return db.queryForObject("SELECT menuid FROM sys_menu WHERE menucnname = ?", Integer.class, name);
	}

	/**
	 * Reads the orderby position that fixes where a menu sits in the flat tree order.
	 */
	private int order(int menuid) {
		return db.queryForObject("SELECT orderby FROM sys_menu WHERE menuid = ?", Integer.class, menuid);
	}

	/**
	 * Loads the home page in the session and scans the menu list it leaves in the session
	 * attribute menu for a Chinese name.
	 */
	private boolean inSidebar(MockHttpSession session, String name) throws Exception {
		as(session, get("/home/homeIndex"));
		@SuppressWarnings("unchecked")
		List<SysMenu> menu = (List<SysMenu>) session.getAttribute("menu");
		for (SysMenu m : menu) {
			if (m.getMenucnname().equals(name)) {
				return true;
			}
		}
		return false;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void treeCreateEditFreezeMoveAndDelete() throws Exception {
		as(admin, get("/sysMenu/menuTree")).andExpect(view().name("sysmenu/menu_list"));
		as(admin, get("/sysMenu/createMenu")).andExpect(model().attributeExists("parentpageList"));
		// A blank Chinese name re-renders createMenu with a field error; a url already used by
		// another menu is rejected on menuurl.
		as(admin, post("/sysMenu/insertMenus").param("menucnname", "").param("menuenname", "")
				.param("isenable", "true")).andExpect(view().name("sysmenu/createMenu"))
				.andExpect(model().attributeHasFieldErrors("sys", "menucnname"));
		assertEquals("url已存在", fieldError(as(admin, post("/sysMenu/insertMenus").param("menucnname", "x")
				.param("menuenname", "x").param("menuurl", "sysUser/userList").param("isenable", "true")), "sys", "menuurl"));

		String top = unique("top");
		int m = create(top, null, "group", null);
		int a = create(unique("a"), m, "Page", unique("url/a"));
		int b = create(unique("b"), m, "Page", unique("url/b"));
		int c = create(unique("c"), b, "button", unique("url/c"));
		// Children are placed after their parent and after earlier siblings, with a grandchild
		// after its own parent: m < a < b < c.
		assertTrue(order(m) < order(a) && order(a) < order(b) && order(b) < order(c));
		// The new group's orderby is held by no other menu.
		assertEquals(Integer.valueOf(1), db.queryForObject("SELECT COUNT(*) FROM sys_menu WHERE orderby = ?", Integer.class, order(m)));
		PagedResult<SysMenu> tree = (PagedResult<SysMenu>) as(admin, post("/sysMenu/initDataTree").param("menucnname", top))
				.andExpect(view().name("sysmenu/tree_table")).andReturn().getModelAndView().getModel().get("list");
		// Filtering the tree by the top name counts one entry.
		assertEquals(1, tree.getTotal());

		as(admin, get("/sysMenu/editMenu").param("id", "" + m)).andExpect(model().attributeExists("editmenu"));
		as(admin, post("/sysMenu/updateMenus").param("menuid", "" + m).param("menucnname", top).param("menuenname", "topen")
				.param("menuurl", unique("url/top")).param("menutype", "group").param("icon", "fa").param("isenable", "true")
				.param("_isenable", "on"));
		assertEquals("topen", db.queryForObject("SELECT menuenname FROM sys_menu WHERE menuid = ?", String.class, m));
		// A 65-character Chinese name fails validation and returns editMenu with the res model
		// entry.
		as(admin, post("/sysMenu/updateMenus").param("menuid", "" + m).param("menucnname", "长".repeat(65)).param("menuenname", "topen")
				.param("isenable", "true")).andExpect(view().name("sysmenu/editMenu")).andExpect(model().attributeExists("res"));

		as(admin, post("/sysMenu/moveUp").param("menuId", "" + b)).andExpect(view().name("sysmenu/tree_table"));
		// Moving b up takes its child c with it ahead of a: b < c < a.
		assertTrue(order(b) < order(c) && order(c) < order(a));

		// Links the group to role 3 before the sidebar checks.
		db.update("INSERT INTO sys_role_menu (roleid, menuid) VALUES (3, ?)", m);
		// freezeMenus toggles: menuStatus true hides the group from the sidebar of a new admin
		// login, and the second call answers false and shows it again.
		as(admin, post("/sysMenu/freezeMenus").param("menuId", "" + m)).andExpect(jsonPath("$.menuStatus").value(true));
		assertFalse(inSidebar(login("admin", "admin"), top));
		as(admin, post("/sysMenu/freezeMenus").param("menuId", "" + m)).andExpect(jsonPath("$.menuStatus").value(false));
		assertTrue(inSidebar(login("admin", "admin"), top));

		// A menu with children cannot be deleted; deleting c, b, a, then m works because each is a
		// leaf by then.
		as(admin, post("/sysMenu/deleteMenu").param("menuid", "" + m)).andExpect(jsonPath("$.info").value("请先删除子菜单"));
		for (int id : new int[] { c, b, a, m }) {
			as(admin, post("/sysMenu/deleteMenu").param("menuid", "" + id)).andExpect(jsonPath("$.success").value(true));
		}
		assertEquals(Integer.valueOf(0), db.queryForObject(
				"SELECT COUNT(*) FROM sys_menu WHERE menuid IN (?, ?, ?, ?) AND isdelete = 0", Integer.class, a, b, c, m));
	}
}
