<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th>候选人</th><th>性别</th><th>手机</th><th>学历</th><th>绑定人</th><th>绑定时间</th></tr>
  <c:forEach items="${list.dataList}" var="b">
  <tr><td><a href="resume/resumeDetail?resumeid=${b.resumeid}"><c:out value="${b.resume.username}"/></a></td><td>${b.resume.gender}</td><td>${b.resume.mobile}</td>
    <td><c:out value="${b.resume.degree}"/></td><td><c:out value="${b.user.username}"/></td><td><fmt:formatDate value="${b.binddate}" pattern="yyyy-MM-dd HH:mm"/></td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jsp" %>
