/*
 * Groups several UserBooking entries under one booking id and code, with shared dates, status,
 * comments and booking mode. xSetFields is empty, so a group is filled only through its setters.
 * getTitle builds a display label from the names of its entries. Until they are set, the dates
 * hold the moment of construction, the entry list is an empty ArrayList, and the mode is
 * BookingMode.BM_DAY's value.
 */
package com.obrivel.entities;

import com.obrivel.enums.BookingMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserBookingGroup extends XmlClass {
	private static final long serialVersionUID = 950091624342014172L;

	private String m_bookingGroupId = "";
	private Date m_dateCreated = new Date();
	private Date m_dateCheckin = new Date();
	private Date m_dateCheckOut = new Date();
	/**
	 * getBookingEntries returns this list itself, so adding to the returned list changes the
	 * group. setBookingEntries keeps the reference it is given rather than copying it.
	 */
	private List<UserBooking> m_bookingEntries = new ArrayList<UserBooking>();
	private String m_bookingCode = "";
	private int m_status = 0;
	private String m_comments = "";
	/**
	 * Stored as the enum's int value, matching the int mode that UserBooking carries.
	 */
	private int m_bookingMode = BookingMode.BM_DAY.getValue();
	
	// Not applicable.
	@Override
	public int getId() {
		return 0;
	}

	@Override
	public void setId(int a_id) {
	}

	public String getBookingGroupId() {
		return m_bookingGroupId;
	}

	public void setBookingGroupId(String a_bookingGroupId) {
		m_bookingGroupId = a_bookingGroupId;
	}

	public Date getDateCreated() {
		return m_dateCreated;
	}

	public void setDateCreated(Date a_dateCreated) {
		m_dateCreated = a_dateCreated;
	}

	public Date getDateCheckin() {
		return m_dateCheckin;
	}

	public void setDateCheckin(Date a_datecheckin) {
		m_dateCheckin = a_datecheckin;
	}

	public Date getDateCheckOut() {
		return m_dateCheckOut;
	}

	public void setDateCheckOut(Date a_dateCheckOut) {
		m_dateCheckOut = a_dateCheckOut;
	}

	public List<UserBooking> getBookingEntries() {
		return m_bookingEntries;
	}

	public void setBookingEntries(List<UserBooking> a_bookingEntries) {
		m_bookingEntries = a_bookingEntries;
	}

	public String getBookingCode() {
		return m_bookingCode;
	}

	public void setBookingCode(String a_bookingCode) {
		m_bookingCode = a_bookingCode;
	}

	public int getStatus() {
		return m_status;
	}

	public void setStatus(int a_status) {
		m_status = a_status;
	}

	public String getComments() {
		return m_comments;
	}

	public void setComments(String a_comments) {
		m_comments = a_comments;
	}

	public UserBookingGroup() {
		super();
	}

	public int getBookingMode() {
		return m_bookingMode;
	}

	public void setBookingMode(int a_bookingMode) {
		m_bookingMode = a_bookingMode;
	}
	
	/**
	 * Empty body: no XML field fills a group, so callers must use the setters.
	 */
	@Override
	public void xSetFields(String a_fieldName, String a_value) {

	}
	
	// Comma-separated names of the booked items.
	public String getTitle() {
		// An empty entry list yields "". Entries named "Room A" and "Room B" yield "Room A, Room
		// B".
		String l_result = "";
		
		for (UserBooking l_entry : this.m_bookingEntries) {
			// The separator is added only once the result is non-empty. So if the first name is
			// "", the second name is not preceded by ", ".
			if (l_result.equalsIgnoreCase("") == false) {
				l_result += ", ";
			}
			l_result += l_entry.getBookableitemname();
		}
				
		return l_result;
	}
}
