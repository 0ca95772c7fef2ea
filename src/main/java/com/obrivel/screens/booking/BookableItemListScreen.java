/*
 * Loads bookable items through the data provider into m_items, one page per call, and hands that
 * same list to BookableItemsAdapter.
 */
package com.obrivel.screens.booking;

import com.obrivel.MobApplication;
import com.obrivel.entities.BookableItem;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.screens.base.VerticalListScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * The items that can be booked, page by page: the main items only (parentid 0), not their add-ons.
 */
public class BookableItemListScreen extends VerticalListScreen<BookableItem> {

	private final List<BookableItem> m_items = new ArrayList<BookableItem>();

	@Override
	protected boolean loadData() {
		// Passes whether this is page 0 as load's second argument, followed by the name-value
		// pairs parentid 0 and the current page index.
		return MobApplication.Instance().getDataProvider().load(m_items, getCurrentPageIndex() == 0, BookableItem.class,
				"parentid", 0, "page", getCurrentPageIndex());
	}

	@Override
	protected List<BookableItem> getEntities() {
		return m_items;
	}

	@Override
	protected BaseCategoryAdapter<BookableItem> getAdapter() {
		return new BookableItemsAdapter(this, R.layout.bookableitemlistcell, getEntities());
	}
}
