package gov.fdc.library.log.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * 替身(stand-in)：LTS 記錄函式庫的工具，取得本機的位址與主機名稱
 */
public class LogUtil {
	public static String getCurrentIP() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			return null;
		}
	}

	public static String getCurrentHost() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			return null;
		}
	}
}
