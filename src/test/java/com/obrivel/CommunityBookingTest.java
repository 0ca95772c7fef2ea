/*
 * Runs integration tests of the community and booking screens against the shipped server data.
 * open starts the app, opens the Community menu and taps Mailbox to bring up the login dialog. It
 * then logs in, waits until the application has a logged-in user, and opens the requested item.
 * show taps a text and waits until the next screen's view and list have loaded. m_menu keeps the
 * menu screen so a test can open further items from it after open returns.
 */
package com.obrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseScreen;
import com.obrivel.screens.booking.BookableItemListScreen;
import com.obrivel.screens.booking.UserBookingListScreen;
import com.obrivel.screens.community.BoardMessageListScreen;
import com.obrivel.screens.community.EndUserDetailScreen;
import com.obrivel.screens.community.EndUserListScreen;
import com.obrivel.screens.community.PrivateMessagesThreadList;

import org.junit.Test;

/**
 * The community and booking screens, each opened from the "Community" menu by a logged-in user.
 */
public class CommunityBookingTest extends AppRunner {

	/**
	 * Set only by open, so a test may call show(m_menu, ...) only after open.
	 */
	private Activity m_menu;

	@Test
	public void profileAndMembers() throws Exception {
		Activity l_profile = open("alice", "alice123", "My profile");
		assertEquals(EndUserDetailScreen.class, l_profile.getClass());
		String l_shown = AppRunner.describe(l_profile);
		assertTrue(l_shown, l_shown.contains("Alice Walker (alice)") && l_shown.contains("alice@example.com") && l_shown.contains("Madrid"));

		Activity l_members = show(m_menu, "Members");
		assertEquals(EndUserListScreen.class, l_members.getClass());
		l_shown = AppRunner.describe(l_members);
		assertTrue(l_shown, l_shown.contains("Alice Walker (alice)") && l_shown.contains("Bob Stone (bob)") && l_shown.contains("Engineer"));
		// The member list must not reveal the password used to log in as the second user.
		assertFalse(l_shown, l_shown.contains("bob456"));

		Activity l_bob = show(l_members, "Bob Stone (bob)");
		assertTrue(AppRunner.describe(l_bob).contains("bob@example.com"));
	}

	@Test
	public void boardAndOwnThreads() throws Exception {
		Activity l_board = open("alice", "alice123", "Message board");
		assertEquals(BoardMessageListScreen.class, l_board.getClass());
		String l_shown = AppRunner.describe(l_board);
		assertTrue(l_shown, l_shown.contains("Who is coming to the picnic on Saturday?") && l_shown.contains("Bob Stone"));

		Activity l_mailbox = show(m_menu, "Mailbox");
		assertEquals(PrivateMessagesThreadList.class, l_mailbox.getClass());
		l_shown = AppRunner.describe(l_mailbox);
		assertTrue(l_shown, l_shown.contains("Bob Stone") && l_shown.contains("3 messages"));
		// The logged-in user's own name must not appear as a thread partner.
		assertFalse(l_shown, l_shown.contains("Alice Walker"));
		// The new-message marker must be visible, so at least one thread is unread.
		assertTrue(l_mailbox.findViewById(R.id.GenericIsNewImage).isShown());
	}

	@Test
	public void bookableItemsAndOwnBookingsGrouped() throws Exception {
		Activity l_items = open("alice", "alice123", "Book");
		assertEquals(BookableItemListScreen.class, l_items.getClass());
		String l_shown = AppRunner.describe(l_items);
		assertTrue(l_shown, l_shown.contains("Meeting room") && l_shown.contains("EUR 80.00"));
		// The projector is absent from the bookable items even though a booking below still lists
		// it.
		assertFalse(l_shown, l_shown.contains("Projector"));

		Activity l_bookings = show(m_menu, "My bookings");
		assertEquals(UserBookingListScreen.class, l_bookings.getClass());
		l_shown = AppRunner.describe(l_bookings);
		// Items of one booking are shown joined by a comma, with the booking's reference and
		// status.
		assertTrue(l_shown, l_shown.contains("Meeting room, Projector") && l_shown.contains("BK-1001 Confirmed") && l_shown.contains("Guest room"));
	}

	@Test
	public void noBookingsShowsNoData() throws Exception {
		Activity l_bookings = open("bob", "bob456", "My bookings");
		assertEquals(UserBookingListScreen.class, l_bookings.getClass());
		// A user with no bookings gets the empty-state view and a list with zero rows.
		assertTrue(l_bookings.findViewById(R.id.VerticalListScreenNoData).isShown());
		assertEquals(0, ((ListView) l_bookings.findViewById(R.id.VerticalListScreenList)).getCount());
	}

	/**
	 * Starts the app, opens the community menu, logs in through the dialog that its restricted
	 * item asks for, opens its item a_item and waits for that screen's data.
	 */
	private Activity open(String a_username, String a_password, String a_item) throws Exception {
		m_menu = show(AppRunner.start(), "Community");
		// Tapping Mailbox only serves to bring up the login dialog here.
		AppRunner.click(m_menu, "Mailbox");
		AppRunner.logIn(a_username, a_password);
		// Waits until the application records the logged-in user before opening a_item.
		assertTrue(AppRunner.waitFor(() -> MobApplication.Instance().getLoggedInUser() != null));
		return show(m_menu, a_item);
	}

	/**
	 * Clicks the view showing a_text on a_screen and returns the screen it opens, once loaded.
	 */
	private Activity show(Activity a_screen, String a_text) throws Exception {
		AppRunner.click(a_screen, a_text);
		// Picks up the activity the tap started, within 3 s.
		final Activity l_next = AppRunner.next(3000);
		// Ready means the screen's base view is visible and, on a list screen, the list has drawn
		// rows or the no-data view is showing. Screens without VerticalListScreenList only need
		// the base view. The cast expects the opened activity to be a BaseScreen.
		assertTrue(AppRunner.waitFor(() -> ((BaseScreen<?>) l_next).getBaseObrivelView().getVisibility() == View.VISIBLE
				&& (l_next.findViewById(R.id.VerticalListScreenList) == null || ((ListView) l_next.findViewById(R.id.VerticalListScreenList)).getChildCount() > 0
						|| l_next.findViewById(R.id.VerticalListScreenNoData).isShown())));
		return l_next;
	}
}
