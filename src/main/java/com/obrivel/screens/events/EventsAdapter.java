/*
 * Fills each event row of a category list and opens the event's detail on tap. setupView writes
 * the date range, title and description into the row, then attaches a click handler that opens
 * EventScreen with the event id as APP_Event_id, the parameter EventScreen.loadData reads back.
 * getEntityIsUnRead asks the datasource whether the event's live feed notification is still
 * unread.
 */
package com.obrivel.screens.events;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.controls.JLabel;
import com.obrivel.entities.Event;
import com.obrivel.enums.LiveFeedType;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.Date;
import java.util.List;

public class EventsAdapter extends BaseCategoryAdapter<Event> {

	public EventsAdapter(Context context) {
		super(context, 0, null);
	}

	public EventsAdapter(Context context, int resource, List<Event> items) {
		super(context, resource, items);
	}

	@Override
	protected void setupView(Event a_item, View a_view, int a_position)
	{
		try
		{
			JLabel l_txtLastpublishdate = (JLabel)a_view.findViewById(R.id.OfferTextDate);
			String l_dateText = ""; 
			Date l_dateFrom = a_item.getDatefrom();
			Date l_dateTo = a_item.getDateto();
			if (l_dateFrom != null)
			{
				l_dateText = Utils.dateTimeToString(a_view.getContext(), l_dateFrom);
			}
			// Example: from and to on different days give "from  -  to", and equal dates give only
			// "from". An end date without a start date is ignored, which leaves the text empty.
			if (l_dateTo != null && l_dateFrom != null && !l_dateFrom.equals(l_dateTo))
			{
				l_dateText = l_dateText + "  -  " + Utils.dateTimeToString(a_view.getContext(), l_dateTo);
			}
			// An empty text hides the date label instead of showing a blank line.
			if (!l_dateText.equals(""))
			{
				l_txtLastpublishdate.setText(l_dateText);
			}
			else
			{
				l_txtLastpublishdate.setVisibility(View.GONE);
			}
			
			TextView l_txtTitle = (TextView)a_view.findViewById(R.id.OfferTextTitle);
			l_txtTitle.setText(a_item.getTitle());
			
			TextView l_txtDescription = (TextView)a_view.findViewById(R.id.OfferTextDescription);
			l_txtDescription.setText(a_item.getDescription());
			
			// Copied into a final local so the click listener can capture the id.
			final int l_itemId = a_item.getId();
			LinearLayout l_lytBase = (LinearLayout)a_view.findViewById(R.id.OfferLayoutCell);
			Utils.makeClickable(getContext(), l_lytBase);
			l_lytBase.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) 
				{
					try
					{
						MobApplication.Instance().openPage((Activity) EventsAdapter.this.getContext(), EventScreen.class, 
								Utils.makeParams("APP_Event_id", Integer.valueOf(l_itemId)));
					}
					catch(Exception ex)
					{
						Logger.Instance().error("EventsAdapter -> Error in going to detail...", ex);
					}
				}
			});
		}
		catch(Exception ex)
		{
			// Any failure while binding, such as a missing view, is logged and leaves the row
			// partly filled.
			Logger.Instance().error("EventsAdapter -> Error in setupView()", ex);
		}
	}
	@Override
	protected Boolean getEntityIsUnRead(Event a_entity)
	{
		int l_itemId = a_entity.getId();
		LiveFeedType l_type = LiveFeedType.LIVE_FEED_BOARD_EVENT;
		Boolean l_exit = MobApplication.Instance().getDatasource().deviceNotificationEntityIsUnread(m_context, l_type, l_itemId);
		return l_exit;
	}
}
