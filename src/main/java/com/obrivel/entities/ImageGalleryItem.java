/*
 * Holds one gallery image record with its id, owning gallery id, name, description and full and
 * thumbnail image URLs, filled field by field through xSetFields. Every string field starts as an
 * empty string and the id as 0, so a getter returns "" or 0 for any field the input never
 * supplied.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class ImageGalleryItem extends XmlClass
{
private static final long serialVersionUID = 7535477497101882123L;

	private int m_id = 0;
	private String m_galleryId = "";
	private String m_name = "";
	private String m_description = "";
	private String m_imageUrl = "";
	private String m_thumbnailUrl = "";
	

	/**
	 * Matches the field name case-insensitively against six names and stops at the first hit; an
	 * unrecognized name changes nothing, a repeated name overwrites the earlier value, and a null
	 * name throws NullPointerException from equalsIgnoreCase.
	 */
	public void xSetFields(String a_fieldName, String a_value)
	{
			if (a_fieldName.equalsIgnoreCase("id"))
			{
				this.setId(Utils.safeConvertToInt(a_value));
				return;
			}

			if (a_fieldName.equalsIgnoreCase("galleryId"))
			{
				this.setGalleryId(a_value);
				return;
			}
						
			if (a_fieldName.equalsIgnoreCase("name"))
			{
				this.setName(a_value);
				return;
			}

			if (a_fieldName.equalsIgnoreCase("description"))
			{
				this.setDescription(a_value);
				return;
			}
			
			if (a_fieldName.equalsIgnoreCase("imageUrl"))
			{
				this.setImageUrl(a_value);
				return;
			}
			
			if (a_fieldName.equalsIgnoreCase("thumbnailUrl"))
			{
				this.setThumbnailUrl(a_value);
				return;
			}	
	}
		
	public int getId() {
		return m_id;
	}

	public void setId(int m_id) {
		this.m_id = m_id;
	}

	public String getGalleryId() {
		return m_galleryId;
	}

	public void setGalleryId(String a_value) {
		this.m_galleryId = a_value;
	}
	
	public String getName() {
		return m_name;
	}

	public void setName(String a_value) {
		this.m_name = a_value;
	}

	public String getDescription() {
		return m_description;
	}

	public void setDescription(String a_value) {
		this.m_description = a_value;
	}

	public String getImageUrl() {
		return m_imageUrl;
	}

	public void setImageUrl(String a_value) {
		this.m_imageUrl = a_value;
	}
	
	public String getThumbnailUrl() {
		return m_thumbnailUrl;
	}

	public void setThumbnailUrl(String a_value) {
		this.m_thumbnailUrl = a_value;
	}

}
