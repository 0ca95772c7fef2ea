/*
 * Shows list entities as full-width pages in a horizontal paging scroller with a circle page
 * indicator. Setup finds the views, resets the page index and colours the indicator from the theme
 * before the base load starts. setupWidgets then takes the subclass pages and sizes the scroller
 * and indicator to their count. Through IPagingView, initPaging adds the pages to the container
 * and updatePaging records the page reached.
 */
package com.obrivel.screens.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obrivel.MobApplication;
import com.obrivel.entities.XmlClass;
import com.obrivel.kafkas.R;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;
import com.obrivel.widgets.CirclePageIndicator;
import com.obrivel.widgets.HorizontalPagingScrollView;
import com.obrivel.widgets.IPagingView;

import java.util.List;

public abstract class HorizontalListScreen<T extends XmlClass> extends BaseListScreen<T, HorizontalPagingScrollView> implements
		IPagingView {

	private HorizontalPagingScrollView m_scrollView;
	private LinearLayout m_scrollViewContainer;
	private CirclePageIndicator m_pagingView;
	private int m_currentPageIndex;
	private List<FrameLayout> m_pages;

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return R.layout.horizontallistscreen;
	}


	@Override
	protected void initializeScreenAfterCreatedView() {
		try {

			m_scrollView = (HorizontalPagingScrollView) findViewById(R.id.HorizontalListScreenScroller);
			m_scrollViewContainer = (LinearLayout) findViewById(R.id.HorizontalListScreenScrollerContainer);
			m_pagingView = (CirclePageIndicator) findViewById(R.id.HorizontalListScreenPaging);

			// Registers this screen as the IPagingView that the scroller reports to.
			m_scrollView.setAttachedActivity(this);

			// Reset before the load starts, because subclass loadData passes this index to the
			// provider.
			m_currentPageIndex = 0;
			m_pagingView.setPageColor(Utils.getARGBColorFromString(MobApplication.Instance().getAppTheme().getSecondarytextcolor()));
			m_pagingView.setFillColor(Utils.getARGBColorFromString(MobApplication.Instance().getAppTheme().getLinkcolor()));
			
			

			// Called last so that the load starts only after the view fields are set; an exception
			// before this point means the load never starts.
			super.initializeScreenAfterCreatedView();

		} catch (Exception e) {
			Logger.Instance().error(
					"HorizontalListScreen -> initializeScreenAfterCreatedView() error",
					e);
		}
	}

	@Override
	protected void setupWidgets() {
		
		
		m_pages = getPages();
		if (m_pages != null) {
			// The indicator is hidden only when there is exactly one page.
			if (m_pages.size() == 1) {
				m_pagingView.setVisibility(View.GONE);
			}
			else { 
				m_pagingView.setVisibility(View.VISIBLE);
			}
			m_pagingView.setPageCount(m_pages.size());
			m_pagingView.setCurrentPage(0);
			
			// The scroller gets the page count and the page width, the same width initPaging gives
			// each page.
			m_scrollView.setParams(m_pages.size(), getMainBodyWidth());
		}
		else {
			Logger.Instance().error("HorizontalListScreen -> getPages() returned null", null);
		}

	}

	protected abstract List<FrameLayout> getPages();

	@Override
	protected void clearWidgets() {
		m_scrollViewContainer.removeAllViews();
	}
	
	
	public int getCurrentPageIndex() {
		return m_currentPageIndex;
	}

	@Override
	public void initPaging(boolean a_showPaging) {

		// Depends on setupWidgets having already set m_pages.
		for (FrameLayout l_layout : m_pages) {
			
			m_scrollViewContainer.addView(l_layout, getMainBodyWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
		}


	}

	@Override
	public void updatePaging(int a_currentPage) {
		// Stored so that getCurrentPageIndex and the share handlers use the visible page.
		m_currentPageIndex = a_currentPage;
		m_pagingView.setCurrentPage(a_currentPage);
	}

}
