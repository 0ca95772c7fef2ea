/*
 * Shows events in a vertical list: loadData has the data provider load the events for the current
 * page index, getEntities reads them back from the shared application content, and getAdapter
 * binds that list to offerlistcell rows.
 */
package com.obrivel.screens.events;

import com.obrivel.MobApplication;
import com.obrivel.entities.Event;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.screens.base.VerticalListScreen;

import java.util.List;

public class EventListScreen extends VerticalListScreen<Event> {

	@Override
	protected BaseCategoryAdapter<Event> getAdapter() 
	{
		return new EventsAdapter(this, R.layout.offerlistcell, getEntities());
	}

	@Override
	protected boolean loadData() 
	{
		return MobApplication.Instance().getDataProvider().loadEvents(this, getCurrentPageIndex(), -1);
	}

	@Override
	protected List<Event> getEntities() 
	{
		return MobApplication.Instance().getContent().getEvents();
	}
}
