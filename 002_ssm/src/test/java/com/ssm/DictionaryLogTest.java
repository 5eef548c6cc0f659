/*
 * Exercises the dictionary screens and the two log screens through MockMvc, checking results in
 * the database, the page models and the dictionary service. Categories are dictionary rows under
 * namespace CONST_CATEGORY whose dictvalue is the category code, and constants use that code as
 * their namespace. Renaming a category therefore moves its constants, and toggling a constant
 * changes what selectByEnabledNamespace returns. The log test makes a fresh user call a role
 * action that is expected to fail. It then finds that failure, with its stack trace, in the system
 * log and the user's login in the login log, both within a date range covering the call.
 */
package com.ssm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.ssm.model.system.SysDictionary;
import com.ssm.model.system.SysLog;
import com.ssm.model.system.SysUserLoginLog;
import com.ssm.service.system.SysDictionaryService;
import com.ssm.util.page.PagedResult;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class DictionaryLogTest extends WebTestBase {

	/**
	 * Injected service lets the test read the enabled constants of a namespace directly, without
	 * going through a page.
	 */
	@Autowired
	private SysDictionaryService dictionaries;

	/**
	 * Finds one dictionary row by namespace and value; queryForObject throws if none or several
	 * match.
	 */
	private int dictid(String namespace, String value) {
		return db.queryForObject("SELECT dictid FROM sys_dictionary WHERE namespace = ? AND dictvalue = ?", Integer.class,
				namespace, value);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void categoriesAndConstantsAreAddedEditedListedAndToggled() throws Exception {
		// The dictionary page must carry the category list before any category is added.
		as(admin, get("/sysDictionary/dictionaryList")).andExpect(model().attributeExists("categroyList"));
		String cat = unique("CAT");
		as(admin, post("/sysDictionary/addDictionaryCategoryexe").param("dictvalue", cat).param("dictname", "测试分组"))
				.andExpect(redirectedUrl("/sysDictionary/dictionaryList"));
		// Adding the same category code again is rejected with a message on the dictname field.
		assertEquals("分组" + cat + "已存在", fieldError(as(admin, post("/sysDictionary/addDictionaryCategoryexe")
				.param("dictvalue", cat).param("dictname", "again")), "dictionary", "dictname"));

		as(admin, post("/sysDictionary/addDictionaryexe").param("namespace", cat).param("dictvalue", "v1").param("dictname", "常量一"))
				.andExpect(redirectedUrl("/sysDictionary/dictionaryList"));
		// A constant may only go into an existing category, and its value must be unique within
		// that category; both errors land on dictname.
		assertEquals("分组 NOPE 不存在", fieldError(as(admin, post("/sysDictionary/addDictionaryexe").param("namespace", "NOPE")
				.param("dictvalue", "v").param("dictname", "n")), "dictionary", "dictname"));
		assertEquals("分组" + cat + "里已经存在常量 v1", fieldError(as(admin, post("/sysDictionary/addDictionaryexe")
				.param("namespace", cat).param("dictvalue", "v1").param("dictname", "n")), "dictionary", "dictname"));
		// Blank value and name give field errors on both before any lookup message.
		as(admin, post("/sysDictionary/addDictionaryexe").param("namespace", cat).param("dictvalue", "").param("dictname", ""))
				.andExpect(model().attributeHasFieldErrors("dictionary", "dictname", "dictvalue"));

		// The constants list for the new category counts exactly the one constant v1.
		PagedResult<SysDictionary> constants = (PagedResult<SysDictionary>) as(admin, post("/sysDictionary/initDicitionaryDataList")
				.param("namespace", cat)).andExpect(view().name("sysdictionary/constDataList")).andReturn().getModelAndView()
						.getModel().get("list");
		assertEquals(1, constants.getTotal());
		PagedResult<SysDictionary> categories = (PagedResult<SysDictionary>) as(admin, post("/sysDictionary/initDataList")
				.param("dictvalue", cat)).andExpect(view().name("sysdictionary/dataList")).andReturn().getModelAndView()
						.getModel().get("list");
		// A category row reports subitems, the number of constants under it, here 1.
		assertEquals(Integer.valueOf(1), categories.getDataList().get(0).getSubitems());

		int v1 = dictid(cat, "v1");
		as(admin, get("/sysDictionary/dictionaryEdit").param("dictid", "" + v1)).andExpect(view().name("sysdictionary/dictionaryEdit"));
		// Editing v1 changes its value to v2 and its name; the dictid stays the same, so v1 still
		// identifies the row.
		as(admin, post("/sysDictionary/editDictionaryexe").param("dictid", "" + v1).param("namespace", cat).param("dictvalue", "v2")
				.param("dictname", "常量二"));
		assertEquals("常量二", db.queryForObject("SELECT dictname FROM sys_dictionary WHERE dictid = ?", String.class, v1));

		// The category itself is found under namespace CONST_CATEGORY with the category code as
		// its value.
		int category = dictid("CONST_CATEGORY", cat);
		String renamed = unique("REN");
		as(admin, post("/sysDictionary/editDictionaryCategoryexe").param("dictid", "" + category).param("namespace", "CONST_CATEGORY")
				.param("dictvalue", renamed).param("dictname", "改名分组"));
		// Renaming the category code rewrites the namespace of its constants, so v1 now lives
		// under the renamed code.
		assertEquals(renamed, db.queryForObject("SELECT namespace FROM sys_dictionary WHERE dictid = ?", String.class, v1));

		assertEquals(1, dictionaries.selectByEnabledNamespace(renamed).size());
		// updateDictionaryEnable is a toggle: the first call answers userStatus true and removes
		// v1 from the enabled list (count 1 to 0). The second call answers false and restores it
		// (0 to 1).
		as(admin, post("/sysDictionary/updateDictionaryEnable").param("dictid", "" + v1)).andExpect(jsonPath("$.userStatus").value(true));
		assertEquals(0, dictionaries.selectByEnabledNamespace(renamed).size());
		as(admin, post("/sysDictionary/updateDictionaryEnable").param("dictid", "" + v1)).andExpect(jsonPath("$.userStatus").value(false));
		assertEquals(1, dictionaries.selectByEnabledNamespace(renamed).size());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void logsAreListedByDateRangeAndAnEntryShowsItsTrace() throws Exception {
		String no = unique("log");
		// The new user is linked to role 3 straight in sys_user_role before logging in.
		addUser(no, "pw");
		db.update("INSERT INTO sys_user_role (userid, roleid) SELECT userid, 3 FROM sys_user WHERE employeeno = ?", no);
		// The start date is taken before the call and the end date after it, so the range still
		// covers the entry if the day changes in between.
		String start = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
		// This call by the new user is expected to fail and be written to the system log with
		// origin sysRole.deleteRole.
		as(login(no, "pw"), post("/sysRole/deleteRole").param("RoleID", "999998"));
		String range = start + " - " + new SimpleDateFormat("MM/dd/yyyy").format(new Date());
		as(admin, get("/log/sysLog")).andExpect(view().name("log/system_log"));
		// The cd parameter carries the range as two MM/dd/yyyy dates joined by " - ".
		PagedResult<SysLog> logs = (PagedResult<SysLog>) as(admin, post("/log/loadSysLog").param("cd", range))
				.andExpect(view().name("log/sys_log_data")).andReturn().getModelAndView().getModel().get("list");
		// Other entries can share the range, so the list is filtered by this user's name; get
		// throws if none was logged.
		SysLog latest = logs.getDataList().stream().filter(l -> no.equals(l.getUsername())).findFirst().get();
		assertEquals("sysRole.deleteRole", latest.getOrigin());
		// A range far in the past must match nothing, showing that the filter applies.
		PagedResult<SysLog> old = (PagedResult<SysLog>) as(admin, post("/log/loadSysLog").param("cd", "01/01/2000 - 01/02/2000"))
				.andReturn().getModelAndView().getModel().get("list");
		assertEquals(0, old.getTotal());

		SysLog detail = (SysLog) as(admin, get("/log/logDetail").param("logId", "" + latest.getLogId()))
				.andExpect(view().name("log/log_detail")).andReturn().getModelAndView().getModel().get("log");
		// The detail view holds the full stack trace of the failure, expected to name
		// NullPointerException.
		assertTrue(detail.getStackTrace().contains("NullPointerException"));

		as(admin, get("/log/userLoginLog")).andExpect(view().name("log/user_login_log"));
		PagedResult<SysUserLoginLog> logins = (PagedResult<SysUserLoginLog>) as(admin, post("/log/loadUserLoginLog")
				.param("cd", range)).andExpect(view().name("log/user_login_log_data")).andReturn()
						.getModelAndView().getModel().get("list");
		// The login made for this user earlier must appear in the login log for the same range.
		assertTrue(logins.getDataList().stream().anyMatch(l -> no.equals(l.getEmployeeno())));
	}
}
