<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th>工号</th><th>姓名</th><th>手机</th><th>邮箱</th><th>操作</th></tr>
  <c:forEach items="${list.dataList}" var="u">
  <tr>
    <td>${u.employeeno}</td><td><c:out value="${u.username}"/></td><td>${u.mobilenumber}</td><td><c:out value="${u.emailaddress}"/></td>
    <td><a href="javascript:act('sysRole/deleteUserByRole', {roleId: '${param.RoleID}', userId: ${u.userid}}, '从角色中移除？')">移除</a></td>
  </tr>
  </c:forEach>
</table>
<c:if test="${not empty list}"><%@ include file="/WEB-INF/views/common/pager.jsp" %></c:if>
