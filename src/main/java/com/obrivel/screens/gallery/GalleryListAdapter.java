/*
 * Gives the vertical gallery lists one row layout, gallerylistcell, with a thumbnail loaded from a
 * URL and a title in the theme's link color. Subclasses supply only the image URL, the title and
 * what opening an entry does. Each row's click listener calls open for its own item.
 */
package com.obrivel.screens.gallery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.urlimageviewhelper.UrlImageViewHelper;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.List;

/**
 * Rows of the vertical gallery screens: a thumbnail and a title. A tap on a row opens its entry.
 */
public abstract class GalleryListAdapter<T> extends BaseCategoryAdapter<T> {

	public GalleryListAdapter(Context a_context, List<T> a_items) {
		super(a_context, R.layout.gallerylistcell, a_items);
	}

	protected abstract String getImageUrl(T a_item);

	protected abstract String getTitle(T a_item);

	protected abstract void open(T a_item);

	@Override
	protected void setupView(final T a_item, View a_view, int a_position) {
		// noimage is the placeholder shown in the ImageView when the URL's image is not available.
		UrlImageViewHelper.setUrlDrawable((ImageView) a_view.findViewById(R.id.GalleryListCellImage), getImageUrl(a_item), R.drawable.noimage);
		TextView l_txtTitle = (TextView) a_view.findViewById(R.id.GalleryListCellTitle);
		l_txtTitle.setText(getTitle(a_item));
		l_txtTitle.setTextColor(Utils.getARGBColorFromString(MobApplication.Instance().getAppTheme().getLinkcolor()));
		Utils.makeClickable(m_context, a_view);
		a_view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View a_clicked) {
				// An exception from a subclass's open is logged here, so it does not escape the
				// click handler.
				try {
					open(a_item);
				} catch (Exception e) {
					Logger.Instance().error("GalleryListAdapter -> Error opening a gallery entry...", e);
				}
			}
		});
	}
}
