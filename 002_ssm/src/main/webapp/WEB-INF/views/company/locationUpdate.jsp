<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>编辑公司</h3>
<form:form modelAttribute="recruitCompany" action="company/updateLocation" method="post">
  <form:hidden path="companyid"/>
  <p>公司名称 <form:input path="companyname"/> <form:errors path="companyname" cssClass="error"/></p>
  <p>地址 <form:input path="companyaddress"/></p>
  <p>联系人 <form:input path="contactname"/></p>
  <p>联系电话 <form:input path="contactmobile"/></p>
  <p>邮箱 <form:input path="contactemail"/></p>
  <p><button type="submit">保存</button> <a href="company/locationList">返回</a></p>
</form:form>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
