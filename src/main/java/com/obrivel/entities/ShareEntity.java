/*
 * Plain holder for the title, message, link and image URL of something to share. Unlike the other
 * entities here it does not extend XmlClass, so it is filled only through its setters, and each
 * field starts as an empty string.
 */
package com.obrivel.entities;

public class ShareEntity {
	private String m_title = "";
	private String m_message = "";
	private String m_link = "";
	private String m_imageUrl = "";

	public String getTitle() {
		return m_title;
	}

	public void setTitle(String a_title) {
		m_title = a_title;
	}

	public String getMessage() {
		return m_message;
	}

	public void setMessage(String a_text) {
		this.m_message = a_text;
	}

	public String getImageUrl() {
		return m_imageUrl;
	}

	public void setImageUrl(String a_photoUrl) {
		this.m_imageUrl = a_photoUrl;
	}

	public ShareEntity() {
		super();
	}

	public String getLink() {
		return m_link;
	}

	public void setLink(String m_link) {
		this.m_link = m_link;
	}
}
