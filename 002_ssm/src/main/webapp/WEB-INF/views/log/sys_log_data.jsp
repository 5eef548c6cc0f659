<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th>时间</th><th>级别</th><th>来源</th><th>用户</th><th>IP</th><th>信息</th><th>操作</th></tr>
  <c:forEach items="${list.dataList}" var="l">
  <tr><td><fmt:formatDate value="${l.createdDate}" pattern="yyyy-MM-dd HH:mm:ss"/></td><td>${l.logLevel}</td><td><c:out value="${l.origin}"/></td>
    <td><c:out value="${l.username}"/></td><td>${l.ipAddress}</td><td><c:out value="${l.logMessage}"/></td>
    <td><a href="log/logDetail?logId=${l.logId}">详情</a></td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jsp" %>
