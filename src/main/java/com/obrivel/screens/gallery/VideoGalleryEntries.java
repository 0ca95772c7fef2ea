/*
 * Shares the data and click handling of the two video gallery screens. load uses the
 * APP_VideoGallery_id parameter to choose between the list of galleries and the videos of one
 * gallery. The other helpers tell the two entity types apart with instanceof. Opening a gallery
 * reopens the calling screen class with the gallery id, which makes that screen load the gallery's
 * videos.
 */
package com.obrivel.screens.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obrivel.MobApplication;
import com.obrivel.entities.VideoGallery;
import com.obrivel.entities.VideoGalleryItem;
import com.obrivel.entities.XmlClass;
import com.obrivel.screens.base.BaseScreen;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.List;

/**
 * What the two video gallery screens show: the video galleries, or, opened with
 * "APP_VideoGallery_id", the videos of that gallery. A gallery opens the same screen for its
 * videos; a video opens in the system's viewer for its URL.
 */
final class VideoGalleryEntries {

	/**
	 * Not meant to be instantiated; every member is static.
	 */
	private VideoGalleryEntries() {
	}

	/**
	 * Replaces a_entries with the current screen's entries from the server; false on failure.
	 */
	static boolean load(List<XmlClass> a_entries) {
		// An id of 0 or below loads the galleries; a positive id loads the videos of that gallery.
		int l_galleryId = Utils.safeConvertToInt(MobApplication.Instance().getCurrentScreenParameters().get("APP_VideoGallery_id"));
		try {
			List<? extends XmlClass> l_entries;
			if (l_galleryId > 0) {
				l_entries = MobApplication.Instance().getDataProvider().fetchList(VideoGalleryItem.class, "galleryid", l_galleryId);
			} else {
				l_entries = MobApplication.Instance().getDataProvider().fetchList(VideoGallery.class);
			}
			// The list is cleared only after a successful fetch, so a failure keeps the previous
			// entries.
			a_entries.clear();
			a_entries.addAll(l_entries);
			return true;
		} catch (Exception e) {
			Logger.Instance().error("VideoGalleryEntries -> error loading the video galleries", e);
			return false;
		}
	}

	static String getTitle(XmlClass a_entry) {
		if (a_entry instanceof VideoGallery) {
			return ((VideoGallery) a_entry).getName();
		}
		// Anything that is not a VideoGallery is cast to VideoGalleryItem, so only these two types
		// may be passed.
		return ((VideoGalleryItem) a_entry).getName();
	}

	static String getThumbnailUrl(XmlClass a_entry) {
		if (a_entry instanceof VideoGallery) {
			return ((VideoGallery) a_entry).getThumbnailUrl();
		}
		return ((VideoGalleryItem) a_entry).getThumbnailUrl();
	}

	/**
	 * A gallery opens a_screenClass with its id; a video starts the system's viewer.
	 */
	static void open(Activity a_screen, Class<? extends BaseScreen<? extends View>> a_screenClass, XmlClass a_entry) {
		if (a_entry instanceof VideoGallery) {
			// The calling screen's own class is reopened, so a horizontal screen drills down
			// horizontally and a vertical one vertically.
			MobApplication.Instance().openPage(a_screen, a_screenClass, Utils.makeParams("APP_VideoGallery_id", Integer.valueOf(a_entry.getId())));
		} else {
			// The video URL is handed to whichever app handles ACTION_VIEW for it.
			a_screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((VideoGalleryItem) a_entry).getVideoUrl())));
		}
	}
}
