// Stand-in for com.facebook.HttpMethod (Facebook Android SDK 3.x), written from its caller
// com.obrivel.social.FbController, which uses POST only.
package com.facebook;

public enum HttpMethod
{
	/**
	 * The SDK enum also has GET and DELETE.
	 */
	POST
}
