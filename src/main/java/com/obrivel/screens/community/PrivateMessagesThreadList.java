/*
 * Pages through the logged-in user's private-message threads. loadData fills m_threads page by
 * page, and PmThreadsAdapter draws that same list with the pmthreadlistcell layout.
 */
package com.obrivel.screens.community;

import com.obrivel.MobApplication;
import com.obrivel.entities.PmThread;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.screens.base.VerticalListScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's private message threads, page by page.
 */
public class PrivateMessagesThreadList extends VerticalListScreen<PmThread> {

	private final List<PmThread> m_threads = new ArrayList<PmThread>();

	@Override
	protected boolean loadData() {
		// The request is filtered by the logged-in user's id, so a user must be logged in before
		// this screen loads. The flag is true only for page 0.
		return MobApplication.Instance().getDataProvider().load(m_threads, getCurrentPageIndex() == 0, PmThread.class,
				"userid", MobApplication.Instance().getLoggedInUser().getId(), "page", getCurrentPageIndex());
	}

	@Override
	protected List<PmThread> getEntities() {
		return m_threads;
	}

	@Override
	protected BaseCategoryAdapter<PmThread> getAdapter() {
		return new PmThreadsAdapter(this, R.layout.pmthreadlistcell, getEntities());
	}
}
