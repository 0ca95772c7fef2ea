/*
 * Feed entry kinds coded 0 to 5; four board kinds sit between undefined at 0 and general at 5.
 */
package com.obrivel.enums;

public enum LiveFeedType {
	LIVE_FEED_BOARD_UNDEFINED (0),
	LIVE_FEED_BOARD_MSG (1),
	LIVE_FEED_BOARD_ANNOUNCEMENT (2),
	LIVE_FEED_BOARD_EVENT (3),
	LIVE_FEED_BOARD_OFFER (4),
	LIVE_FEED_GENERAL (5);
	
	private int m_value;
	private LiveFeedType(int a_value) {
		m_value = a_value;
	}

	public int getValue() {
		return m_value;
	}
}
