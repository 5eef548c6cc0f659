// Helpers shared by the list pages: load a data fragment, post an action, send a form.
var currentPage = 1, listForm = 'search', listData = 'data';

// Loads the fragment named by the action of the list form into the list div, with the form's fields.
function loadList(pageNo) {
  var form = document.getElementById(listForm);
  var data = new URLSearchParams(new FormData(form));
  currentPage = pageNo || currentPage;
  data.set('pageNo', currentPage);
  fetch(form.getAttribute('action'), { method: 'POST', body: data })
    .then(function (r) { return r.text(); })
    .then(function (html) { document.getElementById(listData).innerHTML = html; });
  return false;
}

// Posts params to url and hands the JSON answer to done.
function postJson(url, params, done) {
  fetch(url, { method: 'POST', body: new URLSearchParams(params), headers: { 'Accept': 'application/json' } })
    .then(function (r) { return r.json(); })
    .then(done);
}

// Posts an action after an optional confirmation, reports a refusal, then reloads the list.
function act(url, params, question) {
  if (question && !confirm(question)) return;
  postJson(url, params, function (r) {
    if (r.success === false) alert(r.info || r.error || '操作失败');
    if (document.getElementById(listForm)) loadList();
  });
}

// The values of the checked boxes with this name, joined with commas.
function checked(name) {
  return Array.prototype.map.call(document.querySelectorAll('input[name="' + name + '"]:checked'),
    function (c) { return c.value; }).join(',');
}

// Sends a form (files included) and hands the JSON answer to done.
function sendForm(form, done) {
  fetch(form.getAttribute('action'), { method: 'POST', body: new FormData(form), headers: { 'Accept': 'application/json' } })
    .then(function (r) { return r.json(); })
    .then(done);
  return false;
}
