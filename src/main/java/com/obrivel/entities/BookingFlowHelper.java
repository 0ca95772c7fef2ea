/*
 * Holds the choices of one booking in progress (main item, add-ons, start date and duration) and
 * derives display text and date checks from them. Every derived value branches on the main item's
 * booking mode. Day mode trims the start with Utils.trimTime and steps in days; any other mode
 * trims with Utils.trimMinutes and steps in hours. reset() clears the choices and sets the
 * duration to 1.
 */
package com.obrivel.entities;

import com.obrivel.enums.BookingMode;
import com.obrivel.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BookingFlowHelper
{
	private BookableItem m_bookableItem;
	private List<BookableItem> m_addons = new ArrayList<BookableItem>();
	private Date m_dateFrom;
	/**
	 * Stays 0 until setDuration or reset runs, and getDateTo returns null while it is below 1.
	 */
	private int m_duration;

	public BookableItem getBookableItem()
	{
		return m_bookableItem;
	}
	public void setBookableItem(BookableItem a_bookableItem)
	{
		this.m_bookableItem = a_bookableItem;
	}
	public List<BookableItem> getAddons()
	{
		return m_addons;
	}
	public void setAddons(List<BookableItem> a_addons)
	{
		this.m_addons = a_addons;
	}
	public Date getDateFrom()
	{
		return m_dateFrom;
	}
	public void setDateFrom(Date a_dateFrom)
	{
		this.m_dateFrom = a_dateFrom;
	}

	/**
	 * Gives the last booked unit, inclusive: in day mode a duration of 3 yields the trimmed start
	 * plus 2 days. That is one unit earlier than the checkout end used by getDates and
	 * getDateIsSelected.
	 */
	public Date getDateTo()
	{
		Date l_result = null;
		
		if ((m_bookableItem != null) 
				&& (m_dateFrom != null)
				&& (m_duration >= 1))
		{
			if (m_bookableItem.getBookingmode() == BookingMode.BM_DAY.getValue())
				l_result = Utils.addDays(Utils.trimTime(m_dateFrom), m_duration - 1);
			else
				l_result = Utils.addHours(Utils.trimMinutes(m_dateFrom), m_duration - 1);
		}
		
		return l_result;
	}

	public int getDuration()
	{
		return m_duration;
	}
	public void setDuration(int a_duration)
	{
		this.m_duration = a_duration;
	}
	
	public void reset()
	{
		m_bookableItem = null;
		// Clears the current list in place, so a list handed in through setAddons is emptied too.
		m_addons.clear();
		m_dateFrom = null;
		m_duration = 1;
	}
	
	/**
	 * Duration is not checked here, so a duration of 0 prints identical checkin and checkout.
	 */
	public String getDates()
	{
		String l_result = "-";
		
		if ((m_bookableItem != null)
				&& (m_dateFrom != null)
				)
		{
			Date l_checkin;
			if (m_bookableItem.getBookingmode() == BookingMode.BM_DAY.getValue())
				l_checkin = Utils.trimTime(m_dateFrom);
			else
				l_checkin = Utils.trimMinutes(m_dateFrom);

			
			Date l_checkout;
			if (m_bookableItem.getBookingmode() == BookingMode.BM_DAY.getValue())
				l_checkout = Utils.addDays(l_checkin, m_duration);
			else
				l_checkout = Utils.addHours(l_checkin, m_duration);
			
			if (m_bookableItem.getBookingmode() == BookingMode.BM_DAY.getValue())
				l_result = Utils.dateToString(l_checkin, "EEE MMMM dd, yyyy") + " - " + Utils.dateToString(l_checkout, "EEE MMMM dd, yyyy");
			else
				l_result = Utils.dateToString(l_checkin, "EEE MMMM dd, yyyy HH:mm") + " - " + Utils.dateToString(l_checkout, "EEE MMMM dd, yyyy HH:mm");		 			
		}
		else
			l_result = "-";
		
		return l_result;
	}
	
	public String getItemsDescription()
	{
		String l_result = "";
		
		if (m_bookableItem != null)
			l_result = m_bookableItem.getTitle();

		for (BookableItem l_addon : m_addons)
		{
			// The separator is added only once the result is non-empty, so when the main title is
			// empty the first add-on title starts the string without a comma.
			if (!l_result.equalsIgnoreCase(""))
				l_result += ", ";
	
			l_result += l_addon.getTitle();
		}
		
		return l_result;
	}
	
	public String getAddonsIds()
	{
		String l_result = "";
		
		for (BookableItem l_addon : m_addons)
		{
			if (!l_result.equalsIgnoreCase(""))
				l_result += ", ";
	
			l_result += l_addon.getId();
		}
		
		return l_result;
	}
	
	public String getAddonsDescription()
	{
		String l_result = "";
		
		for (BookableItem l_addon : m_addons)
		{
			if (!l_result.equalsIgnoreCase(""))
				l_result += ", ";
	
			l_result += l_addon.getTitle();
		}
		
		return l_result;
	}

	public String getPrice()
	{
		String l_result = "-";
		
		if ((m_bookableItem != null)
				&& (m_dateFrom != null)
				&& (m_bookableItem.getPrice() != 0)
				)
		{
			// For price 12.5, duration 3 and unit "X" this yields "X 37.50"; Locale.US keeps a
			// decimal point whatever the device locale.
			double l_price = m_bookableItem.getPrice() * m_duration;  
			String l_priceunit = m_bookableItem.getPriceunit();
			
			l_result = l_priceunit + " " + String.format(Locale.US, "%.2f", l_price);
		}
		
		return l_result;
	}
	
	public boolean getDateIsSelected(Date a_date)
	{
		boolean l_result = false;
		Date l_checkin;
		
		if ((m_bookableItem != null)
			&& (m_dateFrom != null)
			)
		{
			if (m_bookableItem.getBookingmode() == BookingMode.BM_DAY.getValue())
				l_checkin = Utils.trimTime(m_dateFrom);
			else
				l_checkin = Utils.trimMinutes(m_dateFrom);

			
			Date l_checkout;
			if (m_bookableItem.getBookingmode() == BookingMode.BM_DAY.getValue())
				l_checkout = Utils.addDays(l_checkin, m_duration);
			else
				l_checkout = Utils.addHours(l_checkin, m_duration);
			
			// The range is half-open: the checkin instant counts as selected and the checkout
			// instant does not. a_date must not be null and is compared against the exact trimmed
			// instants.
			if ((a_date.equals(l_checkin) || a_date.after(l_checkin)) &&
					a_date.before(l_checkout))
				l_result = true;
		}
			
		return l_result;
	}
}
