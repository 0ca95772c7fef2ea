/*
 * Represents an end user's profile: identity, contact and personal details, social links, a
 * profile image URL, presence flags, nickname, about text and spoken languages. xSetFields
 * receives one field name and string value at a time, matches the name case-insensitively and
 * routes it to a setter, converting ids, dates and flags through Utils helpers and ignoring
 * unknown names. getFullName then combines the first name, last name and optional nickname into a
 * display name. These setters only replace, never append, so a repeated field keeps its last
 * value.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

import java.util.Date;

public class EndUser extends XmlClass {
		

	private static final long serialVersionUID = -1729228489142919854L;

	private int m_id = 0;
	private String m_email = "";
	private String m_firstname = "";
	private String m_lastname = "";
	private String m_createdate = "";
	private String m_gender = "";
	/**
	 * Defaults to the moment the object is built, so a user whose data carries no birthday reports
	 * that time rather than null.
	 */
	private Date m_birthday = new Date();
	private String m_phonenumber = "";
	private String m_country = "";
	private String m_city = "";
	private String m_company = "";
	private String m_occupation = "";
	private String m_website = "";
	private String m_facebook = "";
	private String m_twitter = "";
	private String m_linkedin = "";
	private String m_googleplus = "";
	private String m_profileImageUrl = "";
	/**
	 * Nickname has no initializer and the constructor leaves it null, which is why getFullName
	 * checks for null before using it.
	 */
	private String m_nickName;
	private String m_about;
	
	/**
	 * The presence and visibility flags start false until the matching field arrives.
	 */
	private boolean m_isLoggedIn = false;
	private boolean m_isOnPremise = false;
	private boolean m_showOnline= false;
	private boolean m_showOnPremise = false;
	private String m_spokenLanguages;


	
	/**
	 * Sets the about text and spoken languages to "" because their fields have no initializer; the
	 * nickname is left null.
	 */
	public EndUser(){
		setAboutMe("");
		this.m_spokenLanguages ="";
	}

	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		// Ids go through Utils.safeConvertToInt, and plain text fields are stored as received.
		// Nickname, about text and spoken languages pass through Utils.safeConvertToString first.
		if (a_fieldName.equalsIgnoreCase("id")) {
			setId(Utils.safeConvertToInt( a_value));
		} else if (a_fieldName.equalsIgnoreCase("email")) {
			setEmail( a_value);
		} else if (a_fieldName.equalsIgnoreCase("firstname")) {
			setFirstname(a_value);
		} else if (a_fieldName.equalsIgnoreCase("lastname")) {
			setLastname( a_value);
		} else if (a_fieldName.equalsIgnoreCase("createdate")) {
			setCreatedate(a_value);
		} else if (a_fieldName.equalsIgnoreCase("gender")) {
			setGender(a_value);
		} else if (a_fieldName.equalsIgnoreCase("birthday")) {
			// The birthday string is converted by Utils.safeConvertToDateWSF, while createdate
			// above is kept as the raw string.
			setBirthday( Utils.safeConvertToDateWSF( a_value));
		} else if (a_fieldName.equalsIgnoreCase("phonenumber")) {
			setPhonenumber(a_value);
		} else if (a_fieldName.equalsIgnoreCase("country")) {
			setCountry(a_value);
		} else if (a_fieldName.equalsIgnoreCase("city")) {
			setCity(a_value);
		} else if (a_fieldName.equalsIgnoreCase("company")) {
			setCompany(a_value);
		} else if (a_fieldName.equalsIgnoreCase("occupation")) {
			setOccupation(a_value);
		} else if (a_fieldName.equalsIgnoreCase("website")) {
			setWebsite(a_value);
		} else if (a_fieldName.equalsIgnoreCase("facebook")) {
			setFacebook(a_value);
		} else if (a_fieldName.equalsIgnoreCase("twitter")) {
			setTwitter(a_value);
		} else if (a_fieldName.equalsIgnoreCase("linkedin")) {
			setLinkedin(a_value);
		} else if (a_fieldName.equalsIgnoreCase("googleplus")) {
			setGoogleplus(a_value);
		} else if (a_fieldName.equalsIgnoreCase("profileimageurl")) {
			// An empty value clears the field. A non-empty one gets the suffix that
			// Utils.getRandomUrlQueryParam returns for that same URL appended, so the stored URL
			// differs from the value received.
			if(!Utils.safeConvertToString(a_value).equalsIgnoreCase(""))
			{
				setProfileImageUrl(Utils.safeConvertToString(a_value)+Utils.getRandomUrlQueryParam(Utils.safeConvertToString(a_value)));
			}
			else
			{
				setProfileImageUrl("");
			}
		}
		else if (a_fieldName.equalsIgnoreCase("isonline")) 
		{
			// The isonline field sets the logged-in flag, so getIsLoggedIn reports online status
			// exactly as it was sent.
			setIsLoggedIn(Utils.safeConvertToBoolean(a_value));
		} 
		else if (a_fieldName.equalsIgnoreCase("isonpremise")) 
		{
			setIsOnPremise(Utils.safeConvertToBoolean(a_value));
		} 
		else if (a_fieldName.equalsIgnoreCase("showonline")) 
		{
			setShowOnline(Utils.safeConvertToBoolean(a_value));
		} 
		else if (a_fieldName.equalsIgnoreCase("showonpremise")) 
		{
			setShowOnPremise(Utils.safeConvertToBoolean(a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("nickname")){
			setNickName(Utils.safeConvertToString(a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("aboutme")){
			setAboutMe(Utils.safeConvertToString(a_value));
		}		
		else if(a_fieldName.equalsIgnoreCase("spokenlanguages")){
			setSpokenLanguages(Utils.safeConvertToString(a_value));
		}
	}

	/**
	 * The id defaults to 0 here, not -1 as in some other entities.
	 */
	public int getId() {
		return m_id;
	}

	public void setId(int a_id) {
		m_id = a_id;
	}

	public String getEmail() {
		return m_email;
	}

	public void setEmail(String a_email) {
		m_email = a_email;
	}

	public String getFirstname() {
		return m_firstname;
	}

	public void setFirstname(String a_firstname) {
		m_firstname = a_firstname;
	}

	public String getLastname() {
		return m_lastname;
	}

	public void setLastname(String a_lastname) {
		m_lastname = a_lastname;
	}

	public String getCreatedate() {
		return m_createdate;
	}
	
	public void setCreatedate(String a_createdate) {
		m_createdate = a_createdate;
	}
	
	public String getGender() {
		return m_gender;
	}
	
	public void setGender(String a_gender) {
		m_gender = a_gender;
	}

	public Date getBirthday() {
		return m_birthday;
	}

	public void setBirthday(Date a_birthday) {
		m_birthday = a_birthday;
	}
	
	public String getPhonenumber() {
		return m_phonenumber;
	}
	
	public void setPhonenumber(String a_phonenumber) {
		m_phonenumber = a_phonenumber;
	}
	
	public String getCountry() {
		return m_country;
	}
	
	public void setCountry(String a_country) {
		m_country = a_country;
	}
		
	public String getCity() {
		return m_city;
	}

	public void setCity(String a_city) {
		m_city = a_city;
	}

	public String getCompany() {
		return m_company;
	}

	public void setCompany(String a_company) {
		m_company = a_company;
	}
	
	public String getOccupation() {
		return m_occupation;
	}

	public void setOccupation(String a_occupation) {
		m_occupation = a_occupation;
	}
	
	public String getWebsite() {
		return m_website;
	}

	public void setWebsite(String a_website) {
		m_website = a_website;
	}

	public String getFacebook() {
		return m_facebook;
	}

	public void setFacebook(String a_facebook) {
		m_facebook = a_facebook;
	}
	
	public String getTwitter() {
		return m_twitter;
	}

	public void setTwitter(String a_twitter) {
		m_twitter = a_twitter;
	}

	public String getLinkedin() {
		return m_linkedin;
	}

	public void setLinkedin(String a_linkedin) {
		m_linkedin = a_linkedin;
	}
	
	public String getGoogleplus() {
		return m_googleplus;
	}

	public void setGoogleplus(String a_googleplus) {
		m_googleplus = a_googleplus;
	}
	public String getProfileImageUrl() {
		return m_profileImageUrl;
	}

	/**
	 * The parameter shadows the field of the same name, so the this qualifier is what makes the
	 * assignment reach the field.
	 */
	public void setProfileImageUrl(String m_profileImageUrl) {
		this.m_profileImageUrl = m_profileImageUrl;
	}
	public boolean getIsLoggedIn() {
		return m_isLoggedIn;
	}

	public void setIsLoggedIn(boolean m_isLoggedIn) {
		this.m_isLoggedIn = m_isLoggedIn;
	}
	public boolean getIsOnPremise() {
		return m_isOnPremise;
	}

	public void setIsOnPremise(boolean m_isOnPremise) {
		this.m_isOnPremise = m_isOnPremise;
	}
	public boolean getShowOnline() {
		return m_showOnline;
	}

	public void setShowOnline(boolean m_showOnline) {
		this.m_showOnline = m_showOnline;
	}
	public boolean getShowOnPremise() {
		return m_showOnPremise;
	}

	public void setShowOnPremise(boolean m_showOnPremise) {
		this.m_showOnPremise = m_showOnPremise;
	}

	public String getNickName() {
		return m_nickName;
	}

	public void setNickName(String m_nickName) {
		this.m_nickName = m_nickName;
	}
	
	public String getFullName(){
		// Builds "first last" with one space even when a part is empty. For first "Ana", last
		// "Diaz" and nickname "Ani" the result is "Ana Diaz (Ani)"; with a null or empty nickname
		// it is just "Ana Diaz".
		String l_name = String.format("%s %s", getFirstname(), getLastname());
		
		if(getNickName() != null && !getNickName().equalsIgnoreCase("")){
			l_name += " (" + getNickName() + ")";
		}
		
		return l_name;
	}

	public String getAboutMe() {
		return m_about;
	}

	public void setAboutMe(String m_about) {
		this.m_about = m_about;
	}
	
	public String getSpokenLanguages(){
		return m_spokenLanguages;
	}

	/**
	 * Filled from the "spokenlanguages" field as a single string, which getSpokenLanguages returns
	 * unchanged.
	 */
	public void setSpokenLanguages(String m_spokenLanguages) {
		this.m_spokenLanguages = m_spokenLanguages;	
	}
	
}
