package gov.fdc.library.log;

import gov.fdc.library.log.logobj.Apdata;
import gov.fdc.library.log.logobj.Logdata;
import gov.fdc.library.log.logobj.Processdata;
import gov.fdc.library.log.logobj.Userdata;

import org.apache.log4j.Logger;

/**
 * 替身(stand-in)：LTS 記錄函式庫的進入點，只含本專案呼叫的成員
 */
public class LTSLog {
	private static final LTSLog mInstance = new LTSLog();

	public static LTSLog getInstance() {
		return mInstance;
	}

	public static Logger getLogger() {
		return Logger.getLogger(LTSLog.class);
	}

	/**
	 * @return 新的記錄資料，其應用程式資料記下呼叫本方法的程式(套件、類別、方法)
	 */
	public Logdata getLogdata() {
		StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
		String name = caller.getClassName();
		int dot = name.lastIndexOf('.');
		Apdata apdata = new Apdata();
		apdata.setApid(name.substring(dot + 1));
		apdata.setPackagename(dot < 0 ? "" : name.substring(0, dot));
		apdata.setClassname(name.substring(dot + 1));
		apdata.setMethodname(caller.getMethodName());
		Logdata logdata = new Logdata();
		logdata.setApdata(apdata);
		return logdata;
	}

	public Userdata getUserdata() {
		return new Userdata();
	}

	public Processdata getProcessdata() {
		return new Processdata();
	}
}
