/*
 * Fills one user row with the name, occupation and city, and makes the whole cell open
 * EndUserDetailScreen with the user's id under APP_EndUser_id.
 */
package com.obrivel.screens.community;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.entities.EndUser;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.List;

public class EndUsersAdapter extends BaseCategoryAdapter<EndUser> {

	public EndUsersAdapter(Context a_context, int a_resource, List<EndUser> a_items) {
		super(a_context, a_resource, a_items);
	}

	@Override
	protected void setupView(EndUser a_item, View a_view, int a_position) {

		try {
			((TextView) a_view.findViewById(R.id.EndUserCellName)).setText(a_item.getFullName());
			((TextView) a_view.findViewById(R.id.EndUserCellOccupation)).setText(a_item.getOccupation());
			((TextView) a_view.findViewById(R.id.EndUserCellCity)).setText(a_item.getCity());

			// The id is copied into a final local, so the click listener keeps the value read when
			// the row was set up.
			final int l_userId = a_item.getId();
			View l_cell = a_view.findViewById(R.id.EndUserLayoutCell);
			Utils.makeClickable(getContext(), l_cell);
			l_cell.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// getContext() is cast to Activity, so the adapter must be built with an
					// Activity context, as EndUserListScreen does by passing itself.
					MobApplication.Instance().openPage((Activity) getContext(), EndUserDetailScreen.class,
							Utils.makeParams("APP_EndUser_id", l_userId));
				}
			});
		} catch (Exception e) {
			// A failure while filling the row is logged and the row stays as far as it got, so one
			// bad entity does not stop the list.
			Logger.Instance().error("EndUsersAdapter -> Error in setupView()", e);
		}
	}
}
