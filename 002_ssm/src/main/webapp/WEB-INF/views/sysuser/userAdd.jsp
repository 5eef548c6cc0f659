<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>新增用户</h3>
<form:form modelAttribute="user" action="sysUser/userAdd" method="post">
  
  <p>姓名 <form:input path="username"/> <form:errors path="username" cssClass="error"/></p>
  <p>工号 <form:input path="employeeno"/> <form:errors path="employeeno" cssClass="error"/></p>
  <p>密码 <form:password path="password" showPassword="true"/> <form:errors path="password" cssClass="error"/></p>
  <p>手机 <form:input path="mobilenumber"/></p>
  <p>邮箱 <form:input path="emailaddress"/></p>
  <p>部门 <form:select path="depid"><form:option value="" label="请选择"/><form:options items="${depList}" itemValue="depid" itemLabel="depname"/></form:select></p>
  <p>职位 <form:select path="positionid"><form:option value="" label="请选择"/><form:options items="${postionList}" itemValue="positionid" itemLabel="positionname"/></form:select></p>
  <p><button type="submit">保存</button> <a href="sysUser/userList">返回</a></p>
</form:form>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
