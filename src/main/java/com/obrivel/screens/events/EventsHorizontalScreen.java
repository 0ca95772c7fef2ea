/*
 * Shows events as swipeable pages, one EventItem per event. It loads them through the data
 * provider like EventListScreen and reads them from the shared content. Its share button shares
 * whichever event is on the current page.
 */
package com.obrivel.screens.events;

import android.view.View;
import android.widget.FrameLayout;

import com.obrivel.MobApplication;
import com.obrivel.controls.NavBarImageButton;
import com.obrivel.entities.Event;
import com.obrivel.entities.ShareEntity;
import com.obrivel.enums.UIButtonSize;
import com.obrivel.screens.base.HorizontalListScreen;

import java.util.ArrayList;
import java.util.List;

public class EventsHorizontalScreen extends HorizontalListScreen<Event> {

	Event m_event;
	private List<Object> m_lstButtons;

	@Override
	protected List<FrameLayout> getPages() 
	{
		List<FrameLayout> l_result = new ArrayList<FrameLayout>();
		List<Event> l_entities = getEntities();
		// Pages are added in list order, so page index n shows getEntities().get(n); the share
		// button relies on this.
		for(Event l_event : l_entities)
		{
			EventItem l_item = new EventItem(this, l_event);
			l_result.add(l_item);
		}
		return l_result;
	}

	@Override
	protected boolean loadData() 
	{
		return MobApplication.Instance().getDataProvider().loadEvents(this, getCurrentPageIndex(), -1);
	}

	@Override
	protected List<Event> getEntities() {
		return MobApplication.Instance().getContent().getEvents();
	}

	@Override
	protected List<Object> getNavbarButtons() 
	{
		// Built once and cached; with sharing off it stays null, and the server flag is rechecked
		// on each call.
		if (m_lstButtons == null && MobApplication.Instance().getDatasource().getServerVariables().getHassharing())
		{
			m_lstButtons = new ArrayList<Object>();
			//Create share button
			NavBarImageButton l_btnShare = new NavBarImageButton(this, UIButtonSize.UIBSize_Small, "icon_share");
			l_btnShare.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Read at click time so the share follows the page being viewed; an empty or
					// null list makes the tap do nothing.
					int l_currentPageIndex = getCurrentPageIndex();
					if (getEntities()!= null && getEntities().size() > 0)
					{
						ShareEntity l_entity = new ShareEntity();
						l_entity.setTitle(getEntities().get(l_currentPageIndex).getTitle());
						l_entity.setLink(getEntities().get(l_currentPageIndex).getSharingLink());
						l_entity.setImageUrl(getEntities().get(l_currentPageIndex).getImage());
						l_entity.setMessage(getEntities().get(l_currentPageIndex).getDescription());
						MobApplication.Instance().getSocialController().share(EventsHorizontalScreen.this, l_entity);
					}
				}
			});
			m_lstButtons.add(l_btnShare);
		}
		return m_lstButtons;
	}
}
