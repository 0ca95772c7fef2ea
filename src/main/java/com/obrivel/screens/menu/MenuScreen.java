/*
 * Lists the items of the menu category named by the current screen parameters, using the home
 * screen's layout and its category container. Clicking an item hands it to the menu manager. It
 * also holds addMenuCell, the row builder that HomeScreen shares.
 */
package com.obrivel.screens.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.entities.MobileAppMenuCategory;
import com.obrivel.entities.MobileAppMenuItem;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseScreen;
import com.obrivel.utils.Utils;

/**
 * The items of one menu category (parameter "catid"), each opening through the menu manager.
 */
public class MenuScreen extends BaseScreen<ScrollView> {

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return R.layout.homescreen;
	}

	@Override
	protected void initializeScreenAfterCreatedView() {
		int l_catId = Utils.safeConvertToInt(MobApplication.Instance().getCurrentScreenParameters().get("catid"));
		MobileAppMenuCategory l_category = MobApplication.Instance().getDatasource().getMenuCategoryById(l_catId);
		LinearLayout l_container = (LinearLayout) findViewById(R.id.HomeScreenCategories);
		// An unknown category id leaves the screen without rows.
		if (l_category == null) {
			return;
		}
		for (final MobileAppMenuItem l_item : l_category.getMenuItems()) {
			addMenuCell(l_container, l_item.getName(), new View.OnClickListener() {
				@Override
				public void onClick(View a_view) {
					MobApplication.Instance().getMenuManager().navigate(MenuScreen.this, l_item);
				}
			});
		}
	}

	/**
	 * Adds one clickable menu row with a_name to a_container.
	 */
	static void addMenuCell(LinearLayout a_container, String a_name, View.OnClickListener a_listener) {
		// Inflating with the container but with attachToRoot false gives the cell the container's
		// layout parameters without adding it, so addView below adds it exactly once.
		TextView l_cell = (TextView) LayoutInflater.from(a_container.getContext()).inflate(R.layout.menulistcell, a_container, false);
		l_cell.setText(a_name);
		Utils.makeClickable(a_container.getContext(), l_cell);
		l_cell.setOnClickListener(a_listener);
		a_container.addView(l_cell);
	}
}
