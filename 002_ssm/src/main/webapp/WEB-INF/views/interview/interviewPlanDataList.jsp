<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th>候选人</th><th>性别</th><th>手机</th><th>项目</th><th>岗位</th><th>面试时间</th><th>邀约人</th><th>操作</th></tr>
  <c:forEach items="${list.dataList}" var="i">
  <tr>
<%@ include file="/WEB-INF/views/interview/row.jspf" %>
    <td><fmt:formatDate value="${i.meetingdate}" pattern="yyyy-MM-dd HH:mm"/></td><td><c:out value="${i.createusername}"/></td>
    <td><a href="interview/interviewAssessment?interviewid=${i.interviewid}">${empty i.advice ? '评估' : '修改评估'}</a></td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jsp" %>
