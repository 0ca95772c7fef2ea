/*
 * Describes one bookable item and fills it from string name/value pairs through xSetFields: title,
 * description, parent id, maximum available, booking mode, price, persons and price unit. A
 * separate checked flag is never touched by that parsing, only by setChecked.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class BookableItem extends XmlClass
{	
	private static final long serialVersionUID = -2279696678484233145L;
	
	private int m_id = 0;	
	private String m_title = "";	
	private String m_description = "";
	private int m_parentId = 0;
	private int m_maxavailable = 0;
	/**
	 * BookingFlowHelper compares this against BookingMode.BM_DAY to choose between day-based and
	 * hour-based date arithmetic.
	 */
	private int m_bookingmode = 0;
	/**
	 * Price of one unit; BookingFlowHelper multiplies it by the chosen duration and shows "-" when
	 * it is 0.
	 */
	private double m_price = 0;
	private int m_persons = 0;
	private String m_priceunit = "";
	
	/**
	 * Starts false and lies outside xSetFields, so reloading fields from data keeps whatever
	 * checked state the object already has.
	 */
	private boolean m_isChecked = false; 
	
	/**
	 * Keys compare case-insensitively, so "parentId" also matches "PARENTID". Numeric values go
	 * through Utils conversions, while title, description and priceunit are stored exactly as
	 * given, and unrecognised keys change nothing.
	 */
	@Override
	public void xSetFields(String a_fieldName, String a_value)
	{		
		if (a_fieldName.equalsIgnoreCase("id"))
		{
			setId(Utils.safeConvertToInt(a_value));
		}			
		else if (a_fieldName.equalsIgnoreCase("title"))
		{
			setTitle(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("description"))
		{
			setDescription(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("parentId"))
		{
			setParentId(Utils.safeConvertToInt(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("maxavailable"))
		{
			setMaxavailable(Utils.safeConvertToInt(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("bookingmode"))
		{
			setBookingmode(Utils.safeConvertToInt(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("price"))
		{
			setPrice(Utils.safeConvertToDouble(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("persons"))
		{
			setPersons(Utils.safeConvertToInt(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("priceunit"))
		{
			setPriceunit(a_value);
		}
	}

	public boolean isChecked() {
		return m_isChecked;
	}

	public void setChecked(boolean a_checked) {
		this.m_isChecked = a_checked;
	}
	
	public int getId() {
		return m_id;
	}

	public void setId(int a_id) {
		this.m_id = a_id;
	}

	public String getTitle() {
		return m_title;
	}

	public void setTitle(String a_title) {
		this.m_title = a_title;
	}

	public String getDescription() {
		return m_description;
	}
	
	public void setDescription(String a_description) {
		this.m_description = a_description;
	}
	
	public int getParentId() {
		return m_parentId;
	}

	public void setParentId(int a_parentId) {
		this.m_parentId = a_parentId;
	}

	public int getMaxavailable() {
		return m_maxavailable;
	}

	public void setMaxavailable(int a_maxavailable) {
		this.m_maxavailable = a_maxavailable;
	}

	public int getBookingmode() {
		return m_bookingmode;
	}

	public void setBookingmode(int a_bookingmode) {
		this.m_bookingmode = a_bookingmode;
	}

	public double getPrice() {
		return m_price;
	}

	public void setPrice(double a_price) {
		this.m_price = a_price;
	}
	
	public int getPersons() {
		return m_persons;
	}

	public void setPersons(int a_persons) {
		this.m_persons = a_persons;
	}

	public String getPriceunit() {
		return m_priceunit;
	}

	public void setPriceunit(String a_priceunit) {
		this.m_priceunit = a_priceunit;
	}
}
