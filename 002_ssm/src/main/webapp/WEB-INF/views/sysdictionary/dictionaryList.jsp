<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>数据字典</h3>
<p><a href="javascript:tab('tab1')">常量</a> | <a href="javascript:tab('tab2')">分组</a></p>
<div id="tab1">
  <form id="search1" action="sysDictionary/initDicitionaryDataList" onsubmit="return loadList(1)">
    分组 <select name="namespace"><option value="">全部</option>
      <c:forEach items="${categroyList}" var="c"><option value="${c.dictvalue}"><c:out value="${c.dictname}"/></option></c:forEach></select>
    常量名称 <input name="dictname"> <button>查询</button> <a href="sysDictionary/dictionaryAdd?currentTab=tab1">新增常量</a>
  </form>
  <div id="data1"></div>
</div>
<div id="tab2">
  <form id="search2" action="sysDictionary/initDataList" onsubmit="return loadList(1)">
    分组值 <input name="dictvalue"> 分组名称 <input name="dictname"> <button>查询</button>
    <a href="sysDictionary/dictionaryAdd?currentTab=tab2">新增分组</a>
  </form>
  <div id="data2"></div>
</div>
<script>
function tab(t) {
  var n = t.substring(3);
  document.getElementById('tab1').style.display = n == 1 ? '' : 'none';
  document.getElementById('tab2').style.display = n == 2 ? '' : 'none';
  listForm = 'search' + n; listData = 'data' + n;
  loadList(1);
}
tab('${currentTab}');
</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
