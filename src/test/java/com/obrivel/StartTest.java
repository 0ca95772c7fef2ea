/*
 * Starts the app three ways against AppRunner's server: normally, in preview mode and with the
 * server stopped, and checks which screen each start ends on. Preview mode is chosen through the
 * static client.DEMOMODE before AppRunner.start. In that mode a rejected name keeps the login
 * screen, while an accepted one leads through splash to home.
 */
package com.obrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.obrivel.client.client;
import com.obrivel.kafkas.R;
import com.obrivel.screens.menu.HomeScreen;
import com.obrivel.screens.misc.PreviewLoginScreen;
import com.obrivel.screens.misc.SplashScreen;

import org.junit.Test;

public class StartTest extends AppRunner {

	@Test
	public void startShowsHomeWithServerCategories() throws Exception {
		Activity l_screen = AppRunner.start();
		assertEquals(HomeScreen.class, l_screen.getClass());
		String l_shown = AppRunner.describe(l_screen);
		// The category names come from the server, so their presence shows that the start data
		// arrived.
		assertTrue(l_shown, l_shown.contains("News"));
		assertTrue(l_shown, l_shown.contains("Community"));
	}

	@Test
	public void previewModeRunsTheAppIdGrantedToTheUser() throws Exception {
		client.DEMOMODE = true;
		Activity l_login = AppRunner.start();
		assertEquals(PreviewLoginScreen.class, l_login.getClass());
		((EditText) l_login.findViewById(R.id.PreviewLoginUsername)).setText("nobody");
		l_login.findViewById(R.id.PreviewLoginButton).performClick();
		assertTrue(AppRunner.waitFor(() -> l_login.getString(R.string.str_preview_unknown)
				.equals(((TextView) l_login.findViewById(R.id.PreviewLoginMessage)).getText().toString())));

		((EditText) l_login.findViewById(R.id.PreviewLoginUsername)).setText("preview");
		l_login.findViewById(R.id.PreviewLoginButton).performClick();
		assertEquals(SplashScreen.class, AppRunner.next(5000).getClass());
		assertEquals(HomeScreen.class, AppRunner.next(5000).getClass());
		// After the accepted login, the app runs as "demo-app-1", the id tied to the name
		// "preview".
		assertEquals("demo-app-1", MobApplication.Instance().getAppId());
	}

	@Test
	public void startWithoutServerShowsLoadError() throws Exception {
		// Stopping the server before start leaves the app on the splash screen, which must show
		// the load-error string instead of moving on.
		m_server.stop(0);
		Activity l_screen = AppRunner.start();
		assertEquals(SplashScreen.class, l_screen.getClass());
		assertTrue(AppRunner.waitFor(() -> l_screen.getString(R.string.str_loaddataerror)
				.equals(((TextView) l_screen.findViewById(R.id.SplashScreenMessage)).getText().toString())));
	}
}
