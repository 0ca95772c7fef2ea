/*
 * Detail screen for one image gallery. It pairs a large pager of image fragments with a horizontal
 * strip of thumbnail cells. loadData asks the data provider for the gallery whose id is in
 * APP_ImageGallery_id; setupWidgets then builds the strip and the pager from the same getEntities
 * list, so cell index and page index match. Paging updates the strip highlight through
 * onPageSelected, and tapping a cell sets the page through setCurrentPageIndex.
 * APP_ImageGallery_actItem restores the position after setup and after returning from the full
 * view.
 */
package com.obrivel.screens.gallery;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.obrivel.MobApplication;
import com.obrivel.controls.NavBarImageButton;
import com.obrivel.entities.ImageGalleryItem;
import com.obrivel.entities.ShareEntity;
import com.obrivel.enums.UIButtonSize;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseListScreen;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryHorzDetailScreen extends BaseListScreen<ImageGalleryItem, FrameLayout> implements ViewPager.OnPageChangeListener {

	private ViewPager m_pager;
	private ImageGalleryDetailsLargePagerAdapter m_adapter;
	private HorizontalScrollView m_smallScroller;
	private LinearLayout m_smallScrollerContainer;
	/**
	 * One cell per entity, in entity order; the list is filled only by setupSmallScroller.
	 */
	private List<ImageGalleryDetailSmallScrollerCell> m_smallScrollerItems;
	private List<Object> m_lstButtons;
	/**
	 * Index of the highlighted cell; it starts at 0 to match the cell that setupSmallScroller
	 * selects first.
	 */
	private int m_selectedThumbnail = 0;

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return R.layout.imageallerydetailscreen;
	}

	@Override
	protected void initializeScreenAfterCreatedView() {
		try {
		m_pager = (ViewPager) findViewById(R.id.DetailImageGalleryViewPager);
		m_pager.setOnPageChangeListener(this);
		// Keeps up to four pages on each side of the current page alive, so nearby images are not
		// rebuilt while swiping.
		m_pager.setOffscreenPageLimit(4);
		m_smallScroller = (HorizontalScrollView) findViewById(R.id.ImageGalleryScreenSmallScroller);
		m_smallScrollerContainer = (LinearLayout) findViewById(R.id.ImageGalleryScreenSmallScrollerContainer);

			// Views are looked up before calling the base initialization, which is expected to
			// drive loadData and setupWidgets that use these fields.
			super.initializeScreenAfterCreatedView();
		} catch (Exception e) {
			Logger.Instance().error("ImageGalleryHorzDetailScreen -> initializeScreenAfterCreatedView() error", e);
		}
	}

	@Override
	protected boolean loadData() {
		int l_curGalleryId = Utils.safeConvertToInt(MobApplication.Instance().getCurrentScreenParameters().get("APP_ImageGallery_id"));
		return MobApplication.Instance().getDataProvider().loadImageGalleryItems(this, l_curGalleryId);
	}

	@Override
	protected List<ImageGalleryItem> getEntities() {
		return MobApplication.Instance().getContent().getImageGalleryItems();
	}

	/**
	 * Builds one large fragment per entity, in entity order, so each fragment's position equals
	 * its thumbnail index.
	 */
	protected ArrayList<ImageGalleryDetailLargeFragment> getPages() {
		ArrayList<ImageGalleryDetailLargeFragment> l_result = new ArrayList<ImageGalleryDetailLargeFragment>();

		List<ImageGalleryItem> l_entities = getEntities();
		for (ImageGalleryItem l_item : l_entities) {
			ImageGalleryDetailLargeFragment l_tempFrag = new ImageGalleryDetailLargeFragment();
			l_tempFrag.setData(l_item);
			l_result.add(l_tempFrag);
		}
		return l_result;
	}

	@Override
	protected void setupWidgets() {
		// The strip is built before the pager gets its adapter. Moving the pager then finds
		// m_smallScrollerItems filled when onPageSelected fires.
		setupSmallScroller();

		m_adapter = new ImageGalleryDetailsLargePagerAdapter(getSupportFragmentManager(), this.getPages());
		m_pager.setAdapter(m_adapter);
		returnToPreviousPosition();
	}

	private void setupSmallScroller() {
		int l_smallScrollerHeight = m_smallScroller.getHeight();
		// Each thumbnail is 1.5 times the strip height wide, rounded; for example, a 100 px strip
		// gives 150 px cells. The strip must already be measured, or the width is 0.
		int l_smallScrollerItemWidth = (int) Math.round((l_smallScrollerHeight * 1.5));
		m_smallScrollerItems = new ArrayList<ImageGalleryDetailSmallScrollerCell>();
		List<ImageGalleryItem> l_entities = getEntities();
		int l_counter = 0;
		for (ImageGalleryItem l_item : l_entities) {
			ImageGalleryDetailSmallScrollerCell l_cell = new ImageGalleryDetailSmallScrollerCell(this, l_item, l_counter++, l_smallScrollerItemWidth);
			m_smallScrollerContainer.addView(l_cell, l_smallScrollerItemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
			m_smallScrollerItems.add(l_cell);
		}

		// Highlights the first cell to match the pager's initial page 0; with no entities nothing
		// is selected.
		if (m_smallScrollerItems.size() > 0) m_smallScrollerItems.get(0).setIsSelected(true);
	}

	@Override
	protected void showNoDataMessage() {
		findViewById(R.id.ImageGalleryScreenNoData).setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Back from the full view, which put its position in this screen's parameters; used once.
		if (m_adapter != null && MobApplication.Instance().getCurrentScreenParameters().containsKey("APP_ImageGallery_actItem")) {
			returnToPreviousPosition();
			MobApplication.Instance().getCurrentScreenParameters().remove("APP_ImageGallery_actItem");
		}
	}

	public int getCurrentPageIndex() {
		return m_pager.getCurrentItem();
	}

	public void setCurrentPageIndex(int a_index) {
		// Moving the pager also moves the strip highlight through onPageSelected.
		m_pager.setCurrentItem(a_index);
	}

	@Override
	protected void clearWidgets() {
	}

	@Override
	protected List<Object> getNavbarButtons() {
		// The list is built once and then cached. When sharing is off it stays null, and the
		// server flag is checked again on each call.
		if (m_lstButtons == null) {
			if(MobApplication.Instance().getDatasource().getServerVariables().getHassharing()){
			m_lstButtons = new ArrayList<Object>();
			NavBarImageButton l_btnShare = new NavBarImageButton(this, UIButtonSize.UIBSize_Small, "icon_share");
			l_btnShare.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					try {
						int l_currentImageIndex = getCurrentPageIndex();
						// Shares only when the current page has a matching entity, which avoids an
						// out-of-range index if the list has shrunk.
						if (l_currentImageIndex < getEntities().size()) {
							ShareEntity l_entity = new ShareEntity();
							l_entity.setImageUrl(getEntities().get(l_currentImageIndex).getImageUrl());
							l_entity.setTitle(getEntities().get(l_currentImageIndex).getName());
							MobApplication.Instance().getSocialController().share(ImageGalleryHorzDetailScreen.this, l_entity);
						}
					} catch (Exception ex) {
						Logger.Instance().error("ERROr -> share on click", ex);
					}
				}
			});
			m_lstButtons.add(l_btnShare);
			}
		}
		return m_lstButtons;
	}

	public int getActiveItem() {
		return m_pager.getCurrentItem();
	}
	
	public void returnToPreviousPosition() {
    	// Reads the position left by the full view. The pager's setCurrentItem then clamps it to
    	// the available pages.
    	int l_actItem = Utils.safeConvertToInt(MobApplication.Instance().getCurrentScreenParameters().get("APP_ImageGallery_actItem"));
		m_pager.setCurrentItem(l_actItem);
	}

	@Override
	public void onPageScrollStateChanged(int a_state) {
	}

	@Override
	public void onPageScrolled(int a_position, float a_positionOffset, int a_positionOffsetPixels) {
	}

	public void onPageSelected(int a_position) {
		// Clears the old highlight before setting the new one. a_position must be a valid thumbnail
		// index.
		m_smallScrollerItems.get(m_selectedThumbnail).setIsSelected(false);
		m_smallScrollerItems.get(a_position).setIsSelected(true);
		// Remembered so that the next page change can clear this cell's highlight.
		m_selectedThumbnail = a_position;
	}
}
