/*
 * Serves the user-management pages under "sysUser": the list page and its paged data fragment, the
 * add and edit forms with their POST saves, and JSON endpoints that view or replace a user's
 * roles, toggle the enabled flag, reset the password and delete a user. Both form POSTs are
 * checked by UserCreateValidator, which is bound to the "user" model attribute. On error they call
 * the matching GET handler with the same Model, so the submitted user and its errors are shown
 * again next to fresh department and position lists. Successful saves redirect to the list page.
 * The JSON endpoints return a map whose "success" flag the toggle and reset endpoints set false
 * when the user is missing or no row is updated.
 */
package com.ssm.controller.system;

import com.ssm.model.system.SysDepartment;
import com.ssm.model.system.SysPosition;
import com.ssm.model.system.SysRole;
import com.ssm.model.system.SysUser;
import com.ssm.model.validator.UserCreateValidator;
import com.ssm.service.system.SysDepartmentService;
import com.ssm.service.system.SysPositionService;
import com.ssm.service.system.SysRoleService;
import com.ssm.service.system.SysUserService;
import com.ssm.util.Util;
import com.ssm.util.page.PagedResult;
import com.ssm.web.RoleLimit;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.validation.DataBinder;
import org.springframework.validation.FieldError;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("sysUser")
@Controller
public class SysUserController {

	@Autowired
	private SysUserService sysUserService;

	@Autowired
	private SysDepartmentService sysDepartmentService;

	@Autowired
	private SysRoleService sysRoleService;

	@Autowired
	private SysPositionService sysPositionService;

	/**
	 * 用户主页面
	 * 
	 * @return
	 */
	@RoleLimit(pid = "sysUser", mid = "userList")
	@RequestMapping("userList")
	public String userList(HttpSession session, Model model, SysUser condition, Integer pageNo, Integer pageSize) {
		// Only the role list is put in the model here; the filter and paging parameters are not
		// read.
		List<SysRole> roleList = sysRoleService.selectRoleAndMenuList();
		model.addAttribute("roleList", roleList);
		return "sysuser/userList";
	}

	/**
	 * 初始化用户列表
	 * 
	 * @param model
	 * @param condition
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping("initDataList")
	public String initDataList(Model model, SysUser condition, Integer pageNo, Integer pageSize) {
		// A null condition gives null for both filters, and the service is always asked for pages
		// of 10 rows.
		PagedResult<SysUser> pageResult = sysUserService.findAllByContidion(condition != null ? condition.getUsername() : null,
				condition != null ? condition.getEmployeeno() : null, pageNo, 10);
		model.addAttribute("list", pageResult);
		model.addAttribute("condition", condition);
		return "sysuser/dataList";
	}

	/**
	 * 数据验证:添加用户验证
	 * 
	 * @param binder
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@InitBinder("user")
	public void InitBinder(DataBinder binder) {
		// The name "user" matches the @ModelAttribute("user") on both POST handlers, so @Validated
		// runs this validator for add and edit alike.
		binder.setValidator(new UserCreateValidator());
	}

	/*****************************************
	 * 根据Url跳转页面
	 ***************************************/
	/**
	 * 用户新增
	 * 
	 * @return
	 */
	@RoleLimit(pid = "sysUser", mid = "userAdd")
	@RequestMapping(value = "userAdd", method = RequestMethod.GET)
	public String userAdd(Model model) {
		// After a failed POST the bound user is already in the model, so it is kept rather than
		// replaced with an empty one.
		if (!model.containsAttribute("user")) {
			model.addAttribute("user", new SysUser());
		}
		List<SysDepartment> depList = sysDepartmentService.getDepartmentList();
		List<SysPosition> postionList = sysPositionService.selectAllPostion();
		model.addAttribute("depList", depList);
		model.addAttribute("postionList", postionList);
		return "sysuser/userAdd";
	}

	/**
	 * 保存新增的用户
	 * 
	 * @param request
	 * @param session
	 * @param model
	 * @param user
	 *            需要新增的用户
	 * @param result
	 * @return
	 */
	@RoleLimit(pid = "sysUser", mid = "userAdd")
	@Transactional(value = "txManager")
	@RequestMapping(value = "userAdd", method = RequestMethod.POST)
	public String userAdd(HttpServletRequest request, HttpSession session, Model model, @Validated @ModelAttribute("user") SysUser user, BindingResult result) {
		if (result.hasErrors()) {
			// Re-enters the GET handler with this Model so the form keeps the entered values and
			// the binding errors.
			return userAdd(model);
		}

		String employeeno = user.getEmployeeno();
		// Employee numbers must be unique; a match becomes a field error on "employeeno" rather
		// than a database failure.
		SysUser isExistsUser = sysUserService.findByEmployeeno(employeeno);
		if (isExistsUser != null) {
			result.addError(new FieldError("user", "employeeno", "员工 " + employeeno + " 已存在"));
			return userAdd(model);
		}

		// New users start not deleted, and the creator id comes from the session user, or stays
		// null when there is none.
		user.setIsdeleted(false);
		SysUser operator = Util.getUserSession(request);
		user.setCreateduserid((operator != null) ? operator.getUserid() : null);
		user.setCreateddatetime(new Date());
		sysUserService.insertSelective(user);

		return "redirect:/sysUser/userList";
	}

	/**
	 * 用户编辑
	 * 
	 * @return
	 */
	@RoleLimit(pid = "sysUser", mid = "userEdit")
	@RequestMapping(value = "userEdit", method = RequestMethod.GET)
	public String userEdit(Model model, @RequestParam("userId") Integer userId) {
		SysUser user = sysUserService.findById(userId);
		if (!model.containsAttribute("user")) {
			model.addAttribute("user", (user != null) ? user : new SysUser());
		}
		List<SysDepartment> depList = sysDepartmentService.getDepartmentList();
		List<SysPosition> postionList = sysPositionService.selectAllPostion();
		model.addAttribute("depList", depList);
		model.addAttribute("postionList", postionList);
		return "sysuser/userEdit";
	}

	/**
	 * 保存用户所做的更改
	 * 
	 * @param request
	 * @param session
	 * @param model
	 * @param user
	 *            需要更改的用户
	 * @param result
	 * @return
	 */
	@RoleLimit(pid = "sysUser", mid = "userEdit")
	@Transactional(value = "txManager")
	@RequestMapping(value = "userEdit", method = RequestMethod.POST)
	public String userEdit(HttpServletRequest request, HttpSession session, Model model, @Validated @ModelAttribute("user") SysUser user, BindingResult result) {
		if (result.hasErrors()) {
			// Reuses the GET handler, which still reloads the stored user by id, but keeps the
			// bound submission because "user" is already in the model.
			return userEdit(model, user.getUserid());
		}

		// 密码、启用状态、删除标记及创建信息由各自的功能维护，编辑时不更新
		user.setPassword(null);
		user.setIsenabled(null);
		user.setIsdeleted(null);
		user.setCreateduserid(null);
		user.setCreateddatetime(null);

		SysUser operator = Util.getUserSession(request);
		// The last-update stamp records the session user and the current time.
		user.setLastupdateuserid(operator.getUserid());
		user.setLastupdatedatetime(new Date());
		sysUserService.updateByPrimaryKeySelective(user);
		return "redirect:/sysUser/userList";
	}

	/****************************** 以下根据Id来处理 ********************************/

	/**
	 * 用户角色查看
	 * 
	 * @param userId
	 * @return
	 */
	@RoleLimit(pid = "sysUser", mid = "findUserRole")
	@RequestMapping(value = "findUserRole", method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> findUserRoleByUserId(@RequestParam("userId") Integer userId) {
		Map<String, Object> record = new HashMap<String, Object>();
		record.put("success", true);
		// The "success" flag is always true here, even when the user has no roles.
		List<SysRole> roleList = sysRoleService.findUserRoleByUserId(userId);
		record.put("roleList", roleList);
		return record;
	}

	/**
	 * 更改用户为启用或者禁用的状态
	 * 
	 * @param userId
	 * @return
	 */
	@RoleLimit(pid = "sysUser", mid = "updateUserEnable")
	@Transactional(value = "txManager")
	@RequestMapping(value = "updateUserEnable", method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> updateUserEnable(@RequestParam("userId") Integer userId) {

		Map<String, Object> record = new HashMap<String, Object>();
		record.put("success", true);
		SysUser user = sysUserService.findById(userId);
		if (user != null) {
			// Flips the stored flag: a user found enabled becomes disabled and "userStatus"
			// reports the new state, false in that case.
			if (user.getIsenabled() == true) {
				user.setIsenabled(false);
				record.put("userStatus", false);
			} else {
				user.setIsenabled(true);
				record.put("userStatus", true);
			}
			// updateByPrimaryKey writes the whole loaded row back, and a result of 0 rows turns
			// "success" false.
			int count = sysUserService.updateByPrimaryKey(user);
			if (count <= 0) {
				record.put("success", false);
			}
		} else {
			record.put("success", false);
		}
		return record;
	}

	/**
	 * 修改用户角色，设置用户角色
	 * 
	 * @param userId
	 * @param roleIds
	 * @return
	 */
	@RoleLimit(pid = "sysUser", mid = "updateUserRole")
	@Transactional(value = "txManager")
	@RequestMapping(value = "updateUserRole", method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> updateUserRole(@RequestParam("userId") Integer userId, @RequestParam("roleIds") String roleIds) {
		Map<String, Object> record = new HashMap<String, Object>();
		record.put("success", true);
		// Existing role links are deleted first, so the call replaces the set; a blank roleIds
		// leaves the user with no roles.
		sysUserService.deleteUserRole(userId);
		if (StringUtils.isNotBlank(roleIds)) {
			// For example "3,5" inserts roles 3 and 5 in that order; an entry such as " 5" with a
			// space makes Integer.valueOf throw NumberFormatException.
			String[] roles = roleIds.split(",");
			for (String roleId : roles) {
				sysUserService.insertUserRole(userId, Integer.valueOf(roleId));
			}
		}
		return record;
	}

	/**
	 * 重置用户密码
	 * 
	 * @param userId
	 * @return
	 */
	@RoleLimit(pid = "sysUser", mid = "resetUserPw")
	@Transactional(value = "txManager")
	@RequestMapping(value = "resetUserPw", method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> resetUserPw(@RequestParam("userId") Integer userId) {
		Map<String, Object> record = new HashMap<String, Object>();
		record.put("success", true);
		SysUser user = sysUserService.findById(userId);
		if (user != null) {
			// The password is overwritten with a fixed literal and the full row is written back.
			user.setPassword("dgt.0000");
			int count = sysUserService.updateByPrimaryKey(user);
			if (count <= 0) {
				record.put("success", false);
			}
		} else {
			record.put("success", false);
		}
		return record;
	}

	/**
	 * 删除用户记录
	 * 
	 * @param userId
	 * @return
	 */
	@RoleLimit(pid = "sysUser", mid = "deleteUser")
	@Transactional(value = "txManager")
	@RequestMapping(value = "deleteUser", method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> deleteUser(@RequestParam("userId") Integer userId) {
		Map<String, Object> record = new HashMap<String, Object>();
		record.put("success", true);
		// "success" stays true regardless of what the service does with an unknown id.
		sysUserService.deleteUser(userId);
		return record;
	}

}
