package com.obrivel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obrivel.screens.menu.HomeScreen;
import com.obrivel.utils.Logger;

public class HandleNotification extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		initializeMe();
		
	}

	private void initializeMe() {
		
		// This activity is only an instant answer to a notification being clicked:
		// 1.  sets the "raised by notification" flag on the application
		// 2.  checks the current screen:
		//   case 1:  it is the Home screen --> lets it handle the push notifications
		//   case 2:  it is another screen --> opens the Home screen
		//   case 3:  there is no current screen --> starts a new JInitActivity in a new task
		try {
			Logger.Instance().info("HandleNotification -> Handling notification from android notification center click...");
			
			Logger.Instance().info("HandleNotification -> Raising flag...");
			// The flag is raised before any branch, so it is set on every path, including when no
			// screen exists yet and the app starts over through JInitActivity.
			MobApplication.Instance().setApplicationWasRaisedByNotification(this);
			
			
			if (MobApplication.Instance().getCurrentScreen() != null) {
				Logger.Instance().info("HandleNotification -> Current Screen is not null -> checking current screen...");
				if (MobApplication.Instance().getCurrentScreen() instanceof HomeScreen){
					// already on the Home screen: checks for new push notifications
					Logger.Instance().info("HandleNotification -> Current Screen is Home SCreen -> calling handle push notifications...");
					// The cast relies on the instanceof check just above.
					HomeScreen l_screen = (HomeScreen)MobApplication.Instance().getCurrentScreen();
					l_screen.triggerHandlePushNotifications();
				} else {
					// goes to the Home screen
					String l_curClass = MobApplication.Instance().getCurrentScreen().getClass().getName();
					Logger.Instance().info("HandleNotification -> Current Screen is not Home Screen -> going to Home Screen...class: " + l_curClass);
					// The Home screen takes the title and category it has at start, not those of the
					// current screen.
					MobApplication.Instance().setCurrentApplicationTitle(MobApplication.Instance().getDatasource().getServerVariables().getCompanyname());
					MobApplication.Instance().setCurrentMenuCategory(null);
					MobApplication.Instance().openPage(this, HomeScreen.class);
				}
			} else {
				Logger.Instance().info("HandleNotification -> Current Screen WAS NULL -> Starting JInitActivity...");
				
				Intent l_intent = new Intent(this, com.obrivel.JInitActivity.class);
				// No current screen means the app must start over: init runs in a new task,
				// clearing any activities above it.
				l_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(l_intent);				
			}
			
			// This is reached only if nothing above throws. The catch only logs, so on error this
			// activity stays open.
			finish();
				
		}catch(Exception ex) {
			Logger.Instance().error("HandleNotification -> error on handle notification", ex);
		}
	}

}
