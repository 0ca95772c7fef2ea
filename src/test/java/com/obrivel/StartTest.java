package com.obrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.obrivel.screens.menu.HomeScreen;
import com.obrivel.screens.misc.SplashScreen;
import com.obrivel.kafkas.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() throws Exception {
		AppRunner.reset();
	}

	@Test
	public void startShowsHomeWithServerCategories() throws Exception {
		com.sun.net.httpserver.HttpServer l_server = AppRunner.startServer();
		try {
			Activity l_screen = AppRunner.start();
			assertEquals(HomeScreen.class, l_screen.getClass());
			String l_shown = AppRunner.describe(l_screen);
			assertTrue(l_shown, l_shown.contains("News"));
			assertTrue(l_shown, l_shown.contains("Community"));
		} finally {
			l_server.stop(0);
		}
	}

	@Test
	public void startWithoutServerShowsLoadError() throws Exception {
		com.sun.net.httpserver.HttpServer l_server = AppRunner.startServer();
		l_server.stop(0);
		Activity l_screen = AppRunner.start();
		assertEquals(SplashScreen.class, l_screen.getClass());
		assertTrue(AppRunner.waitFor(() -> l_screen.getString(R.string.str_loaddataerror)
				.equals(((TextView) l_screen.findViewById(R.id.SplashScreenMessage)).getText().toString())));
	}
}
