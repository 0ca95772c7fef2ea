/*
 * Login dialog: a click reads the fields on the UI thread and starts an AsyncLogin task, which
 * shows the waiting message, asks the server in the background and then, back on the UI thread,
 * hides the message and either stores the user and closes or shows a message for the result code.
 * The background step makes two requests to the server's login with the same credentials: the
 * first is read as a result code and, on success, the second is read as the user.
 */
package com.obrivel.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.entities.EndUser;
import com.obrivel.entities.LoginEndUser;
import com.obrivel.enums.EndUserLogginResult;
import com.obrivel.kafkas.R;
import com.obrivel.utils.Logger;

import java.util.List;

/**
 * Asks the user name and password and has the content server's login check them. On success the
 * server's user becomes the logged-in user and the dialog closes; otherwise it shows why.
 */
public class LoginDialog extends Dialog {

	public LoginDialog(Activity a_activity) {
		super(a_activity);
		setTitle(R.string.str_login_title);
		setContentView(R.layout.logindialog);
		findViewById(R.id.LoginDialogButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View a_view) {
				// The user name is trimmed, while the password is sent exactly as typed.
				String l_username = ((EditText) findViewById(R.id.LoginDialogUsername)).getText().toString().trim();
				String l_password = ((EditText) findViewById(R.id.LoginDialogPassword)).getText().toString();
				// Each click starts its own task; the field values are read here on the UI thread
				// and passed in as the task's parameters.
				new AsyncLogin().execute(l_username, l_password);
			}
		});
	}

	private class AsyncLogin extends AsyncTask<String, Integer, EndUserLogginResult> {
		/**
		 * Set only on success in doInBackground and read in onPostExecute; AsyncTask makes writes
		 * in doInBackground visible to onPostExecute.
		 */
		private EndUser m_user;

		/**
		 * The server's result code; LOGIN_SUCCESS only once its user is read too; null when the
		 * server could not be asked.
		 */
		@Override
		protected EndUserLogginResult doInBackground(String... a_params) {
			try {
				// Name/value pairs that fetchList sends as query parameters.
				Object[] l_credentials = { "username", a_params[0], "password", a_params[1] };
				List<LoginEndUser> l_results = MobApplication.Instance().getDataProvider().fetchList("login", LoginEndUser.class, l_credentials);
				if (l_results.isEmpty()) {
					return null;
				}
				if (l_results.get(0).getResultCode() == EndUserLogginResult.LOGIN_SUCCESS) {
					// The same login request is made again and parsed as EndUser to get the user's
					// data.
					List<EndUser> l_users = MobApplication.Instance().getDataProvider().fetchList("login", EndUser.class, l_credentials);
					if (l_users.isEmpty()) {
						return null;
					}
					m_user = l_users.get(0);
				}
				return l_results.get(0).getResultCode();
			} catch (Exception e) {
				Logger.Instance().error("LoginDialog -> login error", e);
				return null;
			}
		}

		@Override
		protected void onPreExecute() {
			MobApplication.Instance().ShowWaitingMessage(getContext());
		}

		@Override
		protected void onPostExecute(EndUserLogginResult a_result) {
			MobApplication.Instance().HideWaitingMessage();
			TextView l_message = (TextView) findViewById(R.id.LoginDialogMessage);
			if (a_result == EndUserLogginResult.LOGIN_SUCCESS) {
				MobApplication.Instance().setLoggedInUser(m_user);
				dismiss();
			}
			else if (a_result == EndUserLogginResult.LOGIN_WRONG_CREDENTIALS) {
				l_message.setText(R.string.str_login_wrongcredentials);
			}
			else if (a_result == EndUserLogginResult.LOGIN_USER_NOT_ACTIVE) {
				l_message.setText(R.string.str_login_notactive);
			}
			else if (a_result == EndUserLogginResult.LOGIN_ERROR) {
				// The server answers LOGIN_ERROR when the user name or the password is empty.
				l_message.setText(R.string.str_login_emptyfield);
			}
			else {
				// A null result, meaning no answer or an empty one, and any other code end here.
				l_message.setText(R.string.str_loaddataerror);
			}
		}
	}
}
