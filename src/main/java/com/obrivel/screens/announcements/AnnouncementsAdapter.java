/*
 * Binds announcements to list cells. setupView writes the date, title and description into the row
 * and wires the cell to open the detail screen with the item's id. getEntityIsUnRead asks the
 * datasource whether the announcement's board notification is unread, and the base adapter turns
 * that answer into the new-item marker.
 */
package com.obrivel.screens.announcements;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.controls.JLabel;
import com.obrivel.entities.Announcement;
import com.obrivel.enums.LiveFeedType;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.List;

public class AnnouncementsAdapter extends BaseCategoryAdapter<Announcement> {

	public AnnouncementsAdapter(Context a_context) {
		// Passes resource 0 and a null item list, so this instance gets no layout or items from
		// its constructor.
		super(a_context, 0, null);
	}

	public AnnouncementsAdapter(Context a_context, int a_resource,
			List<Announcement> a_items) {
		super(a_context, a_resource, a_items);
	}

	/**
	 * A failure while binding, such as a view id missing from the row layout, is logged and leaves
	 * the cell partly filled.
	 */
	protected void setupView(Announcement a_item, View a_view, int a_position) {

		try {
			JLabel l_txtLastpublishdate = (JLabel)a_view.findViewById(R.id.AnnouncementTextDate);
			String l_dateText = Utils.dateToMediumString(a_view.getContext(), a_item.getLastpublishdate());
			l_txtLastpublishdate.setText(l_dateText);

			TextView l_txtTitle = (TextView) a_view.findViewById(R.id.AnnouncementTextTitle);
			l_txtTitle.setText(a_item.getTitle());

			TextView l_txtDescription = (TextView) a_view.findViewById(R.id.AnnouncementTextDescription);
			l_txtDescription.setText(a_item.getDescription());

			// Captured as a final int for the listener; each bind sets a new listener, so a
			// recycled row opens the item it currently shows.
			final int l_itemId = a_item.getId();

			final LinearLayout l_lytBase = (LinearLayout) a_view
					.findViewById(R.id.AnnouncementLayoutCell);
			
			Utils.makeClickable(this.getContext(), l_lytBase);

			l_lytBase.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					try {

						// The adapter's context is cast to Activity, so it must be created with an
						// Activity; the id goes under the key that AnnouncementScreen reads.
						MobApplication
								.Instance()
								.openPage((Activity) getContext(),
										AnnouncementScreen.class,
										Utils.makeParams(
												"APP_Announcement_id",
												l_itemId));

					} catch (Exception e) {
						Logger.Instance()
								.error("AnnouncementsAdapter -> Error in going to detail...",
										e);
					}

				}
			});

		} catch (Exception e) {
			Logger.Instance().error(
					"AnnouncementsAdapter -> Error in setupView()", e);
		}
	}
	
	@Override
	protected Boolean getEntityIsUnRead(Announcement a_entity) {

		int l_itemId = a_entity.getId();
		LiveFeedType l_type = LiveFeedType.LIVE_FEED_BOARD_ANNOUNCEMENT;

		Boolean l_exit = MobApplication
				.Instance()
				.getDatasource()
				.deviceNotificationEntityIsUnread(m_context,
						l_type, l_itemId);
		
		return l_exit;

	}

}
