<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th>候选人</th><th>性别</th><th>手机</th><th>岗位</th><th>邀约人</th><th>邀约时间</th><th>状态</th></tr>
  <c:forEach items="${list.dataList}" var="i">
  <tr><td><a href="resume/resumeDetail?resumeid=${i.resumeid}"><c:out value="${i.resume.username}"/></a></td><td>${i.resume.gender}</td><td>${i.resume.mobile}</td>
    <td><c:out value="${i.project.positionname}"/></td><td><c:out value="${i.createusername}"/></td><td><fmt:formatDate value="${i.interviewdate}" pattern="yyyy-MM-dd HH:mm"/></td>
    <td>${i.status == '0' ? '待面试' : i.status == '1' ? '未录用' : i.status == '2' ? '已录用' : i.status == '3' ? '放弃入职' : '已入职'}</td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jsp" %>
