/*
 * Shows one gallery image full screen in a touch-zoomable view scaled to fit the screen. The image
 * URL must be set with setImageURL before the view is created. The URL is written into the saved
 * state so that a fragment rebuilt by the system can load the same image again.
 */
package com.obrivel.screens.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrivel.imageviewtouch.ImageViewTouch;
import com.obrivel.imageviewtouch.ImageViewTouchBase;
import com.obrivel.kafkas.R;
import com.obrivel.urlimageviewhelper.UrlImageViewHelper;

public class ImageGalleryFullScreenFragment extends Fragment {

	private String m_drawableURL;
	private String m_savedDrawableURL;
	private ImageViewTouch m_image;

	private static final String IMAGE_URL = "image_url";

	@Override
	public View onCreateView(LayoutInflater a_inflater, ViewGroup a_container, Bundle a_savedInstanceState) {
		View l_view = a_inflater.inflate(R.layout.imagealleryfullviewscreen, a_container, false);
		// A page rebuilt after rotation gets its URL back from its saved state.
		if (a_savedInstanceState != null) {
			m_drawableURL = a_savedInstanceState.getString(IMAGE_URL);
		}

		m_image = (ImageViewTouch) l_view.findViewById(R.id.ImageGalleryFullViewScreenImage);
	
		// While the URL loads, or if it is null, the view shows the noimage drawable as its
		// default.
		UrlImageViewHelper.setUrlDrawable(m_image, m_drawableURL, R.drawable.noimage);
		m_image.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
		return l_view;
	}

	@Override
	public void onSaveInstanceState(Bundle a_outState) {
		super.onSaveInstanceState(a_outState);
		a_outState.putString(IMAGE_URL, m_drawableURL);
	}

	/**
	 * Takes effect only if called before onCreateView; a value from saved state replaces it when
	 * the page is rebuilt.
	 */
	public void setImageURL(String a_drawableURL) {
		m_drawableURL = a_drawableURL;
	}
}
