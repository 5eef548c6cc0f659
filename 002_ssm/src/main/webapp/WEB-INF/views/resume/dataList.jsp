<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th></th><th class="${username_sort}" onclick="sortBy('username')">姓名</th><th>性别</th><th>手机</th><th>学历</th><th>专业</th>
    <th class="${keywords_sort}" onclick="sortBy('keywords')">关键字</th><th class="${status_sort}" onclick="sortBy('status')">状态</th>
    <th class="${createusername_sort}" onclick="sortBy('createusername')">上传人</th><th class="${createdate_sort}" onclick="sortBy('createdate')">上传时间</th><th>操作</th></tr>
  <c:forEach items="${list.dataList}" var="r">
  <tr><td><input type="checkbox" name="resumeId" value="${r.resumeid}"></td>
    <td><c:out value="${r.username}"/></td><td>${r.gender}</td><td>${r.mobile}</td><td><c:out value="${r.degree}"/></td><td><c:out value="${r.major}"/></td>
    <td><c:out value="${r.keywords}"/></td>
    <td>${r.status == '0' ? '未绑定' : r.status == '1' ? '已绑定' : r.status == '2' ? '面试中' : r.status == '3' ? '已录用' : '已入职'}</td>
    <td><c:out value="${r.createusername}"/></td><td><fmt:formatDate value="${r.createdate}" pattern="yyyy-MM-dd HH:mm"/></td>
    <td><a href="resume/parseResult?resumeid=${r.resumeid}">预览</a> <a href="resume/resumeDetail?resumeid=${r.resumeid}">详情</a>
      <a href="resume/compileResume?resumeIds=${r.resumeid}">编辑</a> <a href="resume/downloadResume?resumeIds=${r.resumeid}">下载</a></td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jsp" %>
