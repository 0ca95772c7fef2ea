/*
 * Carries the outcome of an end-user registration: the new user's id and a result code. xSetFields
 * takes both values as text, converts them to int and stores them. setResultCode maps the integers
 * 0 to 7 onto EndUserRegistrationResult constants. getId returns 0 and setId does nothing, so only
 * getUserId carries an id.
 */
package com.obrivel.entities;

import com.obrivel.enums.EndUserRegistrationResult;
import com.obrivel.utils.Utils;

public class RegisterEndUser extends XmlClass {
	private static final long serialVersionUID = 9177968994775421908L;

	private int m_userId = 0;
	/**
	 * Starts as Register_Error, so a response that never supplies "resultCode" reads as an error.
	 */
	private EndUserRegistrationResult			m_resultCode = EndUserRegistrationResult.Register_Error;

	@Override
	public int getId() {
		return 0;
	}

	@Override
	public void setId(int a_id) {

	}

	public RegisterEndUser() {
		super();
	}

	public int getUserId() {
		return m_userId;
	}

	public void setUserId(int m_userId) {
		this.m_userId = m_userId;
	}

	public EndUserRegistrationResult getResultCode() {
		return m_resultCode;
	}

	/**
	 * Each code from 0 to 7 selects one constant; for example, 2 gives Register_User_Exists. A
	 * code outside that range matches no branch and leaves the current value unchanged, so
	 * setResultCode(9) on a new object keeps Register_Error.
	 */
	public void setResultCode(int a_resultCode) {
		//Register_Error, Register_Success_Free_To_Login, Register_User_Exists, Register_Mail_Confirmation, Register_Sms_Confirmation, Register_Mail_Confirmation_Admin_Verification, Register_Sms_Confirmation_Admin_Verification, Register_Admin_Verification
		
		if (a_resultCode == 0) {
			m_resultCode = EndUserRegistrationResult.Register_Error;
		} else if (a_resultCode == 1) {
			m_resultCode = EndUserRegistrationResult.Register_Success_Free_To_Login;
		} else if (a_resultCode == 2) {
			m_resultCode = EndUserRegistrationResult.Register_User_Exists;
		} else if (a_resultCode == 3) {
			m_resultCode = EndUserRegistrationResult.Register_Mail_Confirmation;
		} else if (a_resultCode == 4) {
			m_resultCode = EndUserRegistrationResult.Register_Sms_Confirmation;
		} else if (a_resultCode == 5) {
			m_resultCode = EndUserRegistrationResult.Register_Mail_Confirmation_Admin_Verification;
		} else if (a_resultCode == 6) {
			m_resultCode = EndUserRegistrationResult.Register_Sms_Confirmation_Admin_Verification;
		} else if (a_resultCode == 7) {
			m_resultCode = EndUserRegistrationResult.Register_Admin_Verification;
		}
	}

	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		// Both names are matched case-insensitively, so "ResultCode" and "resultcode" take the
		// same branch. Other names are ignored.
		if (a_fieldName.equalsIgnoreCase("resultCode")) {
			setResultCode(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("userid")) {
			setUserId(Utils.safeConvertToInt(a_value));
		}
	}
}
