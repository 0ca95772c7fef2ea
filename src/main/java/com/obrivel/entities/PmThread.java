/*
 * Holds a summary of one private-message thread, filled from named string values through
 * xSetFields. Only some fields come from parsing: enduserid and lastmessagedate change only
 * through their setters.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class PmThread extends XmlClass {
	private static final long serialVersionUID = 5197874337992833994L;
	private int enduserid;
	private int otheruserid;
	private String otherusername;
	private int messagecount;
	private boolean hasunread;
	private String description;
	private String thumbnailurl;
	private String lastmessagedate;

	public int getEnduserid() {
		return this.enduserid;
	}

	@Override
	public int getId() {
		// Always 0, because setId below discards its argument; the other user's id is kept in
		// otheruserid instead.
		return 0;
	}

	@Override
	public void setId(int a_id) {

	}

	public void setEnduserid(int a_enduserid) {
		this.enduserid = a_enduserid;
	}

	public int getOtheruserid() {
		return this.otheruserid;
	}

	public void setOtheruserid(int a_otheruserid) {
		this.otheruserid = a_otheruserid;
	}

	public String getOtherusername() {
		return this.otherusername;
	}

	public void setOtherusername(String a_otherusername) {
		this.otherusername = a_otherusername;
	}

	public int getMessagecount() {
		return this.messagecount;
	}

	public void setMessagecount(int a_messagecount) {
		this.messagecount = a_messagecount;
	}

	public boolean getHasunread() {
		return this.hasunread;
	}

	public void setHasunread(boolean a_hasunread) {
		this.hasunread = a_hasunread;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String a_description) {
		this.description = a_description;
	}

	public String getThumbnailurl() {
		return this.thumbnailurl;
	}

	public void setThumbnailurl(String a_thumbnailurl) {
		this.thumbnailurl = a_thumbnailurl;
	}

	public String getLastmessagedate() {
		return this.lastmessagedate;
	}

	public void setLastmessagedate(String a_lastmessagedate) {
		this.lastmessagedate = a_lastmessagedate;
	}

	@Override
	public void xSetFields(String a_fieldName, String a_value) {

		// Keys are matched case-insensitively, and unknown keys are ignored, including any that
		// name enduserid or lastmessagedate.
		if (a_fieldName.equalsIgnoreCase("otheruserid")) {
			this.setId(Utils.safeConvertToInt(a_value));
			this.setOtheruserid(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("otherusername")) {
			this.setOtherusername(Utils.safeConvertToString(a_value));
		} else if (a_fieldName.equalsIgnoreCase("messagecount")) {
			this.setMessagecount(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("description")) {
			this.setDescription(Utils.safeConvertToString(a_value));
		} else if (a_fieldName.equalsIgnoreCase("hasunread")) {
			// The value is read as a number and counts as true only when it is above zero: "3"
			// gives true and "0" gives false.
			this.setHasunread(Utils.safeConvertToInt(a_value) > 0);
		} else if (a_fieldName.equalsIgnoreCase("thumbnailurl")) {
			this.setThumbnailurl(Utils.safeConvertToString(a_value));
		}

	}

}
