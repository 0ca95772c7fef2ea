/*
 * Holds a country's numeric id and name, filled field by field through xSetFields, and exposes the
 * name as the title shown by selectable-entity lists, along with a selection flag kept only in
 * memory.
 */
package com.obrivel.entities;

import com.obrivel.screens.misc.ISelectableEntity;
import com.obrivel.utils.Utils;

public class Country extends XmlClass implements ISelectableEntity
{
	private static final long serialVersionUID = -7262118438792648834L;
	
    private boolean m_isSelected = false;
	private int m_id = 0;
	private String m_name = "";
	@Override
	public void xSetFields(String a_fieldName, String a_value)
	{				
		if(a_fieldName.equalsIgnoreCase("id"))
		{
			setId(Utils.safeConvertToInt(a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("name"))
		{
			setName(a_value);
		}
	}
	
	public int getId() {
		return m_id;
	}
	
	public void setId(int a_id) {
		m_id = a_id;
	}
	
    public String getName() {
		return m_name;
	}
    
	public void setName(String a_name) {
		m_name = a_name;
	}
	
	/**
	 * The selectable-list title is just the name, so renaming the country changes what lists
	 * display.
	 */
	@Override
	public String getTitle() {
		return getName();
	}
	
	public boolean getIsSelected() {
		return m_isSelected;
	}
	
	public void setIsSelected(boolean a_isSelected) {
		m_isSelected = a_isSelected;
	}
}
