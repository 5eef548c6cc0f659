<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>菜单管理</h3>
<form id="search" action="sysMenu/initDataTree" onsubmit="return loadList(1)">
  菜单名称 <input name="menucnname"> <button>查询</button> <a href="sysMenu/createMenu">新增菜单</a>
</form>
<div id="data"></div>
<script>
function moveUp(menuId) {
  fetch('sysMenu/moveUp', { method: 'POST', body: new URLSearchParams({ menuId: menuId }) })
    .then(function (r) { return r.text(); })
    .then(function (html) { document.getElementById('data').innerHTML = html; });
}
loadList(1);
</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
