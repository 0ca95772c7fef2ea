/*
 * Defines the shared shape of a social-network login controller. Subclasses supply the network
 * type, the logged-in user as a SocialUserEntity, the user's id, the activity lifecycle hooks and
 * the login, logout and share steps. The base class holds the single ISocialble observer that
 * subclasses notify as those procedures start and end. The observer must be set through
 * setIsociable before any result can be reported.
 */
package com.obrivel.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obrivel.entities.ShareEntity;
import com.obrivel.entities.SocialUserEntity;
import com.obrivel.enums.SocialType;
import com.obrivel.utils.Logger;

public abstract class BaseSocialController
{

    //#region Members
    private ISocialble m_Isociable;

    //#endregion

    //#region Properties


    public ISocialble getIsociable()
    {
        // A missing observer is only logged and null is returned, so callers check for null before
        // notifying it.
        if (m_Isociable == null)
        {
            Logger.Instance().info("m_Isociable is NULL...");
        }
        return m_Isociable;
    }

    public void setIsociable(ISocialble a_Isociable)
    {
        Logger.Instance().info("Setting ISocialble...");
        m_Isociable = a_Isociable;
    }

    //#endregion

    //#region Abstract Methods

    //#region Social Networks


    public abstract SocialType getSocialType();


    public abstract SocialUserEntity getSocialUserEntity();


    public abstract String getUserIdInThisMedium();

    //#endregion


    protected abstract void loginProcedureFinished();


    protected abstract void loginProcedureFinishedWithError();

    protected abstract void startLogoutProcedure();


    protected abstract void logoutProcedureFinished();


    protected abstract void onCreate(Bundle a_savedInstanceState);


    protected abstract void onStart();


    protected abstract void onStop();


    protected abstract void onResume();


    protected abstract void onDestroy();


    protected abstract void onPause();


    protected abstract void onActivityResult(int a_requestCode, int a_resultCode, Intent a_data);


    protected abstract void onSaveInstanceState(Bundle a_outState);


    protected abstract void startLoginProcedure();


    protected abstract Activity getActivity();
    //#endregion

    //#region Share
    public abstract Boolean share(ShareEntity a_shareEntity);

    /**
     * Screens share with themselves as the activity; the controller works on the current screen,
     * which is the same one.
     */
    public void share(Activity a_activity, ShareEntity a_shareEntity)
    {
        // The activity argument is not used; the call goes to the abstract single-argument
        // overload and its Boolean result is dropped.
        share(a_shareEntity);
    }
    //#endregion


}
