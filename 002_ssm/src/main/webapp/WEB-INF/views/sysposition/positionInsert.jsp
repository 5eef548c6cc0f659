<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>新增职位</h3>
<c:set var="o" value="${sysPosition}"/>
<form:form modelAttribute="sysPosition" action="sysPosition/getAddSysPosition" method="post">
  
  <p>部门 <select name="depid"><c:set var="optField" value="depid"/><c:set var="optSelected" value="${o.depid}"/><c:set var="sysDepartmentlist" value="${list}"/><%@ include file="/WEB-INF/views/sysdepartment/depOptions.jspf" %></select></p>
  <p>职位名称 <input name="positionname" value="<c:out value='${o.positionname}'/>"> <form:errors path="positionname" cssClass="error"/></p>
  <p>职位编码 <input name="positioncode" value="<c:out value='${o.positioncode}'/>"> <form:errors path="positioncode" cssClass="error"/></p>
  <p><button type="submit">保存</button> <a href="sysPosition/getPositionManagement">返回</a></p>
</form:form>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
