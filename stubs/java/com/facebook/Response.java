// Stand-in for com.facebook.Response (Facebook Android SDK 3.x), written from its caller
// com.obrivel.social.FbController. Every response here is a failure: getGraphObject() is null and
// getError() says the service is not available.
package com.facebook;

import com.facebook.model.GraphObject;

public class Response
{
	private final FacebookRequestError m_error;

	Response(FacebookRequestError a_error)
	{
		m_error = a_error;
	}

	public GraphObject getGraphObject()
	{
		// Always null, unlike a successful SDK reply.
		return null;
	}

	public FacebookRequestError getError()
	{
		return m_error;
	}

	@Override
	public String toString()
	{
		return "{Response: graphObject: null, error: " + m_error + "}";
	}
}
