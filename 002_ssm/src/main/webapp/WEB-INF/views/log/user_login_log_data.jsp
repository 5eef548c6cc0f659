<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th>时间</th><th>工号</th><th>姓名</th><th>IP</th><th>说明</th></tr>
  <c:forEach items="${list.dataList}" var="l">
  <tr><td><fmt:formatDate value="${l.createddate}" pattern="yyyy-MM-dd HH:mm:ss"/></td><td>${l.employeeno}</td><td><c:out value="${l.username}"/></td>
    <td>${l.ipaddress}</td><td><c:out value="${l.comments}"/></td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jsp" %>
