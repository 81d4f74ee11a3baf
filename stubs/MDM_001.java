import gov.fdc.framework.core.dao.support.DataSourceContextHolder;
import gov.fdc.library.log.logobj.Logdata;

/**
 * 替身(stand-in)：部署服務端的系統所提供的 Business Service(serviceID MDM_001) <br>
 * 回傳由輸入組成的字串，以確認 LTSService 切換的 Data Source 與傳入的資料
 */
public class MDM_001 {
	public Object execute(String targetDataSource, Logdata logdata, String fromSystemID, String toAreaID, String serviceID, Object obj) {
		String userid = logdata.getUserdata() == null ? null : logdata.getUserdata().getUserid();
		return "MDM_001 dataSource=" + DataSourceContextHolder.getTargetDataSource() + ",fromSystemID=" + fromSystemID
				+ ",toAreaID=" + toAreaID + ",userid=" + userid + ",obj=" + obj;
	}
}
