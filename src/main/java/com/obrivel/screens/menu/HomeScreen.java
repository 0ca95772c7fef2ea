/*
 * Builds the home screen from two lists held by the datasource: the menu categories, each a cell
 * that navigates through the menu manager, and the device notifications, shown as cells in
 * HomeScreen Feed. triggerHandlePushNotifications reloads the notifications in the background,
 * then rebuilds the feed on the UI thread with showDeviceNotifications, the same method the first
 * setup calls. Both lists get their cells from MenuScreen.addMenuCell.
 */
package com.obrivel.screens.menu;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.obrivel.MobApplication;
import com.obrivel.entities.DeviceNotificationsEntity;
import com.obrivel.entities.MobileAppMenuCategory;
import com.obrivel.enums.LiveFeedType;
import com.obrivel.kafkas.R;
import com.obrivel.screens.announcements.AnnouncementScreen;
import com.obrivel.screens.base.BaseScreen;
import com.obrivel.screens.events.EventScreen;
import com.obrivel.screens.offers.OfferScreen;
import com.obrivel.utils.Utils;

/**
 * The home screen: the menu categories from the server, each opening through the menu manager,
 * and under them the device notifications as a feed, each opening its item's detail screen.
 */
public class HomeScreen extends BaseScreen<ScrollView> {

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return R.layout.homescreen;
	}

	@Override
	protected void initializeScreenAfterCreatedView() {
		LinearLayout l_container = (LinearLayout) findViewById(R.id.HomeScreenCategories);
		// The category is final so that each click listener keeps its own one.
		for (final MobileAppMenuCategory l_category : MobApplication.Instance().getDatasource().getMenuCategories()) {
			MenuScreen.addMenuCell(l_container, l_category.getName(), new View.OnClickListener() {
				@Override
				public void onClick(View a_view) {
					MobApplication.Instance().getMenuManager().navigateToCategory(HomeScreen.this, l_category);
				}
			});
		}
		showDeviceNotifications();
	}

	/**
	 * Reloads the device notifications from the server, off the UI thread, and shows the feed
	 * anew.
	 */
	public void triggerHandlePushNotifications() {
		new AsyncLoadNotifications().execute();
	}

	private class AsyncLoadNotifications extends AsyncTask<String, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(String... a_params) {
			// The load's result is not checked: onPostExecute rebuilds the feed from whatever the
			// datasource holds, success or not.
			return MobApplication.Instance().getDataProvider().loadDeviceNotifications(HomeScreen.this);
		}

		@Override
		protected void onPostExecute(Boolean a_result) {
			showDeviceNotifications();
		}
	}

	/**
	 * One cell per notification with its title and type. Only announcements, events and offers
	 * have a detail screen, so other kinds are left out. The server's maximum (0 for none) limits
	 * the cells.
	 */
	private void showDeviceNotifications() {
		LinearLayout l_feed = (LinearLayout) findViewById(R.id.HomeScreenFeed);
		// Removing the old cells first lets the feed be rebuilt on every reload without
		// duplicates.
		l_feed.removeAllViews();
		int l_max = MobApplication.Instance().getDatasource().getServerVariables().getDeviceNotificationMaxItemHistoryCount();
		for (final DeviceNotificationsEntity l_notification : MobApplication.Instance().getDatasource().getDeviceNotifications()) {
			// Only added cells count toward the maximum, and skipped kinds add none. Example: with
			// a maximum of 3 and five notifications whose second is of another kind, the first,
			// third and fourth get cells.
			if (l_max > 0 && l_feed.getChildCount() >= l_max) {
				break;
			}
			final int l_typeName;
			final Class<? extends BaseScreen<? extends View>> l_screen;
			final String l_paramKey;
			if (l_notification.getType() == LiveFeedType.LIVE_FEED_BOARD_ANNOUNCEMENT) {
				l_typeName = R.string.str_feed_announcement;
				l_screen = AnnouncementScreen.class;
				l_paramKey = "APP_Announcement_id";
			}
			else if (l_notification.getType() == LiveFeedType.LIVE_FEED_BOARD_EVENT) {
				l_typeName = R.string.str_feed_event;
				l_screen = EventScreen.class;
				l_paramKey = "APP_Event_id";
			}
			else if (l_notification.getType() == LiveFeedType.LIVE_FEED_BOARD_OFFER) {
				l_typeName = R.string.str_feed_offer;
				l_screen = OfferScreen.class;
				l_paramKey = "APP_Offer_id";
			}
			else {
				continue;
			}
			// The cell text is the title, a line break, then the kind's name.
			MenuScreen.addMenuCell(l_feed, l_notification.getTitle() + "\n" + getString(l_typeName), new View.OnClickListener() {
				@Override
				public void onClick(View a_view) {
					// The app title becomes the kind's name before the detail screen opens, with
					// the item's id under that screen's parameter key.
					MobApplication.Instance().setCurrentApplicationTitle(getString(l_typeName));
					MobApplication.Instance().openPage(HomeScreen.this, l_screen, Utils.makeParams(l_paramKey, l_notification.getId()));
				}
			});
		}
	}
}
