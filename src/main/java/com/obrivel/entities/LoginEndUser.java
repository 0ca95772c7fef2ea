/*
 * Carries a login response, made up of a result code mapped to EndUserLogginResult and the user
 * id. Both are filled through xSetFields. The entity has no id of its own: getId returns 0 and
 * setId does nothing.
 */
package com.obrivel.entities;

import com.obrivel.enums.EndUserLogginResult;
import com.obrivel.utils.Utils;

public class LoginEndUser extends XmlClass{

	private static final long serialVersionUID = 9177968994775421908L;
	private int m_userId = 0;
	/**
	 * Starts as LOGIN_ERROR, so a response without a recognised "resultCode" reads as a failed
	 * login.
	 */
	private EndUserLogginResult m_resultCode = EndUserLogginResult.LOGIN_ERROR;
	@Override
	public int getId() {
		// Fixed at 0 whatever setId received; the user's id is kept separately in m_userId.
		return 0;
	}
	@Override
	public void setId(int a_id) {
	}
	
	public int getUserId()
	{
		return m_userId;
	}
	public void setUserId(int userId)
	{
		this.m_userId = userId;
	}
	public EndUserLogginResult getResultCode()
	{
		return m_resultCode;
	}
	
	/**
	 * Codes 0 to 3 map to error, success, wrong credentials and user not active. Any other code
	 * keeps the previous value. For example, a first code of 9 leaves the default LOGIN_ERROR in
	 * place.
	 */
	public void setResultCode(int a_resultCode)
	{
		if( a_resultCode == 0 )
		{
			m_resultCode = EndUserLogginResult.LOGIN_ERROR;
		}
		else if( a_resultCode == 1 )
		{
			m_resultCode = EndUserLogginResult.LOGIN_SUCCESS;
		}
		else if( a_resultCode == 2 )
		{
			m_resultCode = EndUserLogginResult.LOGIN_WRONG_CREDENTIALS;
		}
		else if( a_resultCode == 3 )
		{
			m_resultCode = EndUserLogginResult.LOGIN_USER_NOT_ACTIVE;
		}
	}
	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		
		// Only "resultCode" and "userid" are read, ignoring case; every other field name is
		// dropped.
		if(a_fieldName.equalsIgnoreCase("resultCode"))
		{
			setResultCode(Utils.safeConvertToInt(a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("userid"))
		{
			setUserId(Utils.safeConvertToInt(a_value));
		}
	}	
}
