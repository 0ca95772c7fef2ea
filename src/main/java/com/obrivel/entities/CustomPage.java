/*
 * Models a custom page: its id, owning group id, name, an optional external link with its title,
 * three display flags and an HTML body. xSetFields maps each incoming field name, compared
 * case-insensitively, to a setter, converting ids with Utils.safeConvertToInt and flags with
 * Utils.safeConvertToBoolean; names it does not know are ignored. Most setters replace their
 * field, but the external link and link title setters append to it.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class CustomPage  extends XmlClass {

	private static final long serialVersionUID = -1522151208123309899L;
	
	/**
	 * Id and group id start at -1 and stay there until xSetFields receives the matching field.
	 */
	private int id=-1;
	private int groupid=-1;
	private String name="";
	private String externallink="";
	private String linktitle="";
	/**
	 * Links open inside the app unless the data says otherwise; the other two flags default to
	 * off.
	 */
	private boolean openslinksinsideofapp=true;
	private boolean handlelinkascontent=false;
	private boolean enablepinchzoom=false;
	private String htmlcontent="";
	
	public int getId() {
		return id;
	}
	public void setId(int a_id) {
		id = a_id;
	}
	public int getGroupid() {
		return groupid;
	}
	public void setGroupid(int a_groupid) {
		groupid = a_groupid;
	}
	public String getName() {
		return name;
	}
	public void setName(String a_name) {
		name = a_name;
	}
	public String getExternallink() {
		return externallink;
	}
	public void setExternallink(String a_externallink) {
		externallink += a_externallink;
	}
	public String getLinktitle() {
		return linktitle;
	}
	/**
	 * Appends like setExternallink; starting from "", calls with "More" and then " info" give
	 * "More info".
	 */
	public void setLinktitle(String a_linktitle) {
		linktitle += a_linktitle;
	}
	public boolean getOpenslinksinsideofapp() {
		return openslinksinsideofapp;
	}
	public void setOpenslinksinsideofapp(boolean a_openslinksinsideofapp) {
		openslinksinsideofapp = a_openslinksinsideofapp;
	}
	public boolean getHandlelinkascontent() {
		return handlelinkascontent;
	}
	public void setHandlelinkascontent(boolean a_handlelinkascontent) {
		handlelinkascontent = a_handlelinkascontent;
	}
	public boolean getEnablepinchzoom() {
		return enablepinchzoom;
	}
	public void setEnablepinchzoom(boolean a_enablepinchzoom) {
		enablepinchzoom = a_enablepinchzoom;
	}
	public String getHtmlcontent() {
		return htmlcontent;
	}
	public void setHtmlcontent(String a_htmlcontent) {
		htmlcontent = a_htmlcontent;
	}
	
	@Override
	public void xSetFields(String a_fieldName, String a_value)
	{	
		
		if(a_fieldName.equalsIgnoreCase("id"))
		{
			setId(Utils.safeConvertToInt( a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("groupid"))
		{
			setGroupid( Utils.safeConvertToInt(a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("name"))
		{
			setName(a_value);
		}
		else if(a_fieldName.equalsIgnoreCase("externallink"))
		{
			setExternallink(a_value);
		}
		else if(a_fieldName.equalsIgnoreCase("linktitle"))
		{
			setLinktitle(a_value);
		}
		else if(a_fieldName.equalsIgnoreCase("openslinksinsideofapp"))
		{
			setOpenslinksinsideofapp( Utils.safeConvertToBoolean( a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("handlelinkascontent"))
		{
			setHandlelinkascontent(Utils.safeConvertToBoolean( a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("enablepinchzoom"))
		{
			setEnablepinchzoom(Utils.safeConvertToBoolean( a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("htmlcontent"))
		{
			setHtmlcontent(a_value);
		}		
	}

}
