<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>部门管理</h3>
<div style="display:flex;gap:30px">
<div><b>部门树</b>
  <ul><c:forEach items="${sysDepartmentlist}" var="d1"><li>${d1.depname}
    <ul><c:forEach items="${d1.childSysDepartment}" var="d2"><li>${d2.depname}
      <ul><c:forEach items="${d2.childSysDepartment}" var="d3"><li>${d3.depname}</li></c:forEach></ul></li></c:forEach></ul></li></c:forEach>
  </ul>
</div>
<div>
<form id="search" action="sysDepartment/getDepartmentList" method="get">
  <input type="hidden" name="pageNo" value="1">
  部门名称 <input name="depname" value="<c:out value='${param.depname}'/>"> <button>查询</button>
  <a href="sysDepartment/getVerification">新增部门</a>
</form>
<table class="list">
  <tr><th>部门编号</th><th>部门名称</th><th>层级</th><th>操作</th></tr>
  <c:forEach items="${list.dataList}" var="d">
  <tr><td>${d.departmentid}</td><td><c:out value="${d.depname}"/></td><td>${d.level}</td>
    <td><a href="sysDepartment/getSelectdepartment?depid=${d.depid}">编辑</a>
      <a href="javascript:delDep(${d.depid})">删除</a></td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/linkPager.jspf" %>
</div>
</div>
<script>
function delDep(depid) {
  if (!confirm('删除该部门？')) return;
  postJson('sysDepartment/getDeleteDepartment', { depid: depid }, function (r) {
    if (r.pm === false) alert('该部门下还有职位，不能删除'); else location.reload();
  });
}
</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
