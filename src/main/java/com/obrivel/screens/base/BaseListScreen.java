/*
 * Loads a list screen's data in the background and rebuilds its widgets. The first load and
 * reloadData start the same task, and loadData runs off the UI thread. On success setupWidgets
 * runs on the UI thread, and showNoDataMessage follows when getEntities is null or empty; a failed
 * load shows an error toast.
 */
package com.obrivel.screens.base;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.obrivel.MobApplication;
import com.obrivel.entities.XmlClass;
import com.obrivel.kafkas.R;
import com.obrivel.utils.Logger;

import java.util.List;

public abstract class BaseListScreen<T extends XmlClass, G extends View> extends
		BaseScreen<G> {

	@Override
	protected void initializeScreenAfterCreatedView() {
		new AsyncLoadData().execute();
	}
	
	public void reloadData() {
		// Clearing comes first so that setupWidgets rebuilds from an empty container.
		clearWidgets();
		
		new AsyncLoadData().execute();
	}

	protected abstract boolean loadData();
	
	protected abstract List<T> getEntities();
	
	/**
	 * Does nothing by default; subclasses override it to show an empty state.
	 */
	protected void showNoDataMessage() {
		
	}

	private class AsyncLoadData extends AsyncTask<String, Integer, Long> {
		@Override
		protected Long doInBackground(String... params) {
			Long l;
			try {
				boolean l_result = loadData();
				l = l_result ? (long) 1 : (long) 0;
			} catch (Exception e) {
				l = (long) 0;
			}

			return l;
		}

		@Override
		protected void onPreExecute() {

			MobApplication.Instance().ShowWaitingMessage(
					BaseListScreen.this);
		}

		@Override
		protected void onPostExecute(Long result) {

			MobApplication.Instance().HideWaitingMessage();

			if (result == 1) {
				setupWidgets();	
				
				List<T> l_entities = BaseListScreen.this.getEntities();
				
				// setupWidgets has already run for the empty list when the message is shown.
				if (l_entities == null || l_entities.size() == 0)
				{	
					showNoDataMessage();
				}
				
			} else {
				Toast.makeText(
						BaseListScreen.this,
						getResources().getString(R.string.str_loaddataerror),
						Toast.LENGTH_LONG).show();
			}

		}
	}

	protected abstract void setupWidgets();
	protected abstract void clearWidgets();
	
	
	
	protected void hideKeyboard()
	{
		try {
			// Any failure, such as no base view yet, is only logged.
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getBaseObrivelView().getWindowToken(), 0);
		}
		catch (Exception e)
		{
			Logger.Instance().error("Error hiding keyboard", e);
		}
	}

}
