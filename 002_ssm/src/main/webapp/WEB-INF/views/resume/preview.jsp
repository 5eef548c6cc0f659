<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>简历预览：<c:out value="${resume.resumename}"/></h3>
<%@ include file="/WEB-INF/views/resume/resumeBody.jspf" %>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
