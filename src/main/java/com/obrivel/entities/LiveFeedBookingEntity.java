/*
 * Holds one booking shown in a live feed: its id, check-in and check-out dates, item name, group
 * code, status and comments. xSetFields fills these fields one name/value pair per call. The two
 * getPrepared methods then read them back. One joins both dates into a display range. The other
 * copies the booking into a new UserBookingGroup with a single UserBooking entry.
 */
package com.obrivel.entities;

import android.content.Context;

import com.obrivel.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiveFeedBookingEntity extends XmlClass {

	private static final long serialVersionUID = -2656725440018647521L;

	private int id;
	private Date dateCheckIn;
	private Date dateCheckOut;
	private String itemName;
	private String groupCode;
	/**
	 * Kept as the raw integer read from the field value and passed unchanged to
	 * UserBookingGroup.setStatus, with no mapping to an enum here.
	 */
	private int status;
	private String comments;

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int a_id) {
		this.id = a_id;
	}
	
	public int getStatus() {
		return status;
	}

	public void setStatus(int a_status) {
		this.status = a_status;
	}
	
	public Date getDateCheckOut() {
		return dateCheckOut;
	}

	public void setDateCheckOut(Date a_dateCheckOut) {
		this.dateCheckOut = a_dateCheckOut;
	}	
	
	public Date getDateCheckIn() {
		return dateCheckIn;
	}

	public void setDateCheckIn(Date a_dateCheckIn) {
		this.dateCheckIn = a_dateCheckIn;
	}	

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String a_itemName) {
		this.itemName = a_itemName;
	}	
	
	/**
	 * Formats each date with Utils.dateToMediumString using the given context and joins them as
	 * "<check-in> - <check-out>". The separator is always a space, a hyphen and a space, even when
	 * the two dates fall on the same day.
	 */
	public String getPreparedDurationString(Context a_context)
	{
		String l_exit = Utils.dateToMediumString(a_context,this.getDateCheckIn());
		l_exit += " - ";
		l_exit += Utils.dateToMediumString(a_context,this.getDateCheckOut());
		return l_exit;
	}
	
	/**
	 * Builds a fresh group on every call, so changes to the returned object never reach this
	 * entity. Dates, group code (as booking code), status and comments go on the group. The entry
	 * list holds exactly one UserBooking, which receives only the item name. The id is not copied
	 * anywhere.
	 */
	public UserBookingGroup getPreparedUserBookingGroup()
	{
		UserBookingGroup l_bookingGroup = new UserBookingGroup();
		List<UserBooking> l_bookingEntry = new ArrayList<UserBooking>();
		UserBooking l_userBooking = new UserBooking();
		l_bookingGroup.setDateCheckin(this.getDateCheckIn());
		l_bookingGroup.setDateCheckOut(this.getDateCheckOut());
		l_bookingGroup.setBookingCode(this.getGroupCode());
		l_bookingGroup.setStatus(this.getStatus());
		l_bookingGroup.setComments(this.getComments());
		l_userBooking.setBookableitemname(this.getItemName());
		l_bookingEntry.add(l_userBooking);
		l_bookingGroup.setBookingEntries(l_bookingEntry);
		return l_bookingGroup;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String a_comments) {
		this.comments = a_comments;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String a_groupCode) {
		this.groupCode = a_groupCode;
	}

	/**
	 * Field names are matched ignoring case, so "DateCheckIn" and "datecheckin" both set the
	 * check-in date. Note the renames: "bookableitemname" sets the item name and
	 * "bookinggroupcode" sets the group code. Any other name is ignored and leaves every field as
	 * it was. Item name and comments are stored as given, while the group code goes through
	 * Utils.safeConvertToString.
	 */
	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		if (a_fieldName.equalsIgnoreCase("id"))
		{
			setId(Utils.safeConvertToInt(a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("status"))
		{
			setStatus(Utils.safeConvertToInt(a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("datecheckin"))
		{
			setDateCheckIn(Utils.safeConvertToDateWSF(a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("datecheckout"))
		{
			setDateCheckOut(Utils.safeConvertToDateWSF(a_value));
		}		
		else if(a_fieldName.equalsIgnoreCase("bookableitemname"))
		{
			setItemName(a_value);
		}
		else if(a_fieldName.equalsIgnoreCase("bookinggroupcode"))
		{
			setGroupCode(Utils.safeConvertToString(a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("comments"))
		{
			setComments(a_value);
		}		
	}
}
