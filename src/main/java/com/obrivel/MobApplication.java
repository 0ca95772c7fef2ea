/*
 * Holds the single shared application state, reached through Instance(): the loaded configuration
 * and content, the data provider that fills them, the theme, the active language, the logged-in
 * user and the navigation state. initialize must run before anything that reads settings or the
 * cache folder, since both use the application context it stores. Navigation goes through
 * openPage, which records a HistoryItem and parks it as pending until the started screen collects
 * it with takePendingHistoryItem. Settings are strings in one private SharedPreferences file, read
 * and written through readSetting and writeSetting.
 */
package com.obrivel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.obrivel.data.Content;
import com.obrivel.data.DataProvider;
import com.obrivel.data.Datasource;
import com.obrivel.dialogs.LoginDialog;
import com.obrivel.entities.AppTheme;
import com.obrivel.entities.EndUser;
import com.obrivel.entities.Language;
import com.obrivel.entities.MobileAppMenuCategory;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseScreen;
import com.obrivel.social.FbController;
import com.obrivel.utils.Constants;
import com.obrivel.utils.HistoryItem;
import com.obrivel.utils.Loading;
import com.obrivel.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The application's state: data, theme, current screen, navigation history, the logged-in user
 * and the settings. One instance, initialized by JInitActivity.
 */
public class MobApplication {

	/**
	 * Created lazily by Instance() on first use and then returned on every call; the private
	 * constructor leaves Instance() as the only way to get one.
	 */
	private static MobApplication m_instance = null;

	/**
	 * The application context rather than an activity, so keeping it here does not hold any
	 * screen; null until initialize runs.
	 */
	private Context m_context;
	private String m_appId = "";
	private Datasource m_datasource = new Datasource();
	private Content m_content = new Content();
	private DataProvider m_dataProvider = new DataProvider();
	private MenuManager m_menuManager = new MenuManager();
	private FbController m_socialController;
	private AppTheme m_appTheme;
	private Language m_activeLanguage;
	private EndUser m_loggedInUser;
	private BaseScreen<?> m_currentScreen;
	private String m_currentApplicationTitle = "";
	private MobileAppMenuCategory m_currentMenuCategory;
	private List<HistoryItem> m_history = new ArrayList<HistoryItem>();
	/**
	 * Set by openPage just before starting the activity and cleared by takePendingHistoryItem, so
	 * it carries the item across exactly one screen start.
	 */
	private HistoryItem m_pendingHistoryItem;
	private boolean m_isDownloadingOfflineContent = false;
	private int m_downloadOfflineContentProgress = 0;
	private boolean m_raisedByNotification = false;

	public static MobApplication Instance() {
		if (m_instance == null) {
			m_instance = new MobApplication();
		}
		return m_instance;
	}

	private MobApplication() {
	}

	public void initialize(Activity a_activity) {
		m_context = a_activity.getApplicationContext();
		Logger.Instance().setup(m_context, "obrivel.log");
	}

	public String getAppId() {
		return m_appId;
	}

	public void setAppId(String a_appId) {
		m_appId = a_appId;
	}

	public Datasource getDatasource() {
		return m_datasource;
	}

	public Content getContent() {
		return m_content;
	}

	public DataProvider getDataProvider() {
		return m_dataProvider;
	}

	public MenuManager getMenuManager() {
		return m_menuManager;
	}

	public FbController getSocialController() {
		if (m_socialController == null) {
			m_socialController = new FbController();
		}
		return m_socialController;
	}

	public AppTheme getAppTheme() {
		return m_appTheme;
	}

	public void setAppTheme(AppTheme a_appTheme) {
		m_appTheme = a_appTheme;
	}

	/**
	 * The language chosen in the settings when the server offers it, else the server's default
	 * language; null until the server variables are loaded.
	 */
	public Language getActiveLanguage() {
		// Computed once and cached; while the server variables are missing it stays null, so a
		// later call can try again.
		if (m_activeLanguage == null && m_datasource.getServerVariables() != null) {
			String l_preferred = readSetting(m_context, Constants.APP_Preferredlanguage, "");
			String l_default = m_datasource.getServerVariables().getDefaultlanguagecode();
			// Example: languages en, fr, de with preferred fr and default en: en is taken as the
			// default, fr then replaces it as the preferred match, and de changes nothing, giving
			// fr; with preferred it the result stays en. A preferred match always wins, while a
			// default match only fills an empty slot.
			for (Language l_lang : m_datasource.getLanguages()) {
				if (l_lang.getCode().equalsIgnoreCase(l_preferred)) {
					m_activeLanguage = l_lang;
				}
				else if (m_activeLanguage == null && l_lang.getCode().equalsIgnoreCase(l_default)) {
					m_activeLanguage = l_lang;
				}
			}
			// When neither the preferred nor the default code is offered, the first server
			// language is used.
			if (m_activeLanguage == null && !m_datasource.getLanguages().isEmpty()) {
				m_activeLanguage = m_datasource.getLanguages().get(0);
			}
		}
		return m_activeLanguage;
	}

	public void setActiveLanguage(Context a_context, Language a_language) {
		// The stored code makes getActiveLanguage pick the same language after a restart; the
		// in-memory value changes at once.
		m_activeLanguage = a_language;
		writeSetting(a_context, Constants.APP_Preferredlanguage, a_language.getCode());
	}

	public EndUser getLoggedInUser() {
		return m_loggedInUser;
	}

	public void setLoggedInUser(EndUser a_user) {
		m_loggedInUser = a_user;
	}

	public void showLoginDialog(Activity a_activity) {
		new LoginDialog(a_activity).show();
	}

	public BaseScreen<?> getCurrentScreen() {
		return m_currentScreen;
	}

	public void setCurrentScreen(BaseScreen<?> a_screen) {
		m_currentScreen = a_screen;
	}

	public String getCurrentApplicationTitle() {
		return m_currentApplicationTitle;
	}

	public void setCurrentApplicationTitle(String a_title) {
		m_currentApplicationTitle = a_title;
	}

	public MobileAppMenuCategory getCurrentMenuCategory() {
		return m_currentMenuCategory;
	}

	public void setCurrentMenuCategory(MobileAppMenuCategory a_category) {
		m_currentMenuCategory = a_category;
	}

	public List<HistoryItem> getHistory() {
		return m_history;
	}

	/**
	 * Defaults: no parameters, and the page is added to the history.
	 */
	public void openPage(Activity a_activity, Class<? extends BaseScreen<? extends View>> a_class) {
		openPage(a_activity, a_class, null, true);
	}

	public void openPage(Activity a_activity, Class<? extends BaseScreen<? extends View>> a_class, boolean a_addToHistory) {
		openPage(a_activity, a_class, null, a_addToHistory);
	}

	public void openPage(Activity a_activity, Class<? extends BaseScreen<? extends View>> a_class, HashMap<String, Object> a_params) {
		openPage(a_activity, a_class, a_params, true);
	}

	/**
	 * Starts the screen's activity. The screen takes the history item made here, which holds its
	 * title, menu category and parameters; a_addToHistory records it in the history too.
	 */
	public void openPage(Activity a_activity, Class<? extends BaseScreen<? extends View>> a_class, HashMap<String, Object> a_params, boolean a_addToHistory) {
		// The item captures the title and menu category current at this call, before the new
		// screen changes them, together with the target class and the parameters.
		HistoryItem l_item = new HistoryItem(a_class, m_currentApplicationTitle, m_currentMenuCategory, a_params);
		if (a_addToHistory) {
			// Without a_addToHistory the screen still receives its item, but the history list does
			// not grow.
			m_history.add(l_item);
		}
		// Set before startActivity so the item is already in place when the new screen is created.
		m_pendingHistoryItem = l_item;
		a_activity.startActivity(new Intent(a_activity, a_class));
	}

	/**
	 * Hands the item that openPage made to the screen being created.
	 */
	public HistoryItem takePendingHistoryItem() {
		// Reading clears the slot, so a second call returns null until openPage runs again.
		HistoryItem l_item = m_pendingHistoryItem;
		m_pendingHistoryItem = null;
		return l_item;
	}

	public HashMap<String, Object> getCurrentScreenParameters() {
		if (m_currentScreen == null) {
			// A fresh empty map each time, so writes to it are lost; with a screen, its own
			// parameter map is returned instead.
			return new HashMap<String, Object>();
		}
		return m_currentScreen.getHistoryItem().getPageParameters();
	}

	public void ShowWaitingMessage(Context a_context) {
		Loading.Instance().Show(a_context, a_context.getString(R.string.app_name), a_context.getString(R.string.str_loading));
	}

	public void HideWaitingMessage() {
		Loading.Instance().Hide();
	}

	public void setApplicationWasRaisedByNotification(Context a_context) {
		// Nothing in this class clears the flag, so once set it stays true for the rest of the
		// process.
		m_raisedByNotification = true;
	}

	public boolean getApplicationWasRaisedByNotification() {
		return m_raisedByNotification;
	}

	/**
	 * The app's cache folder, ending with a separator.
	 */
	public String getCacheDir() {
		// A cache folder path P becomes P followed by the separator, so file names can be appended
		// directly, as getOfflineContentDataFile does.
		return m_context.getCacheDir().getAbsolutePath() + File.separator;
	}

	public String getOfflineContentDataFile(Context a_context) {
		return getCacheDir() + Constants.ZIP_FILE_NAME;
	}

	public boolean getIsDownloadingOfflineContent() {
		return m_isDownloadingOfflineContent;
	}

	public void setIsDownloadingOfflineContent(boolean a_value) {
		m_isDownloadingOfflineContent = a_value;
	}

	public int getDownloadOfflineContentProgress() {
		return m_downloadOfflineContentProgress;
	}

	public void setDownloadOfflineContentProgress(int a_progress) {
		m_downloadOfflineContentProgress = a_progress;
	}

	private SharedPreferences getSettings(Context a_context) {
		// A null context falls back to the stored application context; a given one is reduced to
		// its application context, so no activity is held.
		Context l_context = a_context != null ? a_context.getApplicationContext() : m_context;
		return l_context.getSharedPreferences("obrivel_settings", Context.MODE_PRIVATE);
	}

	public void writeSetting(Context a_context, String a_key, String a_value) {
		// commit writes to storage synchronously on the calling thread before returning.
		getSettings(a_context).edit().putString(a_key, a_value).commit();
	}

	public String readSetting(Context a_context, String a_key, String a_default) {
		return getSettings(a_context).getString(a_key, a_default);
	}
}
