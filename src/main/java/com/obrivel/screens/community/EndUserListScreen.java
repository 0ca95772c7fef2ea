/*
 * Lists the app's registered users in a paged vertical list. For each page the base screen calls
 * loadData, which fills the shared m_users list, and the adapter from getAdapter draws that same
 * list with the enduserlistcell layout.
 */
package com.obrivel.screens.community;

import com.obrivel.MobApplication;
import com.obrivel.entities.EndUser;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.screens.base.VerticalListScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's registered users, page by page; a cell opens the user's profile.
 */
public class EndUserListScreen extends VerticalListScreen<EndUser> {

	private final List<EndUser> m_users = new ArrayList<EndUser>();

	@Override
	protected boolean loadData() {
		// The second argument is true only for the first page, index 0; later pages pass false
		// with their own index.
		return MobApplication.Instance().getDataProvider().load(m_users, getCurrentPageIndex() == 0, EndUser.class, "page", getCurrentPageIndex());
	}

	@Override
	protected List<EndUser> getEntities() {
		return m_users;
	}

	@Override
	protected BaseCategoryAdapter<EndUser> getAdapter() {
		return new EndUsersAdapter(this, R.layout.enduserlistcell, getEntities());
	}
}
