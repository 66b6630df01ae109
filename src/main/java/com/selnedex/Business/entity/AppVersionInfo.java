/*
 * Holds three strings for a version check. isForced and need2Update are text rather than booleans,
 * so readers must compare their contents, and unset fields read as null.
 */
package com.selnedex.Business.entity;

public class AppVersionInfo {
	private String isForced;
	private String need2Update;
	private String uri;

	public String getIsForced() {
		return isForced;
	}

	public void setIsForced(String isForced) {
		this.isForced = isForced;
	}

	public String getNeed2Update() {
		return need2Update;
	}

	public void setNeed2Update(String need2Update) {
		this.need2Update = need2Update;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}
}
