<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th>分组值</th><th>分组名称</th><th>常量数</th><th>备注</th><th>操作</th></tr>
  <c:forEach items="${list.dataList}" var="d">
  <tr><td><c:out value="${d.dictvalue}"/></td><td><c:out value="${d.dictname}"/></td><td>${d.subitems}</td><td><c:out value="${d.dictmemo}"/></td>
    <td><a href="sysDictionary/dictionaryEdit?dictid=${d.dictid}">编辑</a></td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jsp" %>
