/*
 * Drives login and sharing through the Facebook SDK Session. startLoginProcedure reuses a cached
 * GraphUser, or else restores, creates or reopens the active session. The shared
 * SessionStatusCallback reacts to each session change: on an open session it fetches the /me user,
 * caches it and reports success to the observer, and on a failed login it reports an error. share
 * stores the entity, replaces the session with one opened for publishing and sets
 * m_pendingSharing, so the next open or failed state goes to posting the story or to the failure
 * toast instead of the login path. onStart and onStop attach and detach the callback.
 */
package com.obrivel.social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.obrivel.MobApplication;
import com.obrivel.entities.ShareEntity;
import com.obrivel.entities.SocialUserEntity;
import com.obrivel.enums.SocialType;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.MainFragment;
import com.obrivel.utils.Logger;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

public class FbController extends BaseSocialController
{
	/**
	 * Passed only when a session is opened for publishing; the read-only opens in
	 * startLoginProcedure set no permissions.
	 */
	private static final List<String> PERMISSIONS = Arrays.asList("public_profile", "email", "publish_actions");
	/**
	 * The user fetched after a successful open. When it is non-null, startLoginProcedure reports
	 * success at once and both getSocialUserEntity and getUserIdInThisMedium return data from it;
	 * logout clears it.
	 */
	private GraphUser m_fbUser;

	/**
	 * Set by share and read later by actuallyPublishStory once the publish session has opened.
	 */
	private ShareEntity m_shareEntity;

	/**
	 * One instance serves every open, restore and add or remove call, so removeCallback in onStop
	 * detaches the same object that onStart added.
	 */
	private Session.StatusCallback m_statusCallback = new SessionStatusCallback();

	/**
	 * True from startPublishProcedure until the publish session opens or fails to log in; while it
	 * is true the callback posts or fails the share instead of making the /me request.
	 */
	private boolean m_pendingSharing = false;

	@Override
	protected Activity getActivity()
	{
		return MobApplication.Instance().getCurrentScreen();
	}

	@Override
	public SocialType getSocialType()
	{
		return SocialType.Facebook;

	}

	@Override
	public SocialUserEntity getSocialUserEntity()
	{
		// Stays null until a user has been fetched. The email stays empty when the user's JSON has
		// no email key, since getString throws JSONException in that case.
		SocialUserEntity l_exit = null;

		if (m_fbUser != null)
		{

			l_exit = new SocialUserEntity();

			l_exit.setFirstName(m_fbUser.getFirstName());
			l_exit.setLastName(m_fbUser.getLastName());

			String l_email = "";

			try
			{
				l_email = m_fbUser.getInnerJSONObject().getString("email");
			} catch (JSONException e)
			{
				Logger.Instance().error("FbController-> couldn't get email from fb user",e);
			}

			l_exit.setEmail(l_email);
			l_exit.setSocialType(this.getSocialType());

			l_exit.setExternalProviderId(this.getUserIdInThisMedium());
		}

		return l_exit;
	}

	@Override
	protected void onCreate(Bundle a_savedInstanceState)
	{

	}

	@Override
	protected void onStart()
	{
		Logger.Instance().info("FbController -> onStart() ");

		Session l_session = Session.getActiveSession();
		if (l_session != null)
		{
			// Only an already existing session gets the callback here; a session created later in
			// startLoginProcedure receives it through its open request.
			l_session.addCallback(m_statusCallback);
		}
		else
		{
			Logger.Instance().warning("FbController -> Session was null!!");
		}

	}

	@Override
	protected void onStop()
	{
		Logger.Instance().info("FbController -> onStop() ");

		Session l_session = Session.getActiveSession();
		if (l_session != null)
			l_session.removeCallback(m_statusCallback);
		else
		{
			Logger.Instance().warning("FbController -> Session was null!!");
		}

	}

	@Override
	protected void onActivityResult(int a_requestCode, int a_resultCode, Intent a_data)
	{

		Logger.Instance().info("FbController -> onActivityResult() ");

		Session l_session = Session.getActiveSession();
		if (l_session != null)
		{
			// The SDK needs an activity to finish the login, so with no current screen the result
			// is not forwarded.
			Activity l_activity = MobApplication.Instance().getCurrentScreen();

			if (l_activity != null)
			{
				l_session.onActivityResult(l_activity, a_requestCode, a_resultCode, a_data);
			}
		}
		else
		{
			Logger.Instance().warning("FbController -> Session was null!!");
		}

	}

	@Override
	protected void onResume()
	{

	}

	@Override
	protected void onDestroy()
	{

	}

	@Override
	protected void onPause()
	{

	}

	@Override
	protected void onSaveInstanceState(Bundle a_outState)
	{
		// Stores the active session in the outgoing bundle so that startLoginProcedure can restore
		// it later from the screen's saved state.
		Session session = Session.getActiveSession();
		Session.saveSession(session, a_outState);
	}

	@Override
	protected void startLoginProcedure()
	{
		try
		{
			ISocialble l_sociable = this.getIsociable();
			if (l_sociable != null)
				l_sociable.loginProcedureStarting();

			// A cached user skips the SDK completely and reports success straight away.
			if (m_fbUser != null)
			{
				Logger.Instance().info("FbController -> startLoginProcedure() -> Already got User! -> triggering loginProcedureFinished()");
				loginProcedureFinished();
			}
			else
			{
				Activity l_activity = getActivity();

				if (l_activity == null)
				{
					Logger.Instance().warning("FbController -> startLoginProcedure() -> Activity was null!!");
				}
				else
				{

					Session l_session = Session.getActiveSession();
					Boolean l_continue = true;

					if (l_session == null)
					{

						// With no active session, one is restored from the current screen's saved
						// bundle if there is one, otherwise a new one is created; either way it
						// becomes the active session.
						Bundle l_bundle = null;
						if (MobApplication.Instance().getCurrentScreen() != null)
							l_bundle = MobApplication.Instance().getCurrentScreen().getSavedInstanceState();

						if (l_bundle != null)
						{
							l_session = Session.restoreSession(l_activity, null, m_statusCallback, l_bundle);
						}
						if (l_session == null)
						{
							l_session = new Session(l_activity);
						}
						Session.setActiveSession(l_session);
						// A session with a cached token is opened for read at once, and l_continue
						// prevents the second open below.
						if (l_session.getState().equals(SessionState.CREATED_TOKEN_LOADED))
						{
							l_continue = false;
							l_session.openForRead(new Session.OpenRequest(l_activity).setCallback(m_statusCallback));
						}
					}

					if (l_continue)
					{
						// A session that is neither open nor closed is opened for read. Any other
						// session goes through openActiveSession with the main fragment, with true
						// as the allow-login-UI argument.
						if (!l_session.isOpened() && !l_session.isClosed())
						{
							l_session.openForRead(new Session.OpenRequest(l_activity).setCallback(m_statusCallback));
						}
						else
						{
							MainFragment l_fragment = MobApplication.Instance().getCurrentScreen().getMainFragment();
							Session.openActiveSession(l_activity, l_fragment, true, m_statusCallback);
						}
					}

				}
			}
		} catch (Exception ex)
		{
			// Any exception, including one thrown by the SDK open calls, becomes an error report
			// to the observer.
			Logger.Instance().error("startLoginProcedure()  Error!", ex);
			// Observer must still know about Error:
			this.loginProcedureFinishedWithError();
		}

	}

	@Override
	protected void loginProcedureFinished()
	{

		Logger.Instance().info("FB -> called loginProcedureFinished() -> calling method on ISocialble");

		// Reached both from the cached-user shortcut and from the /me request callback.
		ISocialble l_social = this.getIsociable();
		if (l_social != null)
		{
			l_social.loginProcedureFinished();
		}
		else
		{
			Logger.Instance().warning("FB -> ISocialble was null!!");
		}

	}

	@Override
	protected void loginProcedureFinishedWithError()
	{
		Logger.Instance().info("FB -> called loginProcedureFinishedWithError() -> calling method on ISocialble");

		ISocialble l_social = this.getIsociable();
		if (l_social != null)
		{
			l_social.loginProcedureFinishedWithError();
		}
		else
		{
			Logger.Instance().warning("FB -> ISocialble was null!!");
		}

	}

	@Override
	protected void startLogoutProcedure()
	{
		// The user is cleared first so that a later startLoginProcedure does not take the
		// cached-user shortcut. The observer is told the logout finished even when no session
		// existed.
		m_fbUser = null;
		Session l_session = Session.getActiveSession();
		if (l_session != null)
		{
			if (!l_session.isClosed())
			{
				// Clearing the token information also removes the cached token, so the next login
				// cannot reopen through CREATED_TOKEN_LOADED.
				l_session.closeAndClearTokenInformation();
			}
		}
		logoutProcedureFinished();
	}

	@Override
	protected void logoutProcedureFinished()
	{
		Logger.Instance().info("FB -> called logoutProcedureFinished() -> calling method on ISocialble");
		ISocialble l_social = this.getIsociable();
		if (l_social != null)
		{
			l_social.logoutProcedureFinished();
		}
		else
		{
			Logger.Instance().warning("FB -> ISocialble was null!!");
		}

	}

	@Override
	public String getUserIdInThisMedium()
	{
		return (m_fbUser != null) ? m_fbUser.getId() : null;
	}

	@Override
	public Boolean share(ShareEntity a_shareEntity)
	{
		m_shareEntity = a_shareEntity;
		startPublishProcedure();
		// Returns true as soon as the publish login has started; the real outcome is shown later
		// as a toast.
		return true;

	}

	private class SessionStatusCallback implements Session.StatusCallback
	{
		@Override
		public void call(final Session a_session, SessionState a_state, Exception a_exception)
		{
			if (a_session != null)
			{
				// The pending-share branches are checked first, so the opening of the publish
				// session posts the story instead of repeating the /me login.
				if (m_pendingSharing && a_session.isOpened())
				{
					m_pendingSharing = false;
					actuallyPublishStory();
				}
				else if (m_pendingSharing && a_state == SessionState.CLOSED_LOGIN_FAILED)
				{
					// The publish session could not be opened (cancelled or refused), so the share
					// ends failed. The close of the earlier read session does not count.
					m_pendingSharing = false;
					showSharingFailed();
				}
				else if (a_session.isOpened())
				{
					// make request to the /me API
					Request.newMeRequest(a_session, new Request.GraphUserCallback()
					{
						// callback after Graph API response with user object
						@Override
						public void onCompleted(GraphUser a_user, Response a_response)
						{
							// A null user reports a login error; otherwise the user is cached
							// before the observer is notified.
							if (a_user != null)
							{
								m_fbUser = a_user;
								Logger.Instance().info("user logged in: " + a_user.getName());

								loginProcedureFinished();
							}
							else
								loginProcedureFinishedWithError();

						}
					}).executeAsync();
				}
				else if (a_state == SessionState.CLOSED_LOGIN_FAILED)
				{
					// The login was cancelled or failed.
					loginProcedureFinishedWithError();
				}
			}

			Logger.Instance().info("FB -> Session.StatusCallback()");

			// The exception dialog appears only when a current screen exists, and it runs after
			// the state branches above on any callback that carries an exception.
			if (a_exception != null && getActivity() != null)
			{
				Logger.Instance().error("ERROR -> FB -> Session.StatusCallback()", a_exception);

				// Shown on the current screen, if one is shown, and not cancelable, so the user
				// must see the session error.
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(a_exception.getMessage()).setCancelable(false);

				AlertDialog l_alertDialog = builder.create();

				l_alertDialog.show();

			}
		}
	}

	private void startPublishProcedure()
	{
		Activity l_activity = getActivity();
		Session l_session = Session.getActiveSession();
		if (l_session != null)
		{
			// Any existing session, including a logged-in read session, is closed and its token
			// cleared, so every share goes through a new publish login.
			l_session.closeAndClearTokenInformation();
		}
		Session l_newSession = new Session(l_activity);
		Session.setActiveSession(l_newSession);
		// Set after the old session is closed, so that its CLOSED callback is treated as an
		// ordinary state change. Set before openForPublish, so the new session's callbacks see the
		// pending share.
		m_pendingSharing = true;
		Session.OpenRequest l_request = new Session.OpenRequest(l_activity).setCallback(m_statusCallback).setPermissions(PERMISSIONS);
		l_newSession.openForPublish(l_request);

	}

	private void showSharingFailed()
	{
		// No toast is shown without a current screen.
		if (getActivity() == null)
			return;
		String l_failed = getActivity().getResources().getString(R.string.str_SharingFailed);
		Toast.makeText(getActivity().getApplicationContext(), l_failed, Toast.LENGTH_SHORT).show();
	}

	private void actuallyPublishStory()
	{
		Session l_session = Session.getActiveSession();
		if (l_session != null)
		{

			Bundle l_postParams = new Bundle();

			// The caption comes from the server variables' company name, not from the share
			// entity.
			String l_clientName = MobApplication.Instance().getDatasource().getServerVariables().getCompanyname();

			l_postParams.putString("name", m_shareEntity.getTitle());
			l_postParams.putString("caption", l_clientName);
			l_postParams.putString("description", m_shareEntity.getMessage());
			l_postParams.putString("link", m_shareEntity.getLink());
			l_postParams.putString("picture", m_shareEntity.getImageUrl());

			Request.Callback callback = new Request.Callback()
			{
				@Override
				public void onCompleted(Response response)
				{

					try
					{
						// The whole response is logged at warning level inside its own try, so an
						// exception there does not prevent the result toast.
						Logger.Instance().warning(response.toString());

					} catch (Exception e)
					{
						Logger.Instance().error("Error printing the response to the console",e);
					}

					try
					{
						// Obtenemos el id del post
						String l_postId = response.getGraphObject().getInnerJSONObject().getString("id");
						Logger.Instance().info("Post id: " + l_postId);

					} catch (Exception e)
					{
						Logger.Instance().error("JSON error " + e.getMessage(),e);

					}
					
					
					// Success or failure is decided by getError alone, whether or not the id could
					// be read.
					FacebookRequestError error = response.getError();

					if (error != null)
					{
						showSharingFailed();
						Logger.Instance().error("SHARING error " + error.getErrorMessage(),null);
					}
					else
					{

						String l_sucess = getActivity().getResources().getString(R.string.str_SharingSuccess);
						Toast.makeText(getActivity().getApplicationContext(), l_sucess, Toast.LENGTH_LONG).show();
						
					}
				}
			};

			// Posts the parameters to the user's feed with an HTTP POST on a background task; the
			// callback above runs when it completes.
			Request l_request = new Request(l_session, "me/feed", l_postParams, HttpMethod.POST, callback);

			RequestAsyncTask l_task = new RequestAsyncTask(l_request);
			l_task.execute();
		}

	}

}
