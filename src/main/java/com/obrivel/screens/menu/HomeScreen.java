package com.obrivel.screens.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.obrivel.MobApplication;
import com.obrivel.entities.MobileAppMenuCategory;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseScreen;

/**
 * The home screen: the menu categories from the server, each opening through the menu manager.
 */
public class HomeScreen extends BaseScreen<ScrollView> {

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return R.layout.homescreen;
	}

	@Override
	protected void initializeScreenAfterCreatedView() {
		LinearLayout l_container = (LinearLayout) findViewById(R.id.HomeScreenCategories);
		for (final MobileAppMenuCategory l_category : MobApplication.Instance().getDatasource().getMenuCategories()) {
			MenuScreen.addMenuCell(l_container, l_category.getName(), new View.OnClickListener() {
				@Override
				public void onClick(View a_view) {
					MobApplication.Instance().getMenuManager().navigateToCategory(HomeScreen.this, l_category);
				}
			});
		}
	}
}
