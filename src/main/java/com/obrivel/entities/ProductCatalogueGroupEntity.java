/*
 * Holds one selectable value of a catalogue filter group: its id, its position in the group, a
 * name, and selected and header flags. It is filled only through setters, because xSetFields just
 * logs a warning.
 */
package com.obrivel.entities;

import com.obrivel.utils.Logger;

public class ProductCatalogueGroupEntity extends XmlClass {

	private static final long serialVersionUID = -3768556415705434475L;
	
	private int m_id;
	private int m_groupIndex;
	private String m_name = "";
	private Boolean m_isSelected = false;
	private Boolean m_isForHeader = false;
	
	public Boolean getIsSelected() {
		return m_isSelected;
	}

	/**
	 * Returns whether the call changed the selection. For example, with m_isSelected false,
	 * passing true returns true, and passing true again returns false.
	 */
	public Boolean setIsSelected( Boolean a_isSelected ) {
		Boolean l_exit = ! m_isSelected.equals(  a_isSelected );
		m_isSelected = a_isSelected;
		return l_exit;
	}
	
	public Boolean getIsForHeader() {
		return m_isForHeader;
	}

	public void setIsForHeader(Boolean a_isForHeader) {
		m_isForHeader = a_isForHeader;
	}
	
	public int getGroupIndex() {
		return m_groupIndex;
	}

	public void setGroupIndex(int a_groupIndex) {
		m_groupIndex = a_groupIndex;
	}
	
	@Override
	public int getId() {
		return m_id;
	}

	@Override
	public void setId( int a_id ) {
		m_id = a_id;
	}
	
	@Override
	public void xSetFields( String a_fieldName, String a_value ) {
		Logger.Instance().warning( "xSetFields was called on ProductCatalogueGroupEntity! -> this should NOT be used!");
	}

	public String getName() {
		return m_name;
	}

	public void setName(String m_name) {
		this.m_name = m_name;
	}

}
