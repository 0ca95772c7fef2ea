/*
 * Observer notified as a social login starts, ends or fails, and when logout ends.
 */
package com.obrivel.social;

public interface ISocialble
{
	void loginProcedureStarting();
	
	void loginProcedureFinished();
	
	void loginProcedureFinishedWithError();
	
	void logoutProcedureFinished();
}
