// Stand-in for com.google.android.gms.auth.GoogleAuthUtil (Google Play services auth), written
// from its caller com.obrivel.social.GoogleController. No account token is ever granted here.
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil
{
	private GoogleAuthUtil()
	{
	}

	/**
	 * Always throws GoogleAuthException("no account token here").
	 */
	public static String getToken(Context a_context, String a_accountName, String a_scope) throws IOException, UserRecoverableAuthException, GoogleAuthException
	{
		// Play services would return a token here; this never does.
		throw new GoogleAuthException("no account token here");
	}
}
