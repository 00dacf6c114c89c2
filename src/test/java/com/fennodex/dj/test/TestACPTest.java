package com.fennodex.dj.test;

import static org.junit.Assert.assertTrue;

import com.fennodex.dj.DJServiceFactoryTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * TestACP's main against the stand-ins, started as the README starts it: the login page is reached
 * through the proxy settings that the build sets.
 */
public class TestACPTest {
	@BeforeClass
	public static void startStandIns() throws Exception {
		DJServiceFactoryTest.startStandIns();
		// resetFactory is an instance method, so a throwaway instance runs it. It points
		// settings.db.url at H2 and clears the singleton before main builds one.
		new DJServiceFactoryTest().resetFactory();
	}

	@AfterClass
	public static void stopStandIns() {
		DJServiceFactoryTest.stopStandIns();
	}

	@Test
	public void printsTheLoginPageIsAliveAndTheToken() {
		String lines = DJServiceFactoryTest.printedBy(() -> TestACP.main(new String[0]));
		assertTrue(lines, lines.contains("Signed in as testuser"));
		assertTrue(lines, lines.contains("IsAlive: success"));
		assertTrue(lines, lines.contains("getToken: ADBASE-1234-abc-add"));
	}
}
