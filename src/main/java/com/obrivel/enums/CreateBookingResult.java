/*
 * Outcome codes for creating a booking, numbered 0 to 3 in declaration order.
 */
package com.obrivel.enums;

public enum CreateBookingResult {
	CBR_ERROR (0),
	CBR_SUCCESS (1),
	CBR_NOAVAIL(2),
	CBR_PASTDATE(3);
	
	private int m_value;
	private CreateBookingResult(int a_value) {
		m_value = a_value;
	}

	public int getValue() {
		return m_value;
	}
}
