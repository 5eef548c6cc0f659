/*
 * Serves the admin pages under "sysMenu" that list, create, edit, delete, enable or disable and
 * reorder entries of a menu tree, with data access delegated to SysMenuService and SysRoleService.
 * Menu order is kept as one numeric orderby sequence across the table: an insert opens a slot just
 * after the parent's deepest last descendant, and moveUp relocates ranges of consecutive orders.
 * Each write handler runs in a "txManager" transaction and then calls reloadRoleAndMenu, which
 * rebuilds the static role and menu maps in SpringInitConfig. The create and edit forms are
 * validated by SysMenuValidator through the "sys" binder.
 */
package com.ssm.controller.system;

import com.ssm.common.ExceptionReaper;
import com.ssm.common.ResultBack;
import com.ssm.common.SpringInitConfig;
import com.ssm.model.system.SysMenu;
import com.ssm.model.system.SysRole;
import com.ssm.model.system.SysUser;
import com.ssm.model.validator.SysMenuValidator;
import com.ssm.service.system.SysMenuService;
import com.ssm.service.system.SysRoleService;
import com.ssm.util.PackageBeanUtils;
import com.ssm.util.Util;
import com.ssm.util.page.BeanUtil;
import com.ssm.util.page.PagedResult;
import com.ssm.web.RoleLimit;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.validation.DataBinder;
import org.springframework.validation.FieldError;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
@RequestMapping("sysMenu")
public class SysMenuController extends ExceptionReaper{

	@Autowired
	private SysMenuService menuService;
	@Autowired
	private SysRoleService sysRoleService;

	/**
	 * 功能描述: 〈查询菜单树信息跳转页面〉.<br>
	 *
	 *
	 * @param session
	 * @param request
	 * @param model
	 * @return
	 */
	@RoleLimit(pid = "sysMenu", mid = "menuTree")
	@ResponseBody
	@RequestMapping("menuTree")
	public ModelAndView selectMenus( HttpSession session, HttpServletRequest request, Model model,
			@RequestParam(value = "currentMenu", required = false) String currentMenu) {

		// The value is placed in the model for the menu_list view; the redirects from insertMenus
		// and updateMenus supply it as a query parameter so the tree reopens at the edited branch.
		model.addAttribute("currentMenu", currentMenu);

		ModelAndView mv = new ModelAndView("sysmenu/menu_list");
		return mv;
	}
	
	/**
	 * 功能描述: 〈查询菜单树信息〉.
	 *
	 *
	 * @param model
	 * @param request
	 * @return
	 */
	@RequestMapping("initDataTree")
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	public String initDataTree( Model model, HttpServletRequest request) {
		SysMenu menu = new SysMenu();
		String menucnname = request.getParameter("menucnname");
		// Without a name filter the empty SysMenu is passed, and the whole tree is returned.
		if (StringUtils.isNoneBlank(menucnname)) {
			menu.setMenucnname(menucnname);
		}

		List<SysMenu> menuList = menuService.menuTree(menu);

		PagedResult<SysMenu> pagedResult = BeanUtil.toPagedResult(menuList);

		model.addAttribute("list", pagedResult);
		return "sysmenu/tree_table";
	}

	// 创建一个菜单信息
	@Transactional("txManager")
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "insertMenus", method = RequestMethod.POST)
	public String insertMenus(HttpServletRequest request, @Validated @ModelAttribute(value = "sys") SysMenu sys,
			BindingResult result, HttpSession session, RedirectAttributes attr, Model model) {
		// 验证结果,没有错误就
		if (! result.hasErrors()) {
			// Assumes a logged-in user; a null session user would throw here before anything is
			// written.
			SysUser sysUser = Util.getUserSession(request);
			sys.setCreateduserid(sysUser.getUserid());
			// Runs before the URL check because it fills in level, parent and order, and for child
			// menus it also shifts existing order values, which the rollback below undoes.
			sys = compleInsertMenu(sys);
			if (org.apache.commons.lang.StringUtils.isNotBlank(sys.getMenuurl())) {
				SysMenu m = menuService.selectMenuByUrl(sys.getMenuurl());
				if (m != null) {
					result.addError(new FieldError("sys", "menuurl", "url已存在"));
					// 不插入菜单，撤销 compleInsertMenu 已做的排序调整
					TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
					// Rebuilds the same parent choices as createMenu so the form can be shown
					// again with the error and the submitted values.
					List<SysMenu> parenpagelist = new ArrayList<SysMenu>();
					List<SysMenu> pagemenus = menuService.selectAllpageMenus();
					if (!pagemenus.isEmpty()) {
						for (SysMenu sysMenu : pagemenus) {
							if (sysMenu.getLevel() == 1) {
								parenpagelist.add(sysMenu);
							}
						}
						if (!parenpagelist.isEmpty()) {
							for (int i = 0, len = parenpagelist.size(); i < len; i++) {
								PackageBeanUtils.packageParentlist(parenpagelist.get(i), pagemenus);
							}
						}
					}
					model.addAttribute("parentpageList", parenpagelist);
					model.addAttribute("sys", sys);
					return "sysmenu/createMenu";
				}
			}
			// For a third-level menu the tree reopens at its parent; for a fourth-level menu it
			// reopens at its grandparent, which needs one more lookup.
			if (sys.getLevel() == 3) {
				attr.addAttribute("currentMenu", sys.getParentid());
			}
			if (sys.getLevel() == 4) {
				SysMenu pMenu = menuService.selectByMenuId(sys.getParentid());
				attr.addAttribute("currentMenu", pMenu.getParentid());
			}
			menuService.insertMenu(sys);
			reloadRoleAndMenu();
			return "redirect:menuTree";
		}
		// Validation failures return the create form directly with the BindingResult errors.
		return "sysmenu/createMenu";
	}
	
	/**
	 * 功能描述: 〈插入菜单前完善数据〉.
	 *
	 *
	 * @param menu
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	private SysMenu compleInsertMenu(SysMenu menu) {
		// 补齐缺失的信息
		Date date = new Date();
		menu.setCreateddatetime(date);
		// The stored enable flag is the inverse of the submitted one, so a form value of false is
		// saved as enabled.
		menu.setIsdelete(false);

		if (! menu.getIsenable()) {
			menu.setIsenable(true);
		} else {
			menu.setIsenable(false);
		}
		// 查询父级菜单下最大的排序值，如果没有则设置为0
		Integer parentid = menu.getParentid();
		// A null parent means a top-level menu. It is stored under -1 and ordered after the current
		// global maximum (selectMaxOrder answers MAX + 1), or 0 if the table is empty.
		if (null == parentid) {
			// The parent id is also reassigned locally so the level lookup below searches for -1.
			menu.setParentid(-1);
			parentid = -1;
			Integer maxOrder = menuService.selectMaxOrder();
			if (maxOrder == null) {
				maxOrder = 0;
			}
			menu.setOrderby(maxOrder.toString());
		} else {
			// The new menu takes the order just after the parent's last descendant; for example,
			// if that value is 9, the menu gets 9 and updateOrderBy is called with 9 so that rows
			// from there on move up by one.
			SysMenu parent = menuService.selectByMenuId(parentid);
			Integer maxOrder = findMaxOrderUnderParent(parent);
			menu.setOrderby(maxOrder.toString());
			// 更新所有大于等于maxOrder的数据的OrderBy，都+1
			menuService.updateOrderBy(maxOrder);
		}

		// 查询父级级别
		SysMenu pMenuWithBLOBs = menuService.selectByMenuId(parentid);
		// A null result, whether from a -1 parent or a missing parent row, makes the menu level 1;
		// otherwise it is one level deeper than its parent.
		if (null == pMenuWithBLOBs) {
			// 表明是第一个菜单
			menu.setLevel(1);
		} else {
			menu.setLevel(pMenuWithBLOBs.getLevel() + 1);
		}
		// 设置默认值为page
		if (null == menu.getMenutype() || "".equals(menu.getMenutype())) {
			// An empty or null type defaults to "Page".
			menu.setMenutype("Page");
		}

		return menu;
	}

	/**
	 * 功能描述: 〈找到父节点下存在的最大OrderBy值〉.
	 *
	 *
	 * @param parent
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	private Integer findMaxOrderUnderParent(SysMenu parent) {
		// Recursive descent: if the parent has no child, the slot is parent order plus one (parent
		// at 4 gives 5); otherwise it follows the child found at maxOrderId down through its last
		// sub-child.
		Integer maxOrderId = menuService.selectMaxOrderIdUnderParent(parent.getMenuid());
		Integer returnOrder = 0;
		if (maxOrderId == null) {
			// orderby is stored as a string, so a non-numeric value throws NumberFormatException.
			returnOrder = Integer.valueOf(parent.getOrderby()) + 1;
		} else {
			List<SysMenu> menuList = sysRoleService.selectChildMenusByPageMenuId(maxOrderId);
			if (! menuList.isEmpty()) {
				SysMenu menu = menuList.get(menuList.size() - 1);
				// Recursing on the last child keeps the result past every nested descendant, not
				// only past direct children.
				returnOrder = findMaxOrderUnderParent(menu);
			} else {
				Integer maxOrder = menuService.selectMaxOrderUnderParent(parent.getMenuid());
				// The child has no sub-children, so the slot is one past the highest order among
				// the parent's direct children.
				returnOrder = maxOrder + 1;
			}
		}
		return returnOrder;
	}

	/**
	 * 功能描述: 〈更新菜单前完善数据〉.
	 *
	 *
	 * @param menu
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	private SysMenu compleUpdateMenu(SysMenu menu) {
		Date date = new Date();
		menu.setLastupdatedatetime(date);

		// Uses the same inversion of the submitted enable flag as compleInsertMenu.
		if (! menu.getIsenable()) {
			menu.setIsenable(true);
		} else {
			menu.setIsenable(false);
		}
		return menu;
	}

	// 修改菜单资源
	@Transactional("txManager")
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "updateMenus", method = RequestMethod.POST)
	public String updateMenus(@Validated @ModelAttribute(value = "sys") SysMenu sys, BindingResult result,
			HttpSession session, Model model, HttpServletRequest request, RedirectAttributes attr) {

		// Loaded before validation so the URL comparison can skip an unchanged URL; if no row
		// matches, the comparison below throws and is handled by the catch.
		SysMenu old = menuService.selectByMenuId(sys.getMenuid());

		// 验证结果,没有错误就
		if (! result.hasErrors()) {
			SysUser sysUser = Util.getUserSession(request);
			try {
				sys.setLastupdateuserid(sysUser.getUserid());
				sys = compleUpdateMenu(sys);
				if (org.apache.commons.lang.StringUtils.isNotBlank(sys.getMenuurl())) {
					SysMenu m = null;
					// The comparison ignores case, and an unchanged URL bypasses the duplicate
					// check, since one path may be shared by several third-level menus.
					if (! sys.getMenuurl().equalsIgnoreCase(old.getMenuurl())) {
						// 该url未发生变化则跳过比较，在二级菜单的时候会遇到一条路径被多个三级菜单公用的问题
						m = menuService.selectMenuByUrl(sys.getMenuurl());
					}
					if (m != null) {
						result.addError(new FieldError("sys", "menuurl", "url已存在"));
						List<SysMenu> parenpagelist = new ArrayList<SysMenu>();
						List<SysMenu> pagemenus = menuService.selectAllpageMenus();
						if (null != pagemenus && pagemenus.size() > 0) {
							for (SysMenu sysMenu : pagemenus) {
								if (sysMenu.getLevel() == 1) {
									parenpagelist.add(sysMenu);
								}
							}
							if (null != parenpagelist && parenpagelist.size() > 0) {
								for (int i = 0, len = parenpagelist.size(); i < len; i++) {
									PackageBeanUtils.packageParentlist(parenpagelist.get(i), pagemenus);
								}
							}
						}
						model.addAttribute("parentpageList", parenpagelist);
						model.addAttribute("editmenu", sys);
						return "sysmenu/editMenu";
					}
				}
				menuService.updateMenu(sys);
			} catch (Exception e) {
				// 异常提示信息
				result.addError(new FieldError("res", "errmsg", "修改失败，请检查后再提交"));
				// Any failure in the block, including the lookup or the update, yields the edit
				// view with a generic error.
				return toBack(model);
			}

			// Re-read after the update so the redirect uses the stored level and parent, not only
			// the submitted form values.
			SysMenu menu = menuService.selectByMenuId(sys.getMenuid());

			if (menu.getLevel() == 3) {
				attr.addAttribute("currentMenu", menu.getParentid());
			}

			if (menu.getLevel() == 4) {
				SysMenu pMenu = menuService.selectByMenuId(menu.getParentid());
				attr.addAttribute("currentMenu", pMenu.getParentid());
			}

			reloadRoleAndMenu();

			return "redirect:menuTree";
		}

		// Validation errors return the edit view without changing data.
		return "sysmenu/editMenu";
	}
	
	// 修改菜单资源
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "editMenu")
	public ModelAndView editMenu(HttpServletRequest request, HttpSession session) {
		ModelAndView mv = new ModelAndView("sysmenu/editMenu");
		SysMenu sysMenuWithBLOBs = new SysMenu();
		List<SysMenu> parenpagelist = new ArrayList<SysMenu>();
		String id = request.getParameter("id");
		// With no id the form is filled from an empty SysMenu.
		if (StringUtils.isNoneBlank(id)) {
			sysMenuWithBLOBs = menuService.selectByPrimaryKey(Integer.valueOf(id));
		}
		List<SysMenu> pagemenus = menuService.selectAllpageMenus();
		// Top-level menus are collected and each is passed with the full page list to
		// PackageBeanUtils.packageParentlist to build the parent selection list.
		if (null != pagemenus && pagemenus.size() > 0) {
			for (SysMenu sysMenu : pagemenus) {
				if (sysMenu.getLevel() == 1) {
					parenpagelist.add(sysMenu);
				}
			}
			if (null != parenpagelist && parenpagelist.size() > 0) {
				for (int i = 0, len = parenpagelist.size(); i < len; i++) {
					PackageBeanUtils.packageParentlist(parenpagelist.get(i), pagemenus);
				}
			}
		}

		mv.addObject("editmenu", sysMenuWithBLOBs);
		mv.addObject("parentpageList", parenpagelist);
		// An empty "sys" object backs the form binding, while "editmenu" carries the values shown.
		mv.addObject("sys", new SysMenu());

		return mv;
	}

	@RoleLimit(pid = "sysMenu", mid = "createMenu")
	@RequestMapping("createMenu")
	public ModelAndView createMenu(HttpServletRequest request, HttpSession session) {
		ModelAndView mv = new ModelAndView("sysmenu/createMenu");
		List<SysMenu> parenpagelist = new ArrayList<SysMenu>();

		List<SysMenu> pagemenus = menuService.selectAllpageMenus();

		// Same parent-list building as editMenu, here relying on the service returning a non-null
		// list.
		if (! pagemenus.isEmpty()) {

			for (SysMenu sysMenu : pagemenus) {
				if (sysMenu.getLevel() == 1) {
					parenpagelist.add(sysMenu);
				}
			}

			if (! parenpagelist.isEmpty()) {
				for (int i = 0, len = parenpagelist.size(); i < len; i++) {
					PackageBeanUtils.packageParentlist(parenpagelist.get(i), pagemenus);
				}
			}
		}

		mv.addObject("parentpageList", parenpagelist);
		mv.addObject("sys", new SysMenu());
		return mv;
	}

	/**
	 * <p>
	 * 方法名称: InitBinder|描述: 在表单提交的时候验证表单域的合法性
	 * </p>
	 */
	@InitBinder("sys")
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	public void InitBinder(DataBinder binder) {
		// Applies only to the "sys" model attribute bound in insertMenus and updateMenus.
		binder.setValidator(new SysMenuValidator());
	}

	/**
	 * 功能描述: 〈删除菜单信息〉.
	 *
	 *
	 * @param request
	 * @param session
	 * @return
	 */
	@ResponseBody
	@Transactional("txManager")
	@RoleLimit(pid = "sysMenu", mid = "deleteMenu")
	@RequestMapping(value = "deleteMenu", method = RequestMethod.POST)
	public Map<String, Object> deleteMenus( HttpServletRequest request, HttpSession session) {
		Map<String, Object> record = new HashMap<String, Object>();
		record.put("success", true);
		String menuid = "";
		SysUser sysUser = Util.getUserSession(request);
		try {
			menuid = request.getParameter("menuid");
			// A missing or non-numeric menuid throws here and is reported as success false without
			// an "info" message.
			int count = menuService.countSonMenu(Integer.valueOf(menuid));
			// Menus that still have children are refused rather than deleted in cascade.
			if (count > 0) {
				// 说明是一个父菜单，需先删除他底下的所有子菜单
				record.put("success", false);
				record.put("info", "请先删除子菜单");
			} else {
				menuService.deleteMenuById(menuid, sysUser.getUserid());
			}
		} catch (Exception e) {
			record.put("success", false);
		}

		// Runs whether or not the delete succeeded.
		reloadRoleAndMenu();

		return record;
	}
	
	/**
	 * 功能描述: 〈变更菜单状态〉.
	 *
	 *
	 * @param request
	 * @param menuId
	 * @param session
	 * @return
	 */
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@Transactional("txManager")
	@RequestMapping(value = "freezeMenus", method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> freezeMenus(HttpServletRequest request, @RequestParam("menuId") Integer menuId,
			HttpSession session) {
		SysUser sysUser = Util.getUserSession(request);
		Map<String, Object> record = new HashMap<String, Object>();
		record.put("success", true);
		SysMenu menu = menuService.selectByPrimaryKey(menuId);
		if (menu != null) {
			// Flips the stored flag, not a submitted value; the response reports the new status
			// even when the update count is zero.
			Boolean isenable = ! menu.getIsenable();
			menu.setIsenable(isenable);
			menu.setLastupdateuserid(sysUser.getUserid());
			menu.setLastupdatedatetime(new Date());
			Integer count = menuService.freezeMenuById(menu);
			if (count <= 0) {
				record.put("success", false);
			}
			record.put("menuStatus", isenable);
		} else {
			record.put("success", false);
		}

		reloadRoleAndMenu();

		return record;
	}

	
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	public String toBack(Model model) {
		// Adds an empty ResultBack only when none is present, so an earlier "res" entry is kept.
		if (! model.containsAttribute("res"))
			model.addAttribute("res", new ResultBack());
		return "sysmenu/editMenu";
	}

	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	public void reloadRoleAndMenu() {
		// 重新加载角色分组下的所有菜单列表
		// 先清空，再重新初始化
		Iterator<Map.Entry<String, List<SysMenu>>> it = SpringInitConfig.menuMap.entrySet().iterator();
		while (it.hasNext()) {
			it.next();
			it.remove();
		}

		List<SysRole> roleList = sysRoleService.selectRoleAndMenuList();
		if (! roleList.isEmpty()) {
			for (SysRole role : roleList) {
				// Both maps are keyed by the role id as a string, so each menuMap key has a
				// matching roleMap entry for the loop below.
				SpringInitConfig.roleMap.put(role.getRoleId().toString(), role);
				SpringInitConfig.menuMap.put(role.getRoleId().toString(), role.getMenuList());
			}
		}

		// Prints each role and its menu names to standard output.
		for (String key : SpringInitConfig.menuMap.keySet()) {
			System.out.println("==================================================");
			SysRole role = SpringInitConfig.roleMap.get(key);
			System.out.print("角色 :" + role.getRoleName() + " 菜单>>>");
			List<SysMenu> menuList = SpringInitConfig.menuMap.get(key);
			if (! menuList.isEmpty()) {
				for (SysMenu menu : menuList) {
					System.out.println(menu.getMenucnname());
				}
			}
		}
	}

	// 向上移动
	@Transactional("txManager")
	@RoleLimit(pid = "COMMON_PID", mid = "COMMON_MID")
	@RequestMapping(value = "moveUp", method = RequestMethod.POST)
	public String moveUp(@RequestParam("menuId") Integer menuId, HttpSession session, Model model) {
		// Assumes the menu exists and has an earlier sibling; a null previous order or target
		// would throw below.
		SysMenu from = menuService.selectByPrimaryKey(menuId);
		Integer orderBy = menuService.selectPrevOrder(from.getLevel(), Integer.valueOf(from.getOrderby()),
				from.getParentid());
		// "to" is the preceding sibling under the same parent, the menu whose place is taken.
		SysMenu to = menuService.selectMenuByOrderAndParent(orderBy, from.getParentid());
		List<SysMenu> addList = new ArrayList<SysMenu>();
		List<SysMenu> delList = new ArrayList<SysMenu>();
		// 获取当前以及更下级菜单列表，到下级菜单结束，或者parentId改变时，且下级菜单为空
		Integer nextOrder = menuService.selectNextOrder(from.getLevel(), Integer.valueOf(from.getOrderby()),
				from.getParentid());
		// With no next sibling, the end of the moved range is found another way: the global
		// maximum for a top-level menu, or else the next menu one level up, falling back to the
		// global maximum.
		if (nextOrder == null) {
			// 判断是不是最后一个父级菜单，是最后一个则查询所有orderby大于当前的
			if (from.getParentid() == -1) {
				Integer maxOrder = menuService.selectMaxOrder();
				delList = menuService.deleteOrderBy(Integer.valueOf(from.getOrderby()), maxOrder);
			} else {
				// 查询下级的第一个菜单的orderby，找到parent相同的第一个即可
				nextOrder = menuService.selectNextLevel(from.getLevel() - 1, Integer.valueOf(from.getOrderby()));
				if (nextOrder == null) {
					Integer maxOrder = menuService.selectMaxOrder();
					delList = menuService.deleteOrderBy(Integer.valueOf(from.getOrderby()), maxOrder);
				} else {
					delList = menuService.deleteOrderBy(Integer.valueOf(from.getOrderby()), nextOrder);
				}
			}
		} else {
			delList = menuService.deleteOrderBy(Integer.valueOf(from.getOrderby()), nextOrder);
		}
		// addList covers the orders from the previous sibling up to the moved menu, that is, the
		// preceding sibling and its descendants.
		addList = menuService.addOrderBy(Integer.valueOf(to.getOrderby()), Integer.valueOf(from.getOrderby()));
		String orderFrom = delList.get(delList.size() - 1).getOrderby();
		String orderTo = addList.get(0).getOrderby();
		// Both lists must be non-empty or get throws. For example, with the previous sibling at 5
		// and the moved range ending at 10, count is 10 - 5 + 1 = 6.
		int count = Integer.valueOf(orderFrom) - Integer.valueOf(orderTo) + 1;
		menuService.updateOrderByCount(count, Integer.valueOf(orderFrom));
		// 更新以下数据
		for (SysMenu menu : addList) {
			// Each menu in the previous sibling's range is shifted by count, so with the numbers
			// above 5, 6 and 7 become 11, 12 and 13, placing that range after the moved one.
			Integer newOrder = Integer.valueOf(menu.getOrderby()) + count;
			menu.setOrderby(newOrder.toString());
			menuService.updateMenu(menu);
		}

		// Returns the refreshed full tree fragment directly instead of redirecting.
		List<SysMenu> menuList = menuService.menuTree(new SysMenu());
		PagedResult<SysMenu> pagedResult = BeanUtil.toPagedResult(menuList);

		model.addAttribute("list", pagedResult);
		reloadRoleAndMenu();
		return "sysmenu/tree_table";
	}

}
