<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/views/common/header.jsp" %>
<h3>编辑简历</h3>
<c:set var="r" value="${Resume}"/>
<form action="resume/updateResume" onsubmit="return sendForm(this, saved)">
  <h4>基本信息</h4><input type="hidden" name="resumeid" value="${r.resumeid}">
  <c:forEach items="username:姓名,gender:性别,age:年龄,mobile:手机,email:邮箱,degree:学历,major:专业,graduatecollege:毕业院校,residence:居住地,currentcompany:目前公司,industry:行业,jobobjective:求职意向,experience:工作经验,keywords:关键字" var="f">
    <c:set var="k" value="${fn:substringBefore(f, ':')}"/>
    <p>${fn:substringAfter(f, ':')} <input name="${k}" value="<c:out value='${r[k]}'/>"></p>
  </c:forEach>
  <p>自我评价 <textarea name="selfintroduce"><c:out value="${r.selfintroduce}"/></textarea></p>
  <button>保存基本信息</button>
</form>
<h4>教育经历</h4>
<c:forEach items="${r.eduList}" var="e">
<form action="resume/updateResume" onsubmit="return sendForm(this, saved)"><input type="hidden" name="eduid" value="${e.eduid}">
  学校 <input name="schoolname" value="<c:out value='${e.schoolname}'/>"> 专业 <input name="major" value="<c:out value='${e.major}'/>">
  学历 <input name="degree" value="<c:out value='${e.degree}'/>"> 说明 <input name="detail" value="<c:out value='${e.detail}'/>"> <button>保存</button>
</form>
</c:forEach>
<h4>工作经历</h4>
<c:forEach items="${r.workList}" var="w">
<form action="resume/updateResume" onsubmit="return sendForm(this, saved)"><input type="hidden" name="workid" value="${w.workid}">
  公司 <input name="companyname" value="<c:out value='${w.companyname}'/>"> 职位 <input name="postionname" value="<c:out value='${w.postionname}'/>">
  <br>工作内容 <textarea name="workdetail"><c:out value="${w.workdetail}"/></textarea> <button>保存</button>
</form>
</c:forEach>
<h4>项目经历</h4>
<c:forEach items="${r.projectList}" var="p">
<form action="resume/updateResume" onsubmit="return sendForm(this, saved)"><input type="hidden" name="projectid" value="${p.projectid}">
  项目名称 <input name="projectname" value="<c:out value='${p.projectname}'/>"> 职责 <input name="partin" value="<c:out value='${p.partin}'/>">
  <br>项目描述 <textarea name="projectdetail"><c:out value="${p.projectdetail}"/></textarea> <button>保存</button>
</form>
</c:forEach>
<script>function saved(r) { alert(r.success ? '已保存' : '保存失败'); }</script>
<%@ include file="/WEB-INF/views/common/footer.jsp" %>
