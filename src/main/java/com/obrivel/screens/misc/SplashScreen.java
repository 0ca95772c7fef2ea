/*
 * Starts the start-data load off the UI thread as soon as the screen is created. On success it
 * sets the app title to the company name from the server variables, opens the home screen and
 * finishes, so Back does not return here. On failure it shows the error in its message and in a
 * toast and stays, without a retry.
 */
package com.obrivel.screens.misc;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.obrivel.MobApplication;
import com.obrivel.kafkas.R;
import com.obrivel.screens.menu.HomeScreen;

/**
 * Loads the server variables, the menu and the theme, then opens the home screen.
 */
public class SplashScreen extends Activity {

	@Override
	protected void onCreate(Bundle a_savedInstanceState) {
		super.onCreate(a_savedInstanceState);
		// Must come before setContentView, because Android accepts window features only before the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splashscreen);
		new AsyncLoadInitData().execute();
	}

	private class AsyncLoadInitData extends AsyncTask<String, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(String... a_params) {
			return MobApplication.Instance().getDataProvider().loadInitData(SplashScreen.this);
		}

		@Override
		protected void onPostExecute(Boolean a_result) {
			if (a_result) {
				MobApplication.Instance().setCurrentApplicationTitle(MobApplication.Instance().getDatasource().getServerVariables().getCompanyname());
				MobApplication.Instance().openPage(SplashScreen.this, HomeScreen.class);
				finish();
			}
			else {
				((TextView) findViewById(R.id.SplashScreenMessage)).setText(R.string.str_loaddataerror);
				Toast.makeText(SplashScreen.this, R.string.str_loaddataerror, Toast.LENGTH_LONG).show();
			}
		}
	}
}
