/*
 * Loads board messages page by page into m_messages through the data provider and shows them with
 * BoardMessagesAdapter.
 */
package com.obrivel.screens.community;

import com.obrivel.MobApplication;
import com.obrivel.entities.BoardMessage;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.screens.base.VerticalListScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * The public message board, page by page.
 */
public class BoardMessageListScreen extends VerticalListScreen<BoardMessage> {

	private final List<BoardMessage> m_messages = new ArrayList<BoardMessage>();

	@Override
	protected boolean loadData() {
		// Passes whether this is page 0 as load's second argument, then the page index as a
		// name-value pair, and returns load's result unchanged.
		return MobApplication.Instance().getDataProvider().load(m_messages, getCurrentPageIndex() == 0, BoardMessage.class, "page", getCurrentPageIndex());
	}

	@Override
	protected List<BoardMessage> getEntities() {
		return m_messages;
	}

	@Override
	protected BaseCategoryAdapter<BoardMessage> getAdapter() {
		return new BoardMessagesAdapter(this, R.layout.boardmessagelistcell, getEntities());
	}
}
