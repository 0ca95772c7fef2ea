/*
 * Drives the information, news and settings screens through AppRunner against the content server,
 * and checks what they show and which intents or files they produce. Each test starts the app and
 * walks menu cells by their visible text with open. It then polls with shows or showsContent until
 * the expected text or HTML appears, because screens fill in after loading. Dial and mail taps are
 * checked through the next activity start that Robolectric records. The settings tests also change
 * state that outlives a screen: the chosen language survives AppRunner.reset, and offline
 * downloads write into the app's cache directory and settings.
 */
package com.obrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.obrivel.client.client;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseScreen;
import com.obrivel.screens.misc.GlobalWebBrowser;
import com.obrivel.screens.misc.SettingsScreen;
import com.obrivel.utils.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * Contacts, custom pages, integration content, tweets, settings and the browser, opened from the
 * app's menu with the content server's data.
 */
public class InfoScreensTest extends AppRunner {

	@Test
	public void contactsListByCategoryAndDialOrMail() throws Exception {
		// The menu screen is kept in l_menu so that it can be tapped again later for a second item
		// without restarting the app.
		Activity l_menu = open(AppRunner.start(), "Information");
		Activity l_contacts = open(l_menu, "Useful contacts");
		assertTrue(shows(l_contacts, "City taxis"));
		// The (?s) flag lets the dot match newlines, so the regex checks that these four texts
		// appear in this order anywhere in the described screen, with each category ahead of its
		// entries.
		assertTrue(AppRunner.describe(l_contacts).matches("(?s).*Emergencies.*First aid.*Transport.*City taxis.*"));
		AppRunner.click(l_contacts, "Desk 555-0101");
		// nextIntent takes the oldest activity start that Robolectric recorded, so the dial intent
		// must be checked before any other tap queues another start.
		assertEquals("555-0101", nextIntent(Intent.ACTION_DIAL));

		// l_menu is still a live activity after the contacts screen opened, so tapping it again
		// opens the next item from the same menu.
		Activity l_contact = open(l_menu, "Contact us");
		assertTrue(shows(l_contact, "Fax 555-0199"));
		AppRunner.click(l_contact, "info@example.com");
		assertEquals("info@example.com", nextIntent(Intent.ACTION_SENDTO));
	}

	@Test
	public void customPageOpensItsTargetPage() throws Exception {
		// open taps each text in turn on the screen the previous tap opened, first the menu and
		// then the custom page.
		Activity l_page = open(AppRunner.start(), "Information", "About us");
		assertTrue(shows(l_page, "Meet the team"));
		assertTrue(AppRunner.describe(l_page).contains("About Demo Company"));
		// A link cell on a custom page opens its target page, which is then checked for its own
		// text.
		assertTrue(shows(open(l_page, "Meet the team"), "Alice and Bob"));
	}

	@Test
	public void browserShowsTheLinkUnderACancellableWaitingMessage() throws Exception {
		Activity l_page = open(AppRunner.start(), "Information", "About us");
		assertTrue(shows(l_page, "Our site"));
		Activity l_browser = open(l_page, "Our site");
		assertEquals(GlobalWebBrowser.class, l_browser.getClass());
		WebView l_webView = ((GlobalWebBrowser) l_browser).getBaseObrivelView();
		// The expected URL is built from client.SERVER_URL, so it follows whatever server address
		// the run uses.
		assertEquals(client.SERVER_URL + "files/readme.txt", shadowOf(l_webView).getLastLoadedUrl());
		// The browser puts up a ProgressDialog while the page loads, and cancelling it must finish
		// the browser activity.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		ShadowDialog.getLatestDialog().cancel();
		// Finishing is not immediate, so waitFor polls until isFinishing turns true.
		assertTrue(AppRunner.waitFor(() -> l_browser.isFinishing()));
	}

	@Test
	public void integrationContentNeedsTheProvidersLoginAndRemembersIt() throws Exception {
		Activity l_menu = open(AppRunner.start(), "Information");
		Activity l_screen = open(l_menu, "Partner content");
		// The sign-in form shows first because no provider login has been stored yet.
		assertTrue(shows(l_screen, "Sign in to the partner's content"));
		((EditText) l_screen.findViewById(R.id.IntegrationUsername)).setText("carol");
		((EditText) l_screen.findViewById(R.id.IntegrationPassword)).setText("wrong");
		AppRunner.click(l_screen, "Sign in");
		// A wrong password keeps the user on the form with an error text instead of opening the
		// content.
		assertTrue(shows(l_screen, "Wrong user name or password."));
		((EditText) l_screen.findViewById(R.id.IntegrationPassword)).setText("carol789");
		AppRunner.click(l_screen, "Sign in");
		// showsContent reads the local file that the WebView loaded, so the content is fetched and
		// saved to a file before it is shown.
		assertTrue(showsContent(l_screen, "<h1>Partner news</h1>"));

		// Opening the item again goes straight to the content with no form, which shows that the
		// successful login was kept.
		assertTrue(showsContent(open(l_menu, "Partner content"), "Partner news"));
	}

	@Test
	public void twitterShowsTheServersTweetsUpToTheCount() throws Exception {
		Activity l_screen = open(AppRunner.start(), "News", "Twitter");
		assertTrue(shows(l_screen, "Open late on #friday with @friends"));
		String l_shown = AppRunner.describe(l_screen);
		// Passing l_shown as the assertion message makes a failure print the whole described
		// screen.
		assertTrue(l_shown, l_shown.contains("title: democompany") && l_shown.contains("New offers this week") && l_shown.contains("@democompany"));
		// This text must be absent; by the test's name, the list stops at the server's tweet
		// count.
		assertFalse(l_shown, l_shown.contains("Hello world"));
	}

	@Test
	public void languageChoiceReloadsAndIsKept() throws Exception {
		Activity l_settings = open(AppRunner.start(), "Settings");
		AppRunner.click(l_settings, "Language: English");
		// Waits until the loading ProgressDialog has been replaced by the language choice dialog.
		assertTrue(AppRunner.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)));
		// Turned while the choice is open: the rebuilt dialog still offers the languages.
		l_settings.recreate();
		// Idling the main looper runs the recreation, so the rebuilt dialog exists before
		// getLatestDialog fetches it.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		AlertDialog l_dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Picks the second entry in the list, and the positive button confirms it; the app then
		// reloads into a new home screen.
		shadowOf(l_dialog).clickOnItem(1);
		l_dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Activity l_home = AppRunner.next(5000);
		assertTrue(AppRunner.describe(l_home).contains("Noticias"));
		// The history title of the new home screen stays the same after the language changes.
		assertEquals("Demo Company", ((BaseScreen<?>) l_home).getHistoryItem().getScreenTitle());
		// Spanish has no useful contacts
		Activity l_contacts = open(l_home, "Información", "Contactos útiles");
		// The expected text is read from the screen's own resources, so it matches whichever
		// language is active.
		assertTrue(shows(l_contacts, l_contacts.getString(R.string.str_nodata)));

		AppRunner.reset();
		// After reset the app starts from scratch and still shows the translated home, so the
		// language choice was stored and not just held in memory.
		assertTrue(AppRunner.describe(AppRunner.start()).contains("Noticias"));
	}

	@Test
	public void offlineDownloadReachesAllAndUnpacks() throws Exception {
		Activity l_settings = open(AppRunner.start(), "Settings");
		assertEquals(SettingsScreen.class, l_settings.getClass());
		// The button label comes from resources, so the click target follows the current language.
		AppRunner.click(l_settings, l_settings.getString(R.string.str_settings_offline_download));
		assertTrue(shows(l_settings, l_settings.getString(R.string.str_zipFiledownloadedwithsuccess)));
		// A finished download leaves the progress at 100, unpacks files under offline/ in the
		// cache directory and stores "true" under OFFLINE_CONTENT_EXISTS.
		assertEquals(100, MobApplication.Instance().getDownloadOfflineContentProgress());
		assertTrue(new File(MobApplication.Instance().getCacheDir(), "offline/about.html").isFile());
		assertEquals("true", MobApplication.Instance().readSetting(l_settings, Constants.OFFLINE_CONTENT_EXISTS, ""));

		// A second download runs as well, and ends while no screen is shown.
		new File(MobApplication.Instance().getCacheDir(), "offline/about.html").delete();
		AppRunner.click(l_settings, l_settings.getString(R.string.str_settings_offline_download));
		// With no current screen, the download has nothing to report to when it ends; the test
		// only checks that it still unpacks and clears the downloading flag.
		MobApplication.Instance().setCurrentScreen(null);
		assertTrue(AppRunner.waitFor(() -> new File(MobApplication.Instance().getCacheDir(), "offline/about.html").isFile()));
		assertTrue(AppRunner.waitFor(() -> !MobApplication.Instance().getIsDownloadingOfflineContent()));
	}

	@Test
	public void offlineDownloadThatFailsIsNotShownAsDone() throws Exception {
		Activity l_home = AppRunner.start();
		// Points the offline file at a name the server lacks, before Settings opens, so the
		// download fails.
		MobApplication.Instance().getDatasource().getServerVariables().setOfflineDataFileUrl(client.SERVER_URL + "files/missing.zip");
		Activity l_settings = open(l_home, "Settings");
		AppRunner.click(l_settings, l_settings.getString(R.string.str_settings_offline_download));
		assertTrue(shows(l_settings, l_settings.getString(R.string.str_loaddataerror)));
		// Getting the empty default back shows that no OFFLINE_CONTENT_EXISTS value was written.
		assertEquals("", MobApplication.Instance().readSetting(l_settings, Constants.OFFLINE_CONTENT_EXISTS, ""));
		// The downloading flag is also cleared after a failure.
		assertFalse(MobApplication.Instance().getIsDownloadingOfflineContent());
	}

	/** Clicks the cells with a_texts in turn, each on the screen the previous one opened. */
	private static Activity open(Activity a_screen, String... a_texts) throws Exception {
		Activity l_screen = a_screen;
		// Each tap lands on the screen the previous tap opened; with no texts, a_screen itself is
		// returned.
		for (String l_text : a_texts) {
			AppRunner.click(l_screen, l_text);
			l_screen = AppRunner.next(5000);
		}
		return l_screen;
	}

	private static boolean shows(Activity a_screen, String a_text) throws Exception {
		// Polls describe until it contains a_text, and returns whatever waitFor returns if the
		// text never appears.
		return AppRunner.waitFor(() -> AppRunner.describe(a_screen).contains(a_text));
	}

	/** True once the screen's content view shows an HTML file holding a_html. */
	private static boolean showsContent(Activity a_screen, String a_html) throws Exception {
		// The view is looked up once, and the lambda reads its last loaded URL again on every
		// poll.
		WebView l_webView = (WebView) a_screen.findViewById(R.id.IntegrationContentView);
		return AppRunner.waitFor(() -> l_webView.isShown() && shadowOf(l_webView).getLastLoadedUrl() != null
				&& new String(Files.readAllBytes(new File(shadowOf(l_webView).getLastLoadedUrl().substring("file://".length())).toPath())).contains(a_html));
	}

	private static String nextIntent(String a_action) {
		// getNextStartedActivity removes the intent from Robolectric's queue, so each recorded
		// start is checked only once.
		Intent l_intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(a_action, l_intent.getAction());
		// Returns the part of the data URI after its scheme, for example the number of a dial
		// intent.
		return l_intent.getData().getSchemeSpecificPart();
	}
}
