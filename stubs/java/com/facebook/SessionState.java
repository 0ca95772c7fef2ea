// Stand-in for com.facebook.SessionState (Facebook Android SDK 3.x), written from its callers in
// com.obrivel.social.FbController. CREATED_TOKEN_LOADED is the member the app reads; the others
// are the states this stand-in's Session goes through (it never reaches an opened state).
package com.facebook;

public enum SessionState
{
	/**
	 * Lacks the SDK's OPENING and OPENED states.
	 */
	CREATED,
	CREATED_TOKEN_LOADED,
	CLOSED_LOGIN_FAILED,
	CLOSED
}
