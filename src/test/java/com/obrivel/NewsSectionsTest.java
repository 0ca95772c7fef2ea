/*
 * Drives the three news sections through the app's screens, reaching each by clicking visible text
 * from the home screen through the News menu. openSection and clickText chain AppRunner.find,
 * click and next, so each step waits for the next screen before it is read. count and cell read
 * lists through the adapter, not through laid-out children. Read marks set in the first test's
 * first pass are checked again after AppRunner.reset.
 */
package com.obrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obrivel.kafkas.R;
import com.obrivel.screens.base.HorizontalListScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Announcements, events and offers: opened from the menu in list and horizontal mode, paged,
 * their details and read marks, sharing, and an empty section.
 */
public class NewsSectionsTest extends AppRunner {

	/**
	 * Each pair is a menu label and the prefix of its item titles: Events rows read "Event 1", and
	 * that detail contains "Text of event 1.".
	 */
	private static final String[][] SECTIONS = { { "Announcements", "Announcement" }, { "Events", "Event" }, { "Offers", "Offer" } };

	@Test
	public void listsPageOpenDetailsAndKeepReadMarksAcrossRestart() throws Exception {
		Activity l_home = AppRunner.start();
		for (String[] l_section : SECTIONS) {
			Activity l_list = openSection(l_home, l_section[0]);
			ListView l_view = (ListView) l_list.findViewById(R.id.VerticalListScreenList);
			assertTrue(l_section[0], AppRunner.waitFor(() -> count(l_view) == 10));
			// Before any detail opens, row 0 shows the new mark and row 1 hides it.
			assertEquals(View.VISIBLE, cell(l_view, 0).findViewById(R.id.GenericIsNewImage).getVisibility());
			assertEquals(View.GONE, cell(l_view, 1).findViewById(R.id.GenericIsNewImage).getVisibility());
			// Row 9 ends the first page of ten and carries the more button. Clicking it brings 11
			// rows, and the new row 10 shows no button.
			cell(l_view, 9).findViewById(R.id.MoreButtonLayout).performClick();
			assertTrue(AppRunner.waitFor(() -> count(l_view) == 11));
			assertEquals(View.GONE, cell(l_view, 10).findViewById(R.id.MoreButtonLayout).getVisibility());

			Activity l_detail = clickText(cell(l_view, 0), l_section[1] + " 1");
			assertTrue(AppRunner.waitFor(() -> AppRunner.describe(l_detail).contains("Text of " + l_section[1].toLowerCase() + " 1.")));
			l_detail.finish();
			l_list.finish();
		}
		assertEquals(2, MobApplication.Instance().getDatasource().getUnreadMessageCount());

		// The second pass needs each first row's new mark gone, so read marks must outlive
		// AppRunner.reset.
		AppRunner.reset();
		l_home = AppRunner.start();
		for (String[] l_section : SECTIONS) {
			ListView l_view = (ListView) openSection(l_home, l_section[0]).findViewById(R.id.VerticalListScreenList);
			assertTrue(AppRunner.waitFor(() -> count(l_view) == 10));
			assertEquals(l_section[0], View.GONE, cell(l_view, 0).findViewById(R.id.GenericIsNewImage).getVisibility());
		}
	}

	@Test
	public void horizontalScreensPageThroughItems() throws Exception {
		Activity l_home = AppRunner.start();
		// Set after start and before any section opens, newstype 1 makes the sections open as
		// HorizontalListScreen, which the cast below relies on.
		MobApplication.Instance().getAppTheme().setNewstype(1);
		for (String[] l_section : SECTIONS) {
			HorizontalListScreen<?> l_screen = (HorizontalListScreen<?>) openSection(l_home, l_section[0]);
			ViewGroup l_pages = (ViewGroup) l_screen.findViewById(R.id.HorizontalListScreenScrollerContainer);
			assertTrue(l_section[0], AppRunner.waitFor(() -> l_pages.getChildCount() == 10));
			assertTrue(AppRunner.describe(l_screen).contains(l_section[1] + " 10"));
			assertEquals(View.VISIBLE, l_screen.findViewById(R.id.HorizontalListScreenPaging).getVisibility());

			View l_scroller = l_screen.findViewById(R.id.HorizontalListScreenScroller);
			// All events share one down time. The swipe starts with ACTION_MOVE at x 600 and lifts
			// at x 100, 100 ms later. That is a 500-pixel drag to the left, which must end on page
			// 1.
			long l_time = SystemClock.uptimeMillis();
			l_scroller.dispatchTouchEvent(MotionEvent.obtain(l_time, l_time, MotionEvent.ACTION_MOVE, 600, 100, 0));
			l_scroller.dispatchTouchEvent(MotionEvent.obtain(l_time, l_time + 100, MotionEvent.ACTION_UP, 100, 100, 0));
			assertEquals(1, l_screen.getCurrentPageIndex());
			// A tap far from the last swipe's start keeps the page.
			l_scroller.dispatchTouchEvent(MotionEvent.obtain(l_time, l_time + 200, MotionEvent.ACTION_DOWN, 900, 100, 0));
			l_scroller.dispatchTouchEvent(MotionEvent.obtain(l_time, l_time + 250, MotionEvent.ACTION_UP, 900, 100, 0));
			assertEquals(1, l_screen.getCurrentPageIndex());
			l_screen.finish();
		}
	}

	@Test
	public void emptySectionShowsNoData() throws Exception {
		File l_dir = AppRunner.copyOfData();
		// Only offers come back empty: the copy's offer.xml becomes an empty list, and the server
		// restarts on the copy before the app starts.
		Files.write(new File(l_dir, "offer.xml").toPath(), "<list/>".getBytes());
		restartServer(l_dir);
		Activity l_list = openSection(AppRunner.start(), "Offers");
		// An empty reply must show the no-data view and raise no toast.
		assertTrue(AppRunner.waitFor(() -> l_list.findViewById(R.id.VerticalListScreenNoData).isShown()));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void sharingWithoutFacebookEndsInSharingFailed() throws Exception {
		ListView l_view = (ListView) openSection(AppRunner.start(), "Offers").findViewById(R.id.VerticalListScreenList);
		assertTrue(AppRunner.waitFor(() -> count(l_view) == 10));
		Activity l_detail = clickText(cell(l_view, 1), "Offer 2");
		assertTrue(AppRunner.waitFor(() -> AppRunner.describe(l_detail).contains("CODE2")));
		// The start-up data turns sharing on: the share button shows.
		((ViewGroup) l_detail.findViewById(R.id.BaseScreenNavBarButtons)).getChildAt(0).performClick();
		// The com.facebook classes in this build open no session and send no request, so the share
		// must end in the str_SharingFailed toast.
		String l_failed = l_detail.getString(R.string.str_SharingFailed);
		assertTrue(AppRunner.waitFor(() -> l_failed.equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void itemNotHeldIsLoadedById() throws Exception {
		assertEquals(0, MobApplication.Instance().getContent().getEvents().size());
		// No screen was started, so no events are held yet. Event 11 lies past the first page of
		// ten and is loaded alone by its id.
		assertEquals("Event 11", MobApplication.Instance().getContent().getEventAndReloadIfNeeded(11).getTitle());
		assertEquals(1, MobApplication.Instance().getContent().getEvents().size());
		// An offer id with no match gives null, not an exception.
		assertNull(MobApplication.Instance().getContent().getOfferAndReloadIfNeeded(99));
	}

	/**
	 * Opens a menu item of the News category from the home screen.
	 */
	private static Activity openSection(Activity a_home, String a_item) throws Exception {
		return clickText(clickText(a_home.getWindow().getDecorView(), "News").getWindow().getDecorView(), a_item);
	}

	/**
	 * Clicks the text a_text in a_view (its nearest clickable holder) and returns the screen it
	 * opens.
	 */
	private static Activity clickText(View a_view, String a_text) throws Exception {
		AppRunner.click(AppRunner.find(a_view, a_text));
		return AppRunner.next(5000);
	}

	private static int count(ListView a_list) {
		ListAdapter l_adapter = a_list.getAdapter();
		// The adapter is null until data arrives; returning 0 lets waitFor keep polling without
		// failing.
		return l_adapter == null ? 0 : l_adapter.getCount();
	}

	/**
	 * The list's row a_position as the list builds it.
	 */
	private static View cell(ListView a_list, int a_position) {
		// A null convertView makes the adapter build a fresh row outside the list, so its views
		// can be read and clicked without layout or scrolling. Callers wait on count first, since
		// getAdapter is null before that.
		return a_list.getAdapter().getView(a_position, null, a_list);
	}
}
