/*
 * Holds one level of an interior map with its id, name, description, address and full and
 * thumbnail image URLs. xSetFields assigns each from a field name and string value; only the id is
 * converted, to int, and the strings stay null until supplied.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class InteriorMapLevel extends XmlClass{

	private static final long serialVersionUID = -249764510956537183L;
	
	private int m_id;
	private String m_name;
	private String m_description;
	private String m_address;
	private String m_imageurl;
	private String m_thumbnailurl;
	
	@Override
	public int getId() {
		return m_id;
	}

	@Override
	public void setId(int m_id) {
		this.m_id = m_id;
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
	
	public String getAddress() {
		return m_address;
	}

	public void setAddress(String a_address) {
		this.m_address = a_address;
	}
	
	public String getImageurl() {
		return m_imageurl;
	}

	public void setImageurl(String a_imageurl) {
		this.m_imageurl = a_imageurl;
	}
	
	public String getThumbnailurl() {
		return m_thumbnailurl;
	}
	
	public void setThumbnailurl(String a_thumbnailurl) {
		this.m_thumbnailurl = a_thumbnailurl;
	}
	
	/**
	 * Names compare case-insensitively, so an input spelled imageUrl or thumbnailUrl, as
	 * ImageGalleryItem writes them, also reaches these setters; unrecognized names are ignored and
	 * a repeated name overwrites the earlier value.
	 */
	public void xSetFields(String a_fieldName, String a_value) {
		if (a_fieldName.equalsIgnoreCase("id")) {
			this.setId(Utils.safeConvertToInt(a_value));
			return;
		}

		if (a_fieldName.equalsIgnoreCase("name")) {
			this.setName(a_value);
			return;
		}

		if (a_fieldName.equalsIgnoreCase("description")) {
			this.setDescription(a_value);
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("address")) {
			this.setAddress(a_value);
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("imageurl")) {
			this.setImageurl(a_value);
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("thumbnailurl")) {
			this.setThumbnailurl(a_value);
			return;
		}
	}
}
