/*
 * Registration outcomes coded 0 to 7 in declaration order. Besides error, success and existing
 * user, they name the confirmation or verification step that follows.
 */
package com.obrivel.enums;

public enum EndUserRegistrationResult {
	Register_Error (0),
	Register_Success_Free_To_Login(1),
	Register_User_Exists(2),
	Register_Mail_Confirmation(3),
	Register_Sms_Confirmation (4),
	Register_Mail_Confirmation_Admin_Verification (5),
	Register_Sms_Confirmation_Admin_Verification (6),
	Register_Admin_Verification (7);
	
	private int m_value;
	private EndUserRegistrationResult(int a_value) {
		m_value = a_value;
	}

	public int getValue() {
		return m_value;
	}
}
