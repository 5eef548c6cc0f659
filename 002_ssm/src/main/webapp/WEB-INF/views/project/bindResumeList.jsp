<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>绑定简历</h3>
<p>绑定到项目 <select id="projectId"><c:forEach items="${recruitProjects}" var="p"><option value="${p.projectid}"><c:out value="${p.projectname}"/></option></c:forEach></select>
  <button onclick="act('project/bindingResume', {resumeIds: checked('resumeId'), projectId: document.getElementById('projectId').value})">绑定选中的简历</button></p>
<form id="search" action="project/bindResumeinitDataList" onsubmit="return loadList(1)">
  姓名 <input name="username"> 关键字 <input name="keywords"> <button>查询</button>
</form>
<div id="data"></div>
<script>loadList(1);</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
