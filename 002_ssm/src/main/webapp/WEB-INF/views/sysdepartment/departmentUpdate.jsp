<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>编辑部门</h3>
<form:form modelAttribute="sysDepartment" action="sysDepartment/getUpdateSysdepartment" method="post">
  <input type="hidden" name="depid" value="${empty sd ? sysDepartment.depid : sd.depid}">
  
  <p>部门名称 <input name="depname" value="<c:out value='${empty sd ? sysDepartment.depname : sd.depname}'/>"> <form:errors path="depname" cssClass="error"/></p>
  <p><button type="submit">保存</button> <a href="sysDepartment/getDepartmentList">返回</a></p>
</form:form>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
