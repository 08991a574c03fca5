-- The table that colony9 reads and writes; columns in the order of the INSERT in saveData().
CREATE DATABASE IF NOT EXISTS bionis;
CREATE TABLE IF NOT EXISTS bionis.colony9 (
	tableId INT,
	name VARCHAR(255),
	gender VARCHAR(255),
	age INT,
	race VARCHAR(255),
	trade VARCHAR(255)
);
