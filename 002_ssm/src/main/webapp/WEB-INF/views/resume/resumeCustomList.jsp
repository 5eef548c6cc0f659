<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>自定义简历</h3>
<p><a href="resumeCustom/addPage">新增</a>
  <button onclick="if (confirm('删除选中的简历？')) fetch('resumeCustom/delete?resumeIds=' + checked('resumeId')).then(function () { loadList(); })">删除</button>
  <button onclick="var ids = checked('resumeId'); if (ids) location = 'resumeCustom/downloadResume?resumeIds=' + ids">下载</button></p>
<form id="search" action="resumeCustom/initDataList" onsubmit="return loadList(1)">
  姓名 <input name="userName"> 手机 <input name="mobile">
  上传人 <select name="createUserId"><option value="">全部</option>
    <c:forEach items="${selectAllCreateUser}" var="u"><option value="${u.createUserId}"><c:out value="${u.createUserName}"/></option></c:forEach></select>
  <button>查询</button>
</form>
<div id="data"></div>
<script>loadList(1);</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
