/*
 * Keeps one lazily created Logger that sends info, warning and error messages to the Android log
 * under a single tag, plus a separate path that reports an exception to BugSense. The three level
 * methods check the release flag and then pass the message to the private log method, which picks
 * Log.i, Log.w or Log.e by type. Only error adds context: it prefixes the current screen's class
 * name. setup stores a file name and clears the release flag.
 */
package com.obrivel.utils;

import android.content.Context;
import android.util.Log;

import com.bugsense.trace.BugSenseHandler;
import com.obrivel.MobApplication;
import com.obrivel.client.client;
import com.obrivel.enums.LogType;
import com.obrivel.screens.base.BaseScreen;

import java.util.HashMap;

/*
 * This is a Logging class. To use it, call the 'info()', 'warning()' or 'error()' functions, from the Instance() object:
 * Logger.Instance().info(message);
 */

public class Logger {

  private Logger()
  {
  }

  private static Logger m_instance = null;

  /**
   * Creates the instance on the first call and returns that same instance on every later call.
   */
  public static Logger Instance(){
    if(m_instance == null){
      m_instance = new Logger();
    }
    return m_instance;
  }

  /* 
   * Name of the file to be used.
   */
  private String m_logFileName = "obrivel.log";

  /**
   * Configure the logger when calling it for the first time.
   */
  public void setup(Context a_context, String a_logFileName) {
    try {
      m_logFileName = a_logFileName;
      // Clearing the flag here means that once setup has run, all three level methods pass their
      // messages on.
      m_isReleaseMode = false;
    }
    catch (Exception ex) {
    }
  }

  private boolean m_isReleaseMode = false;

  /*
   * Note: calling this method has no effect if the app is in release mode.
   */
  public void info(String a_message){
    if (!m_isReleaseMode) {
      log(LogType.LT_INFO, a_message, null);
    }
  }

  /*
   * Note: calling this method has no effect if the app is in release mode.
   */
  public void warning(String a_message){
    if (!m_isReleaseMode) {
      log(LogType.LT_WARNING, a_message, null);
    }
  }

  /*
   * Note: calling this method has no effect if the app is in release mode.
   */
  public void error(String a_message, Throwable ex){
    if (!m_isReleaseMode) 
    {
      // When a screen is current, the message gets its class name as a prefix. For example, if
      // getScreenClassName returns "Home", the message "boom" becomes "Home -> boom". With no
      // current screen, the message is logged as given.
      BaseScreen<?> l_curView = MobApplication.Instance().getCurrentScreen();
      if(l_curView != null)
      {
        String l_screenName = l_curView.getScreenClassName();
        a_message = l_screenName + " -> " + a_message;
      }
      log(LogType.LT_ERROR, a_message, ex);
    }
  }

  public void logToBugsense(Exception ex){
    // Any Throwable raised while building or sending the report is swallowed, so reporting never
    // throws back into the caller.
    try{
      HashMap<String, String> l_exmap = new HashMap<String,String>();
      l_exmap.put("appid", MobApplication.Instance().getAppId());
      l_exmap.put("platformversion", Constants.PLATFORM_VERSION);
      l_exmap.put("ispreview", client.DEMOMODE ? "true" : "false");
      BugSenseHandler.sendExceptionMap(l_exmap, ex);
      // The current screen serves as the Context for the flush and may be null when no screen is
      // showing.
      BugSenseHandler.flush(MobApplication.Instance().getCurrentScreen());
    }
    catch(Throwable t){
    }
  }

  private void log(LogType a_logType, String a_message, Throwable ex){    
    // The flag is checked again here, so calling log directly also drops messages in release mode.
    if (!m_isReleaseMode) {
      if(a_logType == LogType.LT_INFO){
        // info and warning pass a null throwable, so only error calls log a stack trace.
        Log.i("Obrivel Logger", a_message,ex);
      }
      else if(a_logType == LogType.LT_WARNING){
        Log.w("Obrivel Logger", a_message,ex);
      }
      else if(a_logType == LogType.LT_ERROR){
        Log.e("Obrivel Logger", a_message,ex);
      }
    }
  }
}
