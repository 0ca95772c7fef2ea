/*
 * Represents an offer parsed from named string values, with text, links, images and an active date
 * range. xSetFields routes each key to a setter. Code and description are appended to, not
 * replaced. The two dates are parsed with Utils.stringToDateWSF; if parsing fails, the failure is
 * logged and the previous date is kept.
 */
package com.obrivel.entities;

import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.Date;

public class Offer extends XmlClass {
	private static final long serialVersionUID = 5149280109418602678L;
	private int m_id;
	private String m_code_;
	private String m_description;
	private Date m_activefrom;
	private Date m_activeto;
	private String m_link;
	private String m_image;
	private String m_thumbnailurl;
	private String m_title;
	private String  m_SharingLink;

	/**
	 * Starts code and description at "" so that their appending setters build on an empty string;
	 * without this, the first append would produce "null" followed by the text. Both dates start
	 * at the moment of construction, while title and sharing link stay null until they are set.
	 */
	public Offer() {

		this.m_id = 0;
		this.m_code_ = "";
		this.m_description = "";
		this.m_activefrom = new Date();
		this.m_activeto = new Date();
		this.m_link = "";

		this.setImage("");
		this.setThumbnailurl("");
	}

	@Override
	public void xSetFields(String a_fieldName, String a_value) {

		if (a_fieldName.equalsIgnoreCase("id")) {
			this.setId(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("code")) {
			this.setCode(a_value);
		} else if (a_fieldName.equalsIgnoreCase("description")) {
			this.setDescription(a_value);
		} else if (a_fieldName.equalsIgnoreCase("activefrom")) {
			// If stringToDateWSF throws, the assignment never happens, so activefrom keeps its
			// earlier value (construction time by default) and the error is only logged.
			try {
				this.setActivefrom(a_value);
			} catch (Exception ex) {
				Logger.Instance().error("Error casting activefrom in offer entity", ex);
			}
		} else if (a_fieldName.equalsIgnoreCase("activeto")) {
			try {
				// Calls the String overload of setActiveto; a failure leaves activeto at its
				// previous value.
				this.setActiveto(a_value);
			} catch (Exception ex) {
				Logger.Instance().error("Error casting activeto in offer entity", ex);
			}
		} else if (a_fieldName.equalsIgnoreCase("link")) {
			this.setLink(a_value);
		} else if (a_fieldName.equalsIgnoreCase("image")) {
			this.setImage(a_value);
		} else if (a_fieldName.equalsIgnoreCase("thumbnailurl")) {
			this.setThumbnailurl(a_value);
		} else if (a_fieldName.equalsIgnoreCase("title")) {
			this.setTitle(a_value);
		} else if (a_fieldName.equalsIgnoreCase("sharinglink")) {
			this.setSharingLink(a_value);
		}
	}

	@Override
	public int getId() {
		return this.m_id;
	}

	@Override
	public void setId(int a_id) {
		this.m_id = a_id;
	}

	/**
	 * @return the code_
	 */
	public String getCode() {
		return m_code_;
	}

	/**
	 * @param a_code
	 *            the text to append to the code
	 */
	public void setCode(String a_code) {
		// Appends instead of assigning: setCode("AB") followed by setCode("C") gives "ABC", so
		// calling it again never clears earlier text.
		this.m_code_ += a_code;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return m_description;
	}

	/**
	 * @param a_description
	 *            the text to append to the description
	 */
	public void setDescription(String a_description) {
		// Appends in the same way as setCode, so "Half " then "price" gives "Half price".
		this.m_description += a_description;
	}

	/**
	 * @return the activefrom
	 */
	public Date getActivefrom() {
		return m_activefrom;
	}

	/**
	 * @param a_activefrom
	 *            the activefrom to set
	 */
	public void setActivefrom(String a_activefrom) throws Exception {
		this.m_activefrom = Utils.stringToDateWSF(a_activefrom);
	}

	/**
	 * @return the activeto
	 */
	public Date getActiveto() {
		return m_activeto;
	}

	/**
	 * @param a_activeto
	 *            the activeto to set
	 */
	public void setActiveto(Date a_activeto) {
		this.m_activeto = a_activeto;
	}

	/**
	 * xSetFields passes a String, so this overload is chosen over the Date one; the Date overload
	 * stores its argument without parsing.
	 */
	public void setActiveto(String a_activeto) throws Exception {
		this.m_activeto = Utils.stringToDateWSF(a_activeto);
	}

	/**
	 * @return the link
	 */
	public String getLink() {
		return m_link;
	}

	/**
	 * @param a_link
	 *            the link to set
	 */
	public void setLink(String a_link) {
		this.m_link = a_link;
	}

	public String getImage() {
		return m_image;
	}

	public void setImage(String m_image) {
		this.m_image = m_image;
	}

	public String getThumbnailurl() {
		return m_thumbnailurl;
	}

	public void setThumbnailurl(String m_thumbnailurl) {
		this.m_thumbnailurl = m_thumbnailurl;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return m_title;
	}

	/**
	 * @param a_title
	 *            the title to set
	 */
	public void setTitle(String a_title) {
		this.m_title = a_title;
	}

	/**
	 * @return the sharingLink
	 */
	public String getSharingLink() {
		return m_SharingLink;
	}

	/**
	 * @param m_SharingLink the sharingLink to set
	 */
	public void setSharingLink(String m_SharingLink) {
		this.m_SharingLink = m_SharingLink;
	}

}
