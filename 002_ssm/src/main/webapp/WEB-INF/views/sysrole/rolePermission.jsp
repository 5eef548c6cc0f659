<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>角色权限：<c:out value="${role.roleName}"/></h3>
<div style="display:flex;gap:40px">
  <div><div id="pageTree"></div><button onclick="savePages()">保存页面权限</button></div>
  <div><div id="buttonTree"></div><button onclick="saveButtons()">保存按钮权限</button></div>
</div>
<script>
var roleId = '${role.roleId}';
// The trees come as object literals; they are read as such and drawn as nested lists of checkboxes.
function drawTree(node, name, ids) {
  var li = document.createElement('li');
  if (node.id !== 'root') {
    var box = document.createElement('input');
    box.type = 'checkbox'; box.name = name; box.value = node.id;
    box.checked = ids.indexOf(String(node.id)) >= 0;
    li.appendChild(box);
  }
  li.appendChild(document.createTextNode(' ' + node.text));
  if (node.children) {
    var ul = document.createElement('ul');
    node.children.forEach(function (c) { ul.appendChild(drawTree(c, name, ids)); });
    li.appendChild(ul);
  }
  return li;
}
function load() {
  postJson('sysRole/loadMenuTree', { roleId: roleId }, function (r) {
    var pageIds = JSON.parse(r.result).map(function (m) { return String(m.menuId); });
    var buttonIds = JSON.parse(r.result1).map(function (m) { return String(m.menuId); });
    ['pageTree', 'buttonTree'].forEach(function (id, i) {
      var ul = document.createElement('ul');
      ul.appendChild(drawTree(new Function('return ' + (i ? r.buttonMenu : r.pageMenu))(), i ? 'button' : 'page', i ? buttonIds : pageIds));
      var div = document.getElementById(id); div.innerHTML = ''; div.appendChild(ul);
    });
  });
}
function savePages() {
  postJson('sysRole/addRoleRelevancePer', { roleId: roleId, menuIDS: checked('page') }, function (r) { alert(r.success ? '已保存' : '保存失败'); load(); });
}
function saveButtons() {
  postJson('sysRole/addButtonPerByRole', { roleId: roleId, menuIDS: checked('button') }, function (r) { alert(r.success ? '已保存' : '保存失败'); load(); });
}
load();
</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
