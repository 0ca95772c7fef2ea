/*
 * Makes Facebook and Google logins fail, because this build opens no session and grants no token,
 * and checks the calls the listener gets. m_listener appends one word per callback to m_calls, so
 * each test compares the whole sequence as one string.
 */
package com.obrivel.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Looper;

import com.obrivel.AppRunner;
import com.obrivel.MobApplication;
import com.obrivel.entities.ShareEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Facebook and Google logins that fail: the listener is told, with the stand-ins that open no
 * session and grant no token.
 */
public class SocialLoginTest extends AppRunner {

	/** The listener's calls, in order. */
	private final List<String> m_calls = new ArrayList<String>();

	private final ISocialble m_listener = new ISocialble() {
		public void loginProcedureStarting() {
			m_calls.add("starting");
		}

		public void loginProcedureFinished() {
			m_calls.add("finished");
		}

		public void loginProcedureFinishedWithError() {
			m_calls.add("error");
		}

		public void logoutProcedureFinished() {
			m_calls.add("logout");
		}
	};

	@Test
	public void facebookLoginThatFailsAfterAFailedShareIsReportedWithNoScreenShown() throws Exception {
		AppRunner.start();
		FbController l_facebook = MobApplication.Instance().getSocialController();
		l_facebook.setIsociable(m_listener);
		// A share made first must add nothing to m_calls; idling runs its posted failure before
		// the login begins.
		l_facebook.share(new ShareEntity());
		shadowOf(Looper.getMainLooper()).idle();

		l_facebook.startLoginProcedure();
		// Session posts its failure through MainThread.post. The screen is cleared before the
		// looper idles, so the failure is handled with no screen shown, and it must still reach
		// the listener as error.
		MobApplication.Instance().setCurrentScreen(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[starting, error]", m_calls.toString());
	}

	@Test
	public void googleLoginWithNoTokenOrACancelledRecoveryIsReported() throws Exception {
		AppRunner.start();
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("ana@example.com", "com.google"));
		GoogleController l_google = new GoogleController();
		l_google.setIsociable(m_listener);
		l_google.startLoginProcedure();
		// GoogleAuthUtil.getToken always throws GoogleAuthException here, which must end in error.
		// The assertion, not waitFor's result, does the check.
		AppRunner.waitFor(() -> m_calls.size() == 2);
		assertEquals("[starting, error]", m_calls.toString());

		// A cancelled result from a recovery screen is reported as a second error.
		l_google.onActivityResult(0, Activity.RESULT_CANCELED, null);
		assertEquals("[starting, error, error]", m_calls.toString());
	}
}
