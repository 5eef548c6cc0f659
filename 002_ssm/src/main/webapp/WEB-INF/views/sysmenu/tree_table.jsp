<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th>菜单名称</th><th>英文名</th><th>URL</th><th>类型</th><th>图标</th><th>状态</th><th>操作</th></tr>
  <c:forEach items="${list.dataList}" var="m">
  <tr id="menu${m.menuid}">
    <td style="padding-left:${m.level * 16}px"><c:out value="${m.menucnname}"/></td><td>${m.menuenname}</td><td>${m.menuurl}</td>
    <td>${m.menutype}</td><td>${m.icon}</td><td>${m.isenable ? '冻结' : '正常'}</td>
    <td>
      <a href="sysMenu/editMenu?id=${m.menuid}">编辑</a>
      <a href="javascript:act('sysMenu/freezeMenus', {menuId: ${m.menuid}})">${m.isenable ? '解冻' : '冻结'}</a>
      <a href="javascript:act('sysMenu/deleteMenu', {menuid: ${m.menuid}}, '删除该菜单？')">删除</a>
      <a href="javascript:moveUp(${m.menuid})">上移</a>
    </td>
  </tr>
  </c:forEach>
</table>
