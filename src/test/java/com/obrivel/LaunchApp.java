/*
 * Starts the app once from a fresh state under Robolectric and prints the description of the first
 * screen it shows, with no assertions.
 */
package com.obrivel;

import android.app.Activity;

import com.obrivel.client.client;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of a start: runs the app from its launcher activity against the content server
 * at -Dserver.url (default http://127.0.0.1:8080/) and prints each screen it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		// Resetting first means no state from an earlier run carries into this start.
		AppRunner.reset();
		// This must be set before start so that the app talks to the chosen server; without the
		// property the current value is kept.
		client.SERVER_URL = System.getProperty("server.url", client.SERVER_URL);
		Activity l_activity = AppRunner.start();
		System.out.println("SCREEN SHOWN: " + AppRunner.describe(l_activity));
	}
}
