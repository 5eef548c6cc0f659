<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>面试计划</h3>
<p></p>
<form id="search" action="interview/interviewPlanDataList" method="post" onsubmit="return loadList(1)">
  候选人 <input name="username"> <button>查询</button>
</form>
<div id="data"></div>
<script>loadList(1);</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
