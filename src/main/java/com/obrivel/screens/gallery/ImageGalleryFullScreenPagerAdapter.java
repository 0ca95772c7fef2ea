/*
 * Serves a fixed, caller-built list of full-screen image fragments to a pager. The count and
 * positions follow the list, and getItem returns the stored instance instead of building a new
 * fragment.
 */
package com.obrivel.screens.gallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class ImageGalleryFullScreenPagerAdapter extends FragmentStatePagerAdapter {

	private ArrayList<ImageGalleryFullScreenFragment> m_fragImages = new ArrayList<ImageGalleryFullScreenFragment>();
	
	public ImageGalleryFullScreenPagerAdapter(FragmentManager a_fragManager,
			ArrayList<ImageGalleryFullScreenFragment> a_fragImages) {
		super(a_fragManager);
		// The caller's list reference replaces the empty default list.
		m_fragImages = a_fragImages;
	}

	@Override
	public Fragment getItem(int a_pos) {
		return m_fragImages.get(a_pos);
	}

	@Override
	public int getCount() {
		return m_fragImages.size();
	}

}
