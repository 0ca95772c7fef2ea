package com.obrivel.screens.custompages;

import android.view.View;

import com.obrivel.screens.base.BaseScreen;

// Placeholder screen until its issue fills it.
public class CustomPageScreen extends BaseScreen<View> {

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return -1;
	}
}
