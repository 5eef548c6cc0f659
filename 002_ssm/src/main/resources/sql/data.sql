-- Seed data: the administrator (admin / admin), roles, one menu per page granted to role 3,
-- the dictionary categories with their constants, a root department and a position.
SET NAMES utf8mb4;

INSERT INTO sys_user (userid, employeeno, username, password, depid, positionid, isenabled, isdeleted, logincounts, createddatetime)
VALUES (1, 'admin', '系统管理员', 'admin', 1, 1, 0, 0, 0, NOW());

INSERT INTO sys_role (roleid, rolename, roledesc, isenabled, isdeleted, createddatetime) VALUES
(1, '普通用户', '普通用户', 0, 0, NOW()),
(2, '面试官', '评估面试', 0, 0, NOW()),
(3, '系统管理员', '系统管理员', 0, 0, NOW());

INSERT INTO sys_user_role (userid, roleid) VALUES (1, 3);

INSERT INTO sys_menu (menuid, parentid, level, menutype, menucnname, menuenname, menuurl, orderby, isenable, isdelete, createddatetime) VALUES
(1, -1, 1, 'group', '系统管理', 'system', NULL, 1, 0, 0, NOW()),
(2, 1, 2, 'Page', '用户管理', 'userList', 'sysUser/userList', 2, 0, 0, NOW()),
(3, 2, 3, 'button', '新增用户', 'userAdd', 'sysUser/userAdd', 3, 0, 0, NOW()),
(4, 2, 3, 'button', '编辑用户', 'userEdit', 'sysUser/userEdit', 4, 0, 0, NOW()),
(5, 2, 3, 'button', '查看角色', 'findUserRole', 'sysUser/findUserRole', 5, 0, 0, NOW()),
(6, 2, 3, 'button', '启用禁用', 'updateUserEnable', 'sysUser/updateUserEnable', 6, 0, 0, NOW()),
(7, 2, 3, 'button', '分配角色', 'updateUserRole', 'sysUser/updateUserRole', 7, 0, 0, NOW()),
(8, 2, 3, 'button', '重置密码', 'resetUserPw', 'sysUser/resetUserPw', 8, 0, 0, NOW()),
(9, 2, 3, 'button', '删除用户', 'deleteUser', 'sysUser/deleteUser', 9, 0, 0, NOW()),
(10, 1, 2, 'Page', '角色管理', 'roleInfo', 'sysRole/roleInfo', 10, 0, 0, NOW()),
(11, 10, 3, 'button', '新增角色', 'addRole', 'sysRole/addRole', 11, 0, 0, NOW()),
(12, 10, 3, 'button', '编辑角色', 'updateRole2', 'sysRole/updateRole2', 12, 0, 0, NOW()),
(13, 10, 3, 'button', '启用禁用', 'updateRoleStatus', 'sysRole/updateRoleStatus', 13, 0, 0, NOW()),
(14, 10, 3, 'button', '删除角色', 'deleteRole', 'sysRole/deleteRole', 14, 0, 0, NOW()),
(15, 10, 3, 'button', '角色权限', 'rolePermission', 'sysRole/rolePermission', 15, 0, 0, NOW()),
(16, 10, 3, 'button', '角色用户', 'selectUserByRoleId', 'sysRole/selectUserByRoleId', 16, 0, 0, NOW()),
(17, 10, 3, 'button', '移除用户', 'deleteUserByRole', 'sysRole/deleteUserByRole', 17, 0, 0, NOW()),
(18, 1, 2, 'Page', '菜单管理', 'menuTree', 'sysMenu/menuTree', 18, 0, 0, NOW()),
(19, 18, 3, 'button', '新增菜单', 'createMenu', 'sysMenu/createMenu', 19, 0, 0, NOW()),
(20, 18, 3, 'button', '删除菜单', 'deleteMenu', 'sysMenu/deleteMenu', 20, 0, 0, NOW()),
(21, 1, 2, 'Page', '部门管理', 'getDepartmentList', 'sysDepartment/getDepartmentList', 21, 0, 0, NOW()),
(22, 1, 2, 'Page', '职位管理', 'getPositionManagement', 'sysPosition/getPositionManagement', 22, 0, 0, NOW()),
(23, 1, 2, 'Page', '数据字典', 'dictionaryList', 'sysDictionary/dictionaryList', 23, 0, 0, NOW()),
(24, 23, 3, 'button', '新增常量', 'dictionaryAdd', 'sysDictionary/dictionaryAdd', 24, 0, 0, NOW()),
(25, 23, 3, 'button', '编辑常量', 'dictionaryEdit', 'sysDictionary/dictionaryEdit', 25, 0, 0, NOW()),
(26, 23, 3, 'button', '启用禁用', 'updateDictionaryEnable', 'sysDictionary/updateDictionaryEnable', 26, 0, 0, NOW()),
(27, 1, 2, 'Page', '系统日志', 'sysLog', 'log/sysLog', 27, 0, 0, NOW()),
(28, 1, 2, 'Page', '登录日志', 'userLoginLog', 'log/userLoginLog', 28, 0, 0, NOW()),
(29, -1, 1, 'group', '个人中心', 'person', NULL, 29, 0, 0, NOW()),
(30, 29, 2, 'Page', '修改密码', 'updatePassword', 'person/updatePassword', 30, 0, 0, NOW()),
(31, -1, 1, 'group', '简历管理', 'resume', NULL, 31, 0, 0, NOW()),
(32, 31, 2, 'Page', '简历库', 'resumeList', 'resume/resumeList', 32, 0, 0, NOW()),
(33, 32, 3, 'button', '上传简历', 'resumeAdd', 'resume/resumeAdd', 33, 0, 0, NOW()),
(34, 31, 2, 'Page', '我上传的简历', 'resumeList', 'myUploadResume/resumeList', 34, 0, 0, NOW()),
(35, 31, 2, 'Page', '我的简历库', 'resumeList', 'myStoreResume/resumeList', 35, 0, 0, NOW()),
(36, 31, 2, 'Page', '自定义简历', 'listPage', 'resumeCustom/listPage', 36, 0, 0, NOW()),
(37, 36, 3, 'button', '新增自定义简历', 'addPage', 'resumeCustom/addPage', 37, 0, 0, NOW()),
(38, 36, 3, 'button', '编辑自定义简历', 'editPage', 'resumeCustom/editPage', 38, 0, 0, NOW()),
(39, 31, 2, 'Page', '简历统计', 'listPage', 'resumeReport/listPage', 39, 0, 0, NOW()),
(40, -1, 1, 'group', '招聘管理', 'recruit', NULL, 40, 0, 0, NOW()),
(41, 40, 2, 'Page', '招聘公司', 'locationList', 'company/locationList', 41, 0, 0, NOW()),
(42, 40, 2, 'Page', '招聘项目', 'recruitProjectList', 'project/recruitProjectList', 42, 0, 0, NOW()),
(43, 40, 2, 'Page', '绑定简历', 'bindResume', 'project/bindResume', 43, 0, 0, NOW()),
(44, 40, 2, 'Page', '我绑定的简历', 'myBindedResumes', 'project/myBindedResumes', 44, 0, 0, NOW()),
(45, -1, 1, 'group', '面试管理', 'interview', NULL, 45, 0, 0, NOW()),
(46, 45, 2, 'Page', '面试邀请', 'interviewList', 'interview/interviewList', 46, 0, 0, NOW()),
(47, 45, 2, 'Page', '已录用', 'recruitedResumes', 'interview/recruitedResumes', 47, 0, 0, NOW()),
(48, 45, 2, 'Page', '未录用', 'unRecruitedResumes', 'interview/unRecruitedResumes', 48, 0, 0, NOW()),
(49, 45, 2, 'Page', '已入职', 'entryedResumes', 'interview/entryedResumes', 49, 0, 0, NOW()),
(50, 45, 2, 'Page', '未入职', 'unEntryedResumes', 'interview/unEntryedResumes', 50, 0, 0, NOW()),
(51, 45, 2, 'Page', '面试计划', 'interviewPlan', 'interview/interviewPlan', 51, 0, 0, NOW());

INSERT INTO sys_role_menu (roleid, menuid) SELECT 3, menuid FROM sys_menu;
INSERT INTO sys_role_menu (roleid, menuid) VALUES (1, 29), (1, 30), (2, 45), (2, 51);

INSERT INTO sys_dictionary (namespace, dictvalue, dictname, isactive, subitems, createddatetime) VALUES
('CONST_CATEGORY', 'RESUME_STATUS', '简历状态', 1, 0, NOW()),
('CONST_CATEGORY', 'PARSE_RESUME_SKILL', '简历技能关键字', 1, 0, NOW()),
('CONST_CATEGORY', 'INTERVIEW_RECORD_OPTION', '面试评估选项', 1, 0, NOW()),
('RESUME_STATUS', '0', '未绑定', 1, 0, NOW()),
('RESUME_STATUS', '1', '已绑定', 1, 0, NOW()),
('RESUME_STATUS', '2', '面试中', 1, 0, NOW()),
('RESUME_STATUS', '3', '已录用', 1, 0, NOW()),
('RESUME_STATUS', '4', '已入职', 1, 0, NOW()),
('PARSE_RESUME_SKILL', 'Java', 'Java', 1, 0, NOW()),
('PARSE_RESUME_SKILL', 'Spring', 'Spring', 1, 0, NOW()),
('PARSE_RESUME_SKILL', 'MySQL', 'MySQL', 1, 0, NOW()),
('PARSE_RESUME_SKILL', 'Oracle', 'Oracle', 1, 0, NOW()),
('PARSE_RESUME_SKILL', 'Linux', 'Linux', 1, 0, NOW()),
('PARSE_RESUME_SKILL', 'JavaScript', 'JavaScript', 1, 0, NOW()),
('PARSE_RESUME_SKILL', 'Python', 'Python', 1, 0, NOW()),
('PARSE_RESUME_SKILL', 'C\\+\\+', 'C++', 1, 0, NOW()),
('INTERVIEW_RECORD_OPTION', 'A', '优秀', 1, 0, NOW()),
('INTERVIEW_RECORD_OPTION', 'B', '良好', 1, 0, NOW()),
('INTERVIEW_RECORD_OPTION', 'C', '一般', 1, 0, NOW()),
('INTERVIEW_RECORD_OPTION', 'D', '较差', 1, 0, NOW());

INSERT INTO sys_department (depid, depcode, departmentid, parentid, level, depname, isdeleted, deptrolecode, createddatetime)
VALUES (1, 'HQ', 1, -1, 1, '总部', 0, '1', NOW());

INSERT INTO sys_position (positionid, positionname, positioncode, depid, isdeleted, createddatetime)
VALUES (1, '软件工程师', 'SE', 1, 0, NOW());
