/*
 * Carries availability for bookable items on one date: the item id lists, the available and
 * unavailable subsets, the booking mode and two flags for partial and full availability.
 * xSetFields routes each named string value to its setter. It converts id and mode to int, the
 * date through Utils.safeConvertToDateWSF and the flags to boolean, and keeps the id lists as raw
 * strings.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

import java.util.Date;

public class BookableItemAvailability extends XmlClass
{
	private static final long serialVersionUID = 6651658530512071745L;

	private int m_id = 0;
	/**
	 * The three id-list fields keep the incoming strings unparsed; no code here splits them into
	 * individual ids.
	 */
	private String m_bookableItemIds = "";
	private String m_availableBookableItemIds = "";
	private String m_notAvailableBookableItemIds = "";
	/**
	 * Defaults to the moment of construction, so an object whose data lacks a date entry still
	 * reports a non-null date.
	 */
	private Date m_date = new Date();
	private int m_bookingMode = 0;
	/**
	 * Both flags start false and are independent values read from data; nothing here derives them
	 * from the id lists.
	 */
	private boolean m_hasSomeAvailability = false;
	private boolean m_hasFullAvailability = false;

	/**
	 * Field names match case-insensitively, so "bookingMode" and "bookingmode" are the same key,
	 * and unlisted names are ignored.
	 */
	@Override
	public void xSetFields(String a_fieldName, String a_value)
	{
		if (a_fieldName.equalsIgnoreCase("id"))
		{
			setId(Utils.safeConvertToInt(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("bookableItemIds"))
		{
			setBookableItemIds(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("availableBookableItemIds"))
		{
			setAvailableBookableItemIds(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("notAvailableBookableItemIds"))
		{
			setNotAvailableBookableItemIds(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("date"))
		{
			setDate(Utils.safeConvertToDateWSF(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("bookingMode"))
		{
			setBookingMode(Utils.safeConvertToInt(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("hasSomeAvailability"))
		{
			setHasSomeAvailability(Utils.safeConvertToBoolean(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("hasFullAvailability"))
		{
			setHasFullAvailability(Utils.safeConvertToBoolean(a_value));
		}
	}

	public int getId()
	{
		return m_id;
	}

	public void setId(int a_id)
	{
		this.m_id = a_id;
	}

	public String getBookableItemIds()
	{
		return m_bookableItemIds;
	}

	public void setBookableItemIds(String a_bookableItemIds)
	{
		this.m_bookableItemIds = a_bookableItemIds;
	}

	public String getAvailableBookableItemIds()
	{
		return m_availableBookableItemIds;
	}

	public void setAvailableBookableItemIds(String a_availableBookableItemIds)
	{
		this.m_availableBookableItemIds = a_availableBookableItemIds;
	}

	public String getNotAvailableBookableItemIds()
	{
		return m_notAvailableBookableItemIds;
	}

	public void setNotAvailableBookableItemIds(
			String a_notAvailableBookableItemIds)
	{
		this.m_notAvailableBookableItemIds = a_notAvailableBookableItemIds;
	}

	public Date getDate()
	{
		return m_date;
	}

	public void setDate(Date a_date)
	{
		this.m_date = a_date;
	}

	public int getBookingMode()
	{
		return m_bookingMode;
	}

	public void setBookingMode(int a_bookingMode)
	{
		this.m_bookingMode = a_bookingMode;
	}

	public boolean getHasSomeAvailability()
	{
		return m_hasSomeAvailability;
	}

	public void setHasSomeAvailability(boolean a_hasSomeAvailability)
	{
		this.m_hasSomeAvailability = a_hasSomeAvailability;
	}

	public boolean getHasFullAvailability()
	{
		return m_hasFullAvailability;
	}

	public void setHasFullAvailability(boolean a_hasFullAvailability)
	{
		this.m_hasFullAvailability = a_hasFullAvailability;
	}
}
