<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="form" uri="http://www.springframework.org/tags/form" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><base href="${pageContext.request.contextPath}/"><title>登录</title>
<link rel="stylesheet" href="static/app.css"></head>
<body>
<div class="main">
<h2>招聘管理系统 登录</h2>
<form:form modelAttribute="user" action="login" method="post">
  <p>工号：<form:input path="employeeno"/> <form:errors path="employeeno" cssClass="error"/></p>
  <p>密码：<form:password path="password"/> <form:errors path="password" cssClass="error"/></p>
  <p><button type="submit">登录</button></p>
</form:form>
</div>
</body>
</html>
