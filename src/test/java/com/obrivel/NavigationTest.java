/*
 * Checks that menu navigation opens the right screen classes with their titles and categories, and
 * that restricted items ask for a login. It also checks how history, Back, the home feed and
 * notification clicks update the app-wide state in MobApplication. tap clicks a cell by its
 * leading text and returns the next opened BaseScreen, or null when none opens, which is how a
 * login prompt is detected. assertScreen compares the history title, the displayed title and the
 * menu category id, using -1 for no category. The tests rely on the server's data: category and
 * item names, user accounts and the number of notifications.
 */
package com.obrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrivel.entities.MobileAppMenuCategory;
import com.obrivel.entities.MobileAppMenuItem;
import com.obrivel.kafkas.R;
import com.obrivel.screens.announcements.AnnouncementListScreen;
import com.obrivel.screens.base.BaseScreen;
import com.obrivel.screens.booking.BookableItemListScreen;
import com.obrivel.screens.booking.UserBookingListScreen;
import com.obrivel.screens.community.BoardMessageListScreen;
import com.obrivel.screens.community.EndUserDetailScreen;
import com.obrivel.screens.community.EndUserListScreen;
import com.obrivel.screens.community.PrivateMessagesThreadList;
import com.obrivel.screens.contact.QuickContactScreen;
import com.obrivel.screens.custompages.CustomPageScreen;
import com.obrivel.screens.events.EventListScreen;
import com.obrivel.screens.events.EventScreen;
import com.obrivel.screens.gallery.ImageGalleryHorzListScreen;
import com.obrivel.screens.gallery.VideoGalleryHorzListScreen;
import com.obrivel.screens.integration.IntegrationContentScreen;
import com.obrivel.screens.interiormap.InteriorMapScreen;
import com.obrivel.screens.map.MapScreen;
import com.obrivel.screens.menu.HomeScreen;
import com.obrivel.screens.menu.MenuScreen;
import com.obrivel.screens.misc.SettingsScreen;
import com.obrivel.screens.offers.OfferListScreen;
import com.obrivel.screens.productcatalogue.ProductCatalogueScreen;
import com.obrivel.screens.twitterscreen.TwitterScreen;
import com.obrivel.screens.usefulcontacts.UsefulContactsListScreen;
import com.obrivel.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Menu navigation, the login dialog, history and back, the home feed and notification clicks,
 * from the app's start against the content server.
 */
public class NavigationTest extends AppRunner {

	@Test
	public void everyMenuCodeOpensItsScreenWithTitleAndCategory() throws Exception {
		Activity l_home = AppRunner.start();
		// A login-only screen asks for a login first.
		assertNull(tap(tap(l_home, "Community"), "My profile"));
		AppRunner.logIn("alice", "alice123");
		// The login finishes later, so the test waits for a logged-in user before navigating.
		assertTrue(AppRunner.waitFor(() -> MobApplication.Instance().getLoggedInUser() != null));

		HashMap<String, Class<?>> l_screens = new HashMap<String, Class<?>>();
		// l_classes and l_codes are parallel: entry i of one goes with entry i of the other, so
		// they must stay the same length and order.
		Class<?>[] l_classes = { AnnouncementListScreen.class, EventListScreen.class, OfferListScreen.class,
				ImageGalleryHorzListScreen.class, TwitterScreen.class, UsefulContactsListScreen.class, QuickContactScreen.class,
				CustomPageScreen.class, MapScreen.class, InteriorMapScreen.class, ProductCatalogueScreen.class,
				IntegrationContentScreen.class, HomeScreen.class, EndUserListScreen.class, BoardMessageListScreen.class,
				EndUserDetailScreen.class, PrivateMessagesThreadList.class, BookableItemListScreen.class,
				UserBookingListScreen.class, SettingsScreen.class };
		String[] l_codes = { "announcements", "events", "offers", "gallery", "twitterfeed", "usefulcontacts", "contact",
				"custommenu", "map", "interiormap", "catalogue", "integrationcontent", "cat_1", "endusers", "messageboard",
				"viewuserprofile", "mailbox", "bookableitems", "userbookings", "settings" };
		for (int i = 0; i < l_codes.length; i++) {
			l_screens.put(l_codes[i], l_classes[i]);
		}
		int l_checked = 0;
		for (MobileAppMenuCategory l_category : MobApplication.Instance().getDatasource().getMenuCategories()) {
			BaseScreen<?> l_opened = tap(l_home, l_category.getName());
			// A category with a single item opens that item directly, so only the other categories
			// are checked as a screen of their own.
			if (l_category.getMenuItems().size() != 1) {
				// Home opens itself; the others list their items.
				assertEquals(l_category.getCode().equals("home") ? HomeScreen.class : MenuScreen.class, l_opened.getClass());
				assertScreen(l_opened, l_category.getName(), l_category.getId());
			}
			if (l_opened instanceof MenuScreen) {
				// A MenuScreen stores its category id in the "catid" page parameter.
				assertEquals(l_category.getId(), l_opened.getHistoryItem().getPageParameters().get("catid"));
			}
			for (MobileAppMenuItem l_item : l_category.getMenuItems()) {
				// For a single-item category, the screen the category tap opened is already the
				// item's screen.
				BaseScreen<?> l_screen = l_opened instanceof MenuScreen ? tap(l_opened, l_item.getName()) : l_opened;
				// The menu code is the assertion message, so a mismatch names the failing code.
				assertEquals(l_item.getCode(), l_screens.get(l_item.getCode()), l_screen.getClass());
				if (l_item.getCode().equals("cat_1")) {
					// cat_1 opens the home category's screen, which is titled "Home" and has
					// category 1.
					assertScreen(l_screen, "Home", 1);
				}
				else {
					// The Twitter screen is titled with the server's user name or hashtag instead
					// of the menu item's name.
					assertScreen(l_screen, l_item.getCode().equals("twitterfeed")
							? MobApplication.Instance().getDatasource().getServerVariables().getUserNameOrHashtag()
							: l_item.getName(), l_item.getCategoryid());
				}
				l_checked++;
			}
		}
		// Every item visited is counted, and the total must match the size of the code table.
		assertEquals(l_codes.length, l_checked);
	}

	@Test
	public void loginDialogChecksCredentialsBeforeRestrictedItemOpens() throws Exception {
		BaseScreen<?> l_menu = tap(AppRunner.start(), "Community");
		// The mailbox is restricted, so the tap opens no screen.
		assertNull(tap(l_menu, "Mailbox"));
		Dialog l_dialog = AppRunner.logIn("", "");
		// Empty fields leave the dialog open with the empty-field message.
		assertTrue(AppRunner.waitFor(() -> message(l_dialog).equals(l_dialog.getContext().getString(R.string.str_login_emptyfield))));
		AppRunner.logIn("bob", "alice123");
		// A wrong pair shows the wrong-credentials message and stores no user.
		assertTrue(AppRunner.waitFor(() -> message(l_dialog).equals(l_dialog.getContext().getString(R.string.str_login_wrongcredentials))));
		assertNull(MobApplication.Instance().getLoggedInUser());

		AppRunner.logIn("Bob", "bob456");
		// A valid login stores the user, here the one with id 2, and closes the dialog.
		assertTrue(AppRunner.waitFor(() -> MobApplication.Instance().getLoggedInUser() != null));
		assertEquals(2, MobApplication.Instance().getLoggedInUser().getId());
		assertEquals("Stone", MobApplication.Instance().getLoggedInUser().getLastname());
		assertFalse(l_dialog.isShowing());
		// After the login, the same tap opens the mailbox.
		assertEquals(PrivateMessagesThreadList.class, tap(l_menu, "Mailbox").getClass());
	}

	@Test
	public void backReturnsToPreviousScreenWithTitleAndParameters() throws Exception {
		BaseScreen<?> l_home = (BaseScreen<?>) AppRunner.start();
		BaseScreen<?> l_menu = tap(l_home, "News");
		BaseScreen<?> l_gallery = tap(l_menu, "Gallery");
		// Home, the menu and the gallery are each recorded, which makes three history entries.
		assertEquals(3, MobApplication.Instance().getHistory().size());
		// The gallery tabs open their screen without recording it.
		l_gallery.findViewById(R.id.BaseGalleryHorizontalListVideoButton).performClick();
		Activity l_videos = AppRunner.next(3000);
		assertEquals(VideoGalleryHorzListScreen.class, l_videos.getClass());
		// Still three entries: the tab's screen was not added to history.
		assertEquals(3, MobApplication.Instance().getHistory().size());

		l_videos.onBackPressed();
		// Back on the gallery removes its history entry and finishes it, leaving two entries.
		l_gallery.onBackPressed();
		assertTrue(l_gallery.isFinishing());
		assertEquals(2, MobApplication.Instance().getHistory().size());
		// The previous activity is not resumed on its own in this test, so onResume is called
		// directly; resuming the menu restores its current screen, title, category and parameters
		// from history.
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(l_menu);
		assertEquals(l_menu, MobApplication.Instance().getCurrentScreen());
		assertEquals("News", MobApplication.Instance().getCurrentApplicationTitle());
		assertEquals(2, MobApplication.Instance().getCurrentMenuCategory().getId());
		assertEquals(2, MobApplication.Instance().getCurrentScreenParameters().get("catid"));

		l_menu.onBackPressed();
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(l_home);
		// Back from the menu leaves only the home entry, and home has no menu category.
		assertEquals(1, MobApplication.Instance().getHistory().size());
		assertEquals("Demo Company", MobApplication.Instance().getCurrentApplicationTitle());
		assertNull(MobApplication.Instance().getCurrentMenuCategory());
	}

	@Test
	public void homeFeedShowsNotificationsAndOpensTheirItems() throws Exception {
		Activity l_home = AppRunner.start();
		String l_shown = AppRunner.describe(l_home);
		// describe puts a cell's lines on separate lines: the message first, then its kind.
		assertTrue(l_shown, l_shown.contains("New announcement\nAnnouncement"));
		assertTrue(l_shown, l_shown.contains("New offer\nOffer"));
		BaseScreen<?> l_event = tap(l_home, "New event");
		assertEquals(EventScreen.class, l_event.getClass());
		assertEquals("Event", l_event.getHistoryItem().getScreenTitle());
		// The tapped notification passes its event's id as the "APP_Event_id" parameter.
		assertEquals(Integer.valueOf(1), l_event.getHistoryItem().getPageParameters().get("APP_Event_id"));
	}

	@Test
	public void homeFeedHoldsAtMostTheServersMaximum() throws Exception {
		File l_data = AppRunner.copyOfData();
		Path l_init = new File(l_data, "mobileappinitdata.xml").toPath();
		// Lowers maxdevicenotifications in the copied init data from 20 to 2, so the feed keeps
		// only two items.
		Files.writeString(l_init, Files.readString(l_init).replace("<maxdevicenotifications>20<", "<maxdevicenotifications>2<"));
		restartServer(l_data);
		LinearLayout l_feed = (LinearLayout) AppRunner.start().findViewById(R.id.HomeScreenFeed);
		assertEquals(2, l_feed.getChildCount());
		// The second kept item is the event notification.
		assertEquals("New event\nEvent", ((TextView) l_feed.getChildAt(1)).getText().toString());
	}

	@Test
	public void notificationClickReloadsHomeOrOpensItOrStartsTheApp() throws Exception {
		// No screen yet: the app starts anew.
		Robolectric.buildActivity(HandleNotification.class).setup();
		assertEquals(JInitActivity.class, AppRunner.next(3000).getClass());
		Activity l_home;
		// Skips screens until the home screen opens, stopping at null if no activity opens within
		// ten seconds.
		do {
			l_home = AppRunner.next(10000);
		} while (l_home != null && !(l_home instanceof HomeScreen));
		assertNotNull(l_home);
		assertTrue(MobApplication.Instance().getApplicationWasRaisedByNotification());

		// On the home screen the feed is reloaded from the server.
		MobApplication.Instance().getDatasource().setDeviceNotifications(new ArrayList<>());
		LinearLayout l_feed = (LinearLayout) l_home.findViewById(R.id.HomeScreenFeed);
		l_feed.removeAllViews();
		Robolectric.buildActivity(HandleNotification.class).setup();
		assertTrue(AppRunner.waitFor(() -> l_feed.getChildCount() == 3));
		assertEquals(3, MobApplication.Instance().getDatasource().getDeviceNotifications().size());
		// No new activity opens, so the reload happened on the existing home screen.
		assertNull(AppRunner.next(500));

		// On another screen the home screen opens, with its own title.
		BaseScreen<?> l_menu = tap(l_home, "Information");
		Robolectric.buildActivity(HandleNotification.class).setup();
		BaseScreen<?> l_newHome = (BaseScreen<?>) AppRunner.next(3000);
		assertEquals(HomeScreen.class, l_newHome.getClass());
		// A home screen opened from a notification has no menu category, hence -1.
		assertScreen(l_newHome, "Demo Company", -1);
		// A new home activity opens rather than the menu screen being reused.
		assertTrue(l_menu != l_newHome);
	}

	/**
	 * Taps the cell of a_screen's body that starts with a_text; the screen the app opens, or null.
	 */
	private static BaseScreen<?> tap(Activity a_screen, String a_text) throws Exception {
		AppRunner.click(a_screen, a_text);
		// Waits up to 1.5 seconds; the result is null when no screen opens.
		return (BaseScreen<?>) AppRunner.next(1500);
	}

	private static String message(Dialog a_dialog) {
		return ((TextView) a_dialog.findViewById(R.id.LoginDialogMessage)).getText().toString();
	}

	/**
	 * a_screen has the title a_title and the menu category a_categoryId (-1: none).
	 */
	private static void assertScreen(BaseScreen<?> a_screen, String a_title, int a_categoryId) {
		assertEquals(a_title, a_screen.getHistoryItem().getScreenTitle());
		assertEquals(Utils.safeConvertToString(a_title), ((TextView) a_screen.findViewById(R.id.BaseScreenTitle)).getText().toString());
		MobileAppMenuCategory l_category = a_screen.getHistoryItem().getMenuCategory();
		// A missing category maps to -1, so callers can assert "none" with the same int parameter.
		assertEquals(a_categoryId, l_category == null ? -1 : l_category.getId());
	}
}
