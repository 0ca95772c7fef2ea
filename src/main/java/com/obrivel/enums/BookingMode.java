/*
 * Booking granularity codes 1 and 2, each one above its ordinal.
 */
package com.obrivel.enums;

public enum BookingMode {
	BM_DAY(1),
	BM_HOUR(2);

	private int m_value;
	private BookingMode(int a_value) {
		m_value = a_value;
	}

	public int getValue() {
		return m_value;
	}
}
