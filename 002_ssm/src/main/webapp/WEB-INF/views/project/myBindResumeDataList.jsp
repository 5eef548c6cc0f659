<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th></th><th>候选人</th><th>性别</th><th>手机</th><th>项目</th><th>绑定时间</th><th>状态</th><th>操作</th></tr>
  <c:forEach items="${list.dataList}" var="r">
  <tr><td><input type="checkbox" name="bindId" value="${r.resumeprojectid}"></td><td><a href="resume/resumeDetail?resumeid=${r.resumeid}"><c:out value="${r.username}"/></a></td>
    <td>${r.gender}</td><td>${r.mobile}</td><td><c:out value="${r.projectname}"/></td><td><fmt:formatDate value="${r.binddate}" pattern="yyyy-MM-dd HH:mm"/></td>
    <td>${r.status == '1' ? '已绑定' : r.status == '2' ? '面试中' : r.status == '3' ? '已录用' : r.status == '4' ? '已入职' : '未绑定'}</td>
    <td><a href="javascript:showInvite(${r.resumeid}, ${r.resumeprojectid}, '<c:out value="${r.username}"/>')">邀约面试</a></td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jsp" %>
