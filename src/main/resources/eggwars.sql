-- EggWars SQL mode (config.yml SQL.enable: 'true'): the plug-in never creates its tables.
-- Load this file into the database of SQL.nameBD; config.yml's SQL.* names these tables and columns (see README).
CREATE TABLE IF NOT EXISTS players (
	UUID CHAR(36) NOT NULL PRIMARY KEY,
	name VARCHAR(16) NOT NULL,
	games INT NOT NULL DEFAULT 0,
	deaths INT NOT NULL DEFAULT 0,
	wins INT NOT NULL DEFAULT 0,
	kills INT NOT NULL DEFAULT 0,
	eggs INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ranks (
	name VARCHAR(16) NOT NULL PRIMARY KEY,
	duration INT NOT NULL,
	date_init VARCHAR(10) NOT NULL,
	date_end VARCHAR(10) NOT NULL,
	rango VARCHAR(32) NOT NULL
);
