package com.obrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.obrivel.kafkas.R;
import com.obrivel.screens.menu.HomeScreen;
import com.obrivel.screens.misc.SplashScreen;

import org.junit.Test;

public class StartTest extends AppRunner {

	@Test
	public void startShowsHomeWithServerCategories() throws Exception {
		Activity l_screen = AppRunner.start();
		assertEquals(HomeScreen.class, l_screen.getClass());
		String l_shown = AppRunner.describe(l_screen);
		assertTrue(l_shown, l_shown.contains("News"));
		assertTrue(l_shown, l_shown.contains("Community"));
	}

	@Test
	public void startWithoutServerShowsLoadError() throws Exception {
		m_server.stop(0);
		Activity l_screen = AppRunner.start();
		assertEquals(SplashScreen.class, l_screen.getClass());
		assertTrue(AppRunner.waitFor(() -> l_screen.getString(R.string.str_loaddataerror)
				.equals(((TextView) l_screen.findViewById(R.id.SplashScreenMessage)).getText().toString())));
	}
}
