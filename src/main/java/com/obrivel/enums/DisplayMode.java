/*
 * Four display states with no stored code; only their ordinals distinguish them.
 */
package com.obrivel.enums;

public enum DisplayMode {
	FIRST_GROUP,
	SECOND_GROUP,
	THIRD_GROUP,
	SHOW_PRODUCTS;
}
