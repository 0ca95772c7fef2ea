/*
 * Describes an event with an id, title, description, start and end dates, link, image, thumbnail,
 * location and sharing link. xSetFields matches each field name case-insensitively and calls the
 * matching setter. Dates are parsed from strings by Utils.stringToDateWSF; a parse failure is
 * logged through Logger and leaves the previous date in place. The title, description and location
 * setters append to their current text, while the rest replace it.
 */
package com.obrivel.entities;

import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.Date;

public class Event extends XmlClass
{

	private static final long serialVersionUID = 6578611885327609787L;
	
	private int id=-1;
	private String description="";
	/**
	 * Both dates default to the moment the object is built, so an event without date fields, or
	 * with unparseable ones, reports that time.
	 */
	private Date datefrom=new Date();
	private Date dateto=new Date();
	private String link="";
	private String image="";
	private String thumbnailurl="";
	private String title="";
	private String location="";
	private String m_SharingLink = "";
	
	public int getId() {
		return id;
	}
	public void setId(int a_id) {
		id = a_id;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String a_description) {
		// Appends: a description fed as "Open " and then "day" reads "Open day".
		description += a_description;
	}
	
	public Date getDatefrom() {
		return datefrom;
	}
	public void setDatefrom(Date a_datefrom) {
		datefrom = a_datefrom;
	}
	/**
	 * Any exception from the parse propagates before the assignment, so the old date is kept;
	 * xSetFields catches the exception and logs it.
	 */
	public void setDatefrom(String a_datefrom) throws Exception {
		datefrom = Utils.stringToDateWSF(a_datefrom);
	}
	public Date getDateto() {
		return dateto;
	}
	public void setDateto(Date a_dateto) {
		dateto = a_dateto;
	}
	public void setDateto(String a_dateto) throws Exception {
		dateto = Utils.stringToDateWSF(a_dateto);
	}
	public String getLink() {
		return link;
	}
	public void setLink(String a_link) {
		link = a_link;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String a_image) {
		image = a_image;
	}
	public String getThumbnailurl() {
		return thumbnailurl;
	}
	public void setThumbnailurl(String a_thumbnailurl) {
		thumbnailurl = a_thumbnailurl;
	}
	
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String a_title) {
		// Appends like setDescription, so setting a title twice joins both strings.
		title += a_title;
	}
	
	
	public String getLocation() {
		return location;
	}
	public void setLocation(String a_location) {
		location += a_location;
	}
	
	@Override
	public void xSetFields(String a_fieldName, String a_value)
	{
		if(a_fieldName.equalsIgnoreCase("id"))
		{
			setId( Utils.safeConvertToInt(a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("title"))
		{
			setTitle(a_value);
		}
		else if(a_fieldName.equalsIgnoreCase("description"))
		{
			setDescription(a_value);
		}
		else if(a_fieldName.equalsIgnoreCase("datefrom"))
		{
			// Catching here keeps a bad date from propagating out of xSetFields, and the event
			// keeps its earlier datefrom.
			try
			{
				setDatefrom(a_value);
			}
			catch(Exception ex)
			{
				Logger.Instance().error("Error casting datefrom in event entity",ex);
			}
		}
		else if(a_fieldName.equalsIgnoreCase("dateto"))
		{
			try
			{
				setDateto(a_value);
			}
			catch(Exception ex)
			{
				Logger.Instance().error("Error casting datefrom in event entity",ex);
			}
		}
		else if(a_fieldName.equalsIgnoreCase("link"))
		{
			setLink(a_value);
		}
		else if(a_fieldName.equalsIgnoreCase("image"))
		{
			setImage(a_value);
		}
		else if(a_fieldName.equalsIgnoreCase("location"))
		{
			setLocation(a_value);
		}
		else if(a_fieldName.equalsIgnoreCase("thumbnailurl"))
		{
			setThumbnailurl(a_value);
		}
		else if(a_fieldName.equalsIgnoreCase("sharinglink"))
		{
			setSharingLink(a_value);
		}
	}
	public String getSharingLink() {
		return m_SharingLink;
	}
	public void setSharingLink(String m_SharingLink) {
		this.m_SharingLink = m_SharingLink;
	}
	
	
}
