<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th></th><th>姓名</th><th>手机</th><th>文件</th><th>上传人</th><th>上传时间</th><th>操作</th></tr>
  <c:forEach items="${list.dataList}" var="r">
  <tr><td><input type="checkbox" name="resumeId" value="${r.resumeId}"></td><td><c:out value="${r.userName}"/></td><td><c:out value="${r.mobile}"/></td>
    <td><c:out value="${r.fileName}"/></td><td><c:out value="${r.createUserName}"/></td><td><fmt:formatDate value="${r.createTime}" pattern="yyyy-MM-dd HH:mm"/></td>
    <td><a href="resumeCustom/editPage?resumeId=${r.resumeId}">编辑</a> <a href="resumeCustom/downloadResume?resumeIds=${r.resumeId}">下载</a></td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jsp" %>
