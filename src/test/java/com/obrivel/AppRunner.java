/*
 * Runs the whole app under Robolectric for integration tests. Before each test it clears the app's
 * static singletons, starts a local HTTP content server and writes that server's address into the
 * client's static URLs. Helpers then start the launcher and follow each activity the app starts by
 * polling the shadow application for started intents and building them. They also idle the main
 * looper while waiting on background work, and find and tap views by their visible text. describe
 * produces the readable screen dump used in assertion messages.
 */
package com.obrivel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obrivel.client.client;
import com.obrivel.dialogs.LoginDialog;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseScreen;
import com.obrivel.utils.Loading;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Runs the app under Robolectric as Android would: from JInitActivity, creating each activity
 * that the app starts. Tests that extend it get a fresh app and a content server with the
 * shipped data for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRunner {

	/**
	 * The current test's server; restartServer replaces it and stopServer stops it after each
	 * test.
	 */
	protected com.sun.net.httpserver.HttpServer m_server;

	@Before
	public void setUpAppAndServer() throws Exception {
		// Static state is cleared before the new server is started and the app is launched.
		reset();
		m_server = startServer();
	}

	@After
	public void stopServer() {
		// A delay of 0 stops the server at once instead of waiting for exchanges still in
		// progress.
		m_server.stop(0);
	}

	/**
	 * Starts the content server on a free port with the shipped data and points the app at it.
	 */
	public static com.sun.net.httpserver.HttpServer startServer() throws Exception {
		return startServer(new File("stubs/server/data"));
	}

	public static com.sun.net.httpserver.HttpServer startServer(File a_dataDir) throws Exception {
		// Port 0 is passed in, and the port actually bound is read back from the server's address
		// to build the URL.
		com.sun.net.httpserver.HttpServer l_server = server.ContentServer.start(0, a_dataDir);
		client.SERVER_URL = "http://127.0.0.1:" + l_server.getAddress().getPort() + "/";
		// Built from SERVER_URL, so it follows the same port.
		client.TWITTER_URL = client.SERVER_URL + "files/twitter/";
		return l_server;
	}

	/**
	 * Serves a_dataDir from here on, in place of the shipped data.
	 */
	protected void restartServer(File a_dataDir) throws Exception {
		// The old server is stopped first; the new one binds its own port, and startServer
		// rewrites the client URLs to match.
		m_server.stop(0);
		m_server = startServer(a_dataDir);
	}

	/**
	 * A copy of the shipped data files, without the served files (images, databases, zips).
	 */
	public static File copyOfData() throws Exception {
		File l_dir = java.nio.file.Files.createTempDirectory("data").toFile();
		// Only regular files at the top level are copied; subdirectories and everything in them
		// are left out.
		for (File l_file : new File("stubs/server/data").listFiles()) {
			if (l_file.isFile()) {
				java.nio.file.Files.copy(l_file.toPath(), new File(l_dir, l_file.getName()).toPath());
			}
		}
		return l_dir;
	}

	/**
	 * Forgets the app's state of an earlier test: its singletons live as long as the class loader.
	 */
	public static void reset() throws Exception {
		for (Class<?> l_class : new Class<?>[] { MobApplication.class, Loading.class }) {
			// m_instance is reached by reflection; setting it with a null receiver clears the
			// static field.
			Field l_field = l_class.getDeclaredField("m_instance");
			l_field.setAccessible(true);
			l_field.set(null, null);
		}
		// DEMOMODE is static as well, so it is put back to false for every test.
		client.DEMOMODE = false;
	}

	/**
	 * Starts the launcher activity and follows the app to the first screen it settles on.
	 */
	public static Activity start() throws Exception {
		// setup runs the launcher through create, start and resume. Activities it starts are only
		// queued as intents, which next picks up.
		Robolectric.buildActivity(JInitActivity.class).setup();
		// The first screen gets a long wait. After that, an activity followed by nothing new
		// within 3 s counts as settled: if the launcher starts A and A starts B, B is returned.
		Activity l_activity = next(10000);
		Activity l_next;
		while ((l_next = next(3000)) != null) {
			l_activity = l_next;
		}
		return l_activity;
	}

	/**
	 * Waits for the next activity that the app starts, creates it and returns it; null when none
	 * is started within a_timeoutMs.
	 */
	public static Activity next(long a_timeoutMs) throws Exception {
		long l_end = System.currentTimeMillis() + a_timeoutMs;
		while (System.currentTimeMillis() < l_end) {
			// Idling runs queued main-thread work, including posts from background threads, so
			// startActivity calls happen here.
			shadowOf(Looper.getMainLooper()).idle();
			Intent l_intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (l_intent != null) {
				@SuppressWarnings("unchecked")
				Class<? extends Activity> l_class = (Class<? extends Activity>) Class.forName(l_intent.getComponent().getClassName());
				return Robolectric.buildActivity(l_class, l_intent).setup().get();
			}
			// The short sleep gives background threads time to post before the next idle.
			Thread.sleep(20);
		}
		return null;
	}

	/**
	 * Lets the app's background work finish: idles the main looper until a_condition holds.
	 */
	public static boolean waitFor(java.util.concurrent.Callable<Boolean> a_condition) throws Exception {
		// Fixed 10 s limit; it returns false instead of throwing, so callers assert on the result.
		long l_end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < l_end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (a_condition.call()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/**
	 * The visible text view under a_view whose text, or its first line, is a_text; null if none.
	 */
	public static View find(View a_view, String a_text) {
		if (a_view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (a_view instanceof TextView) {
			String l_text = ((TextView) a_view).getText().toString();
			// Matching the first line also finds views whose text continues on further lines.
			if (l_text.equals(a_text) || l_text.startsWith(a_text + "\n")) {
				return a_view;
			}
		}
		// The instanceof test in the condition ends the loop at once for a plain View. Children
		// are searched depth first, so the first match in layout order wins.
		for (int i = 0; a_view instanceof ViewGroup && i < ((ViewGroup) a_view).getChildCount(); i++) {
			View l_found = find(((ViewGroup) a_view).getChildAt(i), a_text);
			if (l_found != null) {
				return l_found;
			}
		}
		return null;
	}

	/**
	 * The text a_text in a_screen's body (or its whole window, if it has no body).
	 */
	public static View find(Activity a_screen, String a_text) {
		// Limiting the search to BaseScreenBody keeps texts elsewhere in the window from matching.
		View l_body = a_screen.findViewById(R.id.BaseScreenBody);
		return find(l_body != null ? l_body : a_screen.getWindow().getDecorView(), a_text);
	}

	/**
	 * Taps a_text as a person would: the view, or the row or cell around it, that takes taps.
	 */
	public static void click(View a_view) {
		View l_view = a_view;
		// Walks up the parents until one has a click listener, so a label's tap reaches the row or
		// cell that handles it.
		while (!l_view.hasOnClickListeners()) {
			l_view = (View) l_view.getParent();
		}
		l_view.performClick();
	}

	public static void click(Activity a_screen, String a_text) {
		View l_view = find(a_screen, a_text);
		if (l_view == null) {
			// The message lists what the screen does show.
			throw new AssertionError(a_text + " not in " + describe(a_screen));
		}
		click(l_view);
	}

	/**
	 * Fills the shown login dialog and taps OK; returns the dialog.
	 */
	public static Dialog logIn(String a_username, String a_password) {
		Dialog l_dialog = null;
		// Of the shown dialogs, the last LoginDialog in the list is kept.
		for (Dialog l_shown : ShadowDialog.getShownDialogs()) {
			l_dialog = l_shown instanceof LoginDialog ? l_shown : l_dialog;
		}
		// isShowing rejects a login dialog that was shown earlier and has since been dismissed.
		if (l_dialog == null || !l_dialog.isShowing()) {
			throw new AssertionError("no login dialog shown");
		}
		((EditText) l_dialog.findViewById(R.id.LoginDialogUsername)).setText(a_username);
		((EditText) l_dialog.findViewById(R.id.LoginDialogPassword)).setText(a_password);
		l_dialog.findViewById(R.id.LoginDialogButton).performClick();
		return l_dialog;
	}

	/**
	 * The screen as a person sees it: its class, title and the visible texts.
	 */
	public static String describe(Activity a_activity) {
		StringBuilder l_text = new StringBuilder(a_activity.getClass().getSimpleName());
		if (a_activity instanceof BaseScreen) {
			// The history item's title is added only for BaseScreen subclasses.
			l_text.append(" | title: ").append(((BaseScreen<?>) a_activity).getHistoryItem().getScreenTitle());
		}
		collectTexts(a_activity.getWindow().getDecorView(), l_text);
		return l_text.toString();
	}

	private static void collectTexts(View a_view, StringBuilder a_text) {
		// isShown is false when this view or any ancestor is hidden, so hidden subtrees are
		// skipped whole.
		if (!a_view.isShown()) {
			return;
		}
		if (a_view instanceof TextView && ((TextView) a_view).getText().length() > 0) {
			a_text.append("\n  ").append(((TextView) a_view).getText());
		}
		if (a_view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) a_view).getChildCount(); i++) {
				collectTexts(((ViewGroup) a_view).getChildAt(i), a_text);
			}
		}
	}
}
