/*
 * Shows one event's detail in the offerdetail layout. loadData reads the event id from the current
 * screen parameters, fetches the event from the shared content, marks its live feed notification
 * as read and pings the server. setupWidgets then fills the layout from that event through
 * Utils.fixEventDetail, so it relies on loadData having set m_event. When the server allows
 * sharing, the navigation bar gets a share button that shares the shown event.
 */
package com.obrivel.screens.events;

import android.view.View;

import com.obrivel.MobApplication;
import com.obrivel.controls.NavBarImageButton;
import com.obrivel.entities.Event;
import com.obrivel.entities.ShareEntity;
import com.obrivel.enums.LiveFeedType;
import com.obrivel.enums.UIButtonSize;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseDetailScreen;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class EventScreen extends BaseDetailScreen<Event> 
{
	private Event m_event;
	private List<Object> m_lstButtons;
	
	@Override
	public int getBaseObrivelLayoutResourceId() 
	{
		return R.layout.offerdetail;
	}
	
	@Override
	protected boolean loadData() 
	{
		boolean l_exit = true;
		try
		{
			//get the selected event
			Integer l_eventId = (Integer)MobApplication.Instance().getCurrentScreenParameters().get("APP_Event_id");
			// EventsAdapter stores this id as an Integer under APP_Event_id when a row is tapped;
			// a missing key leaves m_event unchanged.
			if (l_eventId != null)
			{
				//And finally get the event itself from the content
				m_event = MobApplication.Instance().getContent().getEventAndReloadIfNeeded(l_eventId);
			}
			
			//mark live feed message as read
			MobApplication.Instance().getDatasource().markDeviceNotificationEntityAsRed(this, LiveFeedType.LIVE_FEED_BOARD_EVENT, this.getEntity().getId());
			MobApplication.Instance().getDataProvider().PingServer(this);
		}
		catch(Exception ex)
		{
			Logger.Instance().error("EventScreen error loading data", ex);
			l_exit = false;
		}
		return l_exit;
	}

	@Override
	protected Event getEntity() 
	{
		return m_event;
	}

	@Override
	protected void setupWidgets() 
	{
		try
		{
			Event l_event = getEntity();
			//Fix the layout values
			Utils.fixEventDetail(this, getBaseObrivelView(), l_event);
		}
		catch(Exception ex)
		{
			Logger.Instance().error("EventScreen error!", ex);
		}
	}
	

	@Override
	protected List<Object> getNavbarButtons()
	{
		// The list is built once and cached; while sharing is off it stays null, so the server
		// flag is checked again on each call.
		if (m_lstButtons == null && MobApplication.Instance().getDatasource().getServerVariables().getHassharing())
		{
			m_lstButtons = new ArrayList<Object>();
			//Create share button
			NavBarImageButton l_btnShare = new NavBarImageButton(this, UIButtonSize.UIBSize_Small, "icon_share");
			l_btnShare.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) 
				{
					// The entity is read at click time, so a tap does nothing while no event is
					// loaded.
					if (EventScreen.this.getEntity() != null)
					{
						ShareEntity l_entity = new ShareEntity();
						l_entity.setTitle(EventScreen.this.getEntity().getTitle());
						l_entity.setLink(EventScreen.this.getEntity().getSharingLink());
						l_entity.setImageUrl(EventScreen.this.getEntity().getImage());
						l_entity.setMessage(EventScreen.this.getEntity().getDescription());
						MobApplication.Instance().getSocialController().share(EventScreen.this, l_entity);
					}
				}
			});
			m_lstButtons.add(l_btnShare);
		}
		return m_lstButtons;
	}
}
