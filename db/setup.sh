#!/bin/sh
# Gives root the password written in colony9.connect(), keeps root's login over the local socket,
# and loads db/schema.sql. Runs as the system's root user; safe to run again.
set -e
cd "$(dirname "$0")"
mariadb -uroot <<'SQL'
ALTER USER 'root'@'localhost' IDENTIFIED VIA unix_socket OR mysql_native_password USING PASSWORD('<password>');
ALTER USER IF EXISTS 'root'@'127.0.0.1' IDENTIFIED BY '<password>';
SQL
mariadb -uroot < schema.sql
