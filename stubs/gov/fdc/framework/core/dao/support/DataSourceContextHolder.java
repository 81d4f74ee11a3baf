package gov.fdc.framework.core.dao.support;

/**
 * 替身(stand-in)：LTS 資料來源框架，記住目前執行緒的目標 Data Source 之 bean id
 */
public class DataSourceContextHolder {
	private static final ThreadLocal<String> mTargetDataSource = new ThreadLocal<String>();

	public static void setTargetDataSource(String targetDataSource) {
		mTargetDataSource.set(targetDataSource);
	}

	/**
	 * @return 目前執行緒的目標 Data Source，未指定時為 null(預設)
	 */
	public static String getTargetDataSource() {
		return mTargetDataSource.get();
	}

	public static void resetDefaultDataSource() {
		mTargetDataSource.remove();
	}
}
