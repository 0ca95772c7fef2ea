/*
 * Serves a fixed, caller-built list of detail fragments to a pager. The page count and the page at
 * each position follow that list exactly, and getItem hands back the stored fragment rather than
 * creating a new one.
 */
package com.obrivel.screens.gallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class ImageGalleryDetailsLargePagerAdapter extends FragmentStatePagerAdapter {

	private ArrayList<ImageGalleryDetailLargeFragment> m_fragList = new ArrayList<ImageGalleryDetailLargeFragment>();
	
	public ImageGalleryDetailsLargePagerAdapter(FragmentManager a_fragmentManager, ArrayList<ImageGalleryDetailLargeFragment> a_fragList) {
		super(a_fragmentManager);
		// The caller's list reference is kept, replacing the empty default list.
		m_fragList = a_fragList;
	}

	@Override
	public Fragment getItem(int a_pos) {
		return m_fragList.get(a_pos);
	}

	@Override
	public int getCount() {
		return m_fragList.size();
	}

}
