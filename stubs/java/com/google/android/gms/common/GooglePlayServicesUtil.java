// Stand-in for com.google.android.gms.common.GooglePlayServicesUtil (Google Play services),
// written from its caller com.obrivel.JInitActivity. Play services are never present here.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil
{
	private GooglePlayServicesUtil()
	{
	}

	/**
	 * Always ConnectionResult.SERVICE_MISSING.
	 */
	public static int isGooglePlayServicesAvailable(Context a_context)
	{
		// Ignores the context; the method in Play services checks the device and can return
		// SUCCESS.
		return ConnectionResult.SERVICE_MISSING;
	}
}
