<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>日志详情</h3>
<p>时间：<fmt:formatDate value="${log.createdDate}" pattern="yyyy-MM-dd HH:mm:ss"/> 级别：${log.logLevel} 来源：<c:out value="${log.origin}"/>
  用户：<c:out value="${log.username}"/> IP：${log.ipAddress}</p>
<p>信息：<c:out value="${log.logMessage}"/></p>
<p>参数：<c:out value="${log.params}"/></p>
<pre><c:out value="${log.stackTrace}"/></pre>
<p><a href="log/sysLog">返回</a></p>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
