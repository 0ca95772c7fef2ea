/*
 * Shows announcements as horizontal pages, one AnnouncementItem per entity. It loads the same
 * shared announcement list as the vertical list screen and builds its pages from that list when
 * the base class sets up widgets. Its share button shares whichever announcement the current page
 * index points at.
 */
package com.obrivel.screens.announcements;

import android.view.View;
import android.widget.FrameLayout;

import com.obrivel.MobApplication;
import com.obrivel.controls.NavBarImageButton;
import com.obrivel.entities.Announcement;
import com.obrivel.entities.ShareEntity;
import com.obrivel.enums.UIButtonSize;
import com.obrivel.screens.base.HorizontalListScreen;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementsHorizontalScreen extends HorizontalListScreen<Announcement> {
	Announcement m_announcement;
	private List<Object> m_lstButtons;
	

	@Override
	protected List<FrameLayout> getPages() {
		
		// Pages are built one per entity in list order, so page index i maps to
		// getEntities().get(i), which the share handler relies on.
		List<FrameLayout> l_result = new ArrayList<FrameLayout>();
		List<Announcement> l_entities = getEntities();
		for (Announcement l_announcement : l_entities) {
			AnnouncementItem l_item = new AnnouncementItem(this, l_announcement);
			l_result.add(l_item);
		}
		
		return l_result;
	}
	

	@Override
	protected boolean loadData() {
		return MobApplication.Instance().getDataProvider().loadAnnouncements(this, getCurrentPageIndex(), -1);
	}
	

	@Override
	protected List<Announcement> getEntities() {
		return MobApplication.Instance().getContent().getAnnouncements();
	}
	
	@Override
	protected List<Object> getNavbarButtons() {
		
		// Same one-time caching as the detail screen: built on the first call made while sharing
		// is enabled, otherwise null is returned.
		if (m_lstButtons == null && MobApplication.Instance().getDatasource().getServerVariables().getHassharing()) {
			m_lstButtons = new ArrayList<Object>();
			NavBarImageButton l_btnShare = new NavBarImageButton(this, UIButtonSize.UIBSize_Small, "icon_share");
			l_btnShare.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// The index is kept current by the base class's paging callback; after a swipe
					// to the third page it is 2, and the third announcement is shared.
					int l_currentPageIndex = getCurrentPageIndex();
					// Sharing is skipped when the list is null or empty.
					if (getEntities() != null && getEntities().size() > 0) {
						ShareEntity l_entity = new ShareEntity();
						l_entity.setTitle(getEntities().get(l_currentPageIndex).getTitle());
						l_entity.setLink(getEntities().get(l_currentPageIndex).getSharingLink());
						l_entity.setImageUrl(getEntities().get(l_currentPageIndex).getImageUrl());
						l_entity.setMessage(getEntities().get(l_currentPageIndex).getDescription());
						MobApplication.Instance().getSocialController().share(AnnouncementsHorizontalScreen.this, l_entity);
					}
				}
			});
			m_lstButtons.add(l_btnShare);
		}
		
		return m_lstButtons;
	}
	
}
