/*
 * Sign-in kinds without stored codes; None comes first, with ordinal 0.
 */
package com.obrivel.enums;

public enum SocialType {
	None ,	
	Email,	
	Facebook,
	Twitter,
	LinkedIn,
	Google	
}
