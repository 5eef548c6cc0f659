<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th>分组</th><th>常量值</th><th>常量名称</th><th>英文名称</th><th>备注</th><th>状态</th><th>操作</th></tr>
  <c:forEach items="${list.dataList}" var="d">
  <tr><td><c:out value="${namespaceMap[d.namespace]}"/></td><td><c:out value="${d.dictvalue}"/></td><td><c:out value="${d.dictname}"/></td>
    <td><c:out value="${d.dictnameen}"/></td><td><c:out value="${d.dictmemo}"/></td><td>${d.isactive ? '启用' : '禁用'}</td>
    <td><a href="sysDictionary/dictionaryEdit?dictid=${d.dictid}">编辑</a>
      <a href="javascript:act('sysDictionary/updateDictionaryEnable', {dictid: ${d.dictid}})">${d.isactive ? '禁用' : '启用'}</a></td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jsp" %>
