<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>新增自定义简历</h3>
<form:form modelAttribute="resume" action="resumeCustom/add" method="post" enctype="multipart/form-data">
  
  <p>姓名 <form:input path="userName"/> <form:errors path="userName" cssClass="error"/></p>
  <p>手机 <form:input path="mobile"/> <form:errors path="mobile" cssClass="error"/></p>
  <p>简历文件 <input type="file" name="file"> <span class="error">${fileError}</span></p>
  <p><button type="submit">保存</button> <a href="resumeCustom/listPage">返回</a></p>
</form:form>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
