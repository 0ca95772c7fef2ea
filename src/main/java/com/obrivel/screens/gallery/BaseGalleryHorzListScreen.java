/*
 * Base for horizontal gallery screens that adds an images tab and a videos tab above the pages.
 * Subclasses report which gallery they are through getIsImageGallery and getIsVideoGallery. After
 * the base view setup, initializeScreenAfterCreatedView styles the tab bar from the app theme,
 * gives the active tab its hover background, and wires each tab to navigate to the other gallery
 * through the menu manager. Empty data shows the layout's no-data view.
 */
package com.obrivel.screens.gallery;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obrivel.MobApplication;
import com.obrivel.entities.XmlClass;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.HorizontalListScreen;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

public abstract class BaseGalleryHorzListScreen<T extends XmlClass> extends HorizontalListScreen<T> {

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return R.layout.galleryhorizontallistscreen;
	}

	/**
	 * Each flag picks the hover background for its tab and stops that tab from navigating to the
	 * gallery already shown.
	 */
	protected abstract boolean getIsImageGallery();
	protected abstract boolean getIsVideoGallery();
	
	@Override
	protected void showNoDataMessage() {
		// Only makes the no-data view visible.
		findViewById(R.id.BaseGalleryHorizontalListNoData).setVisibility(View.VISIBLE);
	}

	@Override
	protected void initializeScreenAfterCreatedView()
	{
		try
		{
			//the base initialization...
			super.initializeScreenAfterCreatedView();
			
			//Tabs for images and videos galleries
			FrameLayout l_lytImages = (FrameLayout)findViewById(R.id.BaseGalleryHorizontalListImageContainer);
			// These views come from galleryhorizontallistscreen, the layout returned above; a
			// missing id makes a cast or a later call throw, and the outer catch logs it.
			Button l_btnImages = (Button)findViewById(R.id.BaseGalleryHorizontalListImageButton);
			FrameLayout l_lytVideos = (FrameLayout)findViewById(R.id.BaseGalleryHorizontalListVideoContainer);
			Button l_btnVideos = (Button)findViewById(R.id.BaseGalleryHorizontalListVideoButton);
			LinearLayout l_lytButtons = (LinearLayout)findViewById(R.id.BaseGalleryHorizontalListButtonsContainer);
			// The tab bar and link colours come from the theme's secondary colour strings, parsed
			// to ARGB.
			l_lytButtons.setBackgroundColor(Utils.getARGBColorFromString(MobApplication.Instance().getAppTheme().getSecbackgroundcolor()));
			l_lytButtons.invalidate();
			
			// Example: an image gallery gets body_tab_menu_left_hover on the left tab and
			// body_tab_menu_right on the right one, both in the theme's secondary bar type.
			if (getIsImageGallery())
			{
				l_lytImages.setBackgroundDrawable(MobApplication.Instance().getAppTheme().getImage("body_tab_menu_left_hover", MobApplication.Instance().getAppTheme().getSecbarthemetype(), this));
			}
			else
			{
				l_lytImages.setBackgroundDrawable(MobApplication.Instance().getAppTheme().getImage("body_tab_menu_left", MobApplication.Instance().getAppTheme().getSecbarthemetype(), this));
			}
			l_lytImages.invalidate();
			
			if (getIsVideoGallery())
			{
				l_lytVideos.setBackgroundDrawable(MobApplication.Instance().getAppTheme().getImage("body_tab_menu_right_hover", MobApplication.Instance().getAppTheme().getSecbarthemetype(), this));
			}
			else
			{
				l_lytVideos.setBackgroundDrawable(MobApplication.Instance().getAppTheme().getImage("body_tab_menu_right", MobApplication.Instance().getAppTheme().getSecbarthemetype(), this));	
			}
			l_lytVideos.invalidate();
			
			l_btnImages.setText(getResources().getString(R.string.str_gallery_images));
			l_btnImages.setTextColor(Utils.getARGBColorFromString(MobApplication.Instance().getAppTheme().getSeclinkcolor()));
			Utils.makeClickable(this, l_btnImages);
			l_btnImages.invalidate();
			
			l_btnVideos.setText(getResources().getString(R.string.str_gallery_videos));
			l_btnVideos.setTextColor(Utils.getARGBColorFromString(MobApplication.Instance().getAppTheme().getSeclinkcolor()));
			Utils.makeClickable(this, l_btnVideos);
			l_btnVideos.invalidate();
			
			// Tapping the tab of the gallery already shown does nothing; otherwise
			// navigateToGallery is called with false for images, while the videos tab below passes
			// true.
			l_btnImages.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) 
				{
					try
					{
						//if we are not already in images gallery, just go there
						if (!getIsImageGallery())
						{
							MobApplication.Instance().getMenuManager().navigateToGallery(BaseGalleryHorzListScreen.this, false, false);
						}
					}
					catch(Exception ex)
					{
						Logger.Instance().error("BaseGalleryHorzListScreen -> Error in going to image gallery...", ex);
					}
					
				}
			});
			l_btnVideos.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) 
				{
					try
					{
						//if we are not already in videos gallery, just go there
						if (!getIsVideoGallery())
						{
							MobApplication.Instance().getMenuManager().navigateToGallery(BaseGalleryHorzListScreen.this, true, false);
						}
					}
					catch(Exception ex)
					{
						Logger.Instance().error("BaseGalleryHorzListScreen -> Error in going to video gallery...", ex);
					}
				}
			});
		}
		catch(Exception ex)
		{
			// A failure at any step skips the rest of the setup, so later tabs may stay unstyled
			// or without listeners.
			Logger.Instance().error("BaseGalleryHorzListScreen -> initializeScreenAfterCreatedView() error", ex);
		}
	}
	
}
