/*
 * Shows the datasource's gallery images in a full-screen pager with a depth transition, one
 * fragment per image URL. The starting page comes from the current screen parameter
 * APP_ImageGallery_actItem, which is removed once it has been read. On back, the pager's current
 * position is passed to the previous screen's parameters under the same key. The detail screen
 * reads that key in onResume to return to the same image.
 */
package com.obrivel.screens.gallery;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import com.obrivel.MobApplication;
import com.obrivel.entities.ImageGalleryItem;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseScreen;
import com.obrivel.screens.misc.DepthPageTransformer;
import com.obrivel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryFullViewScreen extends BaseScreen<FrameLayout> {

	private ViewPager m_viewPager;
	private List<ImageGalleryItem> m_imageGalleryItems = new ArrayList<ImageGalleryItem>();
	private ImageGalleryFullScreenPagerAdapter m_adapter;
	private ArrayList<ImageGalleryFullScreenFragment> m_fragImagesList = new ArrayList<ImageGalleryFullScreenFragment>();
	@Override
	public int getBaseObrivelLayoutResourceId() {
		return R.layout.fullimagecontainer;
	}

	@Override
	protected void initializeScreenAfterCreatedView() {
		m_viewPager = (ViewPager) findViewById(R.id.fullImageViewPager);
		
		m_imageGalleryItems = MobApplication.Instance().getDatasource().getImageGalleryItems();
		// Builds fragments in datasource order, so pager position i shows item i.
		for (int i = 0; i < m_imageGalleryItems.size(); i++) {
			ImageGalleryFullScreenFragment l_frag = new ImageGalleryFullScreenFragment();
			l_frag.setImageURL(m_imageGalleryItems.get(i).getImageUrl());
			m_fragImagesList.add(l_frag);
		}
		m_adapter = new ImageGalleryFullScreenPagerAdapter(getSupportFragmentManager(), m_fragImagesList);
		m_viewPager.setAdapter(m_adapter);
		// The true argument draws pages in reverse order, as a depth-style transition needs.
		m_viewPager.setPageTransformer(true, new DepthPageTransformer());

		// The key is removed after use so that a later initialization starts at page 0 instead of
		// reusing a stale position.
		if (MobApplication.Instance().getCurrentScreenParameters().containsKey("APP_ImageGallery_actItem")) {
			m_viewPager.setCurrentItem(Utils.safeConvertToInt(MobApplication.Instance().getCurrentScreenParameters().get("APP_ImageGallery_actItem")));
			MobApplication.Instance().getCurrentScreenParameters().remove("APP_ImageGallery_actItem");
		}
	}
	
	@Override
	protected boolean getHasNavBar() {
		return false;
	}

	@Override
	protected boolean getHasTabBar() {
		return false;
	}

	@Override
	protected boolean getShowMainBodybackgroundImage() {
		return false;
	}

	@Override
	protected boolean getIsThemeable() {
		return false;
	}

	@Override
	public void onBackPressed() {
		int l_actItem = 0;
		// If the pager was never set up, position 0 is reported instead.
		if (m_viewPager != null) l_actItem = m_viewPager.getCurrentItem();

		Utils.passParamsToPreviousScreen("APP_ImageGallery_actItem", l_actItem);
		super.onBackPressed();
	}
}
