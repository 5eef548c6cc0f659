<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="common/header.jsp" %>
<h3>出错了</h3>
<p class="error"><c:out value="${exceptionMessage}"/></p>
<p><a href="home/homeIndex">返回首页</a></p>
<%@ include file="common/footer.jsp" %>
