/*
 * Lists the video galleries, or one gallery's videos, vertically. m_entries is filled by
 * VideoGalleryEntries and drawn by a GalleryListAdapter whose callbacks also go through
 * VideoGalleryEntries. A click on a gallery reopens this same class, so the drill-down stays in
 * the vertical layout.
 */
package com.obrivel.screens.gallery;

import com.obrivel.entities.XmlClass;
import com.obrivel.screens.base.BaseCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The video galleries as a list, or the videos of one gallery (see VideoGalleryEntries).
 */
public class VideoGalleryVertListScreen extends BaseGalleryVerticalListScreen<XmlClass> {

	private List<XmlClass> m_entries = new ArrayList<XmlClass>();

	@Override
	protected boolean loadData() {
		return VideoGalleryEntries.load(m_entries);
	}

	@Override
	protected List<XmlClass> getEntities() {
		return m_entries;
	}

	@Override
	protected BaseCategoryAdapter<XmlClass> getAdapter() {
		// The adapter gets the field's list itself, and load fills that same instance, so reloaded
		// entries reach the rows.
		return new GalleryListAdapter<XmlClass>(this, m_entries) {
			@Override
			protected String getImageUrl(XmlClass a_item) {
				return VideoGalleryEntries.getThumbnailUrl(a_item);
			}

			@Override
			protected String getTitle(XmlClass a_item) {
				return VideoGalleryEntries.getTitle(a_item);
			}

			@Override
			protected void open(XmlClass a_item) {
				VideoGalleryEntries.open(VideoGalleryVertListScreen.this, VideoGalleryVertListScreen.class, a_item);
			}
		};
	}

	@Override
	protected void clearWidgets() {
	}

	@Override
	protected boolean getIsImageGallery() {
		return false;
	}

	@Override
	protected boolean getIsVideoGallery() {
		return true;
	}
}
