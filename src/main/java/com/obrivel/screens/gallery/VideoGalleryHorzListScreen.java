/*
 * Shows the video galleries, or one gallery's videos, as horizontal pages of up to four cells.
 * loadData fills m_entries through VideoGalleryEntries. getPages cuts the list into pages built
 * from the square gallery layouts, and setupCell fills each cell and wires its button. A click
 * reopens this screen class for a gallery or starts the video.
 */
package com.obrivel.screens.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.entities.XmlClass;
import com.obrivel.kafkas.R;
import com.obrivel.urlimageviewhelper.UrlImageViewHelper;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The video galleries, or the videos of one gallery (see VideoGalleryEntries), paged four at a
 * time in a 2x2 grid as the image galleries are.
 */
public class VideoGalleryHorzListScreen extends BaseGalleryHorzListScreen<XmlClass> {

	/**
	 * The four cell slots of one page, in order; their count sets the page size.
	 */
	private static final int[] CELL_IDS = { R.id.ImageGallerySquareListCell1, R.id.ImageGallerySquareListCell2,
			R.id.ImageGallerySquareListCell3, R.id.ImageGallerySquareListCell4 };

	/**
	 * Filled in place by VideoGalleryEntries.load, which replaces its contents on each successful
	 * load.
	 */
	private List<XmlClass> m_entries = new ArrayList<XmlClass>();

	@Override
	protected boolean loadData() {
		return VideoGalleryEntries.load(m_entries);
	}

	@Override
	protected List<XmlClass> getEntities() {
		return m_entries;
	}

	@Override
	protected List<FrameLayout> getPages() {
		List<FrameLayout> l_result = new ArrayList<FrameLayout>();
		LayoutInflater l_inflater = getLayoutInflater();
		// Each page starts at a multiple of four: for 10 entries the pages begin at 0, 4 and 8,
		// and the last page holds two cells.
		for (int i = 0; i < m_entries.size(); i += CELL_IDS.length) {
			FrameLayout l_page = new FrameLayout(this);
			l_inflater.inflate(R.layout.imagegallerysquarelistlayout, l_page, true);
			// The i + j bound stops at the last entry, so the spare slots of the last page get no
			// cell layout.
			for (int j = 0; j < CELL_IDS.length && i + j < m_entries.size(); j++) {
				FrameLayout l_lytCell = (FrameLayout) l_page.findViewById(CELL_IDS[j]);
				// The cell layout is inflated into its slot before setupCell looks up the cell's
				// views.
				l_inflater.inflate(R.layout.imagegallerysquarelistcell, l_lytCell, true);
				setupCell(l_lytCell, m_entries.get(i + j));
			}
			l_result.add(l_page);
		}
		return l_result;
	}

	private void setupCell(View a_cell, final XmlClass a_entry) {
		// body_album is the theme image drawn behind every cell.
		a_cell.findViewById(R.id.ImageGallerySquareListCellRootLayout).setBackgroundDrawable(MobApplication.Instance().getAppTheme().getImage("body_album", this));
		UrlImageViewHelper.setUrlDrawable((ImageView) a_cell.findViewById(R.id.ImageGallerySquareListCellImage), VideoGalleryEntries.getThumbnailUrl(a_entry), R.drawable.noimage);
		TextView l_txtTitle = (TextView) a_cell.findViewById(R.id.ImageGallerySquareListCellTitle);
		l_txtTitle.setTextColor(Utils.getARGBColorFromString(MobApplication.Instance().getAppTheme().getLinkcolor()));
		l_txtTitle.setText(VideoGalleryEntries.getTitle(a_entry));
		Button l_btnCell = (Button) a_cell.findViewById(R.id.ImageGallerySquareListCellButton);
		Utils.makeClickable(this, l_btnCell);
		l_btnCell.setOnClickListener(new View.OnClickListener() {
			public void onClick(View a_view) {
				try {
					// Passing this class keeps the drill-down into a gallery's videos in the paged
					// grid.
					VideoGalleryEntries.open(VideoGalleryHorzListScreen.this, VideoGalleryHorzListScreen.class, a_entry);
				} catch (Exception e) {
					Logger.Instance().error("VideoGalleryHorzListScreen -> Error opening a video gallery entry...", e);
				}
			}
		});
	}

	@Override
	protected boolean getIsImageGallery() {
		return false;
	}

	@Override
	protected boolean getIsVideoGallery() {
		return true;
	}
}
