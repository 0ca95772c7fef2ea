/*
 * Builds one gallery tile for the gallery list. The tile has a theme background, the gallery's
 * cover image loaded from its URL, and its name drawn in the theme link color. Tapping the tile's
 * button opens the detail screen and passes the gallery id under APP_ImageGallery_id, which the
 * detail screen's loadData reads to load that gallery's images.
 */
package com.obrivel.screens.gallery;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.entities.ImageGallery;
import com.obrivel.kafkas.R;
import com.obrivel.urlimageviewhelper.UrlImageViewHelper;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;
import com.obrivel.widgets.JBaseWidget;

public class ImageGalleryHorzSquareCell extends JBaseWidget {

	public ImageGalleryHorzSquareCell(Context a_context) {
		super(a_context);
	}

	/**
	 * getContext() must be an Activity, because the click handler casts it to one in order to open
	 * the next screen.
	 */
	public ImageGalleryHorzSquareCell(Activity a_context, final ImageGallery a_entity, int a_cellWidth) {
		super(a_context);

		LayoutInflater l_inflater = (LayoutInflater) a_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View l_view = l_inflater.inflate(R.layout.imagegallerysquarelistcell, this, false);
		this.addView(l_view);
		LinearLayout l_lytCell = (LinearLayout) this.findViewById(R.id.ImageGallerySquareListCellRootLayout);
		ImageView l_img = (ImageView) this.findViewById(R.id.ImageGallerySquareListCellImage);
		TextView l_txtTitle = (TextView) this.findViewById(R.id.ImageGallerySquareListCellTitle);

		Button l_btnCell = (Button) this.findViewById(R.id.ImageGallerySquareListCellButton);
		// The tile background is the theme image named body_album.
		l_lytCell.setBackgroundDrawable(MobApplication.Instance().getAppTheme().getImage("body_album", this.getContext()));

		UrlImageViewHelper.setUrlDrawable(l_img, a_entity.getImage());
		l_txtTitle.setTextColor(Utils.getARGBColorFromString(MobApplication.Instance().getAppTheme().getLinkcolor()));
		l_txtTitle.setText(a_entity.getName());
		Utils.makeClickable(this.getContext(), l_btnCell);
		l_btnCell.invalidate();
		l_btnCell.setClickable(true);
		l_btnCell.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				try {
					// The id is boxed as an Integer parameter; the detail screen converts it back
					// with safeConvertToInt.
					MobApplication.Instance().openPage((Activity) getContext(), ImageGalleryHorzDetailScreen.class, Utils.makeParams("APP_ImageGallery_id", Integer.valueOf(a_entity.getId())));
				} catch (Exception e) {
					Logger.Instance().error("ImageGalleryHorzSquareCell -> Error going to detail...", e);
				}
			}
		});
	}
}
