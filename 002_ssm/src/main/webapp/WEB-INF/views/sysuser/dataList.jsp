<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th>工号</th><th>姓名</th><th>手机</th><th>邮箱</th><th>部门</th><th>职位</th><th>状态</th><th>登录次数</th><th>最后登录</th><th>操作</th></tr>
  <c:forEach items="${list.dataList}" var="u">
  <tr>
    <td>${u.employeeno}</td><td><c:out value="${u.username}"/></td><td>${u.mobilenumber}</td><td><c:out value="${u.emailaddress}"/></td>
    <td>${u.depname}</td><td>${u.positionname}</td>
    <td>${u.isenabled ? '禁用' : '正常'}</td><td>${u.logincounts}</td>
    <td><fmt:formatDate value="${u.lastlogindate}" pattern="yyyy-MM-dd HH:mm"/></td>
    <td>
      <a href="sysUser/userEdit?userId=${u.userid}">编辑</a>
      <a href="javascript:showRoles(${u.userid}, '${u.employeeno}')">分配角色</a>
      <a href="javascript:act('sysUser/updateUserEnable', {userId: ${u.userid}})">${u.isenabled ? '启用' : '禁用'}</a>
      <a href="javascript:act('sysUser/resetUserPw', {userId: ${u.userid}}, '重置密码？')">重置密码</a>
      <a href="javascript:act('sysUser/deleteUser', {userId: ${u.userid}}, '删除该用户？')">删除</a>
    </td>
  </tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jsp" %>
