<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>我的简历库</h3>
<c:set var="listUrl" value="myStoreResume/initDataList"/><c:set var="showUploader" value="true"/>
<p><button onclick="act('myStoreResume/removeResumeStore', {resumeIds: checked('resumeId')}, '从我的简历库移除？')">移出简历库</button> <button onclick="download()">下载</button></p>
<%@ include file="/WEB-INF/views/resume/searchForm.jspf" %>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
