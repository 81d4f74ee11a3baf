package org.apache.log4j;

import gov.fdc.library.log.logobj.Logdata;
import gov.fdc.library.log.logobj.Processdata;
import gov.fdc.library.log.logobj.Userdata;

/**
 * 替身(stand-in)：LTS 記錄函式庫所附的 log4j Logger(含 audit)，只含本專案呼叫的成員，交由 java.util.logging 寫出
 */
public class Logger {
	private final java.util.logging.Logger mLogger;

	private Logger(String name) {
		this.mLogger = java.util.logging.Logger.getLogger(name);
	}

	/**
	 * This stub builds a new wrapper on each call, unlike log4j, which returns the same cached
	 * Logger for a given name.
	 */
	public static Logger getLogger(Class<?> clazz) {
		return new Logger(clazz.getName());
	}

	public void debug(Object message) {
		mLogger.fine(String.valueOf(message));
	}

	public void error(Object message) {
		mLogger.severe(String.valueOf(message));
	}

	/**
	 * 稽核記錄：寫出使用者代號、用戶端 IP 與訊息
	 */
	public void audit(Logdata logdata, String message) {
		Userdata userdata = logdata.getUserdata();
		Processdata processdata = logdata.getProcessdata();
		mLogger.info("USERID=" + (userdata == null ? null : userdata.getUserid())
				+ "\tCLIENTIP=" + (processdata == null ? null : processdata.getClientip()) + "\t" + message);
	}
}
