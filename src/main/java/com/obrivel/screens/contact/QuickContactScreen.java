/*
 * Shows the app's contact card. loadData fetches the QuickContactInfo list and keeps only its
 * first entry. setupWidgets then fills the address and turns the email and up to three phones into
 * clickable lines through setupAction. When the server returns nothing, only the no-data view is
 * shown.
 */
package com.obrivel.screens.contact;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.entities.QuickContactInfo;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseDetailScreen;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.List;

/**
 * The app's contact details from the server: address, email and phones, which open the mail app
 * and the dialer.
 */
public class QuickContactScreen extends BaseDetailScreen<QuickContactInfo> {

	private QuickContactInfo m_info;

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return R.layout.quickcontactscreen;
	}

	@Override
	protected boolean loadData() {
		try {
			List<QuickContactInfo> l_infos = MobApplication.Instance().getDataProvider().fetchList(QuickContactInfo.class);
			// An empty list leaves m_info null, which setupWidgets treats as no data; a failed
			// fetch returns false instead.
			m_info = l_infos.isEmpty() ? null : l_infos.get(0);
			return true;
		} catch (Exception e) {
			Logger.Instance().error("QuickContactScreen -> error loading the contact info", e);
			return false;
		}
	}

	@Override
	protected QuickContactInfo getEntity() {
		return m_info;
	}

	@Override
	protected void setupWidgets() {
		// Returns before touching the other widgets, so they keep their layout defaults.
		if (m_info == null) {
			findViewById(R.id.QuickContactNoData).setVisibility(View.VISIBLE);
			return;
		}
		((TextView) findViewById(R.id.QuickContactAddress)).setText(m_info.getAddress());
		// The email is given an empty name, so after the trim its line shows only the address.
		setupAction(this, (TextView) findViewById(R.id.QuickContactEmail), "", m_info.getEmail(), true);
		setupAction(this, (TextView) findViewById(R.id.QuickContactTel1), m_info.getTel1name(), m_info.getTel1number(), false);
		setupAction(this, (TextView) findViewById(R.id.QuickContactTel2), m_info.getTel2name(), m_info.getTel2number(), false);
		setupAction(this, (TextView) findViewById(R.id.QuickContactTel3), m_info.getTel3name(), m_info.getTel3number(), false);
	}

	/**
	 * Shows a_name and a_value in a_view, which writes to the address (a_isEmail) or dials the
	 * number when clicked; hides a_view when a_value is empty.
	 */
	public static void setupAction(final Activity a_activity, TextView a_view, String a_name, final String a_value, final boolean a_isEmail) {
		// A value that is empty or only spaces after safeConvertToString hides the view, and no
		// click listener is set.
		if (Utils.safeConvertToString(a_value).trim().length() == 0) {
			a_view.setVisibility(View.GONE);
			return;
		}
		// Setting VISIBLE undoes a GONE left by an earlier call on the same view.
		a_view.setVisibility(View.VISIBLE);
		// Example: name "Office" and value "555" give "Office 555". A blank name leaves only the
		// value once trimmed.
		a_view.setText((Utils.safeConvertToString(a_name) + " " + a_value).trim());
		Utils.makeClickable(a_activity, a_view);
		a_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View a_clicked) {
				if (a_isEmail) {
					Utils.sendEmail(a_activity, a_value);
				}
				else {
					Utils.callPhoneNumber(a_activity, a_value);
				}
			}
		});
	}
}
