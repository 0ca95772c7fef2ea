// Part of the com.facebook stand-ins (not an SDK class): runs their callbacks on the Android main
// thread after the current call returns, or at once when there is no main looper (plain JVM).
package com.facebook;

import android.os.Handler;
import android.os.Looper;

final class MainThread
{
	private MainThread()
	{
	}

	static void post(Runnable a_task)
	{
		Looper l_looper = null;
		try
		{
			l_looper = Looper.getMainLooper();
		} catch (Throwable t)
		{
			l_looper = null;
		}

		if (l_looper != null)
			new Handler(l_looper).post(a_task);
		else
			a_task.run();
	}
}
