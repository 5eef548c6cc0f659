<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>评估结果：<c:out value="${interviewRecord.username}"/>（<c:out value="${interviewRecord.projectname}"/>）</h3>
<p>面试官：<c:out value="${interviewRecord.interviewername}"/> 面试时间：<fmt:formatDate value="${interviewRecord.meetingdate}" pattern="yyyy-MM-dd HH:mm"/>
  评估人：<c:out value="${interviewRecord.updatename}"/> <fmt:formatDate value="${interviewRecord.updatedate}" pattern="yyyy-MM-dd HH:mm"/></p>
<table class="list">
  <c:forEach items="baseinfo:8:基本信息,advanceinfo:7:进阶信息,finalinfo:6:终局信息" var="g">
    <c:set var="parts" value="${fn:split(g, ':')}"/>
    <c:forEach begin="1" end="${parts[1]}" var="n"><c:set var="k" value="${parts[0]}${n}"/>
      <tr><th>${parts[2]} ${n}</th><td><c:out value="${myMap[t:contact('r_', interviewRecord[k])]}"/></td></tr>
    </c:forEach>
  </c:forEach>
  <tr><th>过程记录</th><td><c:out value="${interviewRecord.record}"/></td></tr>
  <tr><th>参考意见</th><td><c:out value="${interviewRecord.advice}"/></td></tr>
</table>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
