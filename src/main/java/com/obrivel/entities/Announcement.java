/*
 * Announcement entity built field by field from XML through xSetFields, which routes each named
 * value to a setter. Numeric ids go through Utils.safeConvertToInt and dates through
 * Utils.stringToDateWSF. Title and description append, so text delivered in several pieces joins
 * up. The other text fields start as empty strings.
 */
package com.obrivel.entities;

import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.Date;

public class Announcement extends XmlClass {
	private static final long serialVersionUID = -737642915245266332L;

	// Fields
	private int m_id = 0;
	private String m_title = "";
	private String m_description = "";
	/**
	 * Stays at the object's creation time unless a publish date parses.
	 */
	private Date m_lastpublishdate = new Date();
	private String m_imageUrl;
	private String m_Link;
	private String m_SharingLink;

	public Announcement() {
		super();
		setImageUrl("");
		m_Link = "";
		m_SharingLink = "";
	}

	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		// Field names match case-insensitively, and unknown names are ignored.
		if (a_fieldName.equalsIgnoreCase("id"))
			setId(Utils.safeConvertToInt(a_value));
		else if (a_fieldName.equalsIgnoreCase("title"))
			setTitle(a_value);
		else if (a_fieldName.equalsIgnoreCase("description"))
			setDescription(a_value);
		else if (a_fieldName.equalsIgnoreCase("lastpublishdate")) {
			try {
				setLastpublishdate(a_value);
			} catch (Exception ex) {
				// A failed parse is logged and the earlier date is kept rather than the exception
				// being thrown on.
				Logger.Instance().error("Error casting string to date object on announcements entity", ex);
			}
		} else if (a_fieldName.equalsIgnoreCase("image")) {
			setImageUrl(a_value);
		} else if (a_fieldName.equalsIgnoreCase("link")) {
			setLink(a_value);
		} else if (a_fieldName.equalsIgnoreCase("sharinglink")) {
			setSharingLink(a_value);
		}
	}

	@Override
	public int getId() {
		return m_id;
	}

	@Override
	public void setId(int a_id) {
		m_id = a_id;
	}

	public String getDescription() {
		return m_description;
	}

	public void setDescription(String a_description) {
		// Appends rather than replaces: setDescription("Sale") then setDescription(" today") gives
		// "Sale today".
		m_description += a_description;
	}

	public Date getLastpublishdate() {
		return m_lastpublishdate;
	}

	public void setLastpublishdate(String a_lastpublishdate) throws Exception {
		m_lastpublishdate = Utils.stringToDateWSF(a_lastpublishdate);
	}

	public void setTitle(String a_title) {
		// Appends like setDescription, so each call adds to the title.
		m_title += a_title;
	}

	public String getTitle() {
		return m_title;
	}

	public String getImageUrl() {
		return m_imageUrl;
	}

	public void setImageUrl(String m_imageUrl) {
		this.m_imageUrl = m_imageUrl;
	}

	public String getLink() {
		return m_Link;
	}

	public void setLink(String m_Link) {
		this.m_Link = m_Link;
	}

	public String getSharingLink() {
		return m_SharingLink;
	}

	public void setSharingLink(String m_SharingLink) {
		this.m_SharingLink = m_SharingLink;
	}
}
