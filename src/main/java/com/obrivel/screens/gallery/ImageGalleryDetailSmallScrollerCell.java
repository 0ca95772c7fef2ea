/*
 * Builds one thumbnail cell for the detail screen's strip of thumbnails. It inflates the cell
 * layout, loads the item's thumbnail URL into the image, and sizes a thin 4 dp bar to the cell
 * width. Tapping the cell's button asks the owning detail screen to move its pager to this cell's
 * index. The detail screen then calls setIsSelected to paint the bar in the theme's primary text
 * color, or to clear it when another page is chosen.
 */
package com.obrivel.screens.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obrivel.MobApplication;
import com.obrivel.entities.ImageGalleryItem;
import com.obrivel.kafkas.R;
import com.obrivel.urlimageviewhelper.UrlImageViewHelper;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;
import com.obrivel.widgets.JBaseWidget;

public class ImageGalleryDetailSmallScrollerCell extends JBaseWidget {

	/**
	 * Selection bar under the thumbnail; only the five-argument constructor assigns it, and
	 * setIsSelected depends on it.
	 */
	private FrameLayout	m_lytCellSelected;

	public ImageGalleryDetailSmallScrollerCell(Context a_context) {
		super(a_context);
	}
	
	/**
	 * a_index is this cell's position in the strip; it is used directly as a pager page index when
	 * the cell is tapped.
	 */
	public ImageGalleryDetailSmallScrollerCell(final ImageGalleryHorzDetailScreen a_context, ImageGalleryItem a_entity, final int a_index, int a_cellWidth) {
		super(a_context);
		
		LayoutInflater l_inflater = (LayoutInflater) a_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View l_view = l_inflater.inflate(R.layout.imagegallerysmallscrollercell, this, false);
		this.addView(l_view);
		
		m_lytCellSelected = (FrameLayout) this.findViewById(R.id.ImageGallerySmallScrollerCellSelected);
		
		final ImageView l_img = (ImageView) this.findViewById(R.id.ImageGallerySmallScrollerCellImage);
		final Button l_btnCell = (Button) this.findViewById(R.id.ImageGallerySmallScrollerCellButton);
		// The bar spans the full cell width and is 4 dp tall, converted to pixels for the current
		// screen density.
		m_lytCellSelected.setLayoutParams(new LinearLayout.LayoutParams(a_cellWidth, Utils.convertDPToPixels(a_context, 4)));
		m_lytCellSelected.invalidate();
		
		Utils.makeClickable(this.getContext(), l_btnCell);
		
		l_btnCell.invalidate();
		UrlImageViewHelper.setUrlDrawable(l_img, a_entity.getThumbnailUrl());

		l_btnCell.setClickable(true);
		l_btnCell.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				try {
					// Moving the pager makes the screen's onPageSelected move the highlight, so
					// the cell does not mark itself selected here.
					a_context.setCurrentPageIndex(a_index);
				} catch (Exception e) {
					Logger.Instance().error("ImageGallerySmallScrollerCell -> Error on small scroller item click...", e);
				}
			}
		});
	}
	
	public void setIsSelected(boolean a_isSelected){
		if(a_isSelected){
			m_lytCellSelected.setBackgroundColor(Utils.getARGBColorFromString(MobApplication.Instance().getAppTheme().getPrimarytextcolor()));
		} else{
			// A deselected bar is given the all-zero color string instead of the theme color.
			m_lytCellSelected.setBackgroundColor(Utils.getARGBColorFromString("00000000"));
		}
		
		m_lytCellSelected.invalidate();
	}
	
	
}
