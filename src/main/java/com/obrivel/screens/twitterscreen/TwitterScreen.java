package com.obrivel.screens.twitterscreen;

import android.view.View;

import com.obrivel.screens.base.BaseScreen;

// Placeholder screen until its issue fills it.
public class TwitterScreen extends BaseScreen<View> {

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return -1;
	}
}
