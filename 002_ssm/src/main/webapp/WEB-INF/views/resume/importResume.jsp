<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>我上传的简历</h3>
<c:set var="listUrl" value="myUploadResume/initDataList"/><c:set var="showUploader" value="false"/>
<p><a href="myUploadResume/resumeAdd">上传简历</a> <button onclick="act('myUploadResume/resumeStore', {resumeIds: checked('resumeId')})">加入我的简历库</button> <button onclick="download()">下载</button></p>
<%@ include file="/WEB-INF/views/resume/searchForm.jspf" %>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
