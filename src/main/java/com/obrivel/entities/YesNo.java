/*
 * A selectable option with an id and a name, filled through xSetFields and usable wherever an
 * ISelectableEntity is expected. Its title is its name.
 */
package com.obrivel.entities;

import com.obrivel.screens.misc.ISelectableEntity;
import com.obrivel.utils.Utils;

public class YesNo extends XmlClass implements ISelectableEntity {

	private static final long serialVersionUID = -6161410553650290203L;
	/**
	 * Starts unselected. xSetFields never touches this flag, so only setIsSelected changes it.
	 */
	private boolean m_isSelected = false;
	private int m_id = 0;
	private String m_name = "";
	
	@Override
	public void xSetFields(String a_fieldName, String a_value) {
        if (a_fieldName.equalsIgnoreCase("id")) {
        	setId(Utils.safeConvertToInt(a_value));
        } else if (a_fieldName.equalsIgnoreCase("name")) {
        	setName(a_value);
        }

	}

	public int getId() {
		return m_id;
	}

	public void setId(int a_id) {
		this.m_id = a_id;
	}

	public String getName() {
		return m_name;
	}

	public void setName(String a_name) {
		this.m_name = a_name;
	}

	@Override
	public String getTitle() {
		return getName();
	}

	@Override
	public boolean getIsSelected() {
		return m_isSelected;
	}

	@Override
	public void setIsSelected(boolean a_isSelected) {
		this.m_isSelected = a_isSelected;
	}
	
}
