/*
 * Holds one gallery entry's id, name, description, thumbnail URL and image. Each is filled by
 * xSetFields from a field name matched case-insensitively; unknown names are ignored, and every
 * setter replaces the previous value.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class ImageGallery extends XmlClass
{
	private static final long serialVersionUID = 5061250013685628138L;
	
	/**
	 * The id starts at 0 and every string starts empty, so the getters never return null unless a
	 * setter is passed null.
	 */
	private int m_id = 0;
	private String m_name = "";
	private String m_description = "";
	private String m_thumbnailUrl = "";
	private String m_image = "";
	
	@Override
	public void xSetFields(String a_fieldName, String a_value)
	{	
		if(a_fieldName.equalsIgnoreCase("id"))
		{
			setId(Utils.safeConvertToInt(a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("name"))
		{
			setName(a_value);
		}
		else if(a_fieldName.equalsIgnoreCase("description"))
		{
			setDescription(a_value);
		}
		else if(a_fieldName.equalsIgnoreCase("thumbnailUrl"))
		{
			setThumbnailUrl(a_value);
		}
		else if(a_fieldName.equalsIgnoreCase("image"))
		{
			setImage(a_value);
		}
	}
	
	public int getId() {
		return m_id;
	}
	
	public void setId(int a_id) {
		m_id = a_id;
	}
	
    public String getName() {
		return m_name;
	}
    
	public void setName(String a_name) {
		m_name = a_name;
	}
	
    public String getDescription() {
		return m_description;
	}
    
	public void setDescription(String a_description) {
		m_description = a_description;
	}
	
    public String getThumbnailUrl() {
		return m_thumbnailUrl;
	}
    
	public void setThumbnailUrl(String a_thumbnailUrl) {
		m_thumbnailUrl = a_thumbnailUrl;
	}
	
    public String getImage() {
		return m_image;
	}
    
	public void setImage(String a_image) {
		m_image = a_image;
	}
}
