/*
 * Booking states with codes 0 to 3, matching their declaration order.
 */
package com.obrivel.enums;

public enum BookingStatus {
	BS_PENDING_BY_ME(0),
	BS_PENDING_BY_HOTEL(1),
	BS_CONFIRMED(2),
	BS_CANCELLED(3);

	private int m_value;
	private BookingStatus(int a_value) {
		m_value = a_value;
	}

	public int getValue() {
		return m_value;
	}
}
