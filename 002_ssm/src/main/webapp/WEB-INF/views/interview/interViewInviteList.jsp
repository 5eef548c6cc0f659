<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>面试邀请</h3>
<p><button onclick="act('interview/hireresume', {interviewids: checked('interviewId')}, '录用选中的候选人？')">录用</button> <button onclick="act('interview/nohireresume', {interviewids: checked('interviewId')}, '不录用选中的候选人？')">不录用</button> <button onclick="act('interview/deleteinterview', {interviewids: checked('interviewId')}, '取消选中的面试？')">取消面试</button></p>
<form id="search" action="interview/interviewDataList" method="post" onsubmit="return loadList(1)">
  候选人 <input name="username"> <button>查询</button>
</form>
<div id="data"></div>
<script>loadList(1);</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
