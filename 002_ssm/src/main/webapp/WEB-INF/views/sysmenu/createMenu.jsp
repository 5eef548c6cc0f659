<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>新增菜单</h3>
<form:form modelAttribute="sys" action="sysMenu/insertMenus" method="post">
  <p>上级菜单 <select name="parentid"><option value="">无（一级菜单）</option>
    <c:forEach items="${parentpageList}" var="p1"><option value="${p1.menuid}">${p1.menucnname}</option>
      <c:forEach items="${p1.childMenu}" var="p2"><option value="${p2.menuid}">${p2.menucnname}</option>
        <c:forEach items="${p2.childMenu}" var="p3"><option value="${p3.menuid}">${p3.menucnname}</option></c:forEach>
      </c:forEach>
    </c:forEach></select></p>
<%@ include file="/WEB-INF/views/sysmenu/menuForm.jspf" %>
  <p><label><input type="checkbox" name="isenable" value="true" ${empty sys.isenable || sys.isenable ? 'checked' : ''}> 启用</label><input type="hidden" name="_isenable" value="on"></p>
  <p><button type="submit">保存</button> <a href="sysMenu/menuTree">返回</a></p>
</form:form>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
