<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%@ taglib prefix="form" uri="http://www.springframework.org/tags/form" %>
<%@ taglib prefix="t" uri="http://ssm.com/tags" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<base href="${pageContext.request.contextPath}/">
<title>招聘管理系统</title>
<link rel="stylesheet" href="static/app.css">
<script src="static/app.js"></script>
</head>
<body>
<div class="top">
  <b>招聘管理系统</b>
  <span class="right">${sessionScope.USER_SESSION_KEY.username}
    | <a href="person/updatePassword">修改密码</a> | <a href="loginOut">退出</a></span>
</div>
<div class="side">
  <c:forEach items="${sessionScope.menu}" var="m1">
    <div class="group${m1.menuid == sessionScope.pitchOn1 ? ' on' : ''}">
      <c:choose><c:when test="${not empty m1.menuurl}"><a href="${m1.menuurl}">${m1.menucnname}</a></c:when>
        <c:otherwise>${m1.menucnname}</c:otherwise></c:choose>
    </div>
    <c:forEach items="${m1.childMenu}" var="m2">
      <div class="item${m2.menuid == sessionScope.pitchOn2 ? ' on' : ''}"><a href="${m2.menuurl}">${m2.menucnname}</a></div>
      <c:forEach items="${m2.childMenu}" var="m3">
        <div class="item sub${m3.menuid == sessionScope.pitchOn3 ? ' on' : ''}"><a href="${m3.menuurl}">${m3.menucnname}</a></div>
      </c:forEach>
    </c:forEach>
  </c:forEach>
</div>
<div class="main">
<div class="nav"><a href="home/homeIndex">首页</a>
  <c:forEach begin="1" end="4" var="i"><c:set var="pn" value="pname${i}"/><c:set var="pu" value="pmenuurl${i}"/>
    <c:if test="${not empty sessionScope.pageNav[pn]}"> &gt;
      <c:choose><c:when test="${not empty sessionScope.pageNav[pu]}"><a href="${sessionScope.pageNav[pu]}">${sessionScope.pageNav[pn]}</a></c:when>
        <c:otherwise>${sessionScope.pageNav[pn]}</c:otherwise></c:choose>
    </c:if>
  </c:forEach>
</div>
