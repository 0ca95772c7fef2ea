/*
 * One useful-contact entry: name, description, address, two named phone numbers, email, its
 * category's id and name, and a coordinate pair. xSetFields routes each case-insensitively matched
 * field name to its setter. Only id and categoryid are converted to int; longitude and latitude
 * stay as text. The constructor gives every uninitialised field a value, so a fresh entry returns
 * no nulls.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class UsefulContactEntry extends XmlClass {
	private static final long serialVersionUID = -4555811851411231445L;

	private int m_id = 0;
	private String m_name = "";
	private String m_description = "";
	private String m_address;
	private String m_telephone1;
	private String m_telephone1name;
	private String m_telephone2;
	private String m_telephone2name;
	private String m_email;
	private String m_categoryname;
	/**
	 * Set to -1 by the constructor, so an entry never given "categoryid" reads -1 rather than 0.
	 */
	private int m_categoryid;
	/**
	 * Longitude and latitude are kept as the received text. They are not converted to double,
	 * unlike in QuickContactInfo.
	 */
	private String m_longitude;
	private String m_latitude;

	/**
	 * These fields are declared without initialisers and would otherwise be null. The constructor
	 * sets them to "" and categoryid to -1. A getter can still return null only if a setter is
	 * later given null.
	 */
	public UsefulContactEntry() {
		super();
		setAddress("");
		m_telephone1 = "";
		m_telephone1name = "";
		m_telephone2 = "";
		m_telephone2name = "";
		m_email = "";
		setCategoryname("");
		setCategoryid(-1);
		setLongitude("");
		setLatitude("");
	}

	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		// Names are compared with equalsIgnoreCase, so "Telephone1" matches "telephone1". Any name
		// not listed is ignored. A null a_fieldName throws NullPointerException here.
		if (a_fieldName.equalsIgnoreCase("id")) {
			setId(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("name")) {
			setName(a_value);
		} else if (a_fieldName.equalsIgnoreCase("description")) {
			setDescription(a_value);
		} else if (a_fieldName.equalsIgnoreCase("address")) {
			setAddress(a_value);
		} else if (a_fieldName.equalsIgnoreCase("telephone1")) {
			setTelephone1(a_value);
		} else if (a_fieldName.equalsIgnoreCase("telephone1name")) {
			setTelephone1name(a_value);
		} else if (a_fieldName.equalsIgnoreCase("telephone2")) {
			setTelephone2(a_value);
		} else if (a_fieldName.equalsIgnoreCase("telephone2name")) {
			setTelephone2name(a_value);
		} else if (a_fieldName.equalsIgnoreCase("email")) {
			setEmail(a_value);
		} else if (a_fieldName.equalsIgnoreCase("categoryname")) {
			setCategoryname(a_value);
		} else if (a_fieldName.equalsIgnoreCase("categoryid")) {
			// The category id goes through Utils.safeConvertToInt, which decides the result for
			// unparsable text.
			setCategoryid(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("longitude")) {
			// The coordinate text is stored unparsed, so an empty or malformed value stays as it
			// was received.
			setLongitude(a_value);
		} else if (a_fieldName.equalsIgnoreCase("latitude")) {
			setLatitude(a_value);
		}
	}

	@Override
	public int getId() {
		return m_id;
	}

	@Override
	public void setId(int a_id) {
		m_id = a_id;
	}

	public String getName() {
		return m_name;
	}

	public void setName(String a_name) {
		this.m_name = a_name;
	}

	public String getDescription() {
		return m_description;
	}

	public void setDescription(String a_description) {
		this.m_description = a_description;
	}

	public String getTelephone1() {
		return m_telephone1;
	}

	public void setTelephone1(String a_telephone1) {
		this.m_telephone1 = a_telephone1;
	}

	public String getTelephone1name() {
		return m_telephone1name;
	}

	public void setTelephone1name(String a_telephone1name) {
		this.m_telephone1name = a_telephone1name;
	}

	public String getTelephone2() {
		return m_telephone2;
	}

	public void setTelephone2(String a_telephone2) {
		this.m_telephone2 = a_telephone2;
	}

	public String getTelephone2name() {
		return m_telephone2name;
	}

	public void setTelephone2name(String a_telephone2name) {
		this.m_telephone2name = a_telephone2name;
	}

	public String getEmail() {
		return m_email;
	}

	public void setEmail(String a_email) {
		this.m_email = a_email;
	}

	public String getCategoryname() {
		return m_categoryname;
	}

	public void setCategoryname(String m_categoryname) {
		this.m_categoryname = m_categoryname;
	}

	public int getCategoryid() {
		return m_categoryid;
	}

	public void setCategoryid(int m_categoryid) {
		this.m_categoryid = m_categoryid;
	}

	public String getLongitude() {
		return m_longitude;
	}

	public void setLongitude(String m_longitude) {
		this.m_longitude = m_longitude;
	}

	public String getLatitude() {
		return m_latitude;
	}

	public void setLatitude(String m_latitude) {
		this.m_latitude = m_latitude;
	}

	public String getAddress() {
		return m_address;
	}

	public void setAddress(String m_address) {
		this.m_address = m_address;
	}
}
