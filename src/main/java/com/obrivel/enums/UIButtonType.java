/*
 * Button placement kinds coded 1 to 7, so getValue always exceeds ordinal() by one.
 */
package com.obrivel.enums;

public enum UIButtonType {
	UIBType_None (1),
	UIBType_NavBar (2),
	UIBType_Body (3),
	UIBType_SecBar (4),
	UIBType_Map (5),
	UIBType_Popup (6),
	UIBType_LoginPage (7);
	
	private int m_value;
	private UIButtonType(int a_value) {
		m_value = a_value;
	}

	public int getValue() {
		return m_value;
	}
}
