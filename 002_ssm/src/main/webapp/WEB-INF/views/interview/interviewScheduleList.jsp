<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>面试安排</h3>
<table class="list">
  <tr><th>候选人</th><th>项目</th><th>岗位</th><th>面试官</th><th>面试时间</th><th>评估</th></tr>
  <c:forEach items="${InterviewRecords}" var="r">
  <tr><td><c:out value="${r.username}"/></td><td><c:out value="${r.projectname}"/></td><td><c:out value="${r.position}"/></td>
    <td><c:out value="${r.interviewername}"/></td><td><fmt:formatDate value="${r.meetingdate}" pattern="yyyy-MM-dd HH:mm"/></td>
    <td><c:choose><c:when test="${not empty r.advice}"><a href="interview/interviewResult?recordId=${r.recordid}">查看</a></c:when><c:otherwise>未评估</c:otherwise></c:choose></td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
