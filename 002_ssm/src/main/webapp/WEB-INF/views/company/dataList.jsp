<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th></th><th onclick="sortBy('companyname')">公司名称</th><th onclick="sortBy('companyaddress')">地址</th><th onclick="sortBy('contactname')">联系人</th>
    <th onclick="sortBy('contactmobile')">联系电话</th><th onclick="sortBy('contactemail')">邮箱</th><th onclick="sortBy('createdate')">创建时间</th><th>操作</th></tr>
  <c:forEach items="${list.dataList}" var="c">
  <tr><td><input type="checkbox" name="companyId" value="${c.companyid}"></td><td><c:out value="${c.companyname}"/></td><td><c:out value="${c.companyaddress}"/></td>
    <td><c:out value="${c.contactname}"/></td><td><c:out value="${c.contactmobile}"/></td><td><c:out value="${c.contactemail}"/></td>
    <td><fmt:formatDate value="${c.createdate}" pattern="yyyy-MM-dd HH:mm"/></td>
    <td><a href="company/compileLocation?companyids=${c.companyid}">编辑</a></td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jsp" %>
