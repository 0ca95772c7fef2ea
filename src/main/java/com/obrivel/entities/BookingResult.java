/*
 * Holds the outcome of a booking request (result code, group id and code, booking ids, check-in
 * and check-out dates and booking mode), filled through xSetFields from named string values. It
 * has no id of its own: getId always returns 0 and setId discards its argument.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

import java.util.Date;

public class BookingResult extends XmlClass
{
	private static final long serialVersionUID = -6548201014495492533L;
	
	/**
	 * None of these fields has an initializer, so strings and dates read null and ints read 0
	 * until xSetFields or a setter assigns them.
	 */
	private int result;	
	private String bookinggroupid;
	private String bookinggroupcode;
	private String bookingids;
	private Date datecheckin;
	private Date datecheckout;
	private int bookingmode;
	
	@Override
	public int getId()
	{
		return 0;
	}
	@Override
	public void setId(int id)
	{
	}
	public int getResult()
	{
		return result;
	}
	public void setResult(int a_result)
	{
		this.result = a_result;
	}
	public String getBookingids()
	{
		return bookingids;
	}
	public void setBookingids(String a_bookingids)
	{
		this.bookingids = a_bookingids;
	}
	public String getBookinggroupid()
	{
		return bookinggroupid;
	}
	public void setBookinggroupid(String bookinggroupid)
	{
		this.bookinggroupid = bookinggroupid;
	}
	public String getBookinggroupcode()
	{
		return bookinggroupcode;
	}
	public void setBookinggroupcode(String a_bookinggroupcode)
	{
		this.bookinggroupcode = a_bookinggroupcode;
	}
	public Date getDatecheckin()
	{
		return datecheckin;
	}
	public void setDatecheckin(Date a_datecheckin)
	{
		this.datecheckin = a_datecheckin;
	}
	public Date getDatecheckout()
	{
		return datecheckout;
	}
	public void setDatecheckout(Date a_datecheckout)
	{
		this.datecheckout = a_datecheckout;
	}
	public int getBookingmode()
	{
		return bookingmode;
	}
	public void setBookingmode(int a_bookingmode)
	{
		this.bookingmode = a_bookingmode;
	}
	
	/**
	 * Only result and bookingMode become ints, and the two dates go through
	 * Utils.safeConvertToDateWSF. Group id, group code and booking ids are kept as raw strings;
	 * keys match case-insensitively and unknown ones are ignored.
	 */
	@Override
	public void xSetFields(String a_fieldName, String a_value)
	{
		if (a_fieldName.equalsIgnoreCase("result"))
		{
			setResult(Utils.safeConvertToInt(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("bookinggroupid"))
		{
			setBookinggroupid(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("bookinggroupcode"))
		{
			setBookinggroupcode(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("bookingids"))
		{
			setBookingids(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("datecheckin"))
		{
			setDatecheckin(Utils.safeConvertToDateWSF(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("datecheckout"))
		{
			setDatecheckout(Utils.safeConvertToDateWSF(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("bookingMode"))
		{
			setBookingmode(Utils.safeConvertToInt(a_value));
		}
	}
}
