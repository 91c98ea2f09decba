/*
 * Holds the values of one release row in the same column order as the INSERT in ReadFile. Each
 * instance gets a new id and a creation timestamp when it is built, and last-modified starts equal
 * to created. toString renders the twelve fields as comma-separated, quoted and escaped SQL string
 * literals.
 */
package com.obmero.vppnrelease;

import java.util.Calendar;
import java.util.UUID;

public class VppnRelease {

	private String RecId; //主键
	private String LastModDateTime; // 最后修改时间
	private String LastModBy = "admin"; // 最后修改者
	private String CreatedDateTime; // 创建日期
	private String CreatedBy= "admin"; // 创建者
	
	private String releaseNote; // 发布版本说明
	private String releaseVersion; // 发布版本号
	private String releaseLocation; // 发布文件下载地址
	private String releaseType= "5"; // 发布文件类型
	private String CHECKSUM; // 版本CheckSum
	private String releaseModel; // 版本对应机型
	private String releaseKind = "1"; // 版本种类，整包、升级包
	
	
	public VppnRelease() {
		super();
		// A UUID string has 36 characters, and removing its four hyphens leaves a 32-character hex
		// id.
		this.RecId = UUID.randomUUID().toString().replaceAll("-", "");
		Calendar now = Calendar.getInstance();
		// Calendar months are zero-based, hence the +1. Fields are not zero-padded, so March gives
		// "3" and a minute of 7 gives "7", not "07".
		this.CreatedDateTime = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DATE) + " " + now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE) + ":" + now.get(Calendar.SECOND);
		this.LastModDateTime = CreatedDateTime;
	}

	public String getRecId() {
		return RecId;
	}

	public void setRecId(String recId) {
		RecId = recId;
	}

	public String getLastModDateTime() {
		return LastModDateTime;
	}

	public void setLastModDateTime(String lastModDateTime) {
		LastModDateTime = lastModDateTime;
	}

	public String getLastModBy() {
		return LastModBy;
	}

	public void setLastModBy(String lastModBy) {
		LastModBy = lastModBy;
	}

	public String getCreatedDateTime() {
		return CreatedDateTime;
	}

	public void setCreatedDateTime(String createdDateTime) {
		CreatedDateTime = createdDateTime;
	}

	public String getCreatedBy() {
		return CreatedBy;
	}

	public void setCreatedBy(String createdBy) {
		CreatedBy = createdBy;
	}

	public String getReleaseNote() {
		return releaseNote;
	}

	public void setReleaseNote(String releaseNote) {
		this.releaseNote = releaseNote;
	}

	public String getReleaseVersion() {
		return releaseVersion;
	}

	public void setReleaseVersion(String releaseVersion) {
		this.releaseVersion = releaseVersion;
	}

	public String getReleaseLocation() {
		return releaseLocation;
	}

	public void setReleaseLocation(String releaseLocation) {
		this.releaseLocation = releaseLocation;
	}

	public String getReleaseType() {
		return releaseType;
	}

	public void setReleaseType(String releaseType) {
		this.releaseType = releaseType;
	}

	public String getCHECKSUM() {
		return CHECKSUM;
	}

	public void setCHECKSUM(String cHECKSUM) {
		CHECKSUM = cHECKSUM;
	}

	public String getReleaseModel() {
		return releaseModel;
	}

	public void setReleaseModel(String releaseModel) {
		this.releaseModel = releaseModel;
	}

	public String getReleaseKind() {
		return releaseKind;
	}

	public void setReleaseKind(String releaseKind) {
		this.releaseKind = releaseKind;
	}

	// 转义 SQL 字符串字面量中的反斜杠和单引号
	private static String quote(String value) {
		// String.valueOf turns a null field, such as a failed checksum, into the text "null".
		// Backslashes are doubled and single quotes doubled, so O'Brien becomes O''Brien and a\b
		// becomes a\\b.
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	@Override
	public String toString() {
		// Every field is wrapped by quote and joined with "','", giving 'v1','v2',...,'v12' with
		// no outer parentheses; the caller adds those.
		StringBuffer sb = new StringBuffer();
		sb.append("'");
		sb.append(quote(this.RecId));sb.append("','");
		sb.append(quote(this.LastModDateTime));sb.append("','");
		sb.append(quote(this.LastModBy));sb.append("','");
		sb.append(quote(this.CreatedDateTime));sb.append("','");
		sb.append(quote(this.CreatedBy));sb.append("','");
		sb.append(quote(this.releaseNote));sb.append("','");
		sb.append(quote(this.releaseVersion));sb.append("','");
		sb.append(quote(this.releaseLocation));sb.append("','");
		sb.append(quote(this.releaseType));sb.append("','");
		sb.append(quote(this.CHECKSUM));sb.append("','");
		sb.append(quote(this.releaseModel));sb.append("','");
		sb.append(quote(this.releaseKind));sb.append("'");
		return sb.toString();
	}
}
