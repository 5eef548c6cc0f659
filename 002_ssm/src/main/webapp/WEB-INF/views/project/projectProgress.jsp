<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>项目进度：<c:out value="${recruitProject.projectname}"/></h3>
<p><a href="javascript:tab(1)">已绑定简历</a> | <a href="javascript:tab(2)">面试</a></p>
<form id="search1" action="project/initBindResumeList" onsubmit="return loadList(1)">
  <input type="hidden" name="projectId" value="${projectId}">
  候选人 <input name="re_username"> 绑定人 <input name="su_username"> <button>查询</button>
</form>
<form id="search2" action="project/initInterviewResumeList" onsubmit="return loadList(1)">
  <input type="hidden" name="projectId" value="${projectId}">
  状态 <select name="status"><option value="">全部</option><option value="0">待面试</option><option value="1">未录用</option><option value="2">已录用</option><option value="3">放弃入职</option><option value="4">已入职</option></select>
  <button>查询</button>
</form>
<div id="data"></div>
<script>
function tab(n) {
  document.getElementById('search1').style.display = n == 1 ? '' : 'none';
  document.getElementById('search2').style.display = n == 2 ? '' : 'none';
  listForm = 'search' + n; loadList(1);
}
tab('${currentTab}' == 'tab2' ? 2 : 1);
</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
