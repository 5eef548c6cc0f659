<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>编辑项目</h3>
<form:form modelAttribute="recruitProject" action="project/Updateproject" method="post">
  <form:hidden path="projectid"/>
  <p>项目名称 <form:input path="projectname"/></p>
  <p>招聘岗位 <form:input path="positionname"/></p>
  <p>招聘公司 <form:select path="companyid"><form:options items="${recruitCompanys}" itemValue="companyid" itemLabel="companyname"/></form:select></p>
  <p>招聘人数 <form:input path="recruitnumber"/></p>
  <p>技能要求 <form:select path="keywords"><form:option value="" label="请选择"/><form:options items="${sysDictionary}" itemValue="dictname" itemLabel="dictname"/></form:select></p>
  <p>项目描述 <form:textarea path="projectdesc"/></p>
  <p><button type="submit">保存</button> <a href="project/recruitProjectList">返回</a></p>
</form:form>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
