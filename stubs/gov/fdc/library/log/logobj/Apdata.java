package gov.fdc.library.log.logobj;

import java.io.Serializable;

/**
 * 替身(stand-in)：LTS 記錄函式庫的應用程式資料(呼叫端程式的 AP 代號、套件、類別與方法)
 */
public class Apdata implements Serializable {
	private static final long serialVersionUID = 1L;
	private String mApid, mPackagename, mClassname, mMethodname;

	public String getApid() {
		return mApid;
	}

	public void setApid(String apid) {
		this.mApid = apid;
	}

	public String getPackagename() {
		return mPackagename;
	}

	public void setPackagename(String packagename) {
		this.mPackagename = packagename;
	}

	public String getClassname() {
		return mClassname;
	}

	public void setClassname(String classname) {
		this.mClassname = classname;
	}

	public String getMethodname() {
		return mMethodname;
	}

	public void setMethodname(String methodname) {
		this.mMethodname = methodname;
	}
}
