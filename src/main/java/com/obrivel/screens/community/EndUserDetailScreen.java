/*
 * Fetches the user whose id is the current screen parameter "APP_EndUser_id" and keeps the first
 * match in m_user. setupWidgets then fills the profile's text fields from that user.
 */
package com.obrivel.screens.community;

import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.entities.EndUser;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseDetailScreen;
import com.obrivel.utils.Logger;

import java.util.List;

/**
 * One user's profile, the user given by the parameter "APP_EndUser_id".
 */
public class EndUserDetailScreen extends BaseDetailScreen<EndUser> {

	private EndUser m_user;

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return R.layout.enduserdetail;
	}

	@Override
	protected boolean loadData() {
		try {
			List<EndUser> l_users = MobApplication.Instance().getDataProvider().fetchList(EndUser.class, "id",
					MobApplication.Instance().getCurrentScreenParameters().get("APP_EndUser_id"));
			// With no match, this returns false and leaves m_user as it was. A thrown error is
			// logged and also returns false.
			if (l_users.isEmpty()) {
				return false;
			}
			m_user = l_users.get(0);
			return true;
		} catch (Exception e) {
			Logger.Instance().error("EndUserDetailScreen error loading data", e);
			return false;
		}
	}

	@Override
	protected EndUser getEntity() {
		return m_user;
	}

	@Override
	protected void setupWidgets() {
		setText(R.id.EndUserDetailName, m_user.getFullName());
		setText(R.id.EndUserDetailEmail, m_user.getEmail());
		setText(R.id.EndUserDetailOccupation, m_user.getOccupation());
		setText(R.id.EndUserDetailCompany, m_user.getCompany());
		setText(R.id.EndUserDetailCity, m_user.getCity());
		setText(R.id.EndUserDetailCountry, m_user.getCountry());
		setText(R.id.EndUserDetailAbout, m_user.getAboutMe());
	}

	/**
	 * Every id passed must name a TextView in the enduserdetail layout, or the cast fails.
	 */
	private void setText(int a_id, String a_text) {
		((TextView) findViewById(a_id)).setText(a_text);
	}
}
