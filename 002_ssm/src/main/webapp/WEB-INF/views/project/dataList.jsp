<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<table class="list">
  <tr><th></th><th>项目名称</th><th>岗位</th><th>公司</th><th>人数</th><th>状态</th><th>创建人</th><th>创建时间</th><th>操作</th></tr>
  <c:forEach items="${list.dataList}" var="p">
  <tr><td><input type="checkbox" name="projectId" value="${p.projectid}"></td><td><c:out value="${p.projectname}"/></td><td><c:out value="${p.positionname}"/></td>
    <td><c:out value="${p.companyname}"/></td><td>${p.recruitnumber}</td><td>${p.status ? '已结束' : '招聘中'}</td><td><c:out value="${p.createusername}"/></td>
    <td><fmt:formatDate value="${p.createdate}" pattern="yyyy-MM-dd HH:mm"/></td>
    <td><a href="project/projectDetail?projectId=${p.projectid}">详情</a> <a href="project/updateProject?projectId=${p.projectid}">编辑</a>
      <a href="project/projectProgress?projectId=${p.projectid}">进度</a></td></tr>
  </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jsp" %>
