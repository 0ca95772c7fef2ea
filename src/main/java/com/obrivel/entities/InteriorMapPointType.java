/*
 * Describes one kind of interior map point with its id, name, description, icon URL and whether
 * the icon is shown, each set by xSetFields from a field name and string value.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class InteriorMapPointType extends XmlClass
{
	private static final long serialVersionUID = -2351014669772579907L;
	
	private int m_id;
	private String m_name;
	private String m_description;
	private String m_iconurl;
	/**
	 * Parsed from text by Utils.safeConvertToBoolean and left false until a showsicon field
	 * arrives.
	 */
	private boolean m_showsicon;
	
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
	
	public String getIconurl() {
		return m_iconurl;
	}

	public void setIconurl(String a_iconurl) {
		this.m_iconurl = a_iconurl;
	}

	public boolean getShowsicon() {
		return m_showsicon;
	}

	public void setShowsicon(boolean a_showsicon) {
		this.m_showsicon = a_showsicon;
	}
	
	/**
	 * Matches five names case-insensitively; only id and showsicon are converted from text, and
	 * unknown names are ignored.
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
		
		if (a_fieldName.equalsIgnoreCase("iconurl")) {
			this.setIconurl(a_value);
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("showsicon")) {
			this.setShowsicon(Utils.safeConvertToBoolean(a_value));
			return;
		}
	}
}
