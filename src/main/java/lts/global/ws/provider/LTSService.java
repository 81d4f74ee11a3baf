package lts.global.ws.provider;

import com.caucho.hessian.server.HessianServlet;

import gov.fdc.framework.core.dao.support.DataSourceContextHolder;
import gov.fdc.library.log.LTSLog;
import gov.fdc.library.log.logobj.Logdata;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * 提供其他系統透過 Hessian Web Service 遠端呼叫本系統的Business Service物件 <br>
 * <b>程式說明:</b><br> 
 * <pre>
 * LTS系統間資料傳遞的標準化機制，本類別為該標準中的服務提供者(Web Service Provider) <br>
 * 使用 Caucho 的 HessianServlet 達成 Web Service <br>
 * 它是Web Service Consumer的相對端，它的端對端溝通機制之一是參數與回傳需宣告為Object <br>
 * </pre>
 */

public class LTSService extends HessianServlet implements IWebService {

	private static final long serialVersionUID = -9064425245368350938L;
private static Logger mLogger = LTSLog.getLogger();

	/**
	 * 非 POST 的請求交由 doGet 處理，POST 才由 Hessian 執行 execute()
	 */
	public void service(ServletRequest request, ServletResponse response)
			throws IOException, ServletException {
		// Only POST requests reach Hessian. Any other method goes to doGet, then to doPost, which
		// writes a fixed notice.
		if (!"POST".equals(((HttpServletRequest) request).getMethod()))
			this.doGet((HttpServletRequest) request, (HttpServletResponse) response);
		else
			super.service(request, response);
	}
	/**
	 * GET 請求交由 doPost 處理
	 */
	protected void doGet(HttpServletRequest request,
            HttpServletResponse response)
            throws ServletException, IOException{
		this.doPost(request, response);
	}
	/**
	 * 防止瀏覽器沒有透過 Web Service調用
	 */
	protected void doPost(HttpServletRequest request,
            HttpServletResponse response)
            throws ServletException, IOException{
		PrintWriter out = response.getWriter();
		out.write("LTS Web Service is available, please invoke execute() method");
		
		out.flush();
		out.close();
		return;
	}
	/**
	 * LTS 集中所有 Web Service 呼叫的 End Point
	 * 進入本 Method 動態切換 Data Source 並依據唯一的 ServiceID 載入外部 Business Service Class 
	 * @param targetDataSource 指定目標Data Source 之 bean id
	 * @param logdata LTS 共用的使用者資料、處理程序資料、應用程式資料
	 * @param fromSystemID 呼叫端系統ID    
	 * @param toAreaID 局代碼
	 * @param serviceID 欲執行的 Service 的類別名稱
	 * @param svcobj 交易電文
	 * @return 執行結果，失敗時回傳錯誤堆疊字串
	 */
	@Override
	public Object execute(String targetDataSource, Logdata logdata,
			String fromSystemID, String toAreaID, String serviceID, Object svcobj) {
		
		// serviceIDs in web.xml is a comma-separated list of class names, and spaces around the
		// commas are ignored, so "a.B , c.D" allows a.B and c.D. If the parameter is missing, the
		// request fails here and the caller gets a stack trace back.
		try{
	      	  //只載入 web.xml 中 serviceIDs 所列的 Business Service
	      	  if (!Arrays.asList(getInitParameter("serviceIDs").trim().split("\\s*,\\s*")).contains(serviceID.trim()))
	      		  throw new SecurityException("Web service class not allowed: "+serviceID);
	      	  mLogger.debug("Loading web service class: "+serviceID.trim());

	      	  // The class needs a no-arg constructor. It must itself declare an accessible execute
	      	  // with exactly these six parameter types, because an inherited execute is not found.
	      	  Class c = Class.forName(serviceID.trim());
	      	  Class[] params = new Class[]{String.class,Logdata.class,String.class,String.class,String.class,Object.class};
	      	  Method m = c.getDeclaredMethod("execute", params);
	      	  Object i = c.newInstance();
	      	  //Configure targetDataSource
	      	  DataSourceContextHolder.setTargetDataSource(targetDataSource);
	      	  // Call serviceId to execute()
	      	  Object[] args = new Object[]{targetDataSource,logdata,fromSystemID,toAreaID,serviceID,svcobj};
	      	 // Errors thrown inside the service reach the catch wrapped in
	      	 // InvocationTargetException. The data source set above is reset in finally whether
	      	 // this call returns or throws.
	      	 Object o = m.invoke(i, args);
	      	  
	    	mLogger.audit(logdata, "WEBSERVICE_PROCESS\t執行 WebService Provider端\tPROCESS_PARAMS=[ fromSystemID="+fromSystemID+",toAreaID="+toAreaID+",serviceID="+serviceID+"]");

		    return o;
			 
		} catch (Exception ex) {
			 mLogger.audit(logdata, "WEBSERVICE_PROCESS\t執行 WebService Provider端\tPROCESS_PARAMS=[ fromSystemID="+fromSystemID+",toAreaID="+toAreaID+",serviceID="+serviceID+"]"+"\t"+"RETURN_VALUE="+"[false]"+"\t"+"ERROR_MSG="+"["+ex.getMessage()+"]");
             ex.printStackTrace();
             // Failures are returned, not thrown. The stack frames are joined with CRLF into a
             // String, which the consumer receives as an ordinary result.
             StackTraceElement[] st = ex.getStackTrace();
             StringBuffer sb = new StringBuffer("");
             for(int i=0;i<st.length;i++){
             	sb.append(st[i]);
             	sb.append("\r\n");
             }
             String rt = sb.toString();
             sb = null;
             st=null;            
             return rt;
         } finally {
         	//Reset DataSource to default
         	DataSourceContextHolder.resetDefaultDataSource();
	      	mLogger.debug("Received request for web service: "+serviceID.trim());
         }
		
			
	}
}
