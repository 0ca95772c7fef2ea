// Part of the com.facebook stand-ins (not an SDK class): the exception that the stand-in Session
// hands to its status callbacks when an open fails, because the Facebook service is not
// available in this build.
package com.facebook;

public class FacebookServiceUnavailableException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	static final String MESSAGE = "Facebook is not available here";

	public FacebookServiceUnavailableException()
	{
		super(MESSAGE);
	}
}
