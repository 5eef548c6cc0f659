<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>新增分组</h3>
<form:form modelAttribute="dictionary" action="sysDictionary/addDictionaryCategoryexe" method="post">
  
  
<%@ include file="/WEB-INF/views/sysdictionary/dictFields.jspf" %>
</form:form>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
