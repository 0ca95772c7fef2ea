/*
 * Fills one product catalogue row from a ProductCatalogueItemEntity. It decides which labels,
 * images, icons and arrows show, and it wires the row tap and the favourite tap. setupView finds
 * every child view and runs the shared helpers for the base layout, details arrow, group labels,
 * favourite icon and image. It then branches on the list type. The default catalogue places the
 * title and fills the subtitle, code, description and image frame. Any other type shows the name
 * over an image sized from the body width. Most helpers set visibility on both paths, so a reused
 * view keeps no look from an earlier item.
 */
package com.obrivel.screens.productcatalogue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.controls.JLabel;
import com.obrivel.entities.AppTheme;
import com.obrivel.entities.ProductCatalogueItemEntity;
import com.obrivel.entities.XmlClass;
import com.obrivel.enums.ProductCatologListType;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.screens.custompages.CustomPageScreen;
import com.obrivel.screens.map.MapScreen;
import com.obrivel.urlimageviewhelper.UrlImageViewHelper;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.List;

public class ItemAdapter extends BaseCategoryAdapter<XmlClass> {
	
	/**
	 * ARGB hex string parsed by Utils.getARGBColorFromString; applied to the title in the
	 * non-default branch and to group labels in the big image list.
	 */
	private static final String TEXT_COLOR = "FFFAFAFA";
	private AppTheme m_theme = null;
	private Drawable m_detailsArrowDrawable = null;
	private ProductCatologListType m_listType;
	/**
	 * The image and arrow container height is the body width times this value, e.g. 1080 px *
	 * 0.5625 = 607.5, cast down to 607 px; nothing here changes it.
	 */
	private double m_imageThemeAspectRatio = 0.5625; //default for big image theme
	private boolean m_showsFavIcon;
	private boolean m_isBigImageTheme = false;
	
	/**
	 * Passes resource 0 and a null item list and leaves the theme, arrow drawable and list type
	 * unset; the six-argument constructor is the one that sets them for setupView.
	 */
	public ItemAdapter(Context context) {
		super(context, 0, null);
	}

	public ItemAdapter(Context a_context, int a_resource, List<XmlClass> a_items, ProductCatologListType a_listType, boolean a_showsFavIcon, boolean a_isBigImageTheme) {
		super(a_context, a_resource, a_items);
		m_theme = MobApplication.Instance().getAppTheme();
		// Loaded once and shared by every row that shows a details arrow.
		m_detailsArrowDrawable = m_theme.getImage("arrow_link", a_context);
		m_listType = a_listType;
		m_showsFavIcon = a_showsFavIcon;
		m_isBigImageTheme = a_isBigImageTheme;
	}

	@Override
	protected void setupView(XmlClass a_item, View a_view, int a_position) {
		// Read from the current screen on each bind; it drives the title widths and the image
		// heights below.
		final int l_width = MobApplication.Instance().getCurrentScreen().getMainBodyWidth();
		try
		{
			// An item of any other type throws ClassCastException here, which the catch below
			// logs, leaving the view as it was.
			final ProductCatalogueItemEntity l_entity = (ProductCatalogueItemEntity)a_item;
						
			ImageView l_imgFav = (ImageView) a_view.findViewById(R.id.ProductCatalogueItemFavIcon);
			ImageView l_imgThumbnail = (ImageView) a_view.findViewById(R.id.ProductItemImage);
			
			ImageView l_imageFrame = (ImageView) a_view.findViewById(R.id.ProductImageFrame);
			
			JLabel l_txtSubTitle = (JLabel) a_view.findViewById(R.id.ProductItemSubTileText);
			JLabel l_txtCode = (JLabel) a_view.findViewById(R.id.ProductItemCodeText);
			
			LinearLayout l_upSpacer = (LinearLayout) a_view.findViewById(R.id.ProductUpSpacer);
			LinearLayout l_downSpacer = (LinearLayout) a_view.findViewById(R.id.ProductDownSpacer);
			
			JLabel l_txtNameUp = (JLabel) a_view.findViewById(R.id.ProductCatalogueItemTitleTextUp);
			JLabel l_txtNameDown = (JLabel) a_view.findViewById(R.id.ProductCatalogueItemTitleTextDown);
			
			ImageView l_detailsArrow = (ImageView)a_view.findViewById(R.id.ProductCatalogueDetailsArrow);
			
			JLabel l_txtGroup1 = (JLabel)a_view.findViewById(R.id.ProductItemFirstGroupText);
			JLabel l_txtGroup2 = (JLabel)a_view.findViewById(R.id.ProductItemSecondGroupText);
			JLabel l_txtGroup3 = (JLabel)a_view.findViewById(R.id.ProductItemThirdGroupText);
			
			LinearLayout l_lytBase = (LinearLayout)a_view.findViewById(R.id.ProductCatalogueItemCell);
			
			JLabel l_txtDscr = (JLabel)a_view.findViewById(R.id.ProductItemDescription);
			
			//make up the visual elements
			fixBaseLayout(l_entity, l_lytBase);
			
			fixDetailsArrow(l_entity, l_detailsArrow);
			
			fixGroups(l_entity, l_txtGroup1, l_txtGroup2, l_txtGroup3);

			fixFavIcon(l_entity, l_imgFav);
			
			fixImage(l_entity, l_imgThumbnail);
							
			// m_listType is compared with equals, so it must be set by the six-argument
			// constructor before any row is bound.
			if(m_listType.equals(ProductCatologListType.DEFAULT_CATALOG))
			{
				// Title placement cascade: a bare item gets the upper title with spacers. With
				// code, subtitle and thumbnail all empty, the name also goes in the upper label.
				// Otherwise it goes in the lower label. E.g. code "A1" with no subtitle or
				// thumbnail fails both tests and lands in the lower label.
				if (!onlyTitleVisible(l_entity, l_upSpacer, l_downSpacer, l_txtNameUp, l_txtNameDown)) {
					if (!imageRowIsMissing(l_entity, l_txtNameUp, l_txtNameDown)) {
						somethingFromImageRowIsMissing(l_entity, l_txtNameUp, l_txtNameDown);
					}			
				} 
				
				fixSubtitle(l_entity, l_txtSubTitle);
				fixCode(l_entity, l_txtCode);
				fixDescription(l_entity, l_txtDscr);
				fixImageFrame(l_entity, l_imageFrame);

				//give the title the remaining width after the other elements
				l_txtNameUp.setWidth(l_width - Utils.convertDPToPixels(m_context, 35));
				l_txtNameDown.setWidth(l_width - Utils.convertDPToPixels(m_context, 35));
			}	
			else
			{
				// Only the upper title is filled on this path; the lower title, subtitle, code,
				// description and frame are not touched here.
				l_txtNameUp.setText(l_entity.getName());	
				l_txtNameUp.setTextColor(Utils.getARGBColorFromString(TEXT_COLOR));
				l_imgThumbnail.getLayoutParams().height = (int)(l_width * m_imageThemeAspectRatio);
				
				LinearLayout l_arrowCont = (LinearLayout)a_view.findViewById(R.id.ProductCatalogueArrowCont);
				
				// The arrow container takes the image's height, so the arrow spans the whole
				// picture; without detail it is removed from layout.
				if(l_entity.getHasDetail())
				{
					l_arrowCont.setVisibility(View.VISIBLE);
					l_arrowCont.getLayoutParams().height =  (int)(l_width * m_imageThemeAspectRatio);
				}
				else
				{
					l_arrowCont.setVisibility(View.GONE);
				}
			}
		}
		catch(Exception ex)
		{
			Logger.Instance().error("ProductCatalogItemAdapter Error!!", ex);
		}
	}
	/**
	 * True when code, subtitle and thumbnail are all empty after Utils.safeConvertToString; then
	 * the name goes in the upper label. It is only called after onlyTitleVisible returned false,
	 * so a detail flag or a group string is present.
	 */
	private boolean imageRowIsMissing(ProductCatalogueItemEntity a_entity, TextView a_txtNameUp, TextView a_txtNameDown) {
		boolean isMissing = false;
		if (Utils.safeConvertToString(a_entity.getCode()).equalsIgnoreCase("") &&
			Utils.safeConvertToString(a_entity.getSubTitle()).equalsIgnoreCase("") &&
			Utils.safeConvertToString(a_entity.getThumbnailUrl()).equalsIgnoreCase("")) {			
			a_txtNameDown.setVisibility(View.GONE);
			a_txtNameUp.setVisibility(View.VISIBLE);
			
			a_txtNameUp.setText(a_entity.getName());
			isMissing = true;
		}
		return isMissing;
	}
	/**
	 * Reached when code, subtitle or thumbnail has a value: the name moves to the lower label and
	 * the upper one is hidden.
	 */
	private void somethingFromImageRowIsMissing(ProductCatalogueItemEntity a_entity, TextView a_txtNameUp, TextView a_txtNameDown) {
		a_txtNameUp.setVisibility(View.GONE);
		a_txtNameDown.setVisibility(View.VISIBLE);
		a_txtNameDown.setText(a_entity.getName());		
	}
	/**
	 * True only when code, subtitle, thumbnail and all three group strings are empty and the item
	 * has no detail; the description is not checked. The false branch hides both spacers, so a
	 * view bound earlier to a bare item does not keep them.
	 */
	private boolean onlyTitleVisible(ProductCatalogueItemEntity a_entity, LinearLayout a_upSpacer,
			LinearLayout a_dowSpacer, TextView a_txtNameUp,	TextView a_txtNameDown) {
		boolean isOnlyTitle = false;
		if (Utils.safeConvertToString(a_entity.getCode()).equalsIgnoreCase("") &&
			Utils.safeConvertToString(a_entity.getSubTitle()).equalsIgnoreCase("") &&
			Utils.safeConvertToString(a_entity.getThumbnailUrl()).equalsIgnoreCase("") &&
			a_entity.getHasDetail() == false &&
			Utils.safeConvertToString(a_entity.getFirstGroupItemsString()).equalsIgnoreCase("") &&
			Utils.safeConvertToString(a_entity.getSecondGroupItemsString()).equalsIgnoreCase("") &&
			Utils.safeConvertToString(a_entity.getThirdGroupItemsString()).equalsIgnoreCase("")) {
			
			a_upSpacer.setVisibility(View.VISIBLE);
			a_dowSpacer.setVisibility(View.VISIBLE);
			a_txtNameDown.setVisibility(View.GONE);
			a_txtNameUp.setVisibility(View.VISIBLE);
			
			a_txtNameUp.setText(a_entity.getName());
			isOnlyTitle = true;
		} else {
			a_upSpacer.setVisibility(View.GONE);
			a_dowSpacer.setVisibility(View.GONE);
		}
		return isOnlyTitle;
	}
	/**
	 * Each group label shows only when its show flag is on and its string is not empty; otherwise
	 * it is hidden. The three blocks differ only in which group they read.
	 */
	private void fixGroups(ProductCatalogueItemEntity a_entity, JLabel a_txtGroup1, JLabel a_txtGroup2, JLabel a_txtGroup3) {
		if(a_entity.getShowsTheGroup1Labels())
		{
			if(!Utils.safeConvertToString(a_entity.getFirstGroupItemsString()).equalsIgnoreCase(""))
			{
				a_txtGroup1.setVisibility(View.VISIBLE);
				a_txtGroup1.setText(a_entity.getFirstGroupItemsString());
				// In the big image list the label text is recoloured with TEXT_COLOR.
				if(m_listType.equals(ProductCatologListType.BIG_IMAGE_CATALOG))
				{
					a_txtGroup1.setTextColor(Utils.getARGBColorFromString(TEXT_COLOR));
				}
			}
			else
			{
				a_txtGroup1.setVisibility(View.GONE);
			}
		}
		else
		{
			a_txtGroup1.setVisibility(View.GONE);
		}
		
		if(a_entity.getShowsTheGroup2Labels())
		{
			if(!Utils.safeConvertToString(a_entity.getSecondGroupItemsString()).equalsIgnoreCase(""))
			{
				a_txtGroup2.setVisibility(View.VISIBLE);
				a_txtGroup2.setText(a_entity.getSecondGroupItemsString());
				if(m_listType.equals(ProductCatologListType.BIG_IMAGE_CATALOG))
				{
					a_txtGroup2.setTextColor(Utils.getARGBColorFromString(TEXT_COLOR));
				}
			}
			else
			{
				a_txtGroup2.setVisibility(View.GONE);
			}
		}
		else
		{
			a_txtGroup2.setVisibility(View.GONE);
		}
		
		if(a_entity.getShowsTheGroup3Labels())
		{
			if(!Utils.safeConvertToString(a_entity.getThirdGroupItemsString()).equalsIgnoreCase(""))
			{
				a_txtGroup3.setVisibility(View.VISIBLE);
				a_txtGroup3.setText(a_entity.getThirdGroupItemsString());
				if(m_listType.equals(ProductCatologListType.BIG_IMAGE_CATALOG))
				{
					a_txtGroup3.setTextColor(Utils.getARGBColorFromString(TEXT_COLOR));
				}
			}
			else
			{
				a_txtGroup3.setVisibility(View.GONE);
			}
		}
		else
		{
			a_txtGroup3.setVisibility(View.GONE);
		}
	}
	/**
	 * With the icon disabled it is hidden. Otherwise the drawable comes from the entity's resource
	 * id, and a tap toggles the entity and reloads the drawable. Favourite state lives on the
	 * entity, so the next bind of the same item shows the toggled icon. The try only covers
	 * attaching the listener, not what runs inside onClick.
	 */
	private void fixFavIcon(final ProductCatalogueItemEntity a_entity, final ImageView a_imgFav) {
	
		if(!m_showsFavIcon)
		{
			a_imgFav.setVisibility(View.GONE);
		}
		else
		{
			Drawable l_img = getContext().getResources().getDrawable(a_entity.getFourTypeListImageResource());
			a_imgFav.setImageDrawable(l_img);
			try
			{
				a_imgFav.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) {
						a_entity.toggleIsFavorite();
						Drawable l_img = getContext().getResources().getDrawable(a_entity.getFourTypeListImageResource());
						a_imgFav.setImageDrawable(l_img);
					}
				});
			}
			catch(Exception ex)
			{
				Logger.Instance().error("ItemAdapter -> Error toggling favorite...", ex);
			}
		}
	}
	/**
	 * A null or empty subtitle hides the label; equalsIgnoreCase with "" is just an emptiness
	 * test.
	 */
	private void fixSubtitle(ProductCatalogueItemEntity a_entity, JLabel a_txtSubtitle) {
		if(a_entity.getSubTitle()!=null && !a_entity.getSubTitle().equalsIgnoreCase(""))
		{
			a_txtSubtitle.setVisibility(View.VISIBLE);
			a_txtSubtitle.setText(a_entity.getSubTitle());
		}
		else
		{
			a_txtSubtitle.setVisibility(View.GONE);
		}
	}
	/**
	 * Same rule as the subtitle: null or empty code hides the label.
	 */
	private void fixCode(ProductCatalogueItemEntity a_entity, JLabel a_txtCode) {
		if(a_entity.getCode()!=null && !a_entity.getCode().equalsIgnoreCase(""))
		{
			a_txtCode.setVisibility(View.VISIBLE);
			a_txtCode.setText(a_entity.getCode());
		}
		else
		{
			a_txtCode.setVisibility(View.GONE);
		}
	}
	/**
	 * The description only appears in the default catalogue branch.
	 */
	private void fixDescription(ProductCatalogueItemEntity a_entity, JLabel a_txtDscr) {
		if(!Utils.safeConvertToString(a_entity.getDescription()).equalsIgnoreCase(""))
		{
			a_txtDscr.setVisibility(View.VISIBLE);
			a_txtDscr.setText(a_entity.getDescription());
		}
		else
		{
			a_txtDscr.setVisibility(View.GONE);
		}
	}
	/**
	 * Visibility follows getHasDetail, the same flag that makes the row tappable in fixBaseLayout.
	 */
	private void fixDetailsArrow(ProductCatalogueItemEntity a_entity, ImageView a_detailsArrow) {
		if(a_entity.getHasDetail())
		{
			a_detailsArrow.setVisibility(View.VISIBLE);
			a_detailsArrow.setImageDrawable(m_detailsArrowDrawable);			
		}
		else
		{
			a_detailsArrow.setVisibility(View.GONE);
		}
	}
	/**
	 * Clears the previous listener and background first, so a reused view does not keep an earlier
	 * item's tap action. Only detail items get them back.
	 */
	private void fixBaseLayout(final ProductCatalogueItemEntity a_entity, LinearLayout a_lytBase) {
		
		if(a_lytBase != null)
		{
			a_lytBase.setOnClickListener(null);
			a_lytBase.setBackgroundDrawable(null);
		}
		
		if(a_entity.getHasDetail())
		{
			//make the line appear clickable even without any action
			Utils.makeClickable(getContext(), a_lytBase);
			a_lytBase.setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							try
							{
								// The cast happens at tap time; if another screen is current, the
								// ClassCastException is caught and logged.
								ProductCatalogueScreen l_screen = (ProductCatalogueScreen)MobApplication.Instance().getCurrentScreen();
								//the first priority is custom page entity
								if(a_entity.getCustomPageId()>0 && a_entity.getCustomPageGroupId()>0)
								{
									MobApplication.Instance().openPage(l_screen, CustomPageScreen.class, Utils.makeParams("APP_Custom_page_menu_id", a_entity.getCustomPageGroupId(), "APP_Custom_page_id", a_entity.getCustomPageId()));
								}
								else
								{
									//the second is html detail
									if(a_entity.getHasHTMLDescription())
									{
										l_screen.loadHtmlDetailForProduct(a_entity);
									}
									else
									//the third is the interior map
									if(a_entity.getInteriorMapLevelId()>0 && a_entity.getInteriorMapPointId()>0)
									{
										l_screen.openInteriorMapForLinkedEntity(a_entity);
									}
									else
									//the forth is the map
									if(a_entity.getMapPointId()>0)
									{
										MobApplication.Instance().openPage(l_screen, MapScreen.class, Utils.makeParams("App_MapPoint_Id", a_entity.getMapPointId()));
									}
								}
							}
							catch(Exception ex)
							{
								Logger.Instance().error("ItemAdapter -> Error in going to detail...", ex);
							}
						}
					});
			
		}
	}
	/**
	 * Visibility depends only on the thumbnail URL, even in the big image theme. There, an empty
	 * image URL keeps the view visible but empty.
	 */
	private void fixImage(ProductCatalogueItemEntity a_entity, ImageView a_img) {
		if(a_entity.getThumbnailUrl()!=null && !a_entity.getThumbnailUrl().equalsIgnoreCase(""))
		{
			a_img.setVisibility(View.VISIBLE);
			
			//regular theme : load the thumbnail
			if(!m_isBigImageTheme)
			{
				UrlImageViewHelper.setUrlDrawable(a_img, a_entity.getThumbnailUrl());
			}
			else
			//big image theme : load the full image if present
			{
				if(a_entity.getImageUrl()!=null && !a_entity.getImageUrl().equalsIgnoreCase(""))
				{
					UrlImageViewHelper.setUrlDrawable(a_img, a_entity.getImageUrl());
				}
				else
				{
					// clears the image of the row this view showed before
					UrlImageViewHelper.setUrlDrawable(a_img, null);
				}
			}
		
			// Set on every shown image, whichever URL was loaded.
			a_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		else
		{
			a_img.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shown under the same thumbnail test as fixImage, so the frame appears exactly when the image
	 * view does; the frame drawable is fetched from the theme on each bind.
	 */
	private void fixImageFrame(ProductCatalogueItemEntity a_entity, ImageView a_imageFrame) {
		if(a_entity.getThumbnailUrl()!=null && !a_entity.getThumbnailUrl().equalsIgnoreCase(""))
		{
			a_imageFrame.setVisibility(View.VISIBLE);
			Drawable l_frame = m_theme.getImage("body_profile_img_frame", m_context);
			a_imageFrame.setImageDrawable(l_frame);
		}
		else
		{
			a_imageFrame.setVisibility(View.GONE);
		}
	}
	
}
