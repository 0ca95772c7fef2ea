/*
 * Loads a single-entity screen in the background. The main view is hidden and a waiting message
 * shown, then loadData runs off the UI thread. On success setupWidgets fills the view before it is
 * shown again; a false result or an exception shows a load error toast instead.
 */
package com.obrivel.screens.base;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.obrivel.MobApplication;
import com.obrivel.entities.XmlClass;
import com.obrivel.kafkas.R;

public abstract class BaseDetailScreen<T extends XmlClass> extends BaseScreen<View> {

	@Override
	public int getBaseObrivelLayoutResourceId() {
		// MainFragment inflates only positive ids, so a subclass must override this to get a view
		// at all.
		return -1;
	}

	@Override
	protected void initializeScreenAfterCreatedView() {

		hideMainDataView();

		new AsyncLoadData().execute();
	}

	protected boolean loadData() {
		return true;
	}

	protected abstract void setupWidgets();

	protected abstract T getEntity();

	private class AsyncLoadData extends AsyncTask<String, Integer, Long> {
		@Override
		protected Long doInBackground(String... params) {
			Long l;
			try {
				boolean l_result = loadData();
				// Reduced to 1 or 0 for onPostExecute; a thrown exception also gives 0.
				l = l_result ? (long) 1 : (long) 0;
			} catch (Exception e) {
				l = (long) 0;
			}

			return l;
		}

		@Override
		protected void onPreExecute() {

			MobApplication.Instance().ShowWaitingMessage(
					BaseDetailScreen.this);
		}

		@Override
		protected void onPostExecute(Long result) {

			MobApplication.Instance().HideWaitingMessage();

			if (result == 1) {
				setupWidgets();
				showMainDataView();
			} else {
				Toast.makeText(
						BaseDetailScreen.this,
						getResources().getString(R.string.str_loaddataerror),
						Toast.LENGTH_LONG).show();
			}

		}
	}

}
