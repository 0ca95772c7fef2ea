package com.obrivel.screens.events;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.obrivel.entities.Event;
import com.obrivel.kafkas.R;
import com.obrivel.utils.Utils;
import com.obrivel.widgets.JBaseWidget;

/**
 * Define a simple event detail widget, that is shown in a horizontal list of events, as a page
 * @see EventsHorizontalScreen About the containing Horizontal list screen for events
 *
 */
public class EventItem extends JBaseWidget 
{
	public EventItem(Context context) 
	{
		super(context);
	}

	/**
	 * Builds one page of the horizontal list for the given event. The context is cast to Activity
	 * for fixEventDetail, so passing any other Context throws ClassCastException.
	 */
	public EventItem(Context a_context, Event a_event)
	{
		super(a_context);
		
		//inflate the View containing the needed layout
		LayoutInflater inflater = (LayoutInflater) a_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		//events reuse the 'offerdetail' layout
		View l_view = inflater.inflate(R.layout.offerdetail, this, false);
		// The view is inflated with attachToRoot false, so it has to be added to this widget
		// explicitly.
		addView(l_view);
		
		//Fix the layout values
		Utils.fixEventDetail((Activity)a_context, l_view, a_event);
	}
}
