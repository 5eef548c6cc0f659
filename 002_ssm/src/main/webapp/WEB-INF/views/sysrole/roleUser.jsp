<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>角色用户</h3>
<form id="search" action="sysRole/loadRoleUsers" onsubmit="return loadList(1)">
  <input type="hidden" name="RoleID" value="${roleId}">
  姓名 <input name="UserName"> 工号 <input name="EmployeeNo"> <button>查询</button> <a href="sysRole/roleInfo">返回</a>
</form>
<div id="data"></div>
<script>loadList(1);</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
