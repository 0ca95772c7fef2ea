/*
 * One page of the horizontal image gallery detail: it shows an image with its title and
 * description, and opens the full view screen when its button is tapped. setData stores the item's
 * URL, name and description. onCreateView inflates the cell and applies them in fixUI, so setData
 * must come before the view is created. A flag and the button's enabled state keep a tap from
 * opening more than one full view until the page resumes.
 */
package com.obrivel.screens.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.entities.ImageGalleryItem;
import com.obrivel.kafkas.R;
import com.obrivel.urlimageviewhelper.UrlImageViewHelper;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

/**
 * extends Fragment, defines the widget to be in horizontal list of image gallery detail
 */
public class ImageGalleryDetailLargeFragment extends Fragment 
{
	private String m_imageURL;
	private ImageView m_image;
	private Button m_button;
	private TextView m_txtTitle, m_txtDescription;
	private String m_imgTitle, m_imgDescription;
	private boolean m_hasOpened;
	   
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) 
	{
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View l_view = inflater.inflate(R.layout.imagegallerylargecell, container, false);
        m_image = (ImageView) l_view.findViewById(R.id.ImageGalleryLargeScrollerCellImage);
        m_button = (Button) l_view.findViewById(R.id.ImageGalleryLargeScrollerCellButton);
        m_txtTitle = (TextView)l_view.findViewById(R.id.ImageGalleryLargeScrollerCellTitle);
        m_txtDescription = (TextView)l_view.findViewById(R.id.ImageGalleryLargeScrollerCellDescription);
        fixUI();
        return l_view;
    }
	
	public void setData(ImageGalleryItem a_item)
	{
		m_imageURL = a_item.getImageUrl();
        m_imgTitle = a_item.getName();
        m_imgDescription = a_item.getDescription();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Back from the full view: the page can open it again.
		m_hasOpened = false;
		if (m_button != null) {
			m_button.setEnabled(true);
		}
	}

	private void fixUI()
	{
		try
		{
			// noimage is passed as the default drawable for the image load.
			UrlImageViewHelper.setUrlDrawable(m_image, m_imageURL, R.drawable.noimage, ImageView.ScaleType.FIT_CENTER);
			m_txtTitle.setText(m_imgTitle);
			m_txtDescription.setText(m_imgDescription);
			
			m_hasOpened = false;
			Utils.makeClickable(this.getActivity(), m_button);
			m_button.setClickable(true);
			m_button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) 
				{
					// The first tap disables the button, and the flag ensures at most one full
					// view is opened until the page is resumed.
					m_button.setEnabled(false);
					//get the active item in the list
					int l_actItem = ((ImageGalleryHorzDetailScreen)getActivity()).getActiveItem();
					if (!m_hasOpened)
					{
						// The full view opens at the host's active item, not at an index stored in
						// this fragment.
						MobApplication.Instance().openPage(getActivity(), ImageGalleryFullViewScreen.class, 
								Utils.makeParams("APP_ImageGallery_actItem", Integer.valueOf(l_actItem)));
						m_hasOpened = true;
					}
				}
			});
		}
		catch(Exception ex)
		{
			Logger.Instance().error("ImageGalleryDetailLargeFrag -> initializeScreenAfterCreatedView() error", ex);
		}
	}
}
