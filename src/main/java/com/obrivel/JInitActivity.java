/*
 * Blank launcher activity that shows a plain layout, asks the application singleton to initialize,
 * and then sends the user on to the first real screen. On every resume it checks Google Play
 * Services, re-applies the app id outside demo mode, and then hands off. Demo mode opens
 * PreviewLoginScreen; otherwise it opens SplashScreen. Either way the target starts in a new,
 * cleared task and this activity finishes itself.
 */
package com.obrivel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.obrivel.client.client;
import com.obrivel.kafkas.R;
import com.obrivel.screens.misc.PreviewLoginScreen;
import com.obrivel.screens.misc.SplashScreen;
import com.obrivel.utils.Logger;

// This is just a blank empty activity that we use to demand Init operations
// to the application object 

public class JInitActivity extends Activity{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jinitscreen);
		
		
		MobApplication.Instance().initialize(this);
		// fixClientId runs here and again in onResume, so the app id is set before the first
		// redirect; the second call only repeats the same assignment.
		fixClientId();
		
	}
	
	
	@Override
	public void onResume(){
		super.onResume();
		
		
        int l_result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        // A missing or outdated Play Services only logs a warning with its status code, and
        // startup carries on regardless.
        if (l_result != ConnectionResult.SUCCESS){
        	 // Google Play Services was not available for some reason
        	Logger.Instance().warning(String.format("Problem, google services not there status: %d", l_result));
        }
		
		fixClientId();
		if (client.DEMOMODE){
			Intent l_intent = new Intent(JInitActivity.this, PreviewLoginScreen.class);
			// NEW_TASK with CLEAR_TOP starts the target at the root of a fresh task, and finish()
			// drops this activity so Back cannot return to it.
			l_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(l_intent);
			finish();
		}
		else {
			// PROD
			Intent l_intent = new Intent(JInitActivity.this, SplashScreen.class);
			l_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(l_intent);
			finish();
		}
	}


	private void fixClientId() {
		// Only outside demo mode is the app id overwritten; in demo mode it is left untouched.
		if (client.DEMOMODE == false){
			Logger.Instance().info("JInitActivity -> fixing ClientId!");
			MobApplication.Instance().setAppId("YOUR_APP_ID");
		}
	}
}
