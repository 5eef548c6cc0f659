/*
 * Manages roles, their menu permissions and their user membership, reading menus through
 * SysMenuMapper and roles and role links through SysRoleMapper. The class-level Transactional
 * annotation makes every public method run in a Spring transaction. The two paged searches start
 * PageHelper paging, run the mapper query and wrap the list, but return null rather than an empty
 * page when nothing matches. The remaining methods pass their arguments straight to a mapper.
 */
package com.ssm.service.impl.system;

import com.github.pagehelper.PageHelper;
import com.ssm.mapper.system.SysMenuMapper;
import com.ssm.mapper.system.SysRoleMapper;
import com.ssm.model.system.SysMenu;
import com.ssm.model.system.SysRole;
import com.ssm.model.system.SysUser;
import com.ssm.service.system.SysRoleService;
import com.ssm.util.page.BeanUtil;
import com.ssm.util.page.PagedResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * No manager is named here, unlike the txManager used in SysLogServiceImpl, and propagation is the
 * default REQUIRED, so each call joins an open transaction or starts one.
 */
@Transactional
@Service
public class SysRoleServiceImpl implements SysRoleService {
	@Autowired
	private SysRoleMapper sysRoleMapper;
	@Autowired
	SysMenuMapper sysMenuMapper;

	/*
	 * 通过角色名id模糊查询
	 */
	@Override
	public PagedResult<SysRole> queryByRoleName(String roleName,
			Integer pageNo, Integer pageSize) {
		pageNo = pageNo == null ? 1 : pageNo;
		// Role searches default to 5 rows per page, not the 10 used elsewhere, and to page 1 when
		// pageNo is null.
		pageSize = pageSize == null ? 5 : pageSize;
		PageHelper.startPage(pageNo, pageSize);
		// Stays null unless the query returns at least one row, so callers must handle a null
		// result for an empty search.
		PagedResult<SysRole> pagedResult = null;
		// findAll is the query PageHelper pages, because it is the first one run after startPage
		// on this thread.
		List<SysRole> list = sysRoleMapper.findAll(roleName);
		if (list != null && list.size() > 0) {

			pagedResult = BeanUtil.toPagedResult(list);
		}
		return pagedResult;
	}

	/*
	 * 新增角色
	 */
	@Override
	public void insertSysRole(SysRole role) {
		sysRoleMapper.insert(role);
	}

	/**
	 * 根据id更新角色名称、角色描述
	 */
	@Override
	public int updateRoleByRoleId(SysRole role) {
		return sysRoleMapper.updateByPrimaryKey(role);
	}

	/**
	 * 根据id删除角色
	 */
	@Override
	public void deleteRoleByRoleId(Integer roleId) {
		sysRoleMapper.deleteByPrimaryKey(roleId);
	}

	/**
	 * @Title : selectSysRoleByRoleId
	 * @Description： <BR>
	 *                根据roleId查询
	 * @param roleId
	 *            角色Id
	 */
	@Override
	public SysRole selectSysRoleByRoleId(Integer roleId) {
		return sysRoleMapper.selectByPrimaryKey(roleId);
	}

	/**
	 * @Title : selectMenusByRoleId
	 * @Description： <BR>
	 *                根据roleId查询所有页面菜单
	 * @param roleId
	 *            角色Id
	 */
	@Override
	public List<SysMenu> selectMenusByRoleId(Integer roleId) {
		return sysMenuMapper.selectMenusByRoleId(roleId);
	}

	/**
	 * @Title : selectMenusLevelLT2ByRoleId
	 * @Description： <BR>
	 *                根据roleId查询所有不是按钮的菜单
	 * @param roleId
	 */
	@Override
	public List<SysMenu> selectMenusLevelLT2ByRoleId(Integer roleId) {
		return sysMenuMapper.selectMenusLevelLT2ByRoleId(roleId);
	}

	/**
	 * @Title : addRoleRelevancePer
	 * @Description： <BR>
	 *                角色新增权限
	 * @param roleId
	 * @param menuId
	 * @return 返回1，添加成功；返回0，添加失败
	 */

	@Override
	public Integer addRoleRelevancePer(Integer roleId, Integer menuId) {
		return sysRoleMapper.addRoleRelevancePer(roleId, menuId);
	}

	/**
	 * @Title : selectRoleRelevancePer
	 * @Description： <BR>
	 *                查询是否存在重复的关联关系
	 * @param roleId
	 * @param menuId
	 */
	@Override
	public Integer selectRoleRelevancePer(Integer roleId, Integer menuId) {

		return sysRoleMapper.selectRoleRelevancePer(roleId, menuId);
	}

	/**
	 * @Title : deletePerPageByRoleIdAndMenuId
	 * @Description： <BR>
	 *                逻辑删除roleRel
	 * @param menuId
	 * @param roleId
	 */
	@Override
	public void deletePerPageByRoleIdAndMenuId(Integer menuId, Integer roleId) {
		// The argument order is menuId then roleId, the reverse of addRoleRelevancePer and
		// selectRoleRelevancePer, and the arguments reach the mapper in that order.
		sysRoleMapper.deletePerPageByRoleIdAndMenuId(menuId, roleId);
	}

	/**
	 * @Title : selectPageMenusByRole
	 * @Description：(分页)根据roleId查询所有页面和页面功能按钮菜单
	 * 
	 * @param roleId
	 *            角色id
	 */
	@Override
	public List<SysMenu> selectPageMenusByRole(Integer roleId) {
		return sysMenuMapper.selectPageMenusByRole(roleId);
	}

	/**
	 * @Title : selectButtonMenusByRole
	 * @Description： <BR>
	 *                (分页)根据roleId查询所有按钮菜单
	 * @param roleId
	 */
	@Override
	public List<SysMenu> selectButtonMenusByRole(Integer roleId) {
		return sysMenuMapper.selectButtonMenusByRole(roleId);

	}

	@Override
	public void deleteButtonMenusByMenuIdAndRoleId(Integer menuId, Integer roleId) {
		// Delegates to the same mapper method as deletePerPageByRoleIdAndMenuId, with menuId first
		// and roleId second, so removing a button link and removing a page link behave the same.
		sysRoleMapper.deletePerPageByRoleIdAndMenuId(menuId, roleId);

	}

	@Override
	public List<SysMenu> selectPageMenusByRoleId(Integer roleId) {
		return sysMenuMapper.selectPageMenusByRoleId(roleId);
	}

	@Override
	public List<SysMenu> selectButtonMenusByRoleId(Integer roleId) {
		return sysMenuMapper.selectButtonMenusByRoleId(roleId);
	}

	@Override
	public List<SysMenu> selectChildMenusByPageMenuId(Integer menuId) {
		return sysMenuMapper.selectChildMenusByPageMenuId(menuId);

	}

	@Override
	public Integer selectReByMenuIdAndRoleId(Integer menuId, Integer roleId) {
		return sysMenuMapper.selectReByMenuIdAndRoleId(menuId, roleId);
	}

	/*
	 * 分页
	 */
	@Override
	public PagedResult<SysUser> selectUserByRoleId(Integer roleId,
			Integer pageNo, Integer pageSize, String userName,
			String employeeNo) {
		pageNo = pageNo == null ? 1 : pageNo;
		// Same rules as queryByRoleName: page 1 and 5 rows by default, and a null result when no
		// user matches the role and the name and employee number filters.
		pageSize = pageSize == null ? 5 : pageSize;
		PageHelper.startPage(pageNo, pageSize);
		PagedResult<SysUser> pagedResult = null;
		List<SysUser> list = sysRoleMapper.selectUserByRoleId(roleId, userName,
				employeeNo);
		if (list != null && list.size() > 0) {

			pagedResult = BeanUtil.toPagedResult(list);
		}
		return pagedResult;
	}

	/**
	 * @Title : deleteUserByRole
	 * @Description： <BR>
	 *                从角色删除用户
	 * @param roleId
	 * @param userId
	 */
	@Override
	public Integer deleteUserByRole(Integer roleId, Integer userId) {
		return sysRoleMapper.deleteUserByRole(roleId, userId);
	}

	/*
	 * 查询所有的角色菜单
	 */
	@Override
	public List<SysRole> selectRoleAndMenuList() {
		// Returns the mapper list unchanged.
		List<SysRole> list = sysRoleMapper.selectRoleAndMenuList();
		return list;
	}
	
	
	@Override
	public List<SysRole> findUserRoleByUserId(int userId) {
		return sysRoleMapper.findUserRoleByUserId(userId);
	}
	

	@Override
	public List<SysMenu> selectButtonByRoleId(Integer roleId) {
		return sysMenuMapper.selectButtonByRoleId(roleId);
	}

    /**
     * 根据名字查询角色
     */
	@Override
	public SysRole selectByRoleName(String roleName) {
		return sysRoleMapper.selectByRoleName(roleName);
	}

}
