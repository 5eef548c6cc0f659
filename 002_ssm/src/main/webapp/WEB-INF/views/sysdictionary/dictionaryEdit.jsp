<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>编辑常量</h3>
<form:form modelAttribute="dictionary" action="sysDictionary/editDictionaryexe" method="post">
  <form:hidden path="dictid"/>
  <p>分组 <form:select path="namespace"><form:options items="${categroyList}" itemValue="dictvalue" itemLabel="dictname"/></form:select></p>
<%@ include file="/WEB-INF/views/sysdictionary/dictFields.jspf" %>
</form:form>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
