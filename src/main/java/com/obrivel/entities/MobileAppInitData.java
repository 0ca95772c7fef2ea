/*
 * Holds the settings the app receives at start-up and fills them one named value at a time through
 * xSetFields. xSetFields matches each key case-insensitively and hands the raw string to a setter,
 * converting it first when the field is numeric or boolean. Most values stay on this object and
 * are read back through getters. Two keys act elsewhere: "languages" rebuilds the language list on
 * the datasource reached through MobApplication.Instance(), and "iswhitelabel" is written as an
 * app setting instead of being kept here. Both therefore need MobApplication.Instance() and its
 * datasource to be available while the data is parsed.
 */
package com.obrivel.entities;

import com.obrivel.MobApplication;
import com.obrivel.utils.Utils;

/**
 * Keys that match no branch of xSetFields are ignored, so any field the incoming data leaves out
 * keeps its Java default of null, 0 or false.
 */
public class MobileAppInitData extends XmlClass {
	private static final long serialVersionUID = -1362975596065094309L;
	private String sessionid;
	private int userverificationmode;
	private int userapprovalmode;
	private String companyname;
	private int bookingverificationmode;
	private String supportemail;
	private String languages;
	private String defaultlanguagecode;
	private int mobilepinginterval;
	/**
	 * Receives the value of the "mobilepinginterval" key; the mobilepinginterval field above
	 * changes only through its own setter, never through parsing.
	 */
	private int pingIntervalInMinutes;
	private boolean hasonpremisemode;
	private String mobileappversion;
	private String versionmessage;
	private String versionupgradeurl;
	private boolean haspushnotifications;
	/**
	 * Starts false, the same as the Java default, and changes only when a "hassharing" key
	 * arrives.
	 */
	private boolean hassharing = false;
	private String customcssrules;
	private boolean istrial;
	/**
	 * Filled from the key "maxdevicenotifications", not from a key with its own name.
	 */
	private int deviceNotificationMaxItemHistoryCount;
	private boolean needsuserloginproperties;
	private String googleanalyticscode;
	/**
	 * Kept as the string the data supplies, without conversion to a number.
	 */
	private String offlinecontentfilesize;
	/**
	 * Filled from the key "offlinecontentfileurl".
	 */
	private String offlineDataFileUrl;
	private boolean skipDownloadOfflineContentQuestion;
	/**
	 * This flag and the message below have private setters, so only xSetFields can change them;
	 * they are read through getUnAuthorizedAccessValue and getUnauthorizedAccessMessage.
	 */
	private boolean unauthorizedaccess;
	private String unauthorizedaccessmessage;
	// reseller part;
	private String resellername;
	private String resellerurl;
	// twitterpart;
	private String twitterUserNameOrHasttag;
	private int tweetCount;

	/**
	 * Filled from the key "communitywelcomemessage".
	 */
	private String userWelcomeMessage;

	@Override
	public int getId() {
		// Always returns 0 whatever was passed to setId, because setId below discards its
		// argument.
		return 0;
	}

	@Override
	public void setId(int a_id) {

	}

	/**
	 * @return the googleanalyticscode
	 */
	public String getGoogleanalyticscode() {
		return googleanalyticscode;
	}

	/**
	 * @param a_googleanalyticscode
	 *            the googleanalyticscode to set
	 */
	public void setGoogleanalyticscode(String a_googleanalyticscode) {
		this.googleanalyticscode = a_googleanalyticscode;
	}

	/**
	 * @return the userverificationmode
	 */
	public int getUserverificationmode() {
		return userverificationmode;
	}

	/**
	 * @param a_userverificationmode
	 *            the userverificationmode to set
	 */
	public void setUserverificationmode(int a_userverificationmode) {
		this.userverificationmode = a_userverificationmode;
	}

	/**
	 * @return the userapprovalmode
	 */
	public int getUserapprovalmode() {
		return userapprovalmode;
	}

	/**
	 * @param a_userapprovalmode
	 *            the userapprovalmode to set
	 */
	public void setUserapprovalmode(int a_userapprovalmode) {
		this.userapprovalmode = a_userapprovalmode;
	}

	/**
	 * @return the companyname
	 */
	public String getCompanyname() {
		return companyname;
	}

	/**
	 * @param a_companyname
	 *            the companyname to set
	 */
	public void setCompanyname(String a_companyname) {
		this.companyname = a_companyname;
	}

	/**
	 * @return the languages
	 */
	public String getLanguages() {
		// Returns only what setLanguages stored; parsing a "languages" key does not change this
		// field.
		return languages;
	}

	/**
	 * @param a_languages
	 *            the languages to set
	 */
	public void setLanguages(String a_languages) {
		this.languages = a_languages;
	}

	/**
	 * @return the bookingverificationmode
	 */
	public int getBookingverificationmode() {
		return bookingverificationmode;
	}

	/**
	 * @param a_bookingverificationmode
	 *            the bookingverificationmode to set
	 */
	public void setBookingverificationmode(int a_bookingverificationmode) {
		this.bookingverificationmode = a_bookingverificationmode;
	}

	/**
	 * @return the supportemail
	 */
	public String getSupportemail() {
		return supportemail;
	}

	/**
	 * @param a_supportemail
	 *            the supportemail to set
	 */
	public void setSupportemail(String a_supportemail) {
		this.supportemail = a_supportemail;
	}

	/**
	 * @return the mobilepinginterval
	 */
	public int getMobilepinginterval() {
		return mobilepinginterval;
	}

	/**
	 * @param a_mobilepinginterval
	 *            the mobilepinginterval to set
	 */
	public void setMobilepinginterval(int a_mobilepinginterval) {
		this.mobilepinginterval = a_mobilepinginterval;
	}

	/**
	 * @return the hasonpremisemode
	 */
	public boolean getHasonpremisemode() {
		return hasonpremisemode;
	}

	/**
	 * @param a_hasonpremisemode
	 *            the hasonpremisemode to set
	 */
	public void setHasonpremisemode(boolean a_hasonpremisemode) {
		this.hasonpremisemode = a_hasonpremisemode;
	}

	/**
	 * @return the mobileappversion
	 */
	public String getMobileappversion() {
		return mobileappversion;
	}

	/**
	 * @param a_mobileappversion
	 *            the mobileappversion to set
	 */
	public void setMobileappversion(String a_mobileappversion) {
		this.mobileappversion = a_mobileappversion;
	}

	/**
	 * @return the versionmessage
	 */
	public String getVersionmessage() {
		return versionmessage;
	}

	/**
	 * @param a_versionmessage
	 *            the versionmessage to set
	 */
	public void setVersionmessage(String a_versionmessage) {
		this.versionmessage = a_versionmessage;
	}

	/**
	 * @return the sessionid
	 */
	public String getSessionid() {
		return sessionid;
	}

	/**
	 * @param a_sessionid
	 *            the sessionid to set
	 */
	public void setSessionid(String a_sessionid) {
		this.sessionid = a_sessionid;
	}

	/**
	 * @return the versionupgradeurl
	 */
	public String getVersionupgradeurl() {
		return versionupgradeurl;
	}

	/**
	 * @param a_versionupgradeurl
	 *            the versionupgradeurl to set
	 */
	public void setVersionupgradeurl(String a_versionupgradeurl) {
		this.versionupgradeurl = a_versionupgradeurl;
	}

	/**
	 * @return the haspushnotifications
	 */
	public boolean getHaspushnotifications() {
		return haspushnotifications;
	}

	/**
	 * @param a_haspushnotifications
	 *            the haspushnotifications to set
	 */
	public void setHaspushnotifications(boolean a_haspushnotifications) {
		this.haspushnotifications = a_haspushnotifications;
	}

	public boolean getHassharing() {
		return this.hassharing;
	}

	public void setHassharing(boolean a_hassharing) {
		this.hassharing = a_hassharing;
	}

	/**
	 * @return the customcssrules
	 */
	public String getCustomcssrules() {
		return customcssrules;
	}

	/**
	 * @param a_customcssrules
	 *            the customcssrules to set
	 */
	public void setCustomcssrules(String a_customcssrules) {
		this.customcssrules = a_customcssrules;
	}

	/**
	 * @return the istrial
	 */
	public boolean getIstrial() {
		return istrial;
	}

	/**
	 * @param a_istrial
	 *            the istrial to set
	 */
	public void setIstrial(boolean a_istrial) {
		this.istrial = a_istrial;
	}

	public int getDeviceNotificationMaxItemHistoryCount() {
		return this.deviceNotificationMaxItemHistoryCount;
	}

	public void setDeviceNotificationMaxItemHistoryCount(int a_deviceNotificationMaxItemHistoryCount) {
		this.deviceNotificationMaxItemHistoryCount = a_deviceNotificationMaxItemHistoryCount;
	}

	/**
	 * @return the needsuserloginproperties
	 */
	public boolean getNeedsuserloginproperties() {
		return needsuserloginproperties;
	}

	/**
	 * @param a_needsuserloginproperties
	 *            the needsuserloginproperties to set
	 */
	public void setNeedsuserloginproperties(boolean a_needsuserloginproperties) {
		this.needsuserloginproperties = a_needsuserloginproperties;
	}

	@Override
	public void xSetFields(String a_fieldName, String a_value) {

		// Keys are compared with equalsIgnoreCase, so "SessionId" and "sessionid" reach the same
		// branch. A null field name throws NullPointerException here, before any branch is tried.
		if (a_fieldName.equalsIgnoreCase("sessionid")) {
			this.setSessionid(a_value);
		} else if (a_fieldName.equalsIgnoreCase("companyname")) {
			this.setCompanyname(a_value);
		} else if (a_fieldName.equalsIgnoreCase("customcssrules")) {
			this.setCustomcssrules(a_value);
		} else if (a_fieldName.equalsIgnoreCase("bookingverificationmode")) {
			// Numeric keys pass through Utils.safeConvertToInt and boolean keys through
			// Utils.safeConvertToBoolean before they reach their setters; plain text keys such as
			// this one's neighbours are stored as given.
			this.setBookingverificationmode(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("mobileappversion")) {
			this.setMobileappversion(a_value);
		} else if (a_fieldName.equalsIgnoreCase("supportemail")) {
			this.setSupportemail(a_value);
		} else if (a_fieldName.equalsIgnoreCase("istrial")) {
			this.setIstrial(Utils.safeConvertToBoolean(a_value));
		} else if (a_fieldName.equalsIgnoreCase("languages")) {
			// Goes to setupLanguages, not setLanguages, so parsing changes only the datasource
			// list and leaves the languages field as it was.
			this.setupLanguages(a_value);
		} else if (a_fieldName.equalsIgnoreCase("haspushnotifications")) {
			this.setHaspushnotifications(Utils.safeConvertToBoolean(a_value));
		} else if (a_fieldName.equalsIgnoreCase("maxdevicenotifications")) {
			this.setDeviceNotificationMaxItemHistoryCount(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("versionmessage")) {
			this.setVersionmessage(Utils.safeConvertToString(a_value));
		} else if (a_fieldName.equalsIgnoreCase("versionupgradeurl")) {
			this.setVersionupgradeurl(Utils.safeConvertToString(a_value));
		} else if (a_fieldName.equalsIgnoreCase("needsuserloginproperties")) {
			this.setNeedsuserloginproperties(Utils.safeConvertToBoolean(a_value));
		} else if (a_fieldName.equalsIgnoreCase("mobilepinginterval")) {
			// The "mobilepinginterval" key lands in pingIntervalInMinutes, so code that needs the
			// parsed interval must call getPingIntervalInMinutes.
			this.setPingIntervalInMinutes(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("defaultlanguagecode")) {
			this.setDefaultlanguagecode(a_value);
		} else if (a_fieldName.equalsIgnoreCase("offlinecontentfileurl")) {
			this.setOfflineDataFileUrl(a_value);
		} else if (a_fieldName.equalsIgnoreCase("hassharing")) {
			this.setHassharing(Utils.safeConvertToBoolean(a_value));
		} else if (a_fieldName.equalsIgnoreCase("skipdownloadofflinecontentquestion")) {
			this.setSkipDownloadOfflineContentQuestion(Utils.safeConvertToBoolean(a_value));
		} else if (a_fieldName.equalsIgnoreCase("offlinecontentfilesize")) {
			this.setOfflinecontentfilesize(Utils.safeConvertToString(a_value));
		} else if (a_fieldName.equalsIgnoreCase("iswhitelabel")) {
			// Not stored on this object: setIsWhiteLabel writes the value to the app settings, and
			// this class has no getter for it.
			this.setIsWhiteLabel(Utils.safeConvertToBoolean(a_value));
		} else if (a_fieldName.equalsIgnoreCase("unauthorizedaccess")) {
			this.setUnauthorizedAccess(Utils.safeConvertToBoolean(a_value));
		} else if (a_fieldName.equalsIgnoreCase("unauthorizedaccessmessage")) {
			this.setuUauthorizedAccessMessage(Utils.safeConvertToString(a_value));
		} else if (a_fieldName.equalsIgnoreCase("resellername")) {
			this.setResellername(a_value);
		} else if (a_fieldName.equalsIgnoreCase("resellerurl")) {
			this.setResellerurl(a_value);
		} else if (a_fieldName.equalsIgnoreCase("googleanalyticscode")) {
			this.setGoogleanalyticscode(a_value);
		} else if (a_fieldName.equalsIgnoreCase("twittername")) {
			this.setUserNameOrHashtag(a_value);
		} else if (a_fieldName.equalsIgnoreCase("tweetcount")) {
			this.setTweetCount(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("communitywelcomemessage")) {
			this.setUserWelcomeMessage(a_value);
		}

	}

	/**
	 * Private, like setUnauthorizedAccess below, so the message can only be set while parsing.
	 */
	private void setuUauthorizedAccessMessage(String a_unauthorizedaccessmessage) {
		this.unauthorizedaccessmessage = a_unauthorizedaccessmessage;
	}

	/**
	 * The getter's name differs from the field and from the private setter; this getter is the
	 * public way to read unauthorizedaccessmessage.
	 */
	public String getUnauthorizedAccessMessage() {
		return this.unauthorizedaccessmessage;
	}

	private void setUnauthorizedAccess(boolean a_unauthorizedaccess) {
		this.unauthorizedaccess = a_unauthorizedaccess;
	}

	public boolean getUnAuthorizedAccessValue() {
		return this.unauthorizedaccess;
	}

	/**
	 * Replaces the datasource's language list with one Language per comma-separated code, in input
	 * order. Because the list is cleared first, a second "languages" key replaces the list instead
	 * of adding to it. Codes are not trimmed, and a null value throws NullPointerException at
	 * split. Example: "en,,fr," splits to ["en","","fr"], because String.split drops trailing
	 * empty strings; the empty middle entry is then skipped, so two languages are added.
	 */
	private void setupLanguages(String a_languages) {
		// The list is cleared before anything is parsed, so if a later step throws, the list holds
		// only the languages added up to that point.
		MobApplication.Instance().getDatasource().getLanguages().clear();
		String[] l_languages = a_languages.split(",");
		for (String l_langStr : l_languages) {
			// Skips the empty segments produced by doubled or leading commas. An input of ""
			// splits into one empty segment, so it leaves the list empty.
			if (!l_langStr.equalsIgnoreCase("")) {
				MobApplication.Instance().getDatasource().getLanguages().add(Language.getLanguage(l_langStr));
			}
		}
	}

	/**
	 * @return the pingIntervalInMinutes
	 */
	public int getPingIntervalInMinutes() {
		return pingIntervalInMinutes;
	}

	/**
	 * @param pingIntervalInMinutes
	 *            the pingIntervalInMinutes to set
	 */
	public void setPingIntervalInMinutes(int pingIntervalInMinutes) {
		this.pingIntervalInMinutes = pingIntervalInMinutes;
	}

	/**
	 * @return the defaultlanguagecode
	 */
	public String getDefaultlanguagecode() {
		return defaultlanguagecode;
	}

	/**
	 * @param a_defaultlanguagecode
	 *            the defaultlanguagecode to set
	 */
	public void setDefaultlanguagecode(String a_defaultlanguagecode) {
		this.defaultlanguagecode = a_defaultlanguagecode;
	}

	/**
	 * @return the offlineDataFileUrl
	 */
	public String getOfflineDataFileUrl() {
		return offlineDataFileUrl;
	}

	/**
	 * @param a_offlineDataFileUrl
	 *            the offlineDataFileUrl to set
	 */
	public void setOfflineDataFileUrl(String a_offlineDataFileUrl) {
		this.offlineDataFileUrl = a_offlineDataFileUrl;
	}

	/**
	 * @return the skipDownloadOfflineContentQuestion
	 */
	public boolean getSkipDownloadOfflineContentQuestion() {
		return skipDownloadOfflineContentQuestion;
	}

	/**
	 * @param a_skipDownloadOfflineContentQuestion
	 *            the skipDownloadOfflineContentQuestion to set
	 */
	public void setSkipDownloadOfflineContentQuestion(boolean a_skipDownloadOfflineContentQuestion) {
		this.skipDownloadOfflineContentQuestion = a_skipDownloadOfflineContentQuestion;
	}

	/**
	 * @return the offlinecontentfilesize
	 */
	public String getOfflinecontentfilesize() {
		return offlinecontentfilesize;
	}

	/**
	 * @param a_offlinecontentfilesize
	 *            the offlinecontentfilesize to set
	 */
	public void setOfflinecontentfilesize(String a_offlinecontentfilesize) {
		this.offlinecontentfilesize = a_offlinecontentfilesize;
	}

	/**
	 * Converts the flag to the string "true" or "false" and passes it to
	 * MobApplication.writeSetting under "isWhiteLabel", together with the current screen. Nothing
	 * is kept on this object, so a later read has to go through the app settings.
	 */
	public void setIsWhiteLabel(boolean a_isWhiteLabel) {
		String l_value = "false";
		if (a_isWhiteLabel)
			l_value = "true";
		MobApplication.Instance().writeSetting(MobApplication.Instance().getCurrentScreen(), "isWhiteLabel", l_value);
	}

	public String getResellername() {
		return resellername;
	}

	public void setResellername(String a_resellername) {
		this.resellername = a_resellername;
	}

	public String getResellerurl() {
		return resellerurl;
	}

	public void setResellerurl(String a_resellerurl) {
		this.resellerurl = a_resellerurl;
	}

	public String getUserNameOrHashtag() {
		return this.twitterUserNameOrHasttag;
	}

	/**
	 * Stores the value parsed from the "twittername" key.
	 */
	public void setUserNameOrHashtag(String a_twitterUserName) {
		this.twitterUserNameOrHasttag = a_twitterUserName;
	}

	public int getTweetCount() {
		return this.tweetCount;
	}

	public void setTweetCount(int a_tweetCount) {
		this.tweetCount = a_tweetCount;
	}

	/**
	 * @return the userWelcomeMessage
	 */
	public String getUserWelcomeMessage() {
		return userWelcomeMessage;
	}

	/**
	 * @param a_userWelcomeMessage
	 *            the userWelcomeMessage to set
	 */
	public void setUserWelcomeMessage(String a_userWelcomeMessage) {
		this.userWelcomeMessage = a_userWelcomeMessage;
	}

}
