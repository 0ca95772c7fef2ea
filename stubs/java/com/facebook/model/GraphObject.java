// Stand-in for com.facebook.model.GraphObject (Facebook Android SDK 3.x), written from its caller
// com.obrivel.social.FbController. Nothing in this build ever produces one.
package com.facebook.model;

import org.json.JSONObject;

public interface GraphObject
{
	/**
	 * Declares only one of the SDK interface's methods.
	 */
	JSONObject getInnerJSONObject();
}
