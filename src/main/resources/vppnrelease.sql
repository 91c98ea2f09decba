-- The table that the INSERTs in into.sql fill; columns in the order of ReadFile.into_sql.
CREATE TABLE `vppnrelease` (
	`RecId` CHAR(32) NOT NULL,
	`LastModDateTime` DATETIME,
	`LastModBy` VARCHAR(64),
	`CreatedDateTime` DATETIME,
	`CreatedBy` VARCHAR(64),
	`releaseNote` VARCHAR(1024),
	`releaseVersion` VARCHAR(64),
	`releaseLocation` VARCHAR(1024),
	`releaseType` VARCHAR(8),
	`CHECKSUM` VARCHAR(32),
	`releaseModel` VARCHAR(255),
	`releaseKind` VARCHAR(8),
	PRIMARY KEY (`RecId`)
) DEFAULT CHARSET=utf8mb4;
