package lts.global.ws.provider;

import gov.fdc.library.log.logobj.Logdata;

/**
 * 提供其他系統呼叫本系統的Web Service 
 * <b>程式說明:</b> <br>
 * <pre>
 * 本interface必與 CallWebService 程式一起看 <br>
 * 它是 CallWebService 的 End Point (服務端點) 
 * </pre>
 */
public interface IWebService {
	/**
	 * @param targetDataSource 指定目標Data Source 之 bean id
	 * @param logdata      LTS 共用的記錄資料
	 * @param fromSystemID 呼叫端系統ID
	 * @param toAreaID     局代碼
	 * @param serviceID    欲執行的 Service 的類別名稱
	 * @param obj          欲傳遞的參數資料
	 * @return             回傳執行結果
	 */
	public Object execute(String targetDataSource, Logdata logdata, String fromSystemID, String toAreaID, String serviceID, Object obj);
}
