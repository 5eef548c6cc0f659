/*
 * Drives the department and position screens end to end through MockMvc as the admin session, then
 * checks the stored rows directly through db. The department test builds a two-level tree and
 * checks the level, parentid and departmentid values the server assigns. It then edits and lists
 * the child, and shows that a department holding a position refuses deletion while its parent is
 * flagged deleted. The position test covers validation, add, search, edit and delete. Later steps
 * read ids from rows written by earlier ones, so the steps only work in the written order.
 */
package com.ssm;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.ssm.model.system.SysDepartment;
import com.ssm.model.system.SysPosition;
import com.ssm.util.page.PagedResult;

import java.util.Map;

import org.junit.Test;

public class DepartmentPositionTest extends WebTestBase {

	/**
	 * Reads the whole sys_department row for a name; queryForMap throws unless exactly one row
	 * matches, so a failed add shows up here rather than as a null.
	 */
	private Map<String, Object> department(String name) {
		return db.queryForMap("SELECT * FROM sys_department WHERE depname = ?", name);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void departmentsAreAddedUnderTheTreeEditedListedAndDeleted() throws Exception {
		// The list page must carry the department tree, and a blank name must come back as a field
		// error on depname instead of being stored.
		as(admin, get("/sysDepartment/getVerification")).andExpect(model().attributeExists("sysDepartmentlist"));
		assertEquals("部门名称不能为空", fieldError(as(admin, post("/sysDepartment/getAddSysdepartment").param("depname", "")),
				"sysDepartment", "depname"));

		String top = unique("dep");
		as(admin, post("/sysDepartment/getAddSysdepartment").param("depname", top))
				.andExpect(redirectedUrl("getDepartmentList"));
		Map<String, Object> parent = department(top);
		// A department added without parentid becomes a root: level 1 and parentid -1.
		assertEquals(1, parent.get("level"));
		assertEquals(-1, parent.get("parentid"));

		String child = unique("sub");
		// The child names its parent by departmentid, the hierarchical code, not by depid, the row
		// key used later for select, update and delete.
		as(admin, post("/sysDepartment/getAddSysdepartment").param("depname", child).param("parentid",
				"" + parent.get("departmentid")));
		Map<String, Object> sub = department(child);
		assertEquals(2, sub.get("level"));
		// The first child's code is the parent code times 1000 plus 1; for example, parent
		// departmentid 7 gives child 7001.
		assertEquals((Integer) parent.get("departmentid") * 1000 + 1, sub.get("departmentid"));

		// Filtering the list by the child's name must return exactly one match and render the
		// departmentList view.
		PagedResult<SysDepartment> list = (PagedResult<SysDepartment>) as(admin,
				get("/sysDepartment/getDepartmentList").param("depname", child)).andExpect(view().name("sysdepartment/departmentList"))
				.andExpect(model().attributeExists("sysDepartmentlist")).andReturn().getModelAndView().getModel().get("list");
		assertEquals(1, list.getTotal());

		as(admin, get("/sysDepartment/getSelectdepartment").param("depid", "" + sub.get("depid"))).andExpect(model().attributeExists("sd"));
		// Update is keyed by depid and overwrites only the posted name, which the query below
		// reads back.
		as(admin, post("/sysDepartment/getUpdateSysdepartment").param("depid", "" + sub.get("depid")).param("depname", child + "改"));
		assertEquals(child + "改", db.queryForObject("SELECT depname FROM sys_department WHERE depid = ?", String.class, sub.get("depid")));

		// A position attached to the child is what makes the next delete refuse with pm false.
		as(admin, post("/sysPosition/getAddSysPosition").param("positionname", "岗位").param("positioncode", "P")
				.param("depid", "" + sub.get("depid")));
		as(admin, post("/sysDepartment/getDeleteDepartment").param("depid", "" + sub.get("depid"))).andExpect(jsonPath("$.pm").value(false));
		// The parent still accepts deletion and is only flagged isdeleted, so its row stays
		// readable below.
		as(admin, post("/sysDepartment/getDeleteDepartment").param("depid", "" + parent.get("depid"))).andExpect(jsonPath("$.success").value(true));
		assertEquals(Boolean.TRUE, db.queryForObject("SELECT isdeleted FROM sys_department WHERE depid = ?", Boolean.class, parent.get("depid")));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void positionsAreListedAddedEditedAndDeleted() throws Exception {
		as(admin, get("/sysPosition/getQuerySysDepartment")).andExpect(view().name("sysposition/positionInsert"));
		// Blank name and code re-render the insert view with field errors on both fields, and
		// nothing is saved.
		as(admin, post("/sysPosition/getAddSysPosition").param("positionname", "").param("positioncode", "").param("depid", "1"))
				.andExpect(view().name("sysposition/positionInsert")).andExpect(model().attributeHasFieldErrors("sysPosition", "positionname", "positioncode"));

		String code = unique("C");
		// Department 1 is expected to be the one named 总部, which the search result's depname is
		// checked against below.
		as(admin, post("/sysPosition/getAddSysPosition").param("positionname", "测试岗位").param("positioncode", code).param("depid", "1"))
				.andExpect(redirectedUrl("getPositionManagement"));
		// Searching by the new code and department gives the new position as the first row of the
		// page.
		PagedResult<SysPosition> found = (PagedResult<SysPosition>) as(admin, get("/sysPosition/getPositionManagement")
				.param("positioncode", code).param("depid", "1")).andReturn().getModelAndView().getModel().get("list");
		SysPosition position = found.getDataList().get(0);
		assertEquals("总部", position.getDepname());

		as(admin, get("/sysPosition/getSelectSysPosition").param("positionid", "" + position.getPositionid()))
				.andExpect(model().attributeExists("sp", "list"));
		as(admin, post("/sysPosition/getUpdateSysPosition").param("positionid", "" + position.getPositionid())
				.param("positionname", "改名岗位").param("positioncode", code).param("depid", "1"));
		assertEquals("改名岗位", db.queryForObject("SELECT positionname FROM sys_position WHERE positionid = ?", String.class,
				position.getPositionid()));
		// An update with a blank name fails validation and re-renders positionUpdate, refilling
		// the department list the form needs.
		as(admin, post("/sysPosition/getUpdateSysPosition").param("positionid", "" + position.getPositionid())
				.param("positionname", "").param("positioncode", code).param("depid", "1"))
				.andExpect(view().name("sysposition/positionUpdate")).andExpect(model().attributeExists("list"));

		as(admin, post("/sysPosition/getDeleteSysPosition").param("positionid", "" + position.getPositionid()))
				.andExpect(jsonPath("$.success").value(true));
		// After delete, a search by the same code counts zero rows, so deleted positions drop out
		// of the listing.
		found = (PagedResult<SysPosition>) as(admin, get("/sysPosition/getPositionManagement").param("positioncode", code))
				.andReturn().getModelAndView().getModel().get("list");
		assertEquals(0, found.getTotal());
	}
}
