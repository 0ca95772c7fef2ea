/*
 * Holds the server configuration that DataProvider.loadInitData and loadDeviceNotifications store,
 * and answers lookups over it. Gallery items and point types are delegated to the Content lists,
 * so each has a single copy. Read marks for device notifications live in the settings as one
 * comma-separated string of "type_id" keys, so they persist across restarts while the notification
 * list itself is fetched again.
 */
package com.obrivel.data;

import android.content.Context;

import com.obrivel.MobApplication;
import com.obrivel.entities.ImageGalleryItem;
import com.obrivel.entities.InteriorMapPointType;
import com.obrivel.entities.Language;
import com.obrivel.entities.DeviceNotificationsEntity;
import com.obrivel.entities.MobileAppInitData;
import com.obrivel.entities.MobileAppMenuCategory;
import com.obrivel.entities.MobileAppMenuItem;
import com.obrivel.enums.LiveFeedType;
import com.obrivel.utils.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's configuration from the server: server variables, languages, menu and the device
 * notifications with their read marks.
 */
public class Datasource {

	/**
	 * null until loadInitData stores the first answer; getActiveLanguage returns null until then.
	 */
	private MobileAppInitData m_serverVariables;
	private List<Language> m_languages = new ArrayList<Language>();
	private List<MobileAppMenuCategory> m_menuCategories = new ArrayList<MobileAppMenuCategory>();
	private List<MobileAppMenuItem> m_menuItems = new ArrayList<MobileAppMenuItem>();
	private List<DeviceNotificationsEntity> m_deviceNotifications = new ArrayList<DeviceNotificationsEntity>();
	private int m_unreadMessageCount = 0;

	public MobileAppInitData getServerVariables() {
		return m_serverVariables;
	}

	public void setServerVariables(MobileAppInitData a_serverVariables) {
		m_serverVariables = a_serverVariables;
	}

	public List<Language> getLanguages() {
		return m_languages;
	}

	public List<MobileAppMenuCategory> getMenuCategories() {
		return m_menuCategories;
	}

	public void setMenuCategories(List<MobileAppMenuCategory> a_menuCategories) {
		m_menuCategories = a_menuCategories;
	}

	public List<MobileAppMenuItem> getMenuItems() {
		return m_menuItems;
	}

	public void setMenuItems(List<MobileAppMenuItem> a_menuItems) {
		m_menuItems = a_menuItems;
	}

	public MobileAppMenuCategory getMenuCategoryById(int a_id) {
		// null when no category has the id.
		return Content.findById(m_menuCategories, a_id);
	}

	// The gallery items have one holder, the content's list, which the detail screen loads.
	public List<ImageGalleryItem> getImageGalleryItems() {
		return MobApplication.Instance().getContent().getImageGalleryItems();
	}

	// The point types have one holder, the content's list, which the interior map database fills.
	public InteriorMapPointType getInteriorMapPointType(int a_id) {
		return Content.findById(MobApplication.Instance().getContent().getInteriorMapPointTypes(), a_id);
	}

	public List<DeviceNotificationsEntity> getDeviceNotifications() {
		return m_deviceNotifications;
	}

	public void setDeviceNotifications(List<DeviceNotificationsEntity> a_notifications) {
		m_deviceNotifications = a_notifications;
	}

	public int getUnreadMessageCount() {
		return m_unreadMessageCount;
	}

	public void setUnreadMessageCount(int a_count) {
		m_unreadMessageCount = a_count;
	}

	private static String getReadMarkKey(LiveFeedType a_type, int a_id) {
		// Example: a type whose value is 2 and the id 15 give the key "2_15".
		return a_type.getValue() + "_" + a_id;
	}

	private List<String> getReadMarks(Context a_context) {
		String l_marks = MobApplication.Instance().readSetting(a_context, Constants.DEVICE_NOTIFICATION_RED_KEY, "");
		// Copied into an ArrayList because the list from Arrays.asList has a fixed size and
		// markDeviceNotificationEntityAsRed adds to it.
		return new ArrayList<String>(Arrays.asList(l_marks.split(",")));
	}

	/**
	 * Marks the device notification for this item as read; the marks are kept in the settings.
	 */
	public void markDeviceNotificationEntityAsRed(Context a_context, LiveFeedType a_type, int a_id) {
		List<String> l_marks = getReadMarks(a_context);
		String l_key = getReadMarkKey(a_type, a_id);
		// A mark already present is not written again, so the marks stay unique; nothing in this
		// class removes a mark.
		if (!l_marks.contains(l_key)) {
			l_marks.add(l_key);
			// Example: the stored marks "1_4" plus the key "2_15" are saved as "1_4,2_15".
			MobApplication.Instance().writeSetting(a_context, Constants.DEVICE_NOTIFICATION_RED_KEY, String.join(",", l_marks));
		}
	}

	/**
	 * An item is unread while a device notification for it has not been marked read.
	 */
	public Boolean deviceNotificationEntityIsUnread(Context a_context, LiveFeedType a_type, int a_id) {
		for (DeviceNotificationsEntity l_notification : m_deviceNotifications) {
			// Only an item with a loaded notification can be unread; without one it counts as read
			// whatever the marks say. The settings are read only at the first matching
			// notification.
			if (l_notification.getType() == a_type && l_notification.getId() == a_id) {
				return !getReadMarks(a_context).contains(getReadMarkKey(a_type, a_id));
			}
		}
		return false;
	}
}
