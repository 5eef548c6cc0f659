<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th></th><th>姓名</th><th>性别</th><th>手机</th><th>学历</th><th>专业</th><th>关键字</th><th>状态</th></tr>
  <c:forEach items="${list.dataList}" var="r">
  <tr><td><input type="checkbox" name="resumeId" value="${r.resumeid}"></td><td><a href="resume/resumeDetail?resumeid=${r.resumeid}"><c:out value="${r.username}"/></a></td>
    <td>${r.gender}</td><td>${r.mobile}</td><td><c:out value="${r.degree}"/></td><td><c:out value="${r.major}"/></td><td><c:out value="${r.keywords}"/></td>
    <td>${r.status == '0' ? '未绑定' : '已绑定'}</td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jsp" %>
