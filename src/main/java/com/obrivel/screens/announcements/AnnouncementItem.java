/*
 * Builds one page holding a single announcement's detail by inflating the shared detail layout and
 * filling it through the same helper the detail screen uses.
 */
package com.obrivel.screens.announcements;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.obrivel.entities.Announcement;
import com.obrivel.kafkas.R;
import com.obrivel.utils.Utils;
import com.obrivel.widgets.JBaseWidget;

public class AnnouncementItem extends JBaseWidget {
	
	public AnnouncementItem(Context context) {
		super(context);
	}

	public AnnouncementItem(Context a_context, Announcement a_announcement) {
		super(a_context);
		
		LayoutInflater l_inflater = (LayoutInflater) a_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	View l_view = l_inflater.inflate(R.layout.announcementdetail, this, false);
    	this.addView(l_view);
		
    	// The context is cast to Activity here, so callers must pass an Activity.
    	Utils.fixAnnouncementDetail((Activity)a_context, l_view, a_announcement);
	}	
}
