package gov.fdc.library.log.logobj;

import java.io.Serializable;

/**
 * 替身(stand-in)：LTS 記錄函式庫的使用者資料，只含本專案呼叫的成員
 */
public class Userdata implements Serializable {
	private static final long serialVersionUID = 1L;
	private String mCountyid, mCounty, mOrgid, mOrg, mDivisionid, mDivision;
	private String mSectionid, mSection, mUserid, mUsernm, mEmail;

	public void setCountyid(String countyid) {
		this.mCountyid = countyid;
	}

	public void setCounty(String county) {
		this.mCounty = county;
	}

	public void setOrgid(String orgid) {
		this.mOrgid = orgid;
	}

	public void setOrg(String org) {
		this.mOrg = org;
	}

	public void setDivisionid(String divisionid) {
		this.mDivisionid = divisionid;
	}

	public void setDivision(String division) {
		this.mDivision = division;
	}

	public void setSectionid(String sectionid) {
		this.mSectionid = sectionid;
	}

	public void setSection(String section) {
		this.mSection = section;
	}

	public String getUserid() {
		return mUserid;
	}

	public void setUserid(String userid) {
		this.mUserid = userid;
	}

	public void setUsernm(String usernm) {
		this.mUsernm = usernm;
	}

	public void setEmail(String email) {
		this.mEmail = email;
	}
}
