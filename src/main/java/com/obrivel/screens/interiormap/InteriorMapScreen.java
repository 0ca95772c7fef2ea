package com.obrivel.screens.interiormap;

import android.view.View;

import com.obrivel.screens.base.BaseScreen;

// Placeholder screen until its issue fills it.
public class InteriorMapScreen extends BaseScreen<View> {

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return -1;
	}
}
