/*
 * Starts an embedded Jetty server with the web app in src/main/webapp at /LTSWSProvider, then
 * calls LTSService through CallWebService as a remote client would. Each call sends a Logdata
 * holding a fixed user id, along with data source ds_LTX_A17A, system YMS and area A17. The tests
 * check that a known service echoes its inputs, that unknown or unlisted IDs return a stack trace,
 * that a dead URL gives null, that the thread's data source is cleared, and that a plain GET
 * answers. All tests share the one server started before them.
 */
package lts.global.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.fdc.framework.core.dao.support.DataSourceContextHolder;
import gov.fdc.library.log.LTSLog;
import gov.fdc.library.log.logobj.Logdata;
import gov.fdc.library.log.logobj.Userdata;

import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Scanner;

import lts.global.ws.consumer.CallWebService;
import lts.global.ws.provider.LTSService;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 啟動真正的 Web App(LTSWSProvider)，以呼叫端的方式經 CallWebService 呼叫 LTSService
 */
public class WebServiceTest {
	private static Server mServer;
	private static String mURL;

	@BeforeClass
	public static void startProvider() throws Exception {
		// Port 0 lets the system choose a free port, so the URL must read the bound port back from
		// the first connector after start().
		mServer = new Server(0);
		mServer.setHandler(new WebAppContext("src/main/webapp", "/LTSWSProvider"));
		mServer.start();
		mURL = "http://localhost:" + ((ServerConnector) mServer.getConnectors()[0]).getLocalPort() + "/LTSWSProvider/Services";
	}

	@AfterClass
	public static void stopProvider() throws Exception {
		mServer.stop();
	}

	private static Logdata logdata() {
		// Only the user id is filled in, and the expected MDM_001 reply checks that it reached the
		// provider.
		Logdata logdata = new LTSLog().getLogdata();
		Userdata userdata = new Userdata();
		userdata.setUserid("LA00000003");
		logdata.setUserdata(userdata);
		return logdata;
	}

	private static Object call(String url, String serviceID) {
		return CallWebService.createCallWebService(url, "ds_LTX_A17A", logdata()).invokeWebService("YMS", "A17", serviceID, "test input msg");
	}

	@Test
	public void serviceAnswersWithItsInputAndDataSource() {
		// This string proves that the provider made ds_LTX_A17A the thread's data source before
		// MDM_001 ran.
		assertEquals("MDM_001 dataSource=ds_LTX_A17A,fromSystemID=YMS,toAreaID=A17,userid=LA00000003,obj=test input msg",
				call(mURL, "MDM_001"));
	}

	/**
	 * 存在但未列於 web.xml serviceIDs 的 Business Service
	 */
	public static class UnlistedService {
		/**
		 * It has the same execute signature as MDM_001, so its rejection points to the service
		 * list rather than to a missing method.
		 */
		public Object execute(String targetDataSource, Logdata logdata, String fromSystemID, String toAreaID, String serviceID, Object svcobj) {
			return "UnlistedService ran";
		}
	}

	@Test
	public void unknownOrUnlistedServiceAnswersWithStackTrace() {
		for (String serviceID : new String[] { "NoSuchService", UnlistedService.class.getName() }) {
			Object result = call(mURL, serviceID);
			// An error reply must be a String whose stack trace passes through LTSService.execute,
			// and the cast fails on any other type.
			assertTrue(String.valueOf(result), ((String) result).contains("lts.global.ws.provider.LTSService.execute"));
		}
	}

	@Test
	public void missingProviderGivesNull() throws Exception {
		int port;
		// The socket is closed before the call, so the port was just free and nothing should
		// answer there.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		assertNull(call("http://localhost:" + port + "/LTSWSProvider/Services", "MDM_001"));
	}

	@Test
	public void dataSourceIsResetAfterExecute() throws Exception {
		LTSService service = new LTSService();
		// init receives the ServletConfig of the servlet deployed as LTSService, so this direct
		// instance is set up like the one Jetty runs.
		service.init(((WebAppContext) mServer.getHandler()).getServletHandler().getServlet("LTSService").getServlet().getServletConfig());
		assertTrue(String.valueOf(service.execute("ds_LTX_A17A", logdata(), "YMS", "A17", "MDM_001", "test input msg")).startsWith("MDM_001 "));
		assertNull(DataSourceContextHolder.getTargetDataSource());
		// Setting a value first shows that a failing service ID also clears the thread's data
		// source.
		DataSourceContextHolder.setTargetDataSource("ds_LTX_A17A");
		service.execute("ds_LTX_A17A", logdata(), "YMS", "A17", "NoSuchService", "test input msg");
		assertNull(DataSourceContextHolder.getTargetDataSource());
	}

	@Test
	public void browserGetSeesAvailabilityMessage() throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(mURL).openConnection();
		assertEquals(200, connection.getResponseCode());
		try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
			// With the \A delimiter, next() returns the whole body as one token.
			assertEquals("LTS Web Service is available, please invoke execute() method", scanner.useDelimiter("\\A").next());
		}
	}
}
