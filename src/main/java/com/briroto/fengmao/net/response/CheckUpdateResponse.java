/*
 * Holds build, version, short version, name, changelog, an int updated_at and several URL strings,
 * plus a nested BinaryEntity carrying a file size. Values are stored and returned as set, with no
 * parsing or comparison. Version and build are plain strings, so deciding which of two is newer
 * has to happen outside this class.
 */
package com.briroto.fengmao.net.response;

public class CheckUpdateResponse {
	private String build;
	private BinaryEntity binary;
	private String name;
	private String update_url;
	private String changelog;
	private String version;
	private int updated_at;
	/**
	 * installUrl and install_url are two separate fields despite the similar names; each has its
	 * own accessors, and setting one leaves the other untouched.
	 */
	private String installUrl;
	private String versionShort;
	private String direct_install_url;
	private String install_url;
	public void setBuild(String build) {
		this.build = build;
	}

	public void setBinary(BinaryEntity binary) {
		this.binary = binary;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUpdate_url(String update_url) {
		this.update_url = update_url;
	}

	public void setChangelog(String changelog) {
		this.changelog = changelog;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setUpdated_at(int updated_at) {
		this.updated_at = updated_at;
	}

	public void setInstallUrl(String installUrl) {
		this.installUrl = installUrl;
	}

	public void setVersionShort(String versionShort) {
		this.versionShort = versionShort;
	}

	public void setDirect_install_url(String direct_install_url) {
		this.direct_install_url = direct_install_url;
	}

	public void setInstall_url(String install_url) {
		this.install_url = install_url;
	}

	public String getBuild() {
		return build;
	}

	public BinaryEntity getBinary() {
		return binary;
	}

	public String getName() {
		return name;
	}

	public String getUpdate_url() {
		return update_url;
	}

	public String getChangelog() {
		return changelog;
	}

	public String getVersion() {
		return version;
	}

	public int getUpdated_at() {
		return updated_at;
	}

	public String getInstallUrl() {
		return installUrl;
	}

	public String getVersionShort() {
		return versionShort;
	}

	public String getDirect_install_url() {
		return direct_install_url;
	}

	public String getInstall_url() {
		return install_url;
	}

	/**
	 * A non-static inner class, so an instance needs an enclosing CheckUpdateResponse; fsize is an
	 * int, which caps it at 2,147,483,647.
	 */
	public class BinaryEntity {

		private int fsize;
		public void setFsize(int fsize) {
			this.fsize = fsize;
		}
		public int getFsize() {
			return fsize;
		}
	}
}
