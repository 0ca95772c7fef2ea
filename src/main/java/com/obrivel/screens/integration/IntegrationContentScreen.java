/*
 * Logs into an integration provider and shows what the server returns. loadData fetches the
 * provider by the id in the screen parameters, and setupWidgets fills the login form from its
 * captions. The login button runs AsyncLogin, which fetches the content for the typed credentials
 * off the main thread. On success the form is hidden and the content HTML is shown in a web view;
 * otherwise a message from the provider is shown. When the provider keeps credentials, a
 * successful login stores them with the current minute, and a later visit inside the expiration
 * window fills the form and clicks the button by itself.
 */
package com.obrivel.screens.integration;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.controls.JWebView;
import com.obrivel.entities.IntegrationContent;
import com.obrivel.entities.IntegrationProvider;
import com.obrivel.enums.IntegrationContentResultCode;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseDetailScreen;
import com.obrivel.utils.Constants;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.List;

/**
 * The content of an integration provider (parameter APP_IntegrationProvider_providerid): the
 * provider's login form, then the content the server answers for those credentials. The
 * credentials are kept for the provider's expiration time when it asks to remember them.
 */
public class IntegrationContentScreen extends BaseDetailScreen<IntegrationProvider> {

	private IntegrationProvider m_provider;

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return R.layout.integrationcontentscreen;
	}

	@Override
	protected boolean loadData() {
		try {
			int l_providerId = Utils.safeConvertToInt(MobApplication.Instance().getCurrentScreenParameters().get(Constants.APP_IntegrationProvider_providerid));
			List<IntegrationProvider> l_providers = MobApplication.Instance().getDataProvider().fetchList(IntegrationProvider.class, "id", l_providerId);
			// A missing provider leaves m_provider null, which setupWidgets answers by hiding the
			// form and showing the no-data view.
			m_provider = l_providers.isEmpty() ? null : l_providers.get(0);
			return true;
		} catch (Exception e) {
			Logger.Instance().error("IntegrationContentScreen -> error loading the provider", e);
			return false;
		}
	}

	@Override
	protected IntegrationProvider getEntity() {
		return m_provider;
	}

	@Override
	protected void setupWidgets() {
		if (m_provider == null) {
			findViewById(R.id.IntegrationLoginLayout).setVisibility(View.GONE);
			findViewById(R.id.IntegrationNoData).setVisibility(View.VISIBLE);
			return;
		}
		((TextView) findViewById(R.id.IntegrationLoginPrompt)).setText(m_provider.getLoginprompt());
		((TextView) findViewById(R.id.IntegrationUsernameCaption)).setText(m_provider.getUsernamecaption());
		((TextView) findViewById(R.id.IntegrationPasswordCaption)).setText(m_provider.getPasswordcaption());
		final EditText l_txtUsername = (EditText) findViewById(R.id.IntegrationUsername);
		final EditText l_txtPassword = (EditText) findViewById(R.id.IntegrationPassword);
		Button l_btnLogin = (Button) findViewById(R.id.IntegrationLoginButton);
		l_btnLogin.setText(m_provider.getLoginbuttoncaption());
		l_btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View a_view) {
				// Each click starts a new AsyncLogin with the fields' current text, username first
				// and password second.
				new AsyncLogin().execute(l_txtUsername.getText().toString(), l_txtPassword.getText().toString());
			}
		});

		// The saved values go into the fields before performClick, because the click handler reads
		// them from there.
		if (hasRememberedCredentials()) {
			l_txtUsername.setText(readSetting(Constants.APP_IntegrationProvider_username));
			l_txtPassword.setText(readSetting(Constants.APP_IntegrationProvider_password));
			l_btnLogin.performClick();
		}
	}

	private String readSetting(String a_key) {
		return MobApplication.Instance().readSetting(this, a_key, "");
	}

	/**
	 * True when credentials of this provider and app were kept less than the provider's
	 * expiration minutes ago.
	 */
	private boolean hasRememberedCredentials() {
		// The stored minute is the one rememberCredentials wrote at the last successful login.
		int l_whenMinutes = Utils.safeConvertToInt(readSetting(Constants.APP_IntegrationProvider_when));
		// All four checks must hold: the provider keeps credentials, the stored provider code and
		// app id match, and the window is still open. Example: saved at minute 1000 with 30
		// expiration minutes, the credentials are used up to minute 1029 and not at 1030.
		return m_provider.getRememberlogincredentials()
				&& readSetting(Constants.APP_IntegrationProvider_providercode).equals(m_provider.getCode())
				&& readSetting(Constants.APP_IntegrationProvider_appid).equals(MobApplication.Instance().getAppId())
				&& currentMinute() < l_whenMinutes + m_provider.getCredentialsexpirationminutes();
	}

	private static int currentMinute() {
		// Minutes since the epoch: milliseconds divided by 60000, cast to int.
		return (int) (System.currentTimeMillis() / 60000);
	}

	private void rememberCredentials(String a_username, String a_password) {
		// The time, app id and provider code are stored with the credentials so that
		// hasRememberedCredentials can tell whose they are and how old they are.
		MobApplication.Instance().writeSetting(this, Constants.APP_IntegrationProvider_when, String.valueOf(currentMinute()));
		MobApplication.Instance().writeSetting(this, Constants.APP_IntegrationProvider_appid, MobApplication.Instance().getAppId());
		MobApplication.Instance().writeSetting(this, Constants.APP_IntegrationProvider_providercode, m_provider.getCode());
		MobApplication.Instance().writeSetting(this, Constants.APP_IntegrationProvider_username, a_username);
		MobApplication.Instance().writeSetting(this, Constants.APP_IntegrationProvider_password, a_password);
	}

	/**
	 * Asks the server for the provider's content with the credentials (username, password).
	 */
	private class AsyncLogin extends AsyncTask<String, Integer, IntegrationContent> {
		/**
		 * Kept from doInBackground so onPostExecute can store the credentials that succeeded.
		 */
		private String m_username;
		private String m_password;

		@Override
		protected void onPreExecute() {
			MobApplication.Instance().ShowWaitingMessage(IntegrationContentScreen.this);
		}

		@Override
		protected IntegrationContent doInBackground(String... a_credentials) {
			// Index 0 is the username and index 1 the password, in the order the login button
			// passes them.
			m_username = a_credentials[0];
			m_password = a_credentials[1];
			try {
				List<IntegrationContent> l_contents = MobApplication.Instance().getDataProvider().fetchList(IntegrationContent.class,
						"providerid", m_provider.getId(), "username", m_username, "password", m_password);
				// Only the first content is used. An empty answer or an exception gives null,
				// which onPostExecute treats as an error.
				return l_contents.isEmpty() ? null : l_contents.get(0);
			} catch (Exception e) {
				Logger.Instance().error("IntegrationContentScreen -> error loading the content", e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(IntegrationContent a_content) {
			// The waiting message from onPreExecute is hidden before any outcome is handled.
			MobApplication.Instance().HideWaitingMessage();
			// Null content counts as ICR_ERROR, so it ends in the general error message.
			int l_result = a_content == null ? IntegrationContentResultCode.ICR_ERROR.getValue() : a_content.getResultcode();
			TextView l_txtMessage = (TextView) findViewById(R.id.IntegrationMessage);
			if (l_result == IntegrationContentResultCode.ICR_SUCCESS.getValue()) {
				if (m_provider.getRememberlogincredentials()) {
					rememberCredentials(m_username, m_password);
				}
				findViewById(R.id.IntegrationLoginLayout).setVisibility(View.GONE);
				JWebView l_webView = (JWebView) findViewById(R.id.IntegrationContentView);
				l_webView.setVisibility(View.VISIBLE);
				// This branch is reached only with content that reported success, so a_content is
				// not null here.
				l_webView.loadHtmlFromString(a_content.getContenthtml());
			}
			else if (l_result == IntegrationContentResultCode.ICR_INCORRECTCREDENTIALS.getValue()) {
				l_txtMessage.setText(m_provider.getInvalidcredentialsmessage());
			}
			else {
				l_txtMessage.setText(m_provider.getGeneralerrormessage());
			}
		}
	}
}
