/*
 * One booked item within a user's booking. It holds the item's id and name, the id and code of the
 * group it belongs to, creation, check-in and check-out dates, a status, a booking mode and
 * comments. xSetFields converts the numeric fields with Utils.safeConvertToInt and the date fields
 * with Utils.safeConvertToDateWSF, and stores strings as given. The fields have no initialisers,
 * so a value never received stays null for objects and 0 for ints. getId returns 0 and setId
 * ignores its value, so an "id" field is parsed but dropped.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

import java.util.Date;

public class UserBooking extends XmlClass {
	private static final long serialVersionUID = 2912080260707218118L;

	private int bookableitemid;
	private String bookinggroupid;
	private Date datecreated;
	private int status;
	/**
	 * UserBookingGroup.getTitle reads this name. If it was never set it is null, and string
	 * concatenation then appends the text "null".
	 */
	private String bookableitemname;
	private Date datecheckin;
	private Date datecheckout;
	private String bookinggroupcode;
	private String comments;
	/**
	 * Kept as a raw int; nothing in this class maps it to a named mode.
	 */
	private int bookingmode;
	
	// Not applicable.
	@Override
	public int getId() {
		return 0;
	}

	@Override
	public void setId(int a_id) {
	}

	public int getBookableitemid() {
		return bookableitemid;
	}

	public void setBookableitemid(int a_bookableitemid) {
		this.bookableitemid = a_bookableitemid;
	}

	public String getBookinggroupid() {
		return bookinggroupid;
	}

	public void setBookinggroupid(String a_bookinggroupid) {
		this.bookinggroupid = a_bookinggroupid;
	}

	public Date getDatecreated() {
		return datecreated;
	}

	public void setDatecreated(Date a_datecreated) {
		this.datecreated = a_datecreated;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int a_status) {
		this.status = a_status;
	}

	public String getBookableitemname() {
		return bookableitemname;
	}

	public void setBookableitemname(String a_bookableitemname) {
		this.bookableitemname = a_bookableitemname;
	}

	public Date getDatecheckin() {
		return datecheckin;
	}

	public void setDatecheckin(Date a_datecheckin) {
		this.datecheckin = a_datecheckin;
	}

	public Date getDatecheckout() {
		return datecheckout;
	}

	public void setDatecheckout(Date a_datecheckout) {
		this.datecheckout = a_datecheckout;
	}

	public String getBookinggroupcode() {
		return bookinggroupcode;
	}

	public void setBookinggroupcode(String a_bookinggroupcode) {
		this.bookinggroupcode = a_bookinggroupcode;
	}

	public int getBookingmode() {
		return bookingmode;
	}

	public void setBookingmode(int a_bookingmode) {
		this.bookingmode = a_bookingmode;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String a_comments) {
		this.comments = a_comments;
	}
	
	/**
	 * Field names are matched case-insensitively, and unknown names are ignored. The "id" branch
	 * converts the value only for setId to discard it.
	 */
	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		if (a_fieldName.equalsIgnoreCase("id")) {
			setId(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("bookinggroupid")) {
			setBookinggroupid(a_value);
		} else if (a_fieldName.equalsIgnoreCase("bookinggroupcode")) {
			setBookinggroupcode(a_value);
		} else if (a_fieldName.equalsIgnoreCase("bookableitemid")) {
			setBookableitemid(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("bookableitemname")) {
			setBookableitemname(a_value);
		} else if (a_fieldName.equalsIgnoreCase("datecreated")) {
			// All three dates use safeConvertToDateWSF, a converter distinct from the
			// pattern-based safeConvertToDate that TweetEntity uses. The expected text format is
			// defined in Utils.
			setDatecreated(Utils.safeConvertToDateWSF(a_value));
		} else if (a_fieldName.equalsIgnoreCase("datecheckin")) {
			setDatecheckin(Utils.safeConvertToDateWSF(a_value));
		} else if (a_fieldName.equalsIgnoreCase("datecheckout")) {
			setDatecheckout(Utils.safeConvertToDateWSF(a_value));
		} else if (a_fieldName.equalsIgnoreCase("bookingmode")) {
			setBookingmode(Utils.safeConvertToInt(a_value));
		}
		 else if (a_fieldName.equalsIgnoreCase("status")) {
			// Status arrives as text and is stored as an int with no range check here.
			setStatus(Utils.safeConvertToInt(a_value));
		}else if (a_fieldName.equalsIgnoreCase("comments")) {
			setComments(a_value);
		}
	}
}
