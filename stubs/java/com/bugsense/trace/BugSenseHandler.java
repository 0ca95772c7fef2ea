// Stand-in for com.bugsense.trace.BugSenseHandler (BugSense crash-report service), written from
// its caller com.obrivel.utils.Logger. Nothing is sent anywhere: reports are only written to the
// local Android log.
package com.bugsense.trace;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public final class BugSenseHandler
{
	private static final String TAG = "BugSenseHandler";

	private BugSenseHandler()
	{
	}

	public static void sendExceptionMap(HashMap<String, String> a_extraData, Exception a_exception)
	{
		// This only logs; the BugSense handler sends the report to its service.
		Log.w(TAG, "crash report kept local, extra data " + a_extraData, a_exception);
	}

	public static void flush(Context a_context)
	{
		Log.i(TAG, "flush: nothing to send");
	}
}
