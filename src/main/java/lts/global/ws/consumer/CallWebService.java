/*
 * Calls a business service in a remote system over Hessian. createCallWebService stores the
 * endpoint URL, the target data source name and the caller's Logdata. invokeWebService then builds
 * an IWebService proxy for that URL and forwards the data source, a log record, the caller system,
 * area, service ID and payload to its execute method. Each call writes one audit line marked true
 * or false, and any exception turns into a null return instead of propagating.
 */
package lts.global.ws.consumer;

import com.caucho.hessian.client.HessianProxyFactory;

import gov.fdc.library.log.LTSLog;
import gov.fdc.library.log.logobj.Logdata;
import gov.fdc.library.log.logobj.Processdata;
import gov.fdc.library.log.logobj.Userdata;
import gov.fdc.library.log.util.LogUtil;

import lts.global.ws.provider.IWebService;

import org.apache.log4j.Logger;

/**
 * 呼叫其他系統的Web Service <br>
 * <b>程式說明:</b><br> 
 * <pre>
 *  LTS系統間資料傳遞的標準化機制，本類別為該標準中的呼叫端<br>
 *  透過 Hessian Web Service 的方式遠端呼叫LTS內的Business Service物件<br>
 *  "Business Service物件" 定義於 WebService Provider專案內<br>
 * </pre>
 */

public class CallWebService {
    /**
     * mLogger writes audit records tied to a Logdata, while _log only records the exception on
     * failure.
     */
    private static Logger mLogger = LTSLog.getLogger();
    private static Logger _log = Logger.getLogger(CallWebService.class);
	
	// The Business Service URL in the Remote System 
	private String myURL = null;
	/**
	 * Passed through unchanged as the first argument of the remote execute.
	 */
	private String mtargetDataSource = null;
	// LTS Use only
	private Logdata oLogdata = null;
	/**
	 * oLogdata is the caller's record and supplies the caller details; mLogdata is the record sent
	 * to the remote side and used for audits.
	 */
	private Logdata mLogdata =null;
	
	private CallWebService(String wsURL,String targetDataSource, Logdata logdata)
	{
		this.myURL = wsURL;
		this.mtargetDataSource = targetDataSource;
		this.oLogdata = logdata;
		// logdata must not be null, since its user and process data are read straight away and
		// copied into the record taken from LTSLog.
		this.mLogdata = LTSLog.getInstance().getLogdata();
		mLogdata.setUserdata(this.oLogdata.getUserdata());
		mLogdata.setProcessdata( this.oLogdata.getProcessdata());
	}
	
	/**
	 * The constructor is private, so code outside this class obtains instances only through this
	 * method.
	 */
	public static CallWebService createCallWebService(String wsURL,String targetDataSource, Logdata logdata)
	{
		return new CallWebService(wsURL,targetDataSource,logdata);
	}
	
	/**
	 	 * @param fromSystemID 呼叫端系統ID
	 	 * @param toAreaID     局代碼
	 	 * @param serviceID    指定的Business Service ID
	 	 * @param obj          欲傳遞的參數資料
	 	 * @return             回傳From Web Service呼叫的結果，失敗時回傳 null
	 */
	public Object invokeWebService(String fromSystemID, String toAreaID, String serviceID, Object obj) {
		
		StringBuffer sb = new StringBuffer("");
		
		try {
			HessianProxyFactory factory = new HessianProxyFactory();
			IWebService ws = (IWebService)factory.create(IWebService.class, this.myURL);
			
			// Each appended entry begins with a comma, so the details follow obj directly in the
			// audit text, for example ",fromAPID:..." after "obj=...".
			if(this.oLogdata!=null&&this.oLogdata.getApdata()!=null){
				sb.append(",fromAPID:"+this.oLogdata.getApdata().getApid());
				sb.append(",fromPackage:"+this.oLogdata.getApdata().getPackagename());
				sb.append(",fromClass:"+this.oLogdata.getApdata().getClassname());
				sb.append(",fromMethod:"+this.oLogdata.getApdata().getMethodname());
			}
			
			Object rs = ws.execute(this.mtargetDataSource, this.mLogdata, fromSystemID, toAreaID,  serviceID, obj);
			
			// RETURN_VALUE [true] only records that the remote call returned; it does not check
			// what it returned.
			mLogger.audit(mLogdata, "WEBSERVICE_PROCESS\t執行 WebService Consumer端\tPROCESS_PARAMS=["+"fromSystemID="+fromSystemID+",toAreaID="+toAreaID+",serviceID="+serviceID+",obj="+obj+sb.toString()+"]"+"\t"+"RETURN_VALUE="+"[true]");
			sb = null;
				
			return rs;
		} catch (Exception e) {
			mLogger.audit(mLogdata, "WEBSERVICE_PROCESS\t執行 WebService Consumer端\tPROCESS_PARAMS=["+"fromSystemID="+fromSystemID+",toAreaID="+toAreaID+",serviceID="+serviceID+",obj="+obj+sb.toString()+"]"+"\t"+"RETURN_VALUE="+"[false]"+"\t"+"ERROR_MSG="+"["+e.getMessage()+"]");
			sb = null;
			_log.error(e);
		}
		return null;
	}
	
	/**
	 * 測試用
	 * @param args
	 */
	public static void main(String[] args) {
		// Makes one test call with fixed values. The cast at the call site assumes the remote side
		// returns a String.
		String remoteURL = "http://localhost:8080/LTSWSProvider/Services";
		String targetDataSource = "ds_LTX_A17A";
		LTSLog logobj = new LTSLog();
		Logdata logdata = null;
		Userdata userdata = null;
		Processdata processdata = null;
		
		logdata = logobj.getLogdata();
		userdata = logdata.getUserdata();
		// When logdata carries no user data, a fresh object from logobj is filled in and attached
		// through setUserdata below.
		if( userdata == null ) userdata = logobj.getUserdata();
		userdata.setCountyid("A");
		userdata.setCounty("台北市");
		userdata.setOrgid("A17");
		userdata.setOrg("局1");
		userdata.setDivisionid("div1");
		userdata.setDivision("科1");
		userdata.setSectionid("sec1");
		userdata.setSection("分局1");		
		userdata.setUserid("LA00000003");
		userdata.setUsernm("測試員5");
		userdata.setEmail("test5@test.example");
		logdata.setUserdata(userdata);
		
		processdata = logdata.getProcessdata();
		if( processdata == null ) processdata = logobj.getProcessdata();
		processdata.setClientip(LogUtil.getCurrentIP());
		processdata.setClientname(LogUtil.getCurrentHost());
		processdata.setUrl(remoteURL);
		logdata.setProcessdata(processdata);

		CallWebService callWebService = new CallWebService(remoteURL, targetDataSource, logdata);
		String fromSystemIDStr = "YMS";
		String toAreaIDStr="A17";
		String serviceIDStr = "MDM_001";
		String xmlmsg = "test input msg";
		String responseXml = "";

		System.out.println("webservice request= "+fromSystemIDStr+":"+toAreaIDStr+":"+serviceIDStr+":"+xmlmsg);
		responseXml = (String)callWebService.invokeWebService(fromSystemIDStr, toAreaIDStr, serviceIDStr, xmlmsg);
		System.out.println("webservice response= "+responseXml);
	}
	
}
