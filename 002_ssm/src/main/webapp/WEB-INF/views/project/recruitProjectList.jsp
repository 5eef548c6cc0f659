<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>招聘项目</h3>
<p><a href="project/projectCreate">新建项目</a>
  <button onclick="act('project/updateProjectStatus', {projectIds: checked('projectId'), status: true}, '结束选中的项目？')">结束招聘</button>
  <button onclick="act('project/updateProjectStatus', {projectIds: checked('projectId'), status: false})">重新开始</button></p>
<form id="search" action="project/initDataList" onsubmit="return loadList(1)">
  项目名称 <input name="projectname">
  状态 <select name="status"><option value="">全部</option><option value="false">招聘中</option><option value="true">已结束</option></select>
  <button>查询</button>
</form>
<div id="data"></div>
<script>loadList(1);</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
