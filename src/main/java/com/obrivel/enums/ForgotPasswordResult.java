/*
 * Password-reset outcomes coded 0 to 3, each code equal to its ordinal.
 */
package com.obrivel.enums;

public enum ForgotPasswordResult {
	FP_ERROR (0),
	FP_SUCCESS (1),
	FP_NOTFOUND(2),
	FP_NOTACTIVE(3);
	
	private int m_value;
	private ForgotPasswordResult(int a_value) {
		m_value = a_value;
	}

	public int getValue() {
		return m_value;
	}
}
