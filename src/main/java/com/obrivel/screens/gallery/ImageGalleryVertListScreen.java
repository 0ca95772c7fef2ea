/*
 * Lists the image galleries vertically. loadData asks the data provider to load the galleries into
 * the app's shared content, and getEntities reads them back from there. GalleryListAdapter rows
 * open ImageGalleryHorzDetailScreen for the chosen gallery's id.
 */
package com.obrivel.screens.gallery;

import com.obrivel.MobApplication;
import com.obrivel.entities.ImageGallery;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.utils.Utils;

import java.util.List;

/**
 * The image galleries as a list; a gallery opens the detail screen with its images.
 */
public class ImageGalleryVertListScreen extends BaseGalleryVerticalListScreen<ImageGallery> {

	@Override
	protected boolean loadData() {
		// The galleries are not kept in a field; the loaded list is read back through
		// MobApplication's content.
		return MobApplication.Instance().getDataProvider().loadImageGalleries(this);
	}

	@Override
	protected List<ImageGallery> getEntities() {
		// The same list is given to the adapter, so what loadData stores here is what the rows
		// show.
		return MobApplication.Instance().getContent().getImageGalleries();
	}

	@Override
	protected BaseCategoryAdapter<ImageGallery> getAdapter() {
		return new GalleryListAdapter<ImageGallery>(this, getEntities()) {
			@Override
			protected String getImageUrl(ImageGallery a_item) {
				return a_item.getThumbnailUrl();
			}

			@Override
			protected String getTitle(ImageGallery a_item) {
				return a_item.getName();
			}

			@Override
			protected void open(ImageGallery a_item) {
				// The same key that ImageGalleryHorzSquareCell passes to the detail screen.
				MobApplication.Instance().openPage(ImageGalleryVertListScreen.this, ImageGalleryHorzDetailScreen.class, Utils.makeParams("APP_ImageGallery_id", Integer.valueOf(a_item.getId())));
			}
		};
	}

	/**
	 * Left empty, because the list lives in the shared content rather than in this screen.
	 */
	@Override
	protected void clearWidgets() {
	}

	@Override
	protected boolean getIsImageGallery() {
		return true;
	}

	@Override
	protected boolean getIsVideoGallery() {
		return false;
	}
}
