<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>简历详情：<c:out value="${resume.resumename}"/></h3>
<%@ include file="/WEB-INF/views/resume/resumeBody.jspf" %>
<h4>项目绑定</h4>
<table class="list"><tr><th>项目</th><th>岗位</th><th>绑定人</th><th>绑定时间</th><th>状态</th></tr>
  <c:forEach items="${rrpList}" var="b"><tr><td><c:out value="${b.project.projectname}"/></td><td><c:out value="${b.project.positionname}"/></td>
    <td><c:out value="${b.user.username}"/></td><td><fmt:formatDate value="${b.binddate}" pattern="yyyy-MM-dd HH:mm"/></td>
    <td>${b.isdelete ? '已解除' : '绑定中'} <c:out value="${b.deletereson}"/></td></tr></c:forEach>
</table>
<h4>面试</h4>
<table class="list"><tr><th>项目</th><th>面试时间</th><th>状态</th><th>发起人</th></tr>
  <c:forEach items="${ivList}" var="i"><tr><td><c:out value="${i.project.projectname}"/></td><td><fmt:formatDate value="${i.interviewdate}" pattern="yyyy-MM-dd HH:mm"/></td>
    <td>${i.status == '0' ? '待面试' : i.status == '1' ? '未录用' : i.status == '2' ? '已录用' : i.status == '3' ? '放弃入职' : '已入职'}</td><td><c:out value="${i.createusername}"/></td></tr></c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
