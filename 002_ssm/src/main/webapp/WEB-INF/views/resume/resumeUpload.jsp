<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>上传简历</h3>
<c:set var="base" value="${fn:startsWith(requestScope['javax.servlet.forward.servlet_path'], '/myUploadResume') ? 'myUploadResume' : 'resume'}"/>
<form id="upload" action="${base}/parse" method="post" enctype="multipart/form-data" onsubmit="return sendForm(this, done)">
  <p>来源 <select name="fromType"><option value="0">51job（.doc/.mht）</option><option value="1">NYSE（.html）</option><option value="2">BENFEN（.html）</option>
    <c:if test="${base == 'resume'}"><option value="3">固定模板（.docx）</option></c:if></select></p>
  <p>文件 <input type="file" name="file"></p>
  <p><button type="submit">上传并解析</button></p>
</form>
<p id="msg" class="error"></p>
<script>
function done(r) {
  if (r.error) { document.getElementById('msg').textContent = r.error; return; }
  location = '${base}/parseResult?resumeid=' + r.resume.resumeid;
}
</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
