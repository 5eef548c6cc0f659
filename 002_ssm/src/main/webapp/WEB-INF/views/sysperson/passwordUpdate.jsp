<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>修改密码</h3>
<form:form modelAttribute="sysUser" action="person/updatePassword" method="post" onsubmit="return checkPw()">
  <p>当前密码 <form:password path="j_password"/> <form:errors path="j_password" cssClass="error"/></p>
  <p>新密码 <form:password path="password" id="pw1"/></p>
  <p>确认新密码 <input type="password" id="pw2"></p>
  <p>邮箱 <form:input path="emailaddress"/></p>
  <p><button type="submit">保存</button></p>
</form:form>
<script>
function checkPw() {
  var a = document.getElementById('pw1').value;
  if (!a || a !== document.getElementById('pw2').value) { alert('两次输入的新密码不一致'); return false; }
  return true;
}
</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
