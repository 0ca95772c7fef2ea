/*
 * Vertical list of announcements: loadData asks the data provider for the current page, and both
 * getEntities and the adapter read the same shared announcement list from the application content,
 * so the cells show what the provider loaded.
 */
package com.obrivel.screens.announcements;

import com.obrivel.MobApplication;
import com.obrivel.entities.Announcement;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.screens.base.VerticalListScreen;

import java.util.List;

public class AnnouncementListScreen extends VerticalListScreen<Announcement> {

	@Override
	protected boolean loadData() {
		return MobApplication.Instance().getDataProvider().loadAnnouncements(this, getCurrentPageIndex(), -1);
	}
	
	@Override
	protected List<Announcement> getEntities() {		
		return MobApplication.Instance().getContent().getAnnouncements();
	}


	@Override
	protected BaseCategoryAdapter<Announcement> getAdapter() {
		return new AnnouncementsAdapter(this, R.layout.announcementlistcell, getEntities());
	}
}
