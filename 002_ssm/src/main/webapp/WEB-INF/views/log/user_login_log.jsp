<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>登录日志</h3>
<form id="search" action="log/loadUserLoginLog" onsubmit="return loadList(1)">
  日期范围 <input name="cd" placeholder="MM/dd/yyyy - MM/dd/yyyy" size="26"> <button>查询</button>
</form>
<div id="data"></div>
<script>loadList(1);</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
