/*
 * Log severity levels from info to error, carrying no stored code.
 */
package com.obrivel.enums;

public enum LogType {
	LT_INFO,
	LT_WARNING,
	LT_ERROR;
}
