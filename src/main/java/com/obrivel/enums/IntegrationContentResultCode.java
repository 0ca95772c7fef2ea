/*
 * Outcome codes 0 to 2 for integration content requests, matching declaration order.
 */
package com.obrivel.enums;

public enum IntegrationContentResultCode {
	ICR_ERROR (0),
	ICR_SUCCESS (1),
	ICR_INCORRECTCREDENTIALS(2);
	
	private int m_value;
	private IntegrationContentResultCode(int a_value) {
		m_value = a_value;
	}

	public int getValue() {
		return m_value;
	}
}
