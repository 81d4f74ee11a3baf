package gov.fdc.library.log.logobj;

import java.io.Serializable;

/**
 * 替身(stand-in)：LTS 記錄函式庫的共用記錄資料，只含本專案呼叫的成員 <br>
 * 由 Hessian 從呼叫端帶到服務端，故須可序列化
 */
public class Logdata implements Serializable {
	private static final long serialVersionUID = 1L;
	private Userdata mUserdata = null;
	private Processdata mProcessdata = null;
	private Apdata mApdata = null;

	public Userdata getUserdata() {
		return mUserdata;
	}

	public void setUserdata(Userdata userdata) {
		this.mUserdata = userdata;
	}

	public Processdata getProcessdata() {
		return mProcessdata;
	}

	public void setProcessdata(Processdata processdata) {
		this.mProcessdata = processdata;
	}

	public Apdata getApdata() {
		return mApdata;
	}

	public void setApdata(Apdata apdata) {
		this.mApdata = apdata;
	}
}
