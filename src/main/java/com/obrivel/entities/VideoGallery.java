/*
 * Holds one video gallery's id, name, description and thumbnail URL, filled one named field at a
 * time through xSetFields, which routes each name to its setter. Strings start empty and the id
 * starts at 0, so any field never supplied keeps that default.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class VideoGallery extends XmlClass{
	private static final long serialVersionUID = -2670545482850781215L;
	private int m_id = 0;
	private String m_name = "";
	private String m_description = "";
	private String m_thumbnailUrl = "";
	public VideoGallery() {
		super();
	}
	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		if (a_fieldName.equalsIgnoreCase("id")) {
			setId(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("name")) {
			setName(a_value);
		} else if (a_fieldName.equalsIgnoreCase("description")) {
			setDescription(a_value);
		} else if (a_fieldName.equalsIgnoreCase("thumbnailUrl")) {
			setThumbnailUrl(a_value);
		}
	}
	public int getId() {
		return m_id;
	}
	public void setId(int a_id) {
		this.m_id = a_id;
	}
	public String getName() {
		return m_name;
	}
	public void setName(String a_name) {
		this.m_name = a_name;
	}
	public String getDescription() {
		return m_description;
	}
	public void setDescription(String a_description) {
		this.m_description = a_description;
	}
	/**
	 * @return the thumbnailUrl
	 */
	public String getThumbnailUrl() {
		return m_thumbnailUrl;
	}
	/**
	 * @param a_thumbnailUrl the thumbnailUrl to set
	 */
	public void setThumbnailUrl(String a_thumbnailUrl) {
		this.m_thumbnailUrl = a_thumbnailUrl;
	}
}
