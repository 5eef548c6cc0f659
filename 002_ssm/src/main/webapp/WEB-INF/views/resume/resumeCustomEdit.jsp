<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>编辑自定义简历</h3>
<form:form modelAttribute="resume" action="resumeCustom/update" method="post" enctype="multipart/form-data">
  <form:hidden path="resumeId"/><form:hidden path="fileUrl"/><form:hidden path="fileName"/><p>当前文件：<c:out value="${resume.fileName}"/>（不选择文件则保留）</p>
  <p>姓名 <form:input path="userName"/> <form:errors path="userName" cssClass="error"/></p>
  <p>手机 <form:input path="mobile"/> <form:errors path="mobile" cssClass="error"/></p>
  <p>简历文件 <input type="file" name="file"> <span class="error">${fileError}</span></p>
  <p><button type="submit">保存</button> <a href="resumeCustom/listPage">返回</a></p>
</form:form>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
