/*
 * Fetches every booking of the logged-in user in one call and folds the bookings into
 * UserBookingGroup objects in m_groups, the list the adapter shows. The page index is not used, so
 * each reload replaces the whole list.
 */
package com.obrivel.screens.booking;

import com.obrivel.MobApplication;
import com.obrivel.entities.UserBooking;
import com.obrivel.entities.UserBookingGroup;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.screens.base.VerticalListScreen;
import com.obrivel.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The logged-in user's bookings, one cell a booking group: all the user's bookings are loaded at
 * once and grouped by their booking group id, in the server's order.
 */
public class UserBookingListScreen extends VerticalListScreen<UserBookingGroup> {

	private final List<UserBookingGroup> m_groups = new ArrayList<UserBookingGroup>();

	@Override
	protected boolean loadData() {
		try {
			List<UserBooking> l_bookings = MobApplication.Instance().getDataProvider().fetchList(UserBooking.class,
					"userid", MobApplication.Instance().getLoggedInUser().getId());
			// A LinkedHashMap keeps the groups in the order their first bookings arrived.
			LinkedHashMap<String, UserBookingGroup> l_groups = new LinkedHashMap<String, UserBookingGroup>();
			for (UserBooking l_booking : l_bookings) {
				UserBookingGroup l_group = l_groups.get(l_booking.getBookinggroupid());
				// A group's first booking supplies its code, dates, status and mode. Later
				// bookings of that group are only added as entries.
				if (l_group == null) {
					l_group = new UserBookingGroup();
					l_group.setBookingGroupId(l_booking.getBookinggroupid());
					l_group.setBookingCode(l_booking.getBookinggroupcode());
					l_group.setDateCheckin(l_booking.getDatecheckin());
					l_group.setDateCheckOut(l_booking.getDatecheckout());
					l_group.setStatus(l_booking.getStatus());
					l_group.setBookingMode(l_booking.getBookingmode());
					l_groups.put(l_booking.getBookinggroupid(), l_group);
				}
				l_group.getBookingEntries().add(l_booking);
			}
			// m_groups is replaced only after grouping succeeds, so a failed fetch leaves the
			// previous groups in place.
			m_groups.clear();
			m_groups.addAll(l_groups.values());
			return true;
		} catch (Exception e) {
			// A failed fetch lands here and reports failure, including the case where no user is
			// logged in.
			Logger.Instance().error("UserBookingListScreen error loading data", e);
			return false;
		}
	}

	@Override
	protected List<UserBookingGroup> getEntities() {
		return m_groups;
	}

	@Override
	protected BaseCategoryAdapter<UserBookingGroup> getAdapter() {
		return new UserBookingsAdapter(this, R.layout.userbookinglistcell, getEntities());
	}
}
