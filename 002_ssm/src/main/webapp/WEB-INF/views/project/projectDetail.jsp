<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>项目详情</h3>
<table class="list">
  <tr><th>项目名称</th><td><c:out value="${recruitProject.projectname}"/></td><th>招聘岗位</th><td><c:out value="${recruitProject.positionname}"/></td></tr>
  <tr><th>招聘公司</th><td><c:out value="${recruitCompany.companyname}"/></td><th>联系人</th><td><c:out value="${recruitCompany.contactname}"/> <c:out value="${recruitCompany.contactmobile}"/></td></tr>
  <tr><th>招聘人数</th><td>${recruitProject.recruitnumber}</td><th>技能要求</th><td><c:out value="${recruitProject.keywords}"/></td></tr>
  <tr><th>状态</th><td>${recruitProject.status ? '已结束' : '招聘中'}</td><th>创建人</th><td><c:out value="${user.username}"/></td></tr>
  <tr><th>项目描述</th><td colspan="3"><c:out value="${recruitProject.projectdesc}"/></td></tr>
</table>
<p><a href="project/projectProgress?projectId=${recruitProject.projectid}">项目进度</a> <a href="project/recruitProjectList">返回</a></p>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
