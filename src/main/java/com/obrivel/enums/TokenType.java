/*
 * Content kinds as plain constants with no stored codes; NONE holds ordinal 0.
 */
package com.obrivel.enums;

public enum TokenType {
	NONE,
	ANNOUNCEMENTS,
	EVENTS,
	OFFERS,
	BOOKINGS,
	IMAGES,
	VIDEOS,
	COMMUNITY,
	CONTACTS,
	MAP,
	CUSTOM_PAGES,
	QUICK_CONTACT,
	LIVE_STREAM,
	THEME_MENU,
	DEVICE_NOTIFICATIONS,
	COUNTRIES,
	INTERIORMAP,
	CATALOGUE,
	INTEGRATIONPROVIDERS;
}
