// Stand-in for com.google.android.gms.auth.GoogleAuthException (Google Play services auth),
// written from its caller com.obrivel.social.GoogleController.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception
{
	private static final long serialVersionUID = 1L;

	public GoogleAuthException(String a_message)
	{
		super(a_message);
	}
}
