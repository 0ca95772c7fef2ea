// Stand-in for com.facebook.FacebookRequestError (Facebook Android SDK 3.x), written from its
// caller com.obrivel.social.FbController: the error a Response carries.
package com.facebook;

public class FacebookRequestError
{
	/**
	 * Holds only a message, without the SDK's error codes.
	 */
	private final String m_errorMessage;

	FacebookRequestError(String a_errorMessage)
	{
		m_errorMessage = a_errorMessage;
	}

	public String getErrorMessage()
	{
		return m_errorMessage;
	}

	@Override
	public String toString()
	{
		return "FacebookRequestError: " + m_errorMessage;
	}
}
