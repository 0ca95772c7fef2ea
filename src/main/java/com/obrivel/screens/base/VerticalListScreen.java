/*
 * Adds page-by-page loading to BaseListScreen. The page index starts at 0; loadMoreItems raises it
 * and calls reloadData, and subclasses read getCurrentPageIndex in their loadData. setupWidgets
 * creates the adapter once and afterwards only refreshes it.
 */
package com.obrivel.screens.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.obrivel.entities.XmlClass;
import com.obrivel.kafkas.R;
import com.obrivel.utils.Constants;

import java.util.List;

/**
 * A list of entities loaded page by page: the adapter's "more" row on the last cell loads the
 * next page while the last one came back full.
 */
public abstract class VerticalListScreen<T extends XmlClass> extends BaseListScreen<T, FrameLayout> {

	private int m_currentPageIndex = 0;
	private BaseCategoryAdapter<T> m_adapter;

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return R.layout.verticallistscreen;
	}

	protected abstract BaseCategoryAdapter<T> getAdapter();

	public int getCurrentPageIndex() {
		return m_currentPageIndex;
	}

	boolean hasMoreItems() {
		List<T> l_entities = getEntities();
		// On page 1 the list needs at least 2 × FIXED_PAGE_SIZE items to count as full, so a short
		// page ends further loading.
		return l_entities != null && l_entities.size() >= (m_currentPageIndex + 1) * Constants.FIXED_PAGE_SIZE;
	}

	void loadMoreItems() {
		m_currentPageIndex++;
		reloadData();
	}

	@Override
	protected void setupWidgets() {
		// Created only once, so reloads keep the same adapter over the same list.
		if (m_adapter == null) {
			m_adapter = getAdapter();
			((ListView) findViewById(R.id.VerticalListScreenList)).setAdapter(m_adapter);
		}
		m_adapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shown again after a detail: the rows show the read marks that it changed.
		if (m_adapter != null) {
			m_adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void clearWidgets() {
	}

	@Override
	protected void showNoDataMessage() {
		findViewById(R.id.VerticalListScreenNoData).setVisibility(View.VISIBLE);
	}
}
