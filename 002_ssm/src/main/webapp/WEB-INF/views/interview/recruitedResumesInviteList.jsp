<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>已录用</h3>
<p>薪资 <input id="salary"> 入职日期 <input type="date" id="joinDate"> <button onclick="act('interview/hashired', {interviewids: checked('interviewId'), salary: document.getElementById('salary').value, interviewDate: document.getElementById('joinDate').value.replace(/-/g, '/')})">确认入职</button> 放弃原因 <input id="reason"> <button onclick="act('interview/abandonentry', {interviewids: checked('interviewId'), unjoinereson: document.getElementById('reason').value})">放弃入职</button></p>
<form id="search" action="interview/recruitedResumesDataList" method="post" onsubmit="return loadList(1)">
  候选人 <input name="username"> <button>查询</button>
</form>
<div id="data"></div>
<script>loadList(1);</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
