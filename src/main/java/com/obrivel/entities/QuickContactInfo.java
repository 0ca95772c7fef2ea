/*
 * Holds one contact card: an email, an address, up to three named phone numbers and a coordinate
 * pair. xSetFields matches each incoming field name without regard to case and passes the value to
 * the matching setter. Only longitude and latitude are converted, to double, through Utils.
 * Strings start empty and the coordinates start at 0, so a field that was never received reads as
 * "" or 0 rather than null. The card has no identity of its own: getId returns 0 and setId
 * discards its argument.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class QuickContactInfo extends XmlClass {
	private static final long serialVersionUID = 1851306796999968752L;

	private String email = "";
	private String tel1name = "";
	private String tel1number = "";
	private String tel2name = "";
	private String tel2number = "";
	private String tel3name = "";
	private String tel3number = "";
	private String address = "";

	/**
	 * Both coordinates default to 0, so a card that never received "longitude" or "latitude" reads
	 * as 0,0 rather than as missing.
	 */
	private double longitude = 0;
	private double latitude = 0;

	public QuickContactInfo() {
		super();
	}

	/**
	 * Returns 0 for every instance, because no id field exists here.
	 */
	@Override
	public int getId() {
		return 0;
	}

	/**
	 * Ignores its argument, so getId stays 0 whatever is passed, including from xSetFields.
	 */
	@Override
	public void setId(int a_id) {
	}

	public String getTel1name() {
		return tel1name;
	}

	public void setTel1name(String a_tel1name) {
		tel1name = a_tel1name;
	}

	public String getTel1number() {
		return tel1number;
	}

	public void setTel1number(String a_tel1number) {
		tel1number = a_tel1number;
	}

	public String getTel2name() {
		return tel2name;
	}

	public void setTel2name(String a_tel2name) {
		tel2name = a_tel2name;
	}

	public String getTel2number() {
		return tel2number;
	}

	public void setTel2number(String a_tel2number) {
		tel2number = a_tel2number;
	}

	public String getTel3name() {
		return tel3name;
	}

	public void setTel3name(String a_tel3name) {
		tel3name = a_tel3name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String a_address) {
		address = a_address;
	}

	public String getTel3number() {
		return tel3number;
	}

	public void setTel3number(String a_tel3number) {
		tel3number = a_tel3number;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double a_longitude) {
		longitude = a_longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double a_latitude) {
		latitude = a_latitude;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String a_email) {
		email = a_email;
	}

	/**
	 * Names are compared with equalsIgnoreCase, so "Tel1Name" and "tel1name" both reach
	 * setTel1name. Any name not listed is ignored. A null a_fieldName throws NullPointerException
	 * at the first comparison.
	 */
	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		if (a_fieldName.equalsIgnoreCase("id")) {
			// The "id" value is converted but then dropped by the empty setId.
			setId(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("tel1name")) {
			setTel1name(a_value);
		} else if (a_fieldName.equalsIgnoreCase("tel1number")) {
			setTel1number(a_value);
		} else if (a_fieldName.equalsIgnoreCase("tel2name")) {
			setTel2name(a_value);
		} else if (a_fieldName.equalsIgnoreCase("tel2number")) {
			setTel2number(a_value);
		} else if (a_fieldName.equalsIgnoreCase("tel3name")) {
			setTel3name(a_value);
		} else if (a_fieldName.equalsIgnoreCase("tel3number")) {
			setTel3number(a_value);
		} else if (a_fieldName.equalsIgnoreCase("address")) {
			setAddress(a_value);
		} else if (a_fieldName.equalsIgnoreCase("email")) {
			setEmail(a_value);
		} else if (a_fieldName.equalsIgnoreCase("longitude")) {
			// Text is converted by Utils.safeConvertToDouble, and that method decides the result
			// for unparsable input.
			setLongitude(Utils.safeConvertToDouble(a_value));
		} else if (a_fieldName.equalsIgnoreCase("latitude")) {
			setLatitude(Utils.safeConvertToDouble(a_value));
		}
	}
}
