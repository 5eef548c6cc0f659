<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>用户管理</h3>
<form id="search" action="sysUser/initDataList" onsubmit="return loadList(1)">
  姓名 <input name="username"> 工号 <input name="employeeno"> <button>查询</button>
  <a href="sysUser/userAdd">新增用户</a>
</form>
<div id="data"></div>
<div id="roles" style="display:none">
  <h4>分配角色：<span id="roleUser"></span></h4>
  <c:forEach items="${roleList}" var="r">
    <label><input type="checkbox" name="roleId" value="${r.roleId}"> ${r.roleName}</label>
  </c:forEach>
  <button onclick="saveRoles()">保存</button>
</div>
<script>
var roleUserId;
function showRoles(userId, name) {
  roleUserId = userId;
  postJson('sysUser/findUserRole', { userId: userId }, function (r) {
    var ids = r.roleList.map(function (x) { return String(x.roleId); });
    document.querySelectorAll('input[name=roleId]').forEach(function (c) { c.checked = ids.indexOf(c.value) >= 0; });
    document.getElementById('roleUser').textContent = name;
    document.getElementById('roles').style.display = '';
  });
}
function saveRoles() {
  postJson('sysUser/updateUserRole', { userId: roleUserId, roleIds: checked('roleId') }, function (r) {
    alert(r.success ? '已保存' : '保存失败');
  });
}
loadList(1);
</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
