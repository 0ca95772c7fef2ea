// Stand-in for com.facebook.model.GraphUser (Facebook Android SDK 3.x), written from its caller
// com.obrivel.social.FbController. Nothing in this build ever produces one.
package com.facebook.model;

public interface GraphUser extends GraphObject
{
	String getId();

	String getName();

	String getFirstName();

	/**
	 * The SDK's interface has more getters, such as getBirthday.
	 */
	String getLastName();
}
