<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>新增部门</h3>
<form:form modelAttribute="sysDepartment" action="sysDepartment/getAddSysdepartment" method="post">
  
  <p>上级部门 <select name="parentid"><option value="">无（顶级部门）</option><c:set var="optField" value="departmentid"/><%@ include file="/WEB-INF/views/sysdepartment/depOptions.jspf" %></select></p>
  <p>部门名称 <input name="depname" value="<c:out value='${sysDepartment.depname}'/>"> <form:errors path="depname" cssClass="error"/></p>
  <p><button type="submit">保存</button> <a href="sysDepartment/getDepartmentList">返回</a></p>
</form:form>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
