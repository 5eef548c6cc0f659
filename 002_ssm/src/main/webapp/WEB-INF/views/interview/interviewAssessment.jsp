<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>面试评估：<c:out value="${interviewRecord.username}"/>（<c:out value="${interviewRecord.projectname}"/> / <c:out value="${interviewRecord.position}"/>）</h3>
<form action="interview/interviewReport" method="post">
  <input type="hidden" name="recordid" value="${interviewRecord.recordid}">
  <table class="list">
  <c:forEach items="baseinfo:8:基本信息,advanceinfo:7:进阶信息,finalinfo:6:终局信息" var="g">
    <c:set var="parts" value="${fn:split(g, ':')}"/>
    <c:forEach begin="1" end="${parts[1]}" var="n"><c:set var="k" value="${parts[0]}${n}"/>
      <tr><th>${parts[2]} ${n}</th><td><c:forEach items="${constList}" var="o">
        <label><input type="radio" name="${k}" value="${o.dictvalue}" ${interviewRecord[k] == o.dictvalue ? 'checked' : ''}> <c:out value="${o.dictname}"/></label></c:forEach></td></tr>
    </c:forEach>
  </c:forEach>
    <tr><th>过程记录</th><td><textarea name="record" cols="60"><c:out value="${interviewRecord.record}"/></textarea></td></tr>
    <tr><th>参考意见</th><td><textarea name="advice" cols="60"><c:out value="${interviewRecord.advice}"/></textarea></td></tr>
  </table>
  <button type="submit">保存</button> <a href="interview/interviewPlan">返回</a>
</form>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
