<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th>角色名称</th><th>描述</th><th>状态</th><th>创建时间</th><th>操作</th></tr>
  <c:forEach items="${list.dataList}" var="r">
  <tr>
    <td><c:out value="${r.roleName}"/></td><td><c:out value="${r.roleDesc}"/></td><td>${r.isEnabled ? '禁用' : '正常'}</td>
    <td><fmt:formatDate value="${r.createdDateTime}" pattern="yyyy-MM-dd HH:mm"/></td>
    <td>
      <a href="sysRole/updateRole2?RoleID=${r.roleId}">编辑</a>
      <a href="sysRole/rolePermission?RoleID=${r.roleId}">权限</a>
      <a href="sysRole/selectUserByRoleId?RoleID=${r.roleId}">用户</a>
      <a href="javascript:act('sysRole/updateRoleStatus', {RoleID: ${r.roleId}})">${r.isEnabled ? '启用' : '禁用'}</a>
      <a href="javascript:act('sysRole/deleteRole', {RoleID: ${r.roleId}}, '删除该角色？')">删除</a>
    </td>
  </tr>
  </c:forEach>
</table>
<c:if test="${not empty list}"><%@ include file="/WEB-INF/views/common/pager.jsp" %></c:if>
