/*
 * Uses the current screen's layout as this fragment's view. The screen comes from the
 * application's current-screen reference, and only a positive layout id is inflated; otherwise the
 * fragment returns no view. getView returns the stored inflated view.
 */
package com.obrivel.screens.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrivel.MobApplication;
import com.obrivel.utils.Logger;

public class MainFragment extends Fragment {

	private View m_view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View l_ret = null;

		try {
			BaseScreen<?> l_screen = MobApplication.Instance().getCurrentScreen();
			if (l_screen != null) {
				int l_viewResourceId = l_screen.getBaseObrivelLayoutResourceId();

				// Skips the -1 default that BaseDetailScreen returns.
				if (l_viewResourceId > 0) {
					m_view = inflater.inflate(l_viewResourceId, container, false);
					l_ret = m_view;
				}
			}
			else {
				Logger.Instance().error("MainFragment -> getCurrentScreen() returned null", null);
			}

		} catch (Exception e) {
			Logger.Instance().error("Error onCreateView MainFragment", e);
		}

		return l_ret;
	}

	@Override
	public View getView() {

		return m_view;
	}


}
