/*
 * Detail screen for one announcement. The id arrives as the "APP_Announcement_id" screen
 * parameter. loadData, run off the UI thread by the base class, turns that id into an entity,
 * marks its board notification and pings the server. setupWidgets then fills the detail layout
 * from the held entity, and the navbar gets a share button only when server variables enable
 * sharing.
 */
package com.obrivel.screens.announcements;

import android.view.View;

import com.obrivel.MobApplication;
import com.obrivel.controls.NavBarImageButton;
import com.obrivel.entities.Announcement;
import com.obrivel.entities.ShareEntity;
import com.obrivel.enums.LiveFeedType;
import com.obrivel.enums.UIButtonSize;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseDetailScreen;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementScreen extends BaseDetailScreen<Announcement> {

	/**
	 * Set by loadData and returned by getEntity; stays null when no id parameter is present.
	 */
	Announcement m_announcement;
	private List<Object> m_lstButtons;

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return R.layout.announcementdetail;
	}

	@Override
	protected boolean loadData() {
		try {

			// The parameter must be an Integer or the cast throws; the catch below then returns
			// false, which makes the base class show the load error toast.
			Integer l_announcementId = (Integer) MobApplication.Instance().getCurrentScreenParameters().get("APP_Announcement_id");
			if (l_announcementId != null) {
				m_announcement = MobApplication
						.Instance()
						.getContent()
						.getAnnouncementAndReloadIfNeeded(
								l_announcementId);
			}

			// Runs after the lookup so that getEntity returns the announcement just loaded; any
			// exception here also ends in the false return.
			MobApplication
					.Instance()
					.getDatasource()
					.markDeviceNotificationEntityAsRed(
							this,
							LiveFeedType.LIVE_FEED_BOARD_ANNOUNCEMENT,
							this.getEntity().getId());
			
			MobApplication.Instance().getDataProvider().PingServer(this);

			return true;
		} catch (Exception e) {
			Logger.Instance().error(
					"AnnouncementScreen error loading data", e);
			return false;
		}
	}

	@Override
	protected Announcement getEntity() {
		return m_announcement;
	}


	@Override
	protected void setupWidgets() {

		try {
			Announcement l_announcement = getEntity();

			Utils.fixAnnouncementDetail(this, getBaseObrivelView(),
					l_announcement);
		} catch (Exception e) {
			Logger.Instance().error("AnnouncementScreen error!", e);
		}

	}
	
	@Override
	protected List<Object> getNavbarButtons() {
		
		// The list is built once and cached; while sharing is off it stays null, the check repeats
		// on each call, and null is returned.
		if (m_lstButtons == null && MobApplication.Instance().getDatasource().getServerVariables().getHassharing()) {
			m_lstButtons = new ArrayList<Object>();
			NavBarImageButton l_btnShare = new NavBarImageButton(this, UIButtonSize.UIBSize_Small, "icon_share");
			l_btnShare.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Guards clicks made before loading finishes or when the lookup found no
					// announcement.
					if (getEntity() != null) {
						ShareEntity l_entity = new ShareEntity();
						l_entity.setTitle(getEntity().getTitle());
						l_entity.setLink(getEntity().getSharingLink());
						l_entity.setImageUrl(getEntity().getImageUrl());
						l_entity.setMessage(getEntity().getDescription());
						MobApplication.Instance().getSocialController().share(AnnouncementScreen.this, l_entity);
					}
				}
			});
			m_lstButtons.add(l_btnShare);
		}
		
		return m_lstButtons;
	}
	
	
}
