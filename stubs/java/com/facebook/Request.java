// Stand-in for com.facebook.Request (Facebook Android SDK 3.x), written from its caller
// com.obrivel.social.FbController. Nothing is sent: every request completes (on the main thread)
// with a Response whose getError() says the service is not available here.
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphUser;

public class Request
{
	public interface Callback
	{
		void onCompleted(Response a_response);
	}

	public interface GraphUserCallback
	{
		void onCompleted(GraphUser a_user, Response a_response);
	}

	private final String m_graphPath;
	private final Callback m_callback;

	public Request(Session a_session, String a_graphPath, Bundle a_parameters, HttpMethod a_httpMethod, Callback a_callback)
	{
		m_graphPath = a_graphPath;
		m_callback = a_callback;
	}

	/**
	 * A request for "me" whose callback gets a null user.
	 */
	public static Request newMeRequest(Session a_session, final GraphUserCallback a_callback)
	{
		// The callback always gets a null user, where the SDK parses the user from the reply.
		return new Request(a_session, "me", null, null, new Callback()
		{
			@Override
			public void onCompleted(Response a_response)
			{
				if (a_callback != null)
					a_callback.onCompleted(null, a_response);
			}
		});
	}

	public RequestAsyncTask executeAsync()
	{
		// Sends nothing, unlike the SDK's background network call.
		return new RequestAsyncTask(this).execute();
	}

	/**
	 * Completes this request with the not-available error; called on the main thread.
	 */
	void complete()
	{
		Response l_response = new Response(new FacebookRequestError(FacebookServiceUnavailableException.MESSAGE + " (request '" + m_graphPath + "' not sent)"));
		if (m_callback != null)
			m_callback.onCompleted(l_response);
	}
}
