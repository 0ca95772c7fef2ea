/*
 * Describes one integration provider and the text of its login form: code and title, the prompt,
 * button, username and password captions, logo image URL, the messages for rejected credentials
 * and general errors, whether credentials are remembered and for how many minutes, and up to three
 * child id and title pairs. xSetFields fills each of these from a field name and string value,
 * converting the numbers and the remember flag from text. No field has an initializer, so strings
 * stay null, numbers 0 and the flag false until set.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class IntegrationProvider extends XmlClass
{
	private static final long serialVersionUID = -8912944967303819768L;

	/**
	 * Set by the "id" field in xSetFields as well as by setId; unlike IntegrationContent, this
	 * class stores and returns its identifier.
	 */
	private int id;
	private String code;
	private String title;
	private String loginprompt;
	private String loginbuttoncaption;
	private String loginlogoimageurl;
	private String usernamecaption;
	private String passwordcaption;
	private String invalidcredentialsmessage;
	private String generalerrormessage;
	/**
	 * Read through getRememberlogincredentials, which uses the get prefix rather than is.
	 */
	private boolean rememberlogincredentials;
	/**
	 * A whole number of minutes, parsed with Utils.safeConvertToInt; it stays 0 when the field is
	 * never supplied.
	 */
	private int credentialsexpirationminutes;
	/**
	 * The three child slots are fixed pairs of id and title; each id and title is set
	 * independently, so a slot can hold a title with id 0 or an id with a null title.
	 */
	private int childid1;		
	private String childtitle1;	
	private int childid2;		
	private String childtitle2;
	private int childid3;		
	private String childtitle3;
	
	@Override
	public int getId() {
		return id;
	}
	@Override
	public void setId(int a_id) {
		id = a_id;		
	}

	public String getCode() {
		return code;
	}
	public void setCode(String a_code) {
		code = a_code;		
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String a_title) {
		title = a_title;		
	}
	
	public boolean getRememberlogincredentials() {
		return rememberlogincredentials;
	}
	public void setRememberlogincredentials(boolean a_rememberlogincredentials) {
		rememberlogincredentials = a_rememberlogincredentials;		
	}
	
	public String getLoginprompt() {
		return loginprompt;
	}
	public void setLoginprompt(String a_loginprompt) {
		loginprompt = a_loginprompt;		
	}

	public String getLoginbuttoncaption() {
		return loginbuttoncaption;
	}
	public void setLoginbuttoncaption(String a_loginbuttoncaption) {
		loginbuttoncaption = a_loginbuttoncaption;		
	}
	public String getLoginlogoimageurl() {
		return loginlogoimageurl;
	}
	public void setLoginlogoimageurl(String a_loginlogoimageurl) {
		loginlogoimageurl = a_loginlogoimageurl;		
	}
	

	public String getUsernamecaption() {
		return usernamecaption;
	}
	public void setUsernamecaption(String a_usernamecaption) {
		usernamecaption = a_usernamecaption;		
	}
	
	public String getPasswordcaption() {
		return passwordcaption;
	}
	public void setPasswordcaption(String a_passwordcaption) {
		passwordcaption = a_passwordcaption;		
	}
		
	public String getInvalidcredentialsmessage() {
		return invalidcredentialsmessage;
	}
	public void setInvalidcredentialsmessage(String a_invalidcredentialsmessage) {
		invalidcredentialsmessage = a_invalidcredentialsmessage;
	}

	public String getGeneralerrormessage() {
		return generalerrormessage;
	}
	public void setGeneralerrormessage(String a_generalerrormessage) {
		generalerrormessage = a_generalerrormessage;
	}

	public int getCredentialsexpirationminutes() {
		return credentialsexpirationminutes;
	}
	public void setCredentialsexpirationminutes(int a_credentialsexpirationminutes) {
		credentialsexpirationminutes = a_credentialsexpirationminutes;		
	}

	public int getChildid1() {
		return childid1;
	}
	public void setChildid1(int a_childid1) {
		childid1 = a_childid1;
	}

	public String getChildtitle1() {
		return childtitle1;
	}
	public void setChildtitle1(String a_childtitle1) {
		childtitle1 = a_childtitle1;
	}

	public int getChildid2() {
		return childid2;
	}
	public void setChildid2(int a_childid2) {
		childid2 = a_childid2;
	}

	public String getChildtitle2() {
		return childtitle2;
	}
	public void setChildtitle2(String a_childtitle2) {
		childtitle2 = a_childtitle2;
	}

	public int getChildid3() {
		return childid3;
	}
	public void setChildid3(int a_childid3) {
		childid3 = a_childid3;
	}

	public String getChildtitle3() {
		return childtitle3;
	}
	public void setChildtitle3(String a_childtitle3) {
		childtitle3 = a_childtitle3;
	}
	
	/**
	 * Each of the eighteen fields has exactly one name here, compared case-insensitively, and the
	 * first matching test returns at once; no two names are equal ignoring case, so the order of
	 * the tests does not change the outcome. A name outside the list is ignored, a repeated name
	 * overwrites the earlier value, and a null field name throws NullPointerException.
	 */
	@Override
	public void xSetFields(String a_fieldName, String a_value)
	{
			if (a_fieldName.equalsIgnoreCase("id"))
			{
				this.setId(Utils.safeConvertToInt(a_value));
				return;
			}
			
			if (a_fieldName.equalsIgnoreCase("code"))
			{
				this.setCode(a_value);
				return;
			}
			
			if (a_fieldName.equalsIgnoreCase("title"))
			{
				this.setTitle(a_value);
				return;
			}
			
			if (a_fieldName.equalsIgnoreCase("loginprompt"))
			{
				this.setLoginprompt(a_value);
				return;
			}
			
			if (a_fieldName.equalsIgnoreCase("loginbuttoncaption"))
			{
				this.setLoginbuttoncaption(a_value);
				return;
			}
			
			if (a_fieldName.equalsIgnoreCase("usernamecaption"))
			{
				this.setUsernamecaption(a_value);
				return;
			}
			
			if (a_fieldName.equalsIgnoreCase("passwordcaption"))
			{
				this.setPasswordcaption(a_value);
				return;
			}
			
			if (a_fieldName.equalsIgnoreCase("invalidcredentialsmessage"))
			{
				this.setInvalidcredentialsmessage(a_value);
				return;
			}
			
			if (a_fieldName.equalsIgnoreCase("generalerrormessage"))
			{
				this.setGeneralerrormessage(a_value);
				return;
			}
			
			if (a_fieldName.equalsIgnoreCase("loginlogoimageurl"))
			{
				this.setLoginlogoimageurl(a_value);
				return;
			}
			
			// The only boolean field; its text goes through safeConvertToBoolean rather than the
			// int conversion used for id, the expiration minutes and the child ids.
			if (a_fieldName.equalsIgnoreCase("rememberlogincredentials"))
			{
				this.setRememberlogincredentials(Utils.safeConvertToBoolean(a_value));
				return;
			}
			
			if (a_fieldName.equalsIgnoreCase("credentialsexpirationminutes"))
			{
				this.setCredentialsexpirationminutes(Utils.safeConvertToInt(a_value));
				return;
			}		

			if (a_fieldName.equalsIgnoreCase("childid1"))
			{
				this.setChildid1(Utils.safeConvertToInt(a_value));
				return;
			}
			
			if (a_fieldName.equalsIgnoreCase("childtitle1"))
			{
				this.setChildtitle1(a_value);
				return;
			}
			
			if (a_fieldName.equalsIgnoreCase("childid2"))
			{
				this.setChildid2(Utils.safeConvertToInt(a_value));
				return;
			}
			
			if (a_fieldName.equalsIgnoreCase("childtitle2"))
			{
				this.setChildtitle2(a_value);
				return;
			}
			
			if (a_fieldName.equalsIgnoreCase("childid3"))
			{
				this.setChildid3(Utils.safeConvertToInt(a_value));
				return;
			}
			
			if (a_fieldName.equalsIgnoreCase("childtitle3"))
			{
				this.setChildtitle3(a_value);
				return;
			}		
	}
}
