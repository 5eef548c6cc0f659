<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="common/header.jsp" %>
<h3>欢迎，${sessionScope.USER_SESSION_KEY.username}</h3>
<p>请从左侧菜单选择功能。</p>
<%@ include file="common/footer.jsp" %>
