/*
 * In-memory store of the screens' content lists, each list owned here and filled in place by
 * DataProvider. The ...AndReloadIfNeeded lookups search a list by id and, on a miss, ask
 * DataProvider for that one item and then search again. The active point types are derived from
 * the loaded points, so they must be recomputed after the points change.
 */
package com.obrivel.data;

import com.obrivel.MobApplication;
import com.obrivel.entities.Announcement;
import com.obrivel.entities.Event;
import com.obrivel.entities.ImageGallery;
import com.obrivel.entities.ImageGalleryItem;
import com.obrivel.entities.InteriorMapLevel;
import com.obrivel.entities.InteriorMapPoint;
import com.obrivel.entities.InteriorMapPointType;
import com.obrivel.entities.Offer;
import com.obrivel.entities.XmlClass;

import java.util.ArrayList;
import java.util.List;

/**
 * The content loaded from the server (or a local database) for the screens.
 */
public class Content {

	private List<Announcement> m_announcements = new ArrayList<Announcement>();
	private List<Event> m_events = new ArrayList<Event>();
	private List<Offer> m_offers = new ArrayList<Offer>();
	private List<ImageGallery> m_imageGalleries = new ArrayList<ImageGallery>();
	private List<ImageGalleryItem> m_imageGalleryItems = new ArrayList<ImageGalleryItem>();
	private List<InteriorMapLevel> m_interiorMapLevels = new ArrayList<InteriorMapLevel>();
	private List<InteriorMapPoint> m_interiorMapPoints = new ArrayList<InteriorMapPoint>();
	private List<InteriorMapPointType> m_interiorMapPointTypes = new ArrayList<InteriorMapPointType>();
	/**
	 * Point type ids in order of first use by a point, rebuilt by
	 * updateActiveInteriorMapPointTypeIds.
	 */
	private List<Integer> m_activeInteriorMapPointTypeIds = new ArrayList<Integer>();

	public List<Announcement> getAnnouncements() {
		return m_announcements;
	}

	public List<Event> getEvents() {
		return m_events;
	}

	public List<Offer> getOffers() {
		return m_offers;
	}

	public List<ImageGallery> getImageGalleries() {
		return m_imageGalleries;
	}

	public List<ImageGalleryItem> getImageGalleryItems() {
		return m_imageGalleryItems;
	}

	public List<InteriorMapLevel> getInteriorMapLevels() {
		return m_interiorMapLevels;
	}

	public List<InteriorMapPoint> getInteriorMapPoints() {
		return m_interiorMapPoints;
	}

	public List<InteriorMapPointType> getInteriorMapPointTypes() {
		return m_interiorMapPointTypes;
	}

	/**
	 * Linear scan that returns the first item with the id, or null; package-visible so Datasource
	 * shares it.
	 */
	static <T extends XmlClass> T findById(List<T> a_list, int a_id) {
		for (T l_item : a_list) {
			if (l_item.getId() == a_id) {
				return l_item;
			}
		}
		return null;
	}

	public Announcement getAnnouncementAndReloadIfNeeded(int a_id) {
		// A miss triggers a blocking request for that id on the calling thread; the fetched item
		// is appended to the list rather than replacing it. If the server does not return it, or
		// the request fails (on the main thread Android rejects it and load logs the error), the
		// second search returns null.
		if (findById(m_announcements, a_id) == null) {
			MobApplication.Instance().getDataProvider().loadAnnouncements(null, 0, a_id);
		}
		return findById(m_announcements, a_id);
	}

	public Event getEventAndReloadIfNeeded(int a_id) {
		if (findById(m_events, a_id) == null) {
			MobApplication.Instance().getDataProvider().loadEvents(null, 0, a_id);
		}
		return findById(m_events, a_id);
	}

	public Offer getOfferAndReloadIfNeeded(int a_id) {
		if (findById(m_offers, a_id) == null) {
			MobApplication.Instance().getDataProvider().loadOffers(null, 0, a_id);
		}
		return findById(m_offers, a_id);
	}

	/**
	 * Marks active the point types that at least one loaded point uses.
	 */
	public void updateActiveInteriorMapPointTypeIds() {
		// Cleared first so that types whose points were removed drop out. Example: points of types
		// 3, 5, 3 give [3, 5].
		m_activeInteriorMapPointTypeIds.clear();
		for (InteriorMapPoint l_point : m_interiorMapPoints) {
			if (!m_activeInteriorMapPointTypeIds.contains(l_point.getPointtype())) {
				m_activeInteriorMapPointTypeIds.add(l_point.getPointtype());
			}
		}
	}

	public List<Integer> getActiveInteriorMapPointTypeIds() {
		return m_activeInteriorMapPointTypeIds;
	}
}
