/*
 * Lays out up to four gallery tiles on one page. The page width is split in half, and half the
 * page height minus 40 dp gives each cell's height. Each non-null gallery gets a tile in its
 * frame; a null slot gets an empty view so the frame still takes space. All four frames are then
 * forced to the same cell size, so a page with fewer galleries keeps the same layout as a full
 * one.
 */
package com.obrivel.screens.gallery;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obrivel.entities.ImageGallery;
import com.obrivel.kafkas.R;
import com.obrivel.utils.Utils;
import com.obrivel.widgets.JBaseWidget;

public class ImageGalleryHorzSquarePage extends JBaseWidget {

	public ImageGalleryHorzSquarePage(Context a_context) {
		super(a_context);
	}

	public ImageGalleryHorzSquarePage(Activity a_context, ImageGallery a_entity1, ImageGallery a_entity2, ImageGallery a_entity3, ImageGallery a_entity4, int a_pageWidth, int a_pageHeight) {
		super(a_context);

		LayoutInflater l_inflater = (LayoutInflater) a_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View l_view = l_inflater.inflate(R.layout.imagegallerysquarelistlayout, this, false);
		this.addView(l_view);

		FrameLayout l_lytCell1 = (FrameLayout) findViewById(R.id.ImageGallerySquareListCell1);
		FrameLayout l_lytCell2 = (FrameLayout) findViewById(R.id.ImageGallerySquareListCell2);
		FrameLayout l_lytCell3 = (FrameLayout) findViewById(R.id.ImageGallerySquareListCell3);
		FrameLayout l_lytCell4 = (FrameLayout) findViewById(R.id.ImageGallerySquareListCell4);

		// For a 720 x 1200 px page at 2x density, 40 dp is 80 px, so each cell is 360 px wide and
		// 600 - 80 = 520 px tall.
		int l_cellWidth = a_pageWidth / 2;
		int l_cellHeight = (a_pageHeight / 2) - Utils.convertDPToPixels(a_context, 40);

		if (a_entity1 != null) {
			ImageGalleryHorzSquareCell l_cell1 = new ImageGalleryHorzSquareCell(a_context, a_entity1, l_cellWidth);

			// Only the first tile is centered in its frame through gravity; the other three are
			// added with plain width and height.
			FrameLayout.LayoutParams l_frmLayoutParams = new FrameLayout.LayoutParams(l_cellWidth, l_cellHeight);
			l_frmLayoutParams.gravity = Gravity.CENTER;

			l_lytCell1.addView(l_cell1, l_frmLayoutParams);
		} else {
			// An empty view filling the frame stands in for a missing gallery at the end of the
			// list.
			l_lytCell1.addView(new View(a_context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}

		if (a_entity2 != null) {
			ImageGalleryHorzSquareCell l_cell2 = new ImageGalleryHorzSquareCell(a_context, a_entity2, l_cellWidth);
			l_lytCell2.addView(l_cell2, l_cellWidth, l_cellHeight);
		} else {
			l_lytCell2.addView(new View(a_context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}

		if (a_entity3 != null) {
			ImageGalleryHorzSquareCell l_cell3 = new ImageGalleryHorzSquareCell(a_context, a_entity3, l_cellWidth);
			l_lytCell3.addView(l_cell3, l_cellWidth, l_cellHeight);
		} else {
			l_lytCell3.addView(new View(a_context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}

		if (a_entity4 != null) {
			ImageGalleryHorzSquareCell l_cell4 = new ImageGalleryHorzSquareCell(a_context, a_entity4, l_cellWidth);
			l_lytCell4.addView(l_cell4, l_cellWidth, l_cellHeight);
		} else {
			l_lytCell4.addView(new View(a_context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}

		// The frames are resized after their children are added. They get the same size whether
		// filled or empty, so pages line up across the pager.
		l_lytCell1.setLayoutParams(new LinearLayout.LayoutParams(l_cellWidth, l_cellHeight));
		l_lytCell2.setLayoutParams(new LinearLayout.LayoutParams(l_cellWidth, l_cellHeight));
		l_lytCell3.setLayoutParams(new LinearLayout.LayoutParams(l_cellWidth, l_cellHeight));
		l_lytCell4.setLayoutParams(new LinearLayout.LayoutParams(l_cellWidth, l_cellHeight));

		l_lytCell1.invalidate();
		l_lytCell2.invalidate();
		l_lytCell3.invalidate();
		l_lytCell4.invalidate();
	}
}
