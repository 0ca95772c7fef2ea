// Stand-in for com.facebook.Session (Facebook Android SDK 3.x, sign-in service), written from
// its callers in com.obrivel.social.FbController only. No session ever opens here: every open
// attempt ends in CLOSED_LOGIN_FAILED and the callbacks get an exception saying so.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Session
{
	private static Session s_activeSession = null;

	private final List<StatusCallback> m_callbacks = new ArrayList<StatusCallback>();
	private SessionState m_state = SessionState.CREATED;

	/**
	 * Called when the state of a session changes.
	 */
	public interface StatusCallback
	{
		void call(Session a_session, SessionState a_state, Exception a_exception);
	}

	/**
	 * What an open asks for: the callback to notify and the permissions wanted.
	 */
	public static class OpenRequest
	{
		private StatusCallback m_callback;
		private List<String> m_permissions;

		public OpenRequest(Activity a_activity)
		{
		}

		public OpenRequest setCallback(StatusCallback a_callback)
		{
			m_callback = a_callback;
			return this;
		}

		public OpenRequest setPermissions(List<String> a_permissions)
		{
			m_permissions = a_permissions;
			return this;
		}

		StatusCallback getCallback()
		{
			return m_callback;
		}
	}

	public Session(Context a_context)
	{
	}

	/**
	 * Null until setActiveSession is called.
	 */
	public static Session getActiveSession()
	{
		return s_activeSession;
	}

	public static void setActiveSession(Session a_session)
	{
		s_activeSession = a_session;
	}

	/**
	 * Stores nothing: there is never a token to keep.
	 */
	public static void saveSession(Session a_session, Bundle a_bundle)
	{
	}

	/**
	 * Always null: saveSession keeps nothing, so nothing can be restored.
	 */
	public static Session restoreSession(Context a_context, TokenCachingStrategy a_cachingStrategy, StatusCallback a_callback, Bundle a_bundle)
	{
		return null;
	}

	/**
	 * Makes a new session the active one and tries to open it for reading, which fails.
	 * Returns null, as no session is opened.
	 */
	public static Session openActiveSession(Context a_context, android.support.v4.app.Fragment a_fragment, boolean a_allowLoginUI, StatusCallback a_callback)
	{
		Session l_session = new Session(a_context);
		setActiveSession(l_session);
		l_session.failOpen(a_callback);
		return null;
	}

	public void addCallback(StatusCallback a_callback)
	{
		synchronized (m_callbacks)
		{
			if (a_callback != null && !m_callbacks.contains(a_callback))
				m_callbacks.add(a_callback);
		}
	}

	public void removeCallback(StatusCallback a_callback)
	{
		synchronized (m_callbacks)
		{
			m_callbacks.remove(a_callback);
		}
	}

	/**
	 * There is no login screen whose result could matter: always false.
	 */
	public boolean onActivityResult(Activity a_activity, int a_requestCode, int a_resultCode, Intent a_data)
	{
		return false;
	}

	public SessionState getState()
	{
		return m_state;
	}

	public void openForRead(OpenRequest a_request)
	{
		// Fails at once with CLOSED_LOGIN_FAILED instead of showing the Facebook login, so no open
		// ever succeeds; openForPublish does the same.
		failOpen(a_request != null ? a_request.getCallback() : null);
	}

	public void openForPublish(OpenRequest a_request)
	{
		failOpen(a_request != null ? a_request.getCallback() : null);
	}

	/**
	 * Always false.
	 */
	public boolean isOpened()
	{
		return false;
	}

	public boolean isClosed()
	{
		return m_state == SessionState.CLOSED || m_state == SessionState.CLOSED_LOGIN_FAILED;
	}

	public void closeAndClearTokenInformation()
	{
		if (!isClosed())
		{
			m_state = SessionState.CLOSED;
			notifyCallbacks(null, null);
		}
	}

	private void failOpen(StatusCallback a_requestCallback)
	{
		m_state = SessionState.CLOSED_LOGIN_FAILED;
		// Callbacks get FacebookServiceUnavailableException, which the SDK does not define.
		notifyCallbacks(a_requestCallback, new FacebookServiceUnavailableException());
	}

	/**
	 * Notifies the added callbacks and the given one (each once) on the main thread, after the
	 * current call has returned, as a real network-backed open would.
	 */
	private void notifyCallbacks(StatusCallback a_extra, final Exception a_exception)
	{
		final List<StatusCallback> l_targets;
		synchronized (m_callbacks)
		{
			l_targets = new ArrayList<StatusCallback>(m_callbacks);
		}
		if (a_extra != null && !l_targets.contains(a_extra))
			l_targets.add(a_extra);

		final SessionState l_state = m_state;
		final Session l_this = this;
		MainThread.post(new Runnable()
		{
			@Override
			public void run()
			{
				for (StatusCallback l_callback : l_targets)
					l_callback.call(l_this, l_state, a_exception);
			}
		});
	}
}
