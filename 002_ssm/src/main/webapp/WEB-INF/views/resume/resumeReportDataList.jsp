<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th>区域</th><th>姓名</th><th>简历库导入数</th><th>自定义上传数</th><th>共计上传数</th></tr>
  <c:forEach items="${list.dataList}" var="r">
  <tr><td><c:out value="${r.workLocation}"/></td><td><c:out value="${r.userName}"/></td><td>${r.resumeCount}</td><td>${r.resumecustomCount}</td><td>${r.total}</td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jsp" %>
