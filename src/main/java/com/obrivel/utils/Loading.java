/*
 * Keeps at most one ProgressDialog behind a singleton created on the first Instance() call. Show
 * builds the dialog only when none is held, and Hide dismisses and releases it. Each Show
 * therefore needs a matching Hide before a later Show can display new text.
 */
package com.obrivel.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.obrivel.MobApplication;
import com.obrivel.screens.misc.GlobalWebBrowser;

public class Loading {
    static private Loading m_instance = null;
    private ProgressDialog m_PrDialog;

    public static Loading Instance() {
        if (m_instance == null) {
            m_instance = new Loading();
        }

        return m_instance;
    }

    private Loading(){}
    public void Show(Context a_Context, String a_Title, String a_Message) {
        // A call while a dialog is held does nothing, even with a different context, title or
        // message.
        if(m_PrDialog == null) {
            m_PrDialog = ProgressDialog.show(a_Context, a_Title, a_Message);
            // When the current screen is a GlobalWebBrowser, the dialog becomes cancelable and
            // cancelling it triggers a back press.
            if(MobApplication.Instance().getCurrentScreen() != null &&
            MobApplication.Instance().getCurrentScreen() instanceof GlobalWebBrowser){
                m_PrDialog.setCancelable(true);
                m_PrDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // The screen is fetched again at cancel time, so the back press goes to
                        // whatever screen is current then, which may no longer be the browser.
                        MobApplication.Instance().getCurrentScreen().onBackPressed();
                    }
                });
            }
        }
    }

    public void Hide(){
        // If dismiss throws, the catch still drops the reference, so a later Show makes a new
        // dialog.
        try {
            if(m_PrDialog != null) {
                if(m_PrDialog.isShowing()) {
                    m_PrDialog.dismiss();
                }
                // a cancelled dialog is no longer showing but must still be released
                m_PrDialog = null;
            }
        } catch(Exception ex) {
            Logger.Instance().error("Error hiding dialog", ex);
            m_PrDialog = null;
        }
    }
}
