/*
 * Carries the result of a forgot-password request, parsed from a "resultcode" field into a
 * ForgotPasswordResult that starts as FP_ERROR.
 */
package com.obrivel.entities;

import com.obrivel.enums.ForgotPasswordResult;
import com.obrivel.utils.Utils;

public class ForgotPasswordResponse extends XmlClass {

	private static final long serialVersionUID = -7991605746722638847L;
	
	private ForgotPasswordResult m_resultCode = ForgotPasswordResult.FP_ERROR;
		
	public ForgotPasswordResponse() {
		
	}

	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		if(a_fieldName.equalsIgnoreCase("resultcode")) {
			setResultCode(Utils.safeConvertToInt(a_value));
		}
	}
	
	@Override
	public int getId() {
		//We can't specify specific ids for forgot password responses.
		return 0;
	}
	
	/**
	 * Ignores the id, in line with the fixed 0 that getId returns.
	 */
	@Override
	public void setId(int a_id) {
		
	}
	
	public ForgotPasswordResult getResultCode()
	{
		return m_resultCode;
	}
	
	public void setResultCode(int a_resultCode) {
		// Codes 0 to 3 map to error, success, not found and not active. Any other code, such as 7,
		// leaves the current result unchanged.
		if(a_resultCode == 0) {
			m_resultCode = ForgotPasswordResult.FP_ERROR;
		}
		else if(a_resultCode == 1) {
			m_resultCode = ForgotPasswordResult.FP_SUCCESS;
		}
		else if(a_resultCode == 2) {
			m_resultCode = ForgotPasswordResult.FP_NOTFOUND;
		}
		else if(a_resultCode == 3) {
			m_resultCode = ForgotPasswordResult.FP_NOTACTIVE;
		}
	}
}
