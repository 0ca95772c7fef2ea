/*
 * Shows two settings: a button that opens a radio dialog of the datasource's languages, and an
 * offline download button that appears only when the server variables give an offline data URL.
 * The app object's downloading flag and progress are state shared with OfflineContentDownloader,
 * so reopening this screen shows a running download's progress. A new language runs
 * AsyncReloadContent, which reloads the start data behind the waiting message and opens the home
 * screen, or shows a toast on failure.
 */
package com.obrivel.screens.misc;

import android.os.AsyncTask;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obrivel.MobApplication;
import com.obrivel.RadioListDialog;
import com.obrivel.entities.Language;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseScreen;
import com.obrivel.screens.menu.HomeScreen;
import com.obrivel.utils.Constants;
import com.obrivel.utils.OfflineContentDownloader;
import com.obrivel.utils.Utils;

import java.util.List;

/**
 * The settings: the language of the content (the start data is loaded again in the chosen one,
 * then the home screen shows it), and the download of the offline content when the server
 * offers it.
 */
public class SettingsScreen extends BaseScreen<View> implements RadioListDialog.RadioNoticeDialogListener {

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return R.layout.settingsscreen;
	}

	@Override
	protected void initializeScreenAfterCreatedView() {
		Button l_btnLanguage = (Button) findViewById(R.id.SettingsLanguageButton);
		Language l_active = MobApplication.Instance().getActiveLanguage();
		// With no active language the name part of the text is left blank.
		l_btnLanguage.setText(getString(R.string.str_settings_language, l_active == null ? "" : l_active.getTitle()));
		l_btnLanguage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View a_view) {
				showLanguageDialog();
			}
		});

		final String l_offlineUrl = MobApplication.Instance().getDatasource().getServerVariables().getOfflineDataFileUrl();
		// A blank or missing URL hides the button and returns before the listener and the progress
		// restore, so no progress is shown.
		if (Utils.safeConvertToString(l_offlineUrl).trim().length() == 0) {
			findViewById(R.id.SettingsOfflineButton).setVisibility(View.GONE);
			return;
		}
		findViewById(R.id.SettingsOfflineButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View a_view) {
				if (MobApplication.Instance().getIsDownloadingOfflineContent()) {
					// the downloader stops at its next block
					MobApplication.Instance().setIsDownloadingOfflineContent(false);
				}
				else {
					MobApplication.Instance().setIsDownloadingOfflineContent(true);
					// The downloading flag is also stored as true in the settings; here only a
					// cancel reported to updateOfflineDataProgress writes it back to false.
					MobApplication.Instance().writeSetting(SettingsScreen.this, Constants.DOWNLOADING_OFFLINE_CONTENT, Constants.TRUE);
					// Shows 0% and the cancel title at once, before the downloader reports
					// anything.
					updateOfflineDataProgress(0);
					new OfflineContentDownloader(SettingsScreen.this, l_offlineUrl).execute();
				}
			}
		});
		// A download already running when the screen is rebuilt shows its last progress and the
		// cancel title.
		if (MobApplication.Instance().getIsDownloadingOfflineContent()) {
			updateOfflineDataProgress(MobApplication.Instance().getDownloadOfflineContentProgress());
		}
	}

	/**
	 * Shows the download's progress: 0-100 while downloading, -1 when done, -2 when cancelled,
	 * -3 when it failed.
	 */
	public void updateOfflineDataProgress(int a_progress) {
		TextView l_txtProgress = (TextView) findViewById(R.id.SettingsOfflineProgress);
		Button l_btnOffline = (Button) findViewById(R.id.SettingsOfflineButton);
		if (a_progress >= 0) {
			l_txtProgress.setText(getString(R.string.str_settings_offline_progress, a_progress));
			l_btnOffline.setText(R.string.str_settings_offline_cancel);
			return;
		}
		// Only a cancel clears the stored flag here; done and failed do not write it.
		if (a_progress == -2) {
			MobApplication.Instance().writeSetting(this, Constants.DOWNLOADING_OFFLINE_CONTENT, Constants.FALSE);
		}
		// Any other negative value, -3 among them, shows the load-error text, and every negative
		// value puts the download title back on the button.
		l_txtProgress.setText(a_progress == -1 ? R.string.str_zipFiledownloadedwithsuccess : a_progress == -2 ? R.string.str_settings_offline_cancelled : R.string.str_loaddataerror);
		l_btnOffline.setText(R.string.str_settings_offline_download);
	}

	private void showLanguageDialog() {
		List<Language> l_languages = MobApplication.Instance().getDatasource().getLanguages();
		Language l_active = MobApplication.Instance().getActiveLanguage();
		CharSequence[] l_titles = new CharSequence[l_languages.size()];
		RadioListDialog l_dialog = new RadioListDialog();
		// -1 means no language is selected, which stays so if none matches the active one.
		l_dialog.setSelectedIndex(-1);
		for (int i = 0; i < l_languages.size(); i++) {
			l_titles[i] = l_languages.get(i).getTitle();
			// Marks each language by a case-insensitive code match with the active one, and these
			// flags let onDialogPositiveClick ignore a choice of the language already in use.
			l_languages.get(i).setIsSelected(l_active != null && l_active.getCode().equalsIgnoreCase(l_languages.get(i).getCode()));
			if (l_languages.get(i).getIsSelected()) {
				l_dialog.setSelectedIndex(i);
			}
		}
		l_dialog.setTitle(getString(R.string.str_settings_choose_language));
		l_dialog.setOkButtonTitle(getString(R.string.str_ok));
		l_dialog.setItems(l_titles);
		l_dialog.show(getSupportFragmentManager(), "language");
	}

	@Override
	public void onDialogPositiveClick(DialogFragment a_dialog) {
		int l_index = ((RadioListDialog) a_dialog).getSelectedIndex();
		List<Language> l_languages = MobApplication.Instance().getDatasource().getLanguages();
		// Example: with three languages and the second one active, index 1 or an index outside 0-2
		// returns without a reload, while index 0 switches and reloads.
		if (l_index < 0 || l_index >= l_languages.size() || l_languages.get(l_index).getIsSelected()) {
			return;
		}
		MobApplication.Instance().setActiveLanguage(this, l_languages.get(l_index));
		new AsyncReloadContent().execute();
	}

	@Override
	public void onDialogNegativeClick(DialogFragment a_dialog) {
	}

	/**
	 * Loads the start data (server variables, menu, theme) in the active language, then opens
	 * the home screen.
	 */
	private class AsyncReloadContent extends AsyncTask<String, Integer, Boolean> {
		@Override
		protected void onPreExecute() {
			MobApplication.Instance().ShowWaitingMessage(SettingsScreen.this);
		}

		@Override
		protected Boolean doInBackground(String... a_params) {
			return MobApplication.Instance().getDataProvider().loadInitData(SettingsScreen.this);
		}

		@Override
		protected void onPostExecute(Boolean a_result) {
			// Hidden before either outcome, so after a failure this screen stays usable and only
			// the toast reports it.
			MobApplication.Instance().HideWaitingMessage();
			if (a_result) {
				MobApplication.Instance().setCurrentApplicationTitle(MobApplication.Instance().getDatasource().getServerVariables().getCompanyname());
				MobApplication.Instance().openPage(SettingsScreen.this, HomeScreen.class);
			}
			else {
				Toast.makeText(SettingsScreen.this, R.string.str_loaddataerror, Toast.LENGTH_LONG).show();
			}
		}
	}
}
