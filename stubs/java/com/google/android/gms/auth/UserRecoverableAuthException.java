// Stand-in for com.google.android.gms.auth.UserRecoverableAuthException (Google Play services
// auth), written from its caller com.obrivel.social.GoogleController. Never thrown by the
// stand-in GoogleAuthUtil.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException
{
	private static final long serialVersionUID = 1L;

	private final Intent m_intent;

	public UserRecoverableAuthException(String a_message, Intent a_intent)
	{
		super(a_message);
		m_intent = a_intent;
	}

	/**
	 * The screen that would let the user grant access; a copy, as callers add flags to it.
	 */
	public Intent getIntent()
	{
		return m_intent == null ? null : new Intent(m_intent);
	}
}
