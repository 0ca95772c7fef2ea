/*
 * Describes a kind of map point with an id, name, description and icon URL, filled by xSetFields
 * from name/value pairs.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class MapPointType extends XmlClass {

	private static final long serialVersionUID = 7979182681839702634L;
	private int m_id = 0;
	private String m_name = "";
	private String m_description = "";
	/**
	 * Kept as given; unlike Map, this class never resolves or checks the URL text.
	 */
	private String m_iconUrl = "";
	
	/**
	 * Names match ignoring case, and unknown names are ignored. Only the id is converted, with
	 * Utils.safeConvertToInt, while name, description and icon URL are stored as given.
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
		else if (a_fieldName.equalsIgnoreCase("iconUrl"))
		{
			setIconUrl(a_value);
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
	public String getIconUrl() {
		return m_iconUrl;
	}
	public void setIconUrl(String a_iconUrl) {
		this.m_iconUrl = a_iconUrl;
	}

}
