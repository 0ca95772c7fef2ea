/*
 * Holds one point shown on a map: its name, description, type, coordinates, link, address, phone
 * and the custom page group and page it links to. xSetFields fills the fields from name/value
 * pairs. hasDetails reports whether any of the four descriptive text fields holds something to
 * show.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class MapPoint extends XmlClass {

	private static final long serialVersionUID = -4678826233491273513L;
	private int m_id = 0;
	private String m_name = "";
	private String m_description = "";
	/**
	 * The point type is kept as raw text, not as an id or enum.
	 */
	private String m_pointtype = "";
	private String m_longitude = "";
	private String m_latitude = "";
	private String m_link = "";
	private String m_address = "";
	private String m_phone = "";
	/**
	 * Both custom page ids default to 0 until their fields arrive.
	 */
	private int m_customPageGroupId = 0;
	private int m_customPageId = 0;

	
	/**
	 * Names match ignoring case, and unknown names are ignored. "telephone" fills the phone field.
	 * Address and phone go through Utils.safeConvertToString, the two custom page fields through
	 * Utils.safeConvertToInt, and the rest are stored as given.
	 */
	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		if  (a_fieldName.equalsIgnoreCase("id"))
		{
			setId(Utils.safeConvertToInt(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("name"))
		{
			setName(a_value);
		}			
		else if (a_fieldName.equalsIgnoreCase("description"))
		{
			setDescription(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("pointtype"))
		{
			setPointtype(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("longitude"))
		{
			setLongitude(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("latitude"))
		{
			setLatitude(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("link"))
		{
			setLink(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("address"))
		{
			setAddress(Utils.safeConvertToString(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("telephone"))
		{
			setPhone(Utils.safeConvertToString(a_value));
		}		
		else if (a_fieldName.equalsIgnoreCase("custompageid"))
		{
			setCustomPageId(Utils.safeConvertToInt(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("custompagegroupid"))
		{
			setCustomPageGroupId(Utils.safeConvertToInt(a_value));
		}		
	}
	
	@Override
	public int getId() {
		return m_id;
	}

	@Override
	public void setId(int a_id) {
		this.m_id = a_id;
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

	public String getPointtype() {
		return m_pointtype;
	}

	public void setPointtype(String a_pointtype) {
		this.m_pointtype = a_pointtype;
	}

	public String getLongitude() {
		return m_longitude;
	}

	public void setLongitude(String a_longitude) {
		this.m_longitude = a_longitude;
	}

	public String getLatitude() {
		return m_latitude;
	}

	public void setLatitude(String a_latitude) {
		this.m_latitude = a_latitude;
	}

	public String getLink() {
		return m_link;
	}

	public void setLink(String a_link) {
		this.m_link = a_link;
	}

	public String getAddress() {
		return m_address;
	}

	public void setAddress(String m_adrress) {
		this.m_address = m_adrress;
	}
	
	
	public String getPhone() {
		return m_phone;
	}

	public void setPhone(String m_phone) {
		this.m_phone = m_phone;
	}
	
	/**
	 * Returns true as soon as any of address, phone, link or description is non-empty after
	 * Utils.safeConvertToString; comparing to "" with equalsIgnoreCase acts as a plain emptiness
	 * check. Name, coordinates, point type and custom page ids play no part. For example, an empty
	 * address, link and description with a phone of "123" gives true, while all four empty gives
	 * false. Every check runs even after one has matched, and the result only ever goes from false
	 * to true.
	 */
	public boolean hasDetails()
	{
		Boolean l_exit = false;
		if(!Utils.safeConvertToString(this.getAddress()).equalsIgnoreCase(""))
		{
			l_exit = true;
		}
		if(!Utils.safeConvertToString(this.getPhone()).equalsIgnoreCase(""))
		{
			l_exit = true;
		}
		if(!Utils.safeConvertToString(this.getLink()).equalsIgnoreCase(""))
		{
			l_exit = true;
		}
		if(!Utils.safeConvertToString(this.getDescription()).equalsIgnoreCase(""))
		{
			l_exit = true;
		}
		return l_exit;
	}

	/**
	 * Zero means no page was supplied, since that is both the default and whatever remains when
	 * the field is absent.
	 */
	public int getCustomPageId() {
		return m_customPageId;
	}

	public void setCustomPageId(int a_customPageId) {
		this.m_customPageId = a_customPageId;
	}

	public int getCustomPageGroupId() {
		return m_customPageGroupId;
	}

	public void setCustomPageGroupId(int a_customPageGroupId) {
		this.m_customPageGroupId = a_customPageGroupId;
	}	

}
