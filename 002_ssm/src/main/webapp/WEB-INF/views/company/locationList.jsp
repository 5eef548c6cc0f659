<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>招聘公司</h3>
<p><a href="company/getVerification">新增公司</a>
  <button onclick="act('company/deleteLocation', {companyids: checked('companyId')}, '删除选中的公司？')">删除</button></p>
<form id="search" action="company/initDataList" onsubmit="return loadList(1)">
  <input type="hidden" name="sort_asc"><input type="hidden" name="sort_desc">
  公司名称 <input name="companyname"> 联系人 <input name="contactname"> <button>查询</button>
</form>
<div id="data"></div>
<script>
function sortBy(col) {
  var f = document.getElementById('search'), asc = f.sort_asc.value === col;
  f.sort_asc.value = asc ? '' : col; f.sort_desc.value = asc ? col : ''; loadList(1);
}
loadList(1);
</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
