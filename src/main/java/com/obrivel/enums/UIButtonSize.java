/*
 * Button size styles coded 1 to 8, each code one above its ordinal; for example, UIBSize_Small has
 * ordinal 1 and code 2.
 */
package com.obrivel.enums;

public enum UIButtonSize {
	UIBSize_None (1),
	UIBSize_Small (2),
	UIBSize_Medium (3),
	UIBSize_Large (4),
	UIBSize_X_Large (5),
	UIBSize_Square (6),
	UIBSize_Circle (7),
	UIBSize_Url (8);
	
	private int m_value;
	private UIButtonSize(int a_value) {
		m_value = a_value;
	}

	public int getValue() {
		return m_value;
	}
}
