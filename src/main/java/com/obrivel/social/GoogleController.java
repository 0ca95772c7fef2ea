/*
 * Logs in with the first Google account on the device and collects the user's name, surname, id
 * and email. startLoginProcedure uses the account name as both the account and the email, then
 * getTokenAndUserData fetches an OAuth token through GoogleAuthUtil off the main thread and reads
 * the profile JSON over HTTP. Its onPostExecute reports success or error to the observer. When the
 * user must first approve access, a recovery screen is started instead, and onActivityResult
 * either repeats the task or reports an error. getSocialUserEntity reads the fields as they stand,
 * so they are empty strings before a successful fetch.
 */
package com.obrivel.social;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.obrivel.MobApplication;
import com.obrivel.entities.ShareEntity;
import com.obrivel.entities.SocialUserEntity;
import com.obrivel.enums.SocialType;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleController extends BaseSocialController
{
    /**
     * Raw profile JSON from the last successful fetch; it is only read inside doInBackground.
     */
    private JSONObject m_obj;
    /**
     * Set by startLoginProcedure and read by the background token request; it is empty until a
     * login starts.
     */
    private String m_accountName = "";
    private String m_name = "";
    private String m_surname = "";
    private String m_email = "";
    /**
     * The profile's id, returned by getUserIdInThisMedium; it stays empty until a fetch succeeds.
     */
    private String m_id = "";

    @Override
    protected Activity getActivity()
    {
        return MobApplication.Instance().getCurrentScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

    }

    @Override
    protected void onStart()
    {
        Logger.Instance().info("GoogleController -> onStart() ");
    }

    @Override
    protected void onStop()
    {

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Runs after the recovery intent started from doInBackground. Only RESULT_OK retries the
        // token fetch; any other result ends the login with an error. The request code is not
        // checked.
        if (resultCode == Activity.RESULT_OK)
        {
            new getTokenAndUserData().execute();
        }
        else
        {
            loginProcedureFinishedWithError();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {

    }

    @Override
    protected void startLoginProcedure()
    {
        ISocialble l_sociable = this.getIsociable();
        if (l_sociable != null)
            l_sociable.loginProcedureStarting();

        Activity l_activity = this.getActivity();
        // With no Google account, the login ends with an error at once and no task is started.
        if (Utils.getFirstGoogleAccount(l_activity) == null)
        {
            loginProcedureFinishedWithError();
        }
        else
        {
            m_accountName = Utils.getFirstGoogleAccount(l_activity);
            m_email = m_accountName;
            new getTokenAndUserData().execute();
        }
    }

    /**
     * Drops the surname word from the full name. "Ana Maria Lopez" with surname "Lopez" gives "Ana
     * Maria " (with a trailing space). If the surname is not a whole word of the name, the whole
     * name is kept; if either value is null, the result is empty. If the surname appears more
     * than once, only the last match is dropped.
     */
    private String SeparateName(String a_name, String a_surname)
    {

        String l_exit = "";

        if (a_name != null && a_surname != null)
        {

            // Stays -1 when the surname is not a whole word of the name, so the second loop keeps
            // every part.
            int l_index = -1;

            String l_parts[] = a_name.split(" ");

            for (int s = 0; s < l_parts.length; s++)
            {
                if (l_parts[s].equals(a_surname))
                {
                    l_index = s;
                }
            }

            for (int s = 0; s < l_parts.length; s++)
            {
                if (s != l_index)
                    l_exit = l_exit.concat(l_parts[s]).concat(" ");

            }
        }
        return l_exit;
    }

    @Override
    protected void loginProcedureFinished()
    {

        Logger.Instance().info("Google -> called loginProcedureFinished() -> calling method on ISocialble");

        ISocialble l_social = this.getIsociable();
        if (l_social != null)
        {
            l_social.loginProcedureFinished();
            Logger.Instance().warning("Google -> finished login with success");
        }
        else
        {
            Logger.Instance().warning("Google -> ISocialble was null!!");
        }

    }

    @Override
    protected void loginProcedureFinishedWithError()
    {
        Logger.Instance().info("GoogleController -> called loginProcedureFinishedWithError() -> calling method on ISocialble");

        ISocialble l_social = this.getIsociable();
        if (l_social != null)
        {
            l_social.loginProcedureFinishedWithError();
        }
        else
        {
            Logger.Instance().warning("GoogleController -> ISocialble was null!!");
        }

    }

    @Override
    protected void startLogoutProcedure()
    {

    }

    @Override
    protected void logoutProcedureFinished()
    {

    }

    /**
     * Returns true when a profile was fetched, false on a caught error or a non-200 status, and
     * null when a recovery screen was started.
     */
    private class getTokenAndUserData extends AsyncTask<Void, Void, Boolean>
    {

        @Override
        protected Boolean doInBackground(Void... params)
        {

            String l_scope = "oauth2:https://www.googleapis.com/auth/userinfo.profile";

            try
            {
                // getToken blocks on the network, which is why it runs in doInBackground.
                String l_token = GoogleAuthUtil.getToken(getActivity(), m_accountName, l_scope);
                HttpClient client = new DefaultHttpClient();
                HttpGet get = new HttpGet("https://www.googleapis.com/oauth2/v1/userinfo?access_token=" + l_token);
                HttpResponse response = client.execute(get);
                // Any status other than 200 falls through to return false without an exception.
                if (response.getStatusLine().getStatusCode() == 200)
                {
                    HttpEntity entity = response.getEntity();

                    String data = EntityUtils.toString(entity);
                    m_obj = new JSONObject(data);

                    // a profile may lack either name
                    m_name = m_obj.optString("name");
                    m_surname = m_obj.optString("family_name");
                    // getString throws when the id is missing, so the fetch counts as failed even
                    // though the names have already been read.
                    m_id = m_obj.getString("id");
                    // m_email does not change

                    m_name = SeparateName(m_name, m_surname);

                    Logger.Instance().info("GoogleController-> user's name " + m_name);
                    Logger.Instance().info("GoogleController-> user's surname " + m_surname);
                    Logger.Instance().info("GoogleController-> user's email " + m_email);

                    return true;

                }
            }
            catch (UserRecoverableAuthException e)
            {
                Intent recoveryIntent = e.getIntent();

                recoveryIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

                getActivity().startActivityForResult(recoveryIntent, 0);
                // no result yet: onActivityResult goes on
                return null;

            }
            catch (IOException e)
            {
                Logger.Instance().error("GoogleIOException", e);
            }
            catch (GoogleAuthException e)
            {
                Logger.Instance().error("GoogleAuthException", e);
            }
            catch (JSONException e)
            {
                Logger.Instance().error("GoogleJSONException", e);
            }

            // Reached after every caught error other than the recoverable one, and after a non-200
            // status.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            // A null result waits for the recovery screen; false is a failed login.
            if (Boolean.TRUE.equals(result))
            {
                loginProcedureFinished();
            }
            else if (result != null)
            {
                loginProcedureFinishedWithError();
            }

        }

    }

    @Override
    public SocialType getSocialType()
    {
        return SocialType.Google;
    }

    @Override
    public String getUserIdInThisMedium()
    {
        return m_id;
    }

    @Override
    public SocialUserEntity getSocialUserEntity()
    {
        // A new entity is built even when no login has happened; its fields then hold the empty
        // initial values.
        SocialUserEntity l_exit = new SocialUserEntity();
        l_exit.setEmail(m_email);
        l_exit.setFirstName(m_name);
        l_exit.setLastName(m_surname);

        l_exit.setExternalProviderId(this.getUserIdInThisMedium());

        return l_exit;
    }

    @Override
    public Boolean share(ShareEntity a_shareEntity)
    {
        return null;
    }

}
