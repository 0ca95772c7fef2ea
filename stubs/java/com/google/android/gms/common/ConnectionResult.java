// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services), written from
// its caller com.obrivel.JInitActivity: the result codes of GooglePlayServicesUtil.
package com.google.android.gms.common;

/**
 * The constructor is private here, while ConnectionResult in Play services has public
 * constructors.
 */
public final class ConnectionResult
{
	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;

	private ConnectionResult()
	{
	}
}
