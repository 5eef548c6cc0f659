<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>编辑分组</h3>
<form:form modelAttribute="dictionary" action="sysDictionary/editDictionaryCategoryexe" method="post">
  <form:hidden path="dictid"/><form:hidden path="namespace"/>
  
<%@ include file="/WEB-INF/views/sysdictionary/dictFields.jspf" %>
</form:form>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
