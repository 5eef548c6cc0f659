<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%@ taglib prefix="t" uri="http://ssm.com/tags" %>
<table class="list">
  <tr><th></th><th>候选人</th><th>性别</th><th>手机</th><th>项目</th><th>岗位</th><th>邀约时间</th><th>面试官</th><th>操作</th></tr>
  <c:forEach items="${list.dataList}" var="i">
  <tr><td><input type="checkbox" name="interviewId" value="${i.interviewid}"></td>
<%@ include file="/WEB-INF/views/interview/row.jspf" %>
    <td><fmt:formatDate value="${i.interviewdate}" pattern="yyyy-MM-dd HH:mm"/></td>
    <td><c:forEach items="${ivMap[t:contact(i.interviewid, '')]}" var="r"><c:out value="${r.interviewername}"/> <fmt:formatDate value="${r.meetingdate}" pattern="MM-dd HH:mm"/>
      <c:choose><c:when test="${not empty r.advice}"><a href="interview/interviewResult?recordId=${r.recordid}">评估结果</a></c:when><c:otherwise>未评估</c:otherwise></c:choose><br></c:forEach></td>
    <td><a href="interview/interviewSchedule?interviewid=${i.interviewid}">面试安排</a></td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jsp" %>
