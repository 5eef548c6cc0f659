-- Schema of the recruitment app (MariaDB). Loaded by scripts/services.sh into an empty database.
SET NAMES utf8mb4;

CREATE TABLE sys_user (
  userid INT PRIMARY KEY AUTO_INCREMENT,
  employeeno VARCHAR(64) NOT NULL UNIQUE,
  username VARCHAR(64),
  password VARCHAR(128),
  mobilenumber VARCHAR(32),
  emailaddress VARCHAR(128),
  depid INT,
  positionid INT,
  isenabled TINYINT(1) NOT NULL DEFAULT 0,
  isdeleted TINYINT(1) NOT NULL DEFAULT 0,
  logincounts INT,
  lastlogindate DATETIME,
  lastloginip VARCHAR(64),
  createduserid INT,
  createddatetime DATETIME,
  lastupdateuserid INT,
  lastupdatedatetime DATETIME
);

CREATE TABLE sys_role (
  roleid INT PRIMARY KEY AUTO_INCREMENT,
  rolename VARCHAR(64),
  roledesc VARCHAR(255),
  isenabled TINYINT(1) NOT NULL DEFAULT 0,
  isdeleted TINYINT(1) NOT NULL DEFAULT 0,
  createddatetime DATETIME
);

CREATE TABLE sys_user_role (
  userid INT NOT NULL,
  roleid INT NOT NULL,
  PRIMARY KEY (userid, roleid)
);

CREATE TABLE sys_menu (
  menuid INT PRIMARY KEY AUTO_INCREMENT,
  parentid INT NOT NULL DEFAULT -1,
  menucnname VARCHAR(64),
  menuenname VARCHAR(64) NOT NULL DEFAULT '',
  menuurl VARCHAR(128),
  menutype VARCHAR(16),
  icon VARCHAR(64),
  level INT NOT NULL DEFAULT 1,
  orderby INT NOT NULL DEFAULT 0,
  isenable TINYINT(1) NOT NULL DEFAULT 0,
  isdelete TINYINT(1) NOT NULL DEFAULT 0,
  createduserid INT,
  createddatetime DATETIME,
  lastupdateuserid INT,
  lastupdatedatetime DATETIME
);

CREATE TABLE sys_role_menu (
  roleid INT NOT NULL,
  menuid INT NOT NULL,
  PRIMARY KEY (roleid, menuid)
);

CREATE TABLE sys_user_login_log (
  id INT PRIMARY KEY AUTO_INCREMENT,
  userid INT,
  ipaddress VARCHAR(64),
  createddate DATETIME,
  comments TEXT
);

CREATE TABLE sys_log (
  log_id INT PRIMARY KEY AUTO_INCREMENT,
  log_level VARCHAR(16),
  stack_trace LONGTEXT,
  origin VARCHAR(255),
  user_id INT,
  created_date DATETIME,
  log_message TEXT,
  params TEXT,
  ip_address VARCHAR(64)
);

CREATE TABLE sys_department (
  depid INT PRIMARY KEY AUTO_INCREMENT,
  depcode VARCHAR(64),
  departmentid INT UNIQUE,
  parentid INT NOT NULL DEFAULT -1,
  level INT NOT NULL DEFAULT 1,
  depname VARCHAR(128) NOT NULL,
  languagetype INT,
  isdeleted TINYINT(1) NOT NULL DEFAULT 0,
  deptrolecode VARCHAR(64),
  createduserid INT,
  createddatetime DATETIME,
  lastupdateuserid INT,
  lastupdatedatetime DATETIME
);

CREATE TABLE sys_position (
  positionid INT PRIMARY KEY AUTO_INCREMENT,
  positionname VARCHAR(128) NOT NULL,
  positioncode VARCHAR(64) NOT NULL,
  depid INT,
  isdeleted TINYINT(1) NOT NULL DEFAULT 0,
  createduserid INT,
  createddatetime DATETIME,
  lastupdateuserid INT,
  lastupdatedatetime DATETIME
);

CREATE TABLE sys_dictionary (
  dictid INT PRIMARY KEY AUTO_INCREMENT,
  namespace VARCHAR(64) NOT NULL,
  dictvalue VARCHAR(128) NOT NULL,
  dictname VARCHAR(128) NOT NULL,
  dictnameen VARCHAR(128),
  dictmemo VARCHAR(255),
  isactive TINYINT(1) NOT NULL DEFAULT 1,
  subitems INT DEFAULT 0,
  createduserid INT,
  createddatetime DATETIME,
  lastupdateuserid INT,
  lastupdatedatetime DATETIME,
  UNIQUE (namespace, dictvalue)
);

CREATE TABLE resume (
  resumeid INT PRIMARY KEY AUTO_INCREMENT,
  username VARCHAR(64),
  gender VARCHAR(16),
  age VARCHAR(16),
  birthday DATETIME,
  mobile VARCHAR(32),
  email VARCHAR(128),
  degree VARCHAR(64),
  major VARCHAR(128),
  graduatecollege VARCHAR(128),
  residence VARCHAR(255),
  currentcompany VARCHAR(255),
  industry VARCHAR(255),
  jobobjective VARCHAR(255),
  selfintroduce TEXT,
  experience VARCHAR(64),
  keywords VARCHAR(512),
  resumename VARCHAR(255),
  resumedownloadurl VARCHAR(512),
  status VARCHAR(4) NOT NULL DEFAULT '0',
  userid INT,
  createdate DATETIME,
  updateuserid INT,
  updatedate DATETIME,
  isprivate TINYINT(1) NOT NULL DEFAULT 0,
  isdeleted TINYINT(1) NOT NULL DEFAULT 0
);

CREATE TABLE resume_work (
  workid INT PRIMARY KEY AUTO_INCREMENT,
  resumeid INT NOT NULL,
  orderby INT,
  companyname VARCHAR(255),
  companyposition VARCHAR(255),
  postionname VARCHAR(255),
  iinductionstartdate DATETIME,
  iinductionenddate DATETIME,
  workdetail TEXT,
  reason VARCHAR(255)
);

CREATE TABLE resume_project (
  projectid INT PRIMARY KEY AUTO_INCREMENT,
  resumeid INT NOT NULL,
  orderby INT,
  projectname VARCHAR(255),
  projectstartdate DATETIME,
  projectenddate DATETIME,
  developenvironment VARCHAR(255),
  developtools VARCHAR(255),
  partin TEXT,
  projectdetail TEXT
);

CREATE TABLE resume_education (
  eduid INT PRIMARY KEY AUTO_INCREMENT,
  resumeid INT NOT NULL,
  orderby INT,
  schoolname VARCHAR(255),
  major VARCHAR(255),
  degree VARCHAR(64),
  edustartdate DATETIME,
  eduenddate DATETIME,
  detail TEXT
);

CREATE TABLE resume_store (
  resumeid INT NOT NULL,
  userid INT NOT NULL,
  PRIMARY KEY (resumeid, userid)
);

CREATE TABLE resume_custom (
  resume_id INT PRIMARY KEY AUTO_INCREMENT,
  user_name VARCHAR(64),
  mobile VARCHAR(32),
  file_name VARCHAR(255),
  file_url VARCHAR(512),
  is_delete INT NOT NULL DEFAULT 0,
  create_user_id INT,
  create_time DATETIME,
  last_update_user_id INT,
  last_update_time DATETIME
);

CREATE TABLE recruit_company (
  companyid INT PRIMARY KEY AUTO_INCREMENT,
  companyname VARCHAR(255) NOT NULL,
  companyaddress VARCHAR(255),
  contactname VARCHAR(64),
  contactmobile VARCHAR(32),
  contactemail VARCHAR(128),
  createdate DATETIME,
  createuserid INT,
  updatedate DATETIME,
  updateuserid INT
);

CREATE TABLE recruit_project (
  projectid INT PRIMARY KEY AUTO_INCREMENT,
  projectname VARCHAR(255) NOT NULL,
  positionname VARCHAR(255),
  companyid INT,
  recruitnumber INT,
  keywords VARCHAR(512),
  projectdesc TEXT,
  status TINYINT(1) NOT NULL DEFAULT 0,
  userid INT NOT NULL,
  createdate DATETIME,
  updatedate DATETIME,
  updateuserid INT
);

CREATE TABLE resume_recruit_project (
  resumeprojectid INT PRIMARY KEY AUTO_INCREMENT,
  resumeid INT NOT NULL,
  projectid INT NOT NULL,
  userid INT,
  binddate DATETIME,
  isdelete TINYINT(1) NOT NULL DEFAULT 0,
  deleteuserid INT,
  deletereson VARCHAR(255),
  deletedate DATETIME
);

CREATE TABLE interview (
  interviewid INT PRIMARY KEY AUTO_INCREMENT,
  resumeid INT NOT NULL,
  projectid INT NOT NULL,
  status VARCHAR(4) NOT NULL DEFAULT '0',
  unemplyeereson VARCHAR(255),
  unjoinereson VARCHAR(255),
  joindate DATETIME,
  salary VARCHAR(64),
  userid INT NOT NULL,
  interviewdate DATETIME,
  isdeleted TINYINT(1) NOT NULL DEFAULT 0
);

CREATE TABLE interview_record (
  recordid INT PRIMARY KEY AUTO_INCREMENT,
  interviewid INT NOT NULL,
  projectname VARCHAR(255),
  username VARCHAR(64),
  gender VARCHAR(16),
  mobilephone VARCHAR(32),
  position VARCHAR(255),
  meetingdate DATETIME,
  interviewer INT NOT NULL,
  baseinfo1 VARCHAR(64), baseinfo2 VARCHAR(64), baseinfo3 VARCHAR(64), baseinfo4 VARCHAR(64),
  baseinfo5 VARCHAR(64), baseinfo6 VARCHAR(64), baseinfo7 VARCHAR(64), baseinfo8 VARCHAR(64),
  advanceinfo1 VARCHAR(64), advanceinfo2 VARCHAR(64), advanceinfo3 VARCHAR(64), advanceinfo4 VARCHAR(64),
  advanceinfo5 VARCHAR(64), advanceinfo6 VARCHAR(64), advanceinfo7 VARCHAR(64),
  finalinfo1 VARCHAR(64), finalinfo2 VARCHAR(64), finalinfo3 VARCHAR(64), finalinfo4 VARCHAR(64),
  finalinfo5 VARCHAR(64), finalinfo6 VARCHAR(64),
  record TEXT,
  advice TEXT,
  userid INT,
  updatedate DATETIME
);
