<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<div class="pager">共 ${list.total} 条，第 ${list.pageNo}/${list.pages} 页
  <c:if test="${list.pageNo > 1}"><a href="javascript:loadList(${list.pageNo - 1})">上一页</a></c:if>
  <c:if test="${list.endPage >= list.startPage && list.startPage > 0}">
    <c:forEach begin="${list.startPage}" end="${list.endPage}" var="p">
      <c:choose><c:when test="${p == list.pageNo}"><b>${p}</b></c:when><c:otherwise><a href="javascript:loadList(${p})">${p}</a></c:otherwise></c:choose>
    </c:forEach>
  </c:if>
  <c:if test="${list.pageNo < list.pages}"><a href="javascript:loadList(${list.pageNo + 1})">下一页</a></c:if>
</div>
