/*
 * A category of useful contacts with an id, a name and a description. xSetFields matches "id",
 * "name" and "description" case-insensitively and converts the id to int through Utils. Unlike
 * several sibling entities, this one keeps a real id that getId returns.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class UsefulContactCategory extends XmlClass {
	private static final long serialVersionUID = 1763481514395730778L;

	private int m_id = 0;
	private String m_name = "";
	private String m_description = "";

	public UsefulContactCategory() {
		super();
	}

	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		if (a_fieldName.equalsIgnoreCase("id")) {
			// A non-numeric id is handled by Utils.safeConvertToInt. Unknown field names fall
			// through all branches and are ignored.
			setId(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("name")) {
			setName(a_value);
		} else if (a_fieldName.equalsIgnoreCase("description")) {
			setDescription(a_value);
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
}
