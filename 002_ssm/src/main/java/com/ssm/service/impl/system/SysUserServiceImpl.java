/*
 * Spring service that implements user operations, passing almost every call straight to the
 * injected SysUserMapper and returning its result unchanged. The two paged queries fill in a
 * missing page number and size, arm PageHelper, run one mapper query, and wrap the list with
 * BeanUtil.toPagedResult. insertUserSave builds a new SysUser from a UserModel, inserts it, and
 * then links a role only for admin models. No state is kept beyond the mapper reference.
 */
package com.ssm.service.impl.system;

import com.obvalor.sso.model.UserModel;
import com.github.pagehelper.PageHelper;
import com.ssm.mapper.system.SysUserMapper;
import com.ssm.model.system.SysUser;
import com.ssm.model.system.SysUserExample;
import com.ssm.service.system.SysUserService;
import com.ssm.util.page.BeanUtil;
import com.ssm.util.page.PagedResult;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysUserServiceImpl implements SysUserService {

    /**
     * Injected by Spring; every method here reads or writes through this mapper.
     */
    @Autowired
    private SysUserMapper userMapper;

    @Override
    public SysUser findById(int id) {

        return userMapper.selectByPrimaryKey(id);
    }

    @Override
    public SysUser findByEmployeenoAndPasswod(String employeeno, String password) {
        return userMapper.findByEmployeenoAndPasswod(employeeno, password);
    }

    @Override
    public PagedResult<SysUser> findAllByExample(SysUserExample example, Integer pageNo, Integer pageSize) {
        // Null page arguments fall back to page 1 with 10 rows, so findAllByExample(example, null,
        // null) returns at most the first ten matching users.
        pageNo = pageNo == null ? 1 : pageNo;
        pageSize = pageSize == null ? 10 : pageSize;
        // PageHelper binds paging to the next query on the current thread, so startPage must come
        // directly before selectByExample; any other mapper call placed between them would be
        // paged instead.
        PageHelper.startPage(pageNo, pageSize);
        List<SysUser> list = userMapper.selectByExample(example);
        PagedResult<SysUser> pageresult = BeanUtil.toPagedResult(list);
        return pageresult;
    }

    @Override
    public int updateByPrimaryKey(SysUser record) {
        return userMapper.updateByPrimaryKey(record);
    }

    /**
     * 分页查询用户条件查询
     */
    @Override
    public PagedResult<SysUser> findAllByContidion(String username, String employeeno, Integer pageNo, Integer pageSize) {
        // Same defaults and PageHelper ordering as findAllByExample, but the query filters on
        // username and employee number.
        pageNo = pageNo == null ? 1 : pageNo;
        pageSize = pageSize == null ? 10 : pageSize;
        PageHelper.startPage(pageNo, pageSize);
        List<SysUser> list = userMapper.selectByCondition(username, employeeno);
        PagedResult<SysUser> pageresult = BeanUtil.toPagedResult(list);
        return pageresult;
    }

    @Override
    public int insertSelective(SysUser record) {
        return userMapper.insertSelective(record);
    }

    /**
     * 编辑id修改信息
     */
    @Override
    public int updateByPrimaryKeySelective(SysUser record) {
        return userMapper.updateByPrimaryKeySelective(record);
    }

    @Override
    public SysUser findByEmployeeno(String employeeno) {
        return userMapper.findByEmployeeno(employeeno);
    }

    @Override
    public int deleteUserRole(Integer userid) {
        return userMapper.deleteUserRole(userid);
    }

    @Override
    public int insertUserRole(Integer userid, Integer roleid) {
        return userMapper.insertUserRole(userid, roleid);
    }

    @Override
    public int deleteUser(Integer userid) {
        return userMapper.deleteByPrimaryKey(userid);
    }

    /**
     * 判断改模块权限
     */
    @Override
    public int selectPerssion(Integer userid, String menuUrl) {
        return userMapper.selectPerssion(userid, menuUrl);
    }

    @Override
    public List<SysUser> selectAllUser() {
        return userMapper.selectAllUser();
    }

    /**
     * 功能描述：添加用户保存
     */
    @Override
    public void insertUserSave(UserModel userModel) {
        SysUser user = new SysUser();
        // The login name fills the employee number and, two lines down, the mobile number as well.
        user.setEmployeeno(userModel.getLoginName());
        user.setPassword(userModel.getPassword());
        user.setMobilenumber(userModel.getLoginName());
        user.setUsername(userModel.getRealName());
        user.setEmailaddress(userModel.getEmali());
        // Stamped with the current time; the new record starts out not deleted and not enabled.
        user.setCreateddatetime(new Date());
        user.setIsdeleted(false);
        user.setIsenabled(false);
        // Selective insert; the role link below reads user.getUserid() from this same object after
        // the insert returns.
        userMapper.insertSelective(user);

        //设置权限
        if (userModel.isAdmin()) {
            // Only admin models get a user-role row, with role id 3; other users are saved here
            // with no role link.
            userMapper.insertUserRole(user.getUserid(), 3);
        }
    }

    @Override
    public int selectUserRoleByUserIdAndRoldId(Integer userid, Integer roldid) {
        return userMapper.selectUserRoleByUserIdAndRoldId(userid, roldid);
    }

}
