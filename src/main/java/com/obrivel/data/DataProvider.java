/*
 * Builds request URLs, performs them and parses the XML answers into entity lists through
 * fetchList; the other methods wrap it and store the results in the Datasource, the Content or the
 * application state. fetchList throws, while the wrappers catch and log every failure and report
 * false or leave the old data in place. All calls block on the network, so callers must run them
 * off the main thread. loadInitData fetches the server variables first, because the active
 * language, and with it the lang parameter of later requests, exists only once they are loaded.
 */
package com.obrivel.data;

import android.content.Context;

import com.obrivel.MobApplication;
import com.obrivel.client.client;
import com.obrivel.entities.Announcement;
import com.obrivel.entities.AppTheme;
import com.obrivel.entities.DeviceNotificationsEntity;
import com.obrivel.entities.Event;
import com.obrivel.entities.ImageGallery;
import com.obrivel.entities.ImageGalleryItem;
import com.obrivel.entities.Language;
import com.obrivel.entities.MobileAppInitData;
import com.obrivel.entities.MobileAppMenuCategory;
import com.obrivel.entities.MobileAppMenuItem;
import com.obrivel.entities.Offer;
import com.obrivel.entities.ServerComEntity;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;
import com.obrivel.utils.XmlFactory;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Fetches entities from the content server (client.SERVER_URL) and keeps them in the datasource
 * and the content. A list of entity class C is asked for at SERVER_URL + "c" (the class name in
 * lower case), with the app id, the active language and the given filters as query parameters.
 */
public class DataProvider {

	/**
	 * Parameter names are appended as given, while values are URL-encoded as UTF-8; the lang
	 * parameter is left out while there is no active language.
	 */
	public <T> List<T> fetchList(String a_name, Class<T> a_class, Object... a_params) throws Exception {
		StringBuilder l_url = new StringBuilder(client.SERVER_URL).append(a_name).append("?appid=")
				.append(URLEncoder.encode(Utils.safeConvertToString(MobApplication.Instance().getAppId()), "UTF-8"));
		Language l_lang = MobApplication.Instance().getActiveLanguage();
		if (l_lang != null) {
			l_url.append("&lang=").append(URLEncoder.encode(l_lang.getCode(), "UTF-8"));
		}
		for (int i = 0; i + 1 < a_params.length; i += 2) {
			l_url.append('&').append(a_params[i]).append('=')
					.append(URLEncoder.encode(Utils.safeConvertToString(a_params[i + 1]), "UTF-8"));
		}
		HttpURLConnection l_connection = (HttpURLConnection) new URL(l_url.toString()).openConnection();
		// 10 s to connect and 20 s for each read; a timeout throws to the caller.
		l_connection.setConnectTimeout(10000);
		l_connection.setReadTimeout(20000);
		try {
			// An HTTP error status makes getInputStream throw, so only a successful response is
			// parsed.
			InputStream l_stream = l_connection.getInputStream();
			try {
				return new XmlFactory(false).GetClassMatchingList(l_stream, a_class);
			} finally {
				// The stream is closed before the connection is disconnected, both on success and
				// on a parse error.
				l_stream.close();
			}
		} finally {
			l_connection.disconnect();
		}
	}

	public <T> List<T> fetchList(Class<T> a_class, Object... a_params) throws Exception {
		// Locale.US keeps the lowercasing independent of the device language; under a Turkish
		// locale the "I" in "MobileAppInitData" would otherwise become a dotless i.
		return fetchList(a_class.getSimpleName().toLowerCase(java.util.Locale.US), a_class, a_params);
	}

	/**
	 * Loads what the start needs: the server variables (with the languages), the menu and the
	 * theme.
	 */
	public boolean loadInitData(Context a_context) {
		try {
			Datasource l_data = MobApplication.Instance().getDatasource();
			// This first request carries no lang parameter; once the variables are stored,
			// getActiveLanguage can resolve a language for the requests that follow.
			List<MobileAppInitData> l_vars = fetchList(MobileAppInitData.class);
			// An empty answer stops the start before anything is stored.
			if (l_vars.isEmpty()) {
				return false;
			}
			l_data.setServerVariables(l_vars.get(0));
			l_data.setMenuItems(fetchList(MobileAppMenuItem.class));
			List<MobileAppMenuCategory> l_categories = fetchList(MobileAppMenuCategory.class);
			// The menu items are stored before the categories are populated, and the categories
			// are published only after populating.
			for (MobileAppMenuCategory l_cat : l_categories) {
				l_cat.populateMenuItems();
			}
			l_data.setMenuCategories(l_categories);
			List<AppTheme> l_themes = fetchList(AppTheme.class);
			// A missing theme fails the start even though the server variables and the menu are
			// already stored.
			if (l_themes.isEmpty()) {
				return false;
			}
			MobApplication.Instance().setAppTheme(l_themes.get(0));
			// The overall result of the start is the result of the notification load.
			return loadDeviceNotifications(a_context);
		} catch (Exception e) {
			Logger.Instance().error("DataProvider -> loadInitData error", e);
			return false;
		}
	}

	/**
	 * Loads the device notifications (the home screen's feed, and the unread marks of the items).
	 */
	public boolean loadDeviceNotifications(Context a_context) {
		try {
			// The list is replaced only when the fetch succeeds; on failure the old notifications
			// stay.
			MobApplication.Instance().getDatasource().setDeviceNotifications(fetchList(DeviceNotificationsEntity.class));
			return true;
		} catch (Exception e) {
			Logger.Instance().error("DataProvider -> loadDeviceNotifications error", e);
			return false;
		}
	}

	/**
	 * Fetches a_class with the filters a_params into a_list, replacing its items when a_replace.
	 */
	public <T> boolean load(List<T> a_list, boolean a_replace, Class<T> a_class, Object... a_params) {
		try {
			List<T> l_items = fetchList(a_class, a_params);
			// Clearing happens after the fetch, so a failed request leaves the list unchanged.
			if (a_replace) {
				a_list.clear();
			}
			a_list.addAll(l_items);
			return true;
		} catch (Exception e) {
			Logger.Instance().error("DataProvider -> error loading " + a_class.getSimpleName(), e);
			return false;
		}
	}

	/**
	 * Loads one page of a content list: page 0 replaces the list, later pages add to it. With
	 * a_id > 0 only that item is asked for and added.
	 */
	private <T> boolean loadPage(List<T> a_list, Class<T> a_class, int a_page, int a_id) {
		// Example: a_id 17 asks with id=17 and appends the answer; with a_id 0, page 0 replaces
		// the list and page 2 appends to it.
		if (a_id > 0) {
			return load(a_list, false, a_class, "id", a_id);
		}
		return load(a_list, a_page == 0, a_class, "page", a_page);
	}

	public boolean loadAnnouncements(Context a_context, int a_page, int a_id) {
		return loadPage(MobApplication.Instance().getContent().getAnnouncements(), Announcement.class, a_page, a_id);
	}

	public boolean loadEvents(Context a_context, int a_page, int a_id) {
		return loadPage(MobApplication.Instance().getContent().getEvents(), Event.class, a_page, a_id);
	}

	public boolean loadOffers(Context a_context, int a_page, int a_id) {
		return loadPage(MobApplication.Instance().getContent().getOffers(), Offer.class, a_page, a_id);
	}

	public boolean loadImageGalleries(Context a_context) {
		return load(MobApplication.Instance().getContent().getImageGalleries(), true, ImageGallery.class);
	}

	public boolean loadImageGalleryItems(Context a_context, int a_galleryId) {
		// Replaces the list, so it holds only one gallery's items at a time.
		return load(MobApplication.Instance().getContent().getImageGalleryItems(), true, ImageGalleryItem.class, "galleryid", a_galleryId);
	}

	/**
	 * Downloads the server's file SERVER_URL + "files/" + a_name into the app's database folder
	 * (getCacheDir() + "dbs/") under the same name, replacing the cached copy. On failure the
	 * cached copy, if any, stays.
	 */
	public void downloadDatabaseFile(String a_name) {
		try {
			// The name is URL-encoded in the address but used unencoded as the local file name.
			Utils.downloadFile(client.SERVER_URL + "files/" + URLEncoder.encode(a_name, "UTF-8"),
					new File(MobApplication.Instance().getCacheDir() + "dbs"), a_name);
		} catch (Exception e) {
			Logger.Instance().error("DataProvider -> could not download " + a_name, e);
		}
	}

	/**
	 * Tells the server that the app is in use and reads back the unread message count.
	 */
	public void PingServer(Context a_context) {
		try {
			List<ServerComEntity> l_reply = fetchList("ping", ServerComEntity.class);
			// An empty reply or a failure leaves the stored count unchanged.
			if (!l_reply.isEmpty()) {
				MobApplication.Instance().getDatasource().setUnreadMessageCount(l_reply.get(0).getUnreadmessagecount());
			}
		} catch (Exception e) {
			Logger.Instance().error("DataProvider -> PingServer error", e);
		}
	}
}
