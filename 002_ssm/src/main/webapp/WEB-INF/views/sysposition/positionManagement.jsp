<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>职位管理</h3>
<form id="search" action="sysPosition/getPositionManagement" method="get">
  <input type="hidden" name="pageNo" value="1">
  职位名称 <input name="positionname" value="<c:out value='${param.positionname}'/>">
  职位编码 <input name="positioncode" value="<c:out value='${param.positioncode}'/>">
  部门 <select name="depid"><option value="">全部</option><c:set var="optField" value="depid"/><c:set var="optSelected" value="${param.depid}"/><%@ include file="/WEB-INF/views/sysdepartment/depOptions.jspf" %></select>
  <button>查询</button> <a href="sysPosition/getQuerySysDepartment">新增职位</a>
</form>
<table class="list">
  <tr><th>职位名称</th><th>职位编码</th><th>部门</th><th>操作</th></tr>
  <c:forEach items="${list.dataList}" var="p">
  <tr><td><c:out value="${p.positionname}"/></td><td><c:out value="${p.positioncode}"/></td><td><c:out value="${p.depname}"/></td>
    <td><a href="sysPosition/getSelectSysPosition?positionid=${p.positionid}">编辑</a>
      <a href="javascript:delPos(${p.positionid})">删除</a></td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/linkPager.jspf" %>
<script>
function delPos(id) {
  if (confirm('删除该职位？')) postJson('sysPosition/getDeleteSysPosition', { positionid: id }, function () { location.reload(); });
}
</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
