/*
 * Holds one video entry of a gallery, filled one named field at a time through xSetFields, which
 * routes each name to its setter. Strings start empty and the id starts at 0. Every setter
 * replaces its value except the HTML frame setter, which concatenates. Because of that, repeated
 * frame fields add up, and reusing an instance for a second item would join both items' frames.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class VideoGalleryItem extends XmlClass{

	private static final long serialVersionUID = -2390879696936771724L;
	private int m_id = 0;
	/**
	 * The gallery reference is kept as the raw text received; unlike m_id, it is never converted
	 * to a number.
	 */
	private String m_galleryId = "";
	private String m_name = "";
	private String m_description = "";
	private String m_videoUrl = "";
	private String m_thumbnailUrl = "";
	private String m_htmlFrame = "";
	private String m_watchVideoUrl = "";
	public VideoGalleryItem() {
		super();
	}
	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		if (a_fieldName.equalsIgnoreCase("id")) {
			setId(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("galleryId")) {
			setGalleryId(a_value);
		} else if (a_fieldName.equalsIgnoreCase("name")) {
			setName(a_value);
		} else if (a_fieldName.equalsIgnoreCase("description")) {
			setDescription(a_value);
		} else if (a_fieldName.equalsIgnoreCase("videoUrl")) {
			setVideoUrl(a_value);
		} else if (a_fieldName.equalsIgnoreCase("thumbnailUrl")) {
			setThumbnailUrl(a_value);
		} else if (a_fieldName.equalsIgnoreCase("htmlframe")) {
			setHtmlFrame(a_value);
		} else if (a_fieldName.equalsIgnoreCase("watchvideourl")) {
			setWatchVideoUrl(a_value);
		}
	}
	public int getId() {
		return m_id;
	}
	public void setId(int a_id) {
		this.m_id = a_id;
	}
	public String getGalleryId() {
		return m_galleryId;
	}
	public void setGalleryId(String a_galleryId) {
		this.m_galleryId = a_galleryId;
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
	public String getVideoUrl() {
		return m_videoUrl;
	}
	public void setVideoUrl(String a_videoUrl) {
		this.m_videoUrl = a_videoUrl;
	}
	public String getThumbnailUrl() {
		return m_thumbnailUrl;
	}
	public void setThumbnailUrl(String a_thumbnailUrl) {
		this.m_thumbnailUrl = a_thumbnailUrl;
	}
	public String getHtmlFrame() {
		return m_htmlFrame;
	}
	// appends to the current value, so the frame markup can arrive in pieces
	public void setHtmlFrame(String m_htmlFrame) {
		// Example: starting from "", calls with "<iframe" and then " src=x>" leave "<iframe
		// src=x>". By Java string concatenation, a null argument appends the text "null".
		this.m_htmlFrame = this.m_htmlFrame + m_htmlFrame;
	}
	public String getWatchVideoUrl() {
		return m_watchVideoUrl;
	}
	public void setWatchVideoUrl(String a_wtachVideoUrl) {
		this.m_watchVideoUrl = a_wtachVideoUrl;
	}
}
