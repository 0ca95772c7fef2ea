/*
 * Asks for a preview user name, looks it up on the server off the UI thread, and restarts the app
 * flow at SplashScreen with the app id of the first matching preview user. The name field starts
 * with the last name that led to a successful login, because that name is saved only on success.
 */
package com.obrivel.screens.misc;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.entities.PreviewUser;
import com.obrivel.kafkas.R;
import com.obrivel.utils.Constants;
import com.obrivel.utils.Logger;

import java.util.List;

/**
 * Preview mode: takes the preview user name, runs the app id that the server grants to it and
 * goes on to the splash screen.
 */
public class PreviewLoginScreen extends Activity {

	@Override
	protected void onCreate(Bundle a_savedInstanceState) {
		super.onCreate(a_savedInstanceState);
		setContentView(R.layout.previewloginscreen);
		final EditText l_username = (EditText) findViewById(R.id.PreviewLoginUsername);
		l_username.setText(MobApplication.Instance().readSetting(this, Constants.APP_LastPreviewUsername, ""));
		findViewById(R.id.PreviewLoginButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View a_view) {
				new AsyncPreviewLogin().execute(l_username.getText().toString().trim());
			}
		});
	}

	private class AsyncPreviewLogin extends AsyncTask<String, Integer, String> {
		private String m_username;

		@Override
		protected String doInBackground(String... a_params) {
			// Kept in a field because onPostExecute, which runs on the UI thread after this
			// returns, saves it when the login works.
			m_username = a_params[0];
			try {
				List<PreviewUser> l_users = MobApplication.Instance().getDataProvider().fetchList("previewlogin", PreviewUser.class, "username", m_username);
				// No matching user, or a failed request, gives null, which onPostExecute treats
				// the same as an empty app id.
				return l_users.isEmpty() ? null : l_users.get(0).getAppid();
			} catch (Exception e) {
				Logger.Instance().error("PreviewLoginScreen -> preview login error", e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(String a_appId) {
			if (a_appId == null || a_appId.length() == 0) {
				((TextView) findViewById(R.id.PreviewLoginMessage)).setText(R.string.str_preview_unknown);
				return;
			}
			MobApplication.Instance().writeSetting(PreviewLoginScreen.this, Constants.APP_LastPreviewUsername, m_username);
			MobApplication.Instance().setAppId(a_appId);
			Intent l_intent = new Intent(PreviewLoginScreen.this, SplashScreen.class);
			// The flags close any activities above an existing SplashScreen in the task, and
			// finish below removes this screen, so Back does not lead here again.
			l_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(l_intent);
			finish();
		}
	}
}
