<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>${empty role && empty param.RoleID ? '新增角色' : '编辑角色'}</h3>
<%@ include file="/WEB-INF/views/sysrole/roleForm.jspf" %>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
