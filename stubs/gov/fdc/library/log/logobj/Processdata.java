package gov.fdc.library.log.logobj;

import java.io.Serializable;

/**
 * 替身(stand-in)：LTS 記錄函式庫的處理程序資料，只含本專案呼叫的成員
 */
public class Processdata implements Serializable {
	private static final long serialVersionUID = 1L;
	private String mClientip, mClientname, mUrl;

	public String getClientip() {
		return mClientip;
	}

	public void setClientip(String clientip) {
		this.mClientip = clientip;
	}

	public void setClientname(String clientname) {
		this.mClientname = clientname;
	}

	public void setUrl(String url) {
		this.mUrl = url;
	}
}
