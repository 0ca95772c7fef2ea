/*
 * Login outcomes with codes 0 to 3; getValue returns each code, which equals its ordinal.
 */
package com.obrivel.enums;

public enum EndUserLogginResult {
	LOGIN_ERROR (0),
	LOGIN_SUCCESS (1),
	LOGIN_WRONG_CREDENTIALS(2),
	LOGIN_USER_NOT_ACTIVE(3);
	
	private int m_value;
	private EndUserLogginResult(int a_value) {
		m_value = a_value;
	}

	public int getValue() {
		return m_value;
	}
}
