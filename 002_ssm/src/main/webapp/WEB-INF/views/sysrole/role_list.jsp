<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>角色管理</h3>
<form id="search" action="sysRole/initDataList" onsubmit="return loadList(1)">
  角色名称 <input name="roleName"> <button>查询</button> <a href="sysRole/addRole">新增角色</a>
</form>
<div id="data"></div>
<script>loadList(1);</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
