package com.vellanex.mbaandaccounting;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void guestReachesLanding() throws Exception {
		Host host = Host.launch();
		assertTrue(String.valueOf(host.front()), host.waitFor(LandingActivity.class, 15000));
		System.out.println("TEXTS " + host.texts());
		host.screenshot("target/landing.png");
	}
}
