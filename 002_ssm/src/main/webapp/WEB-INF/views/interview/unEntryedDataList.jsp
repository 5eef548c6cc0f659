<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th>候选人</th><th>性别</th><th>手机</th><th>项目</th><th>岗位</th><th>日期</th><th>放弃原因</th><th>操作</th></tr>
  <c:forEach items="${list.dataList}" var="i">
  <tr>
<%@ include file="/WEB-INF/views/interview/row.jspf" %>
    <td><fmt:formatDate value="${empty i.joindate ? i.interviewdate : i.joindate}" pattern="yyyy-MM-dd"/></td><td><c:out value="${i.unjoinereson}"/></td>
    <td><a href="interview/interviewSchedule?interviewid=${i.interviewid}">面试安排</a></td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jsp" %>
