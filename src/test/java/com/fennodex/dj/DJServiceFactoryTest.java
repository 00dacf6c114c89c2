package com.fennodex.dj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dowjones.util.acp.ACPToken;
import com.fennodex.dj.stubs.LocalServices;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.apache.axis.server.AxisServer;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The factory as TestACP uses it: app 176's rows of stubs/ in an H2 database, and the stand-ins of
 * stubs/ running.
 */
public class DJServiceFactoryTest {
	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the setup connection closes.
	 * Without it, H2 would discard the loaded rows before the factory connects.
	 */
	static final String SETTINGS_URL = "jdbc:h2:mem:settings;DB_CLOSE_DELAY=-1";
	static AxisServer engine;
	static HttpServer cardService, tokenService, loginPage;

	@BeforeClass
	public static void startStandIns() throws Exception {
		try (Connection con = DriverManager.getConnection(SETTINGS_URL); Statement stmt = con.createStatement()) {
			// Dropping everything first lets this setup run a second time in one JVM, as
			// TestACPTest does, without duplicate-object errors.
			stmt.execute("DROP ALL OBJECTS");
			stmt.execute("RUNSCRIPT FROM 'src/main/resources/app-settings.sql'");
			stmt.execute("RUNSCRIPT FROM 'stubs/app-176-settings.sql'");
		}
		engine = LocalServices.engine();
		cardService = LocalServices.soapService(engine, 5555, "MockService");
		tokenService = LocalServices.soapService(engine, 5556, "ACPMockService");
		loginPage = LocalServices.loginPage();
	}

	@AfterClass
	public static void stopStandIns() {
		// This stops whichever server cardService currently holds, which may be the replacement
		// started by the reconnect test.
		cardService.stop(0);
		tokenService.stop(0);
		loginPage.stop(0);
	}

	/** Each test builds its own factory, in normal mode, from the settings database. */
	@Before
	public void resetFactory() throws Exception {
		System.setProperty("settings.db.url", SETTINGS_URL);
		// getDeclaredField throws NoSuchFieldException if these names stop matching
		// DJServiceFactory's private fields.
		Field instance = DJServiceFactory.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Field test = DJServiceFactory.class.getDeclaredField("_test");
		test.setAccessible(true);
		test.set(null, false);
	}

	@Test
	public void settingsComeFromTheDatabaseAndTestModeRedirectsTheUrls() {
		DJServiceFactory factory = DJServiceFactory.instance();
		assertEquals("ADBASE", factory.get_consumerId());
		assertEquals("http://localhost:8080/DJTest.html", factory.get_ACPPostURL());
		assertNotNull(factory.get_translator());
	}

	@Test
	public void unreachableDatabaseLeavesTheServicesUnset() {
		// Nothing is expected to accept connections on port 1, so reading settings fails. The
		// assertions require the factory to leave the consumer id and both services null rather
		// than throw.
		System.setProperty("settings.db.url", "jdbc:h2:tcp://localhost:1/settings");
		DJServiceFactory factory = DJServiceFactory.instance();
		assertNull(factory.get_consumerId());
		assertNull(factory.getCreditCardService());
		assertNull(factory.getACPService());
	}

	@Test
	public void cardServiceIsDroppedWhileDownAndReconnectedOnceBack() throws Exception {
		DJServiceFactory factory = DJServiceFactory.instance();
		assertNotNull(factory.getCreditCardService());
		cardService.stop(0);
		// With the server stopped, getCreditCardService must return null instead of a dead proxy.
		// The replacement is stored back in cardService so stopStandIns stops it.
		assertNull(factory.getCreditCardService());
		cardService = LocalServices.soapService(engine, 5555, "MockService");
		assertEquals("success", factory.getCreditCardService().isAlive());
	}

	@Test
	public void tokenServiceAnswersWithTheTokenOfTheRequest() throws Exception {
		ACPToken token = new ACPToken();
		token.setConsumerID("ADBASE");
		token.setActionType("add");
		token.setCustomerID("1234");
		token.setTransactionID("abc");
		// Clearing the property first means the final assertNull reflects only what the factory
		// call did.
		System.clearProperty("javax.net.debug");
		assertEquals("ADBASE-1234-abc-add", DJServiceFactory.instance().getACPService().getACPToken(token));
		assertNull("no JVM-wide TLS trace outside test mode", System.getProperty("javax.net.debug"));
	}

	@Test
	public void testModeNeverReadsTheSettingsStore() {
		// instance(true) must not touch the database, so the consumer id stays null and only the
		// printed message shows the test settings were applied.
		String printed = printedBy(() -> assertNull(DJServiceFactory.instance(true).get_consumerId()));
		assertTrue(printed.contains("Test settings being set"));
	}

	/** What the action prints on stdout. */
	public static String printedBy(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			// The finally block restores System.out even when the action throws, for example on a
			// failing assertion inside the lambda, so later output is not lost.
			action.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}
}
