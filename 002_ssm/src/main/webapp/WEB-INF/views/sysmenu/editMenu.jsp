<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>编辑菜单</h3>
<c:if test="${not empty res}"><p class="error">修改失败，请检查后再提交 <c:out value="${res.errmsg}"/></p></c:if>
<c:set var="m" value="${empty editmenu ? sys : editmenu}"/>
<form:form modelAttribute="sys" action="sysMenu/updateMenus" method="post">
  <input type="hidden" name="menuid" value="${m.menuid}">
  <p>菜单名称 <input name="menucnname" value="<c:out value='${m.menucnname}'/>"> <form:errors path="menucnname" cssClass="error"/></p>
  <p>英文名称 <input name="menuenname" value="<c:out value='${m.menuenname}'/>"> <form:errors path="menuenname" cssClass="error"/></p>
  <p>URL <input name="menuurl" value="<c:out value='${m.menuurl}'/>"> <form:errors path="menuurl" cssClass="error"/></p>
  <p>类型 <select name="menutype"><c:forEach items="Page,button,group" var="t"><option ${t == m.menutype ? 'selected' : ''}>${t}</option></c:forEach></select></p>
  <p>图标 <input name="icon" value="<c:out value='${m.icon}'/>"></p>
  <p><label><input type="checkbox" name="isenable" value="true" ${m.isenable ? '' : 'checked'}> 启用</label><input type="hidden" name="_isenable" value="on"></p>
  <p><button type="submit">保存</button> <a href="sysMenu/menuTree">返回</a></p>
</form:form>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
