// Stand-in for com.facebook.RequestAsyncTask (Facebook Android SDK 3.x), written from its callers
// in com.obrivel.social.FbController. execute() sends nothing: it completes each request on the
// main thread with the not-available error.
package com.facebook;

public class RequestAsyncTask
{
	private final Request[] m_requests;

	public RequestAsyncTask(Request... a_requests)
	{
		m_requests = a_requests;
	}

	public RequestAsyncTask execute()
	{
		// Sends nothing; each request fails on the main thread.
		MainThread.post(new Runnable()
		{
			@Override
			public void run()
			{
				for (Request l_request : m_requests)
				{
					if (l_request != null)
						l_request.complete();
				}
			}
		});
		return this;
	}
}
