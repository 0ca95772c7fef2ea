/*
 * Fills one booking group cell with its title, its booking code followed by the status text, and
 * its check-in and check-out.
 */
package com.obrivel.screens.booking;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrivel.entities.UserBookingGroup;
import com.obrivel.enums.BookingMode;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.List;

public class UserBookingsAdapter extends BaseCategoryAdapter<UserBookingGroup> {

	public UserBookingsAdapter(Context a_context, int a_resource, List<UserBookingGroup> a_items) {
		super(a_context, a_resource, a_items);
	}

	@Override
	protected void setupView(UserBookingGroup a_item, View a_view, int a_position) {

		try {
			((TextView) a_view.findViewById(R.id.UserBookingCellTitle)).setText(a_item.getTitle());
			String[] l_statuses = getContext().getResources().getStringArray(R.array.str_booking_status);
			// The status indexes the str_booking_status array. A value outside the array, such as
			// 7 with five entries, shows the code with no status text.
			String l_status = a_item.getStatus() >= 0 && a_item.getStatus() < l_statuses.length ? l_statuses[a_item.getStatus()] : "";
			((TextView) a_view.findViewById(R.id.UserBookingCellCode)).setText(a_item.getBookingCode() + " " + l_status);
			// Hourly bookings show the times too, day bookings the dates alone.
			String l_dates;
			if (a_item.getBookingMode() == BookingMode.BM_HOUR.getValue()) {
				// Both ends use the same formatter, so a stay shows as two dates or two
				// date-times, never a mix.
				l_dates = Utils.dateTimeToString(getContext(), a_item.getDateCheckin()) + " - " + Utils.dateTimeToString(getContext(), a_item.getDateCheckOut());
			} else {
				l_dates = Utils.dateToString(getContext(), a_item.getDateCheckin()) + " - " + Utils.dateToString(getContext(), a_item.getDateCheckOut());
			}
			((TextView) a_view.findViewById(R.id.UserBookingCellDates)).setText(l_dates);
		} catch (Exception e) {
			// Any failure is logged and leaves the cell partly filled.
			Logger.Instance().error("UserBookingsAdapter -> Error in setupView()", e);
		}
	}
}
