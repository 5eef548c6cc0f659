#!/usr/bin/env bash
# Installs (when missing) and starts MariaDB on 127.0.0.1 and one Redis node in cluster mode on
# 127.0.0.1:7000 with every slot assigned, then loads the schema and seed data. Safe to run twice.
set -e
cd "$(dirname "$0")/.."
SUDO=""; [ "$(id -u)" -eq 0 ] || SUDO="sudo"

need=""
command -v mariadbd >/dev/null 2>&1 || command -v mysqld >/dev/null 2>&1 || need="$need mariadb-server"
command -v redis-server >/dev/null 2>&1 || need="$need redis-server"
if [ -n "$need" ]; then
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq $need >/dev/null
fi

# Parsed resumes are kept under /upload/resume (Const): make it and give it to whoever runs this.
$SUDO mkdir -p /upload/resume && $SUDO chown "$(id -u):$(id -g)" /upload/resume

# MariaDB
if ! mysqladmin --protocol=socket ping >/dev/null 2>&1; then
  $SUDO mkdir -p /run/mysqld && $SUDO chown mysql:mysql /run/mysqld 2>/dev/null || true
  [ -d /var/lib/mysql/mysql ] || $SUDO mariadb-install-db --user=mysql >/dev/null
  ($SUDO mysqld_safe --bind-address=127.0.0.1 >/dev/null 2>&1 &)
  for i in $(seq 1 30); do mysqladmin --protocol=socket ping >/dev/null 2>&1 && break; sleep 1; done
fi
$SUDO mysql --protocol=socket <<'SQL'
CREATE DATABASE IF NOT EXISTS recruit DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'recruit'@'127.0.0.1' IDENTIFIED BY 'recruit';
CREATE USER IF NOT EXISTS 'recruit'@'localhost' IDENTIFIED BY 'recruit';
GRANT ALL ON recruit.* TO 'recruit'@'127.0.0.1';
GRANT ALL ON recruit.* TO 'recruit'@'localhost';
SQL
if ! $SUDO mysql --protocol=socket recruit -e "SELECT 1 FROM sys_user LIMIT 1" >/dev/null 2>&1; then
  $SUDO mysql --protocol=socket --default-character-set=utf8mb4 recruit < 002_ssm/src/main/resources/sql/schema.sql
  $SUDO mysql --protocol=socket --default-character-set=utf8mb4 recruit < 002_ssm/src/main/resources/sql/data.sql
fi

# Redis cluster node
if ! redis-cli -p 7000 ping >/dev/null 2>&1; then
  mkdir -p /tmp/redis-7000
  redis-server --port 7000 --bind 127.0.0.1 --cluster-enabled yes --cluster-config-file nodes-7000.conf \
    --dir /tmp/redis-7000 --appendonly no --save '' --daemonize yes >/dev/null
  for i in $(seq 1 30); do redis-cli -p 7000 ping >/dev/null 2>&1 && break; sleep 1; done
fi
if ! redis-cli -p 7000 cluster info | grep -q 'cluster_state:ok'; then
  redis-cli -p 7000 cluster addslotsrange 0 16383 >/dev/null || true
  for i in $(seq 1 30); do redis-cli -p 7000 cluster info | grep -q 'cluster_state:ok' && break; sleep 1; done
fi
echo "services ready: MariaDB on 127.0.0.1:3306 (database recruit), Redis cluster node on 127.0.0.1:7000"
