<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>我绑定的简历</h3>
<p><button onclick="act('project/deleteBinding', {bindIds: checked('bindId')}, '解除选中的绑定？')">解除绑定</button></p>
<form id="search" action="project/myBindResumeinitDataList" onsubmit="return loadList(1)">
  项目 <select name="projectId"><option value="">全部</option><c:forEach items="${recruitProjects}" var="p"><option value="${p.projectid}"><c:out value="${p.projectname}"/></option></c:forEach></select>
  候选人 <input name="userName"> <button>查询</button>
</form>
<div id="data"></div>
<div id="invite" style="display:none">
  <h4>邀约面试：<span id="inviteName"></span></h4>
  部门 <select id="dep" onchange="filterUsers()"><option value="">全部</option><c:forEach items="${deptList}" var="d"><option value="${d.depid}">${d.depname}</option></c:forEach></select>
  职位 <select id="pos" onchange="filterUsers()"><option value="">全部</option><c:forEach items="${posList}" var="p"><option value="${p.positionid}"><c:out value="${p.positionname}"/></option></c:forEach></select>
  面试官 <select id="interviewer"><c:forEach items="${userList}" var="u"><option value="${u.userid}" data-dep="${u.depid}" data-pos="${u.positionid}"><c:out value="${u.username}"/></option></c:forEach></select>
  时间 <input type="datetime-local" id="when"> <button onclick="addInterviewer()">添加</button>
  <ul id="interviewers"></ul>
  <button onclick="sendInvite()">发送邀约</button>
</div>
<script>
var invite = {}, chosen = [];
function showInvite(resumeId, bindId, name) {
  invite = { resumeId: resumeId, bindId: bindId }; chosen = [];
  document.getElementById('inviteName').textContent = name;
  document.getElementById('interviewers').innerHTML = '';
  document.getElementById('invite').style.display = '';
}
function filterUsers() {
  var dep = document.getElementById('dep').value, pos = document.getElementById('pos').value;
  document.querySelectorAll('#interviewer option').forEach(function (o) {
    o.hidden = (dep && o.dataset.dep !== dep) || (pos && o.dataset.pos !== pos);
  });
}
function addInterviewer() {
  var sel = document.getElementById('interviewer'), when = document.getElementById('when').value;
  if (!when) { alert('请选择面试时间'); return; }
  chosen.push({ userid: sel.value, date: when.replace(/-/g, '/').replace('T', ' ') });
  var li = document.createElement('li');
  li.textContent = sel.options[sel.selectedIndex].text + ' ' + when.replace('T', ' ');
  document.getElementById('interviewers').appendChild(li);
}
function sendInvite() {
  if (!chosen.length) { alert('请添加面试官'); return; }
  invite.interviews = JSON.stringify(chosen);
  act('project/interview', invite);
  document.getElementById('invite').style.display = 'none';
}
loadList(1);
</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
