/*
 * Represents a point placed on an interior map level: identity and text, a numeric point type, x
 * and y coordinates as doubles, contact data, a link, display data for its type, the id of its
 * level and the ids of a custom page and page group. xSetFields takes field names with string
 * values and converts ints, doubles and the icon flag from text before calling the matching
 * setter. The level id is the one field it does not handle, so that value arrives only through
 * setLevelid.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class InteriorMapPoint extends XmlClass
{
private static final long serialVersionUID = 3531304432080758261L;

	private int m_id;
	private String m_name;
	private String m_description;
	/**
	 * Numeric type code; the type's name, description, icon flag and icon URL are held separately
	 * in the type* fields below, the same kinds of values InteriorMapPointType keeps.
	 */
	private int m_pointtype;
	/**
	 * Parsed with Utils.safeConvertToDouble, so a fractional position such as 12.5 keeps its
	 * fraction.
	 */
	private double m_locationx;
	private double m_locationy;
	private String m_telephone;
	private String m_address;
	private String m_link;
	private String m_typename;
	private String m_typedescription;
	private boolean m_typeshowsicon;
	private String m_typeiconurl;
	/**
	 * Stays 0 after any sequence of xSetFields calls, since none of its names reaches setLevelid.
	 */
	private int m_levelid;
	/**
	 * Both page ids are ints from safeConvertToInt and stay 0 when absent.
	 */
	private int m_custompageid;
	private int m_custompagegroupid;
	
	@Override
	public int getId() {
		return m_id;
	}

	@Override
	public void setId(int m_id) {
		this.m_id = m_id;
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

	public int getPointtype() {
		return m_pointtype;
	}

	public void setPointtype(int a_pointtype) {
		this.m_pointtype = a_pointtype;
	}

	public String getLink() {
		return m_link;
	}

	public void setLink(String a_value) {
		this.m_link = a_value;
	}
	
	public String getTelephone() {
		return m_telephone;
	}

	public void setTelephone(String a_value) {
		this.m_telephone = a_value;
	}
	
	public String getAddress() {
		return m_address;
	}

	public void setAddress(String a_value) {
		this.m_address = a_value;
	}
	
	public double getLocationx() {
		return m_locationx;
	}

	public void setLocationx(double a_value) {
		this.m_locationx = a_value;
	}

	public double getLocationy() {
		return m_locationy;
	}

	public void setLocationy(double a_value) {
		this.m_locationy = a_value;
	}

	public String getTypename() {
		return m_typename;
	}

	public void setTypename(String a_value) {
		this.m_typename = a_value;
	}

	public String getTypedescription() {
		return m_typedescription;
	}

	public void setTypedescription(String a_value) {
		this.m_typedescription = a_value;
	}

	public String getTypeiconurl() {
		return m_typeiconurl;
	}

	public void setTypeiconurl(String a_value) {
		this.m_typeiconurl = a_value;
	}

	public int getLevelid() {
		return m_levelid;
	}

	public void setLevelid(int a_levelid) {
		this.m_levelid = a_levelid;
	}
	
	public boolean getTypeshowsicon() {
		return m_typeshowsicon;
	}

	public void setTypeshowsicon(boolean a_typeshowsicon) {
		this.m_typeshowsicon = a_typeshowsicon;
	}

	public int getCustompageid() {
		return m_custompageid;
	}

	public void setCustompageid(int a_custompageid) {
		this.m_custompageid = a_custompageid;
	}
	
	public int getCustompagegroupid() {
		return m_custompagegroupid;
	}

	public void setCustompagegroupid(int a_custompagegroupid) {
		this.m_custompagegroupid = a_custompagegroupid;
	}
	
	/**
	 * Fifteen case-insensitive names, each mapped to one setter; the conversion follows the field
	 * type: int for id, pointtype and the custom page ids, double for the two coordinates, boolean
	 * for typeshowsicon, raw text for the rest. A name not listed, including levelid, is ignored.
	 */
	public void xSetFields(String a_fieldName, String a_value) {
		if (a_fieldName.equalsIgnoreCase("id")) {
			this.setId(Utils.safeConvertToInt(a_value));
			return;
		}

		if (a_fieldName.equalsIgnoreCase("name")) {
			this.setName(a_value);
			return;
		}

		if (a_fieldName.equalsIgnoreCase("description")) {
			this.setDescription(a_value);
			return;
		}

		if (a_fieldName.equalsIgnoreCase("pointtype")) {
			this.setPointtype(Utils.safeConvertToInt(a_value));
			return;
		}

		if (a_fieldName.equalsIgnoreCase("locationx")) {
			this.setLocationx(Utils.safeConvertToDouble(a_value));
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("locationy")) {
			this.setLocationy(Utils.safeConvertToDouble(a_value));
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("telephone")) {
			this.setTelephone(a_value);
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("address")) {
			this.setAddress(a_value);
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("link")) {
			this.setLink(a_value);
			return;
		}

		if (a_fieldName.equalsIgnoreCase("typename")) {
			this.setTypename(a_value);
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("typedescription")) {
			this.setTypedescription(a_value);
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("typeshowsicon")) {
			this.setTypeshowsicon(Utils.safeConvertToBoolean(a_value));
			return;
		}

		if (a_fieldName.equalsIgnoreCase("typeiconurl")) {
			this.setTypeiconurl(a_value);
			return;
		}

		if (a_fieldName.equalsIgnoreCase("custompageid"))
		{
			this.setCustompageid(Utils.safeConvertToInt(a_value));
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("custompagegroupid"))
		{
			this.setCustompagegroupid(Utils.safeConvertToInt(a_value));
			return;
		}
	}
}
