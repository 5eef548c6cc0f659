<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>简历库</h3>
<c:set var="listUrl" value="resume/initDataList"/><c:set var="showUploader" value="true"/>
<p><a href="resume/resumeAdd">上传简历</a> <button onclick="act('resume/resumeStore', {resumeIds: checked('resumeId')})">加入我的简历库</button> <button onclick="act('resume/deleteResume', {resumeIds: checked('resumeId')}, '删除选中的简历？')">删除</button> <button onclick="download()">下载</button></p>
<%@ include file="/WEB-INF/views/resume/searchForm.jspf" %>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
