package com.obrivel.screens.community;

import android.view.View;

import com.obrivel.screens.base.BaseScreen;

// Placeholder screen until its issue fills it.
public class BoardMessageListScreen extends BaseScreen<View> {

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return -1;
	}
}
