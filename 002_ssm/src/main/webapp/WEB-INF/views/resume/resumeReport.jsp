<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>简历统计</h3>
<form id="search" action="resumeReport/initDataList" onsubmit="return loadList(1)">
  区域 <input name="workLocation"> 姓名 <input name="userName">
  开始日期 <input type="date" name="startTime"> 结束日期 <input type="date" name="endTime">
  <button>查询</button>
  <button type="button" onclick="location = 'resumeReport/exportResumeReport?' + new URLSearchParams(new FormData(this.form))">导出Excel</button>
</form>
<div id="data"></div>
<script>loadList(1);</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
