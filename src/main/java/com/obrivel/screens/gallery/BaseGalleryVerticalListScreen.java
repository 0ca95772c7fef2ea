/*
 * Base for vertical gallery list screens: the same images and videos tab bar as the horizontal
 * gallery, over a ListView fed by an adapter that each subclass supplies.
 * initializeScreenAfterCreatedView binds the ListView, then styles and wires the tabs after the
 * base setup. setupWidgets then sets the adapter on that ListView, so it depends on the binding
 * having run first. Subclasses also report which gallery they are, which decides the highlighted
 * tab and which tab navigates.
 */
package com.obrivel.screens.gallery;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obrivel.MobApplication;
import com.obrivel.entities.XmlClass;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.screens.base.BaseListScreen;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

public abstract class BaseGalleryVerticalListScreen<T extends XmlClass>  extends BaseListScreen<T, LinearLayout> 
{
	/**
	 * Set only in initializeScreenAfterCreatedView; until then it is null, and setupWidgets would
	 * throw on it.
	 */
	private ListView m_listView;
	
	@Override
	protected void setupWidgets() 
	{
		// getAdapter is called again on the next line, so the adapter set on the list is the
		// second result; the first only decides whether to log.
		BaseCategoryAdapter<T> l_adapter = getAdapter();
		if (l_adapter != null)
		{
			m_listView.setAdapter(getAdapter());
		}
		else
		{
			// A null adapter leaves the list without an adapter and logs with no exception.
			Logger.Instance().error("BaseGalleryVerticalListScreen -> getAdapter() returned Null", null);
		}
	}

	/**
	 * Supplies the adapter for the list; returning null shows nothing and logs an error.
	 */
	protected abstract BaseCategoryAdapter<T> getAdapter();

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return R.layout.galleryverticallistscreen;
	}
	
	@Override
	protected void showNoDataMessage() {
		findViewById(R.id.BaseGalleryVerticalListNoData).setVisibility(View.VISIBLE);
	}

	@Override
	protected void initializeScreenAfterCreatedView()
	{
		try
		{
			//the base initialization...
			super.initializeScreenAfterCreatedView();
			
			//bind vars
			m_listView = (ListView)findViewById(R.id.BaseGalleryVerticalListScreenListView);
			
			//Tabs for images and videos galleries
			FrameLayout l_lytImages = (FrameLayout)findViewById(R.id.BaseGalleryVerticalListImageContainer);
			// These ids come from galleryverticallistscreen; a missing view makes the cast or the
			// calls below throw into the outer catch.
			Button l_btnImages = (Button)findViewById(R.id.BaseGalleryVerticalListImageButton);
			FrameLayout l_lytVideos = (FrameLayout)findViewById(R.id.BaseGalleryVerticalListVideoContainer);
			Button l_btnVideos = (Button)findViewById(R.id.BaseGalleryVerticalListVideoButton);
			LinearLayout l_lytButtons = (LinearLayout)findViewById(R.id.BaseGalleryVerticalListButtonsContainer);
			l_lytButtons.setBackgroundColor(Utils.getARGBColorFromString(MobApplication.Instance().getAppTheme().getSecbackgroundcolor()));
			l_lytButtons.invalidate();
			
			// The active gallery's tab gets the _hover background and the other tab the plain one,
			// both in the theme's secondary bar type.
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
			
			// No navigation happens when the images gallery is already shown; otherwise
			// navigateToGallery gets false here and true from the videos tab.
			l_btnImages.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) 
				{
					try
					{
						//if we are not already in images gallery, just go there
						if (!getIsImageGallery())
						{
							MobApplication.Instance().getMenuManager().navigateToGallery(BaseGalleryVerticalListScreen.this, false, false);
						}
					}
					catch(Exception ex)
					{
						Logger.Instance().error("BaseGalleryVerticalListScreen -> Error in going to image gallery...", ex);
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
							MobApplication.Instance().getMenuManager().navigateToGallery(BaseGalleryVerticalListScreen.this, true, false);
						}
					}
					catch(Exception ex)
					{
						Logger.Instance().error("BaseGalleryVerticalListScreen -> Error in going to video gallery...", ex);
					}
				}
			});
		}
		catch(Exception ex)
		{
			// Because the ListView is bound first, a later failure here still leaves it set,
			// though the tabs may be left unstyled or unwired.
			Logger.Instance().error("BaseGalleryVerticalListScreen -> initializeScreenAfterCreatedView() error", ex);
		}
	}
	
	protected abstract boolean getIsImageGallery();
	protected abstract boolean getIsVideoGallery();
	
}
