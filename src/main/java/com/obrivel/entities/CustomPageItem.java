/*
 * Holds one item of a custom page: its id, parent page id, order index, text value, the page it
 * targets, a bottom-line flag and image URLs. xSetFields routes each case-insensitive field name
 * to a setter and ignores unknown names. The value text accumulates across calls, while resetValue
 * overwrites it.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class CustomPageItem  extends XmlClass {
	
	
	private static final long serialVersionUID = -302073107014464101L;
	
	/**
	 * The numeric ids and the order index default to -1.
	 */
	private int id=-1;
	private int pageid=-1;
	private int orderindex=-1;
	private String value="";
	private int targetpageid=-1;
	private boolean hasbottomline=false;
    /**
     * Has no initializer, so getImageUrls returns null until an imageurls field arrives, unlike
     * the other strings, which start empty.
     */
    private String imageUrls;
    
	public int getId() {
		return id;
	}
	public void setId(int a_id) {
		id = a_id;
	}
	public int getPageid() {
		return pageid;
	}
	public void setPageid(int a_pageid) {
		pageid = a_pageid;
	}
	public String getValue() {
		return value;
	}
	/**
	 * Concatenates onto the existing value: starting from "", calls with "Hel" and "lo" leave
	 * "Hello".
	 */
	public void setValue(String a_value) {
		value += a_value;
	}
	
	// Replaces the value, unlike setValue which appends to it
	public void resetValue(String a_value) {		
		value = a_value;
	}
	
	public int getOrderindex() {
		return orderindex;
	}
	public void setOrderindex(int a_orderindex) {
		orderindex = a_orderindex;
	}
	public int getTargetpageid() {
		return targetpageid;
	}
	public void setTargetpageid(int a_targetpageid) {
		targetpageid = a_targetpageid;
	}
	public boolean getHasbottomline() {
		return hasbottomline;
	}
	public void setHasbottomline(boolean a_hasbottomline) {
		hasbottomline = a_hasbottomline;
	}
	
	@Override
	public void xSetFields(String a_fieldName, String a_value)
	{
		if(a_fieldName.equalsIgnoreCase("id"))
		{
			setId(Utils.safeConvertToInt( a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("pageid"))
		{
			setPageid( Utils.safeConvertToInt(a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("value"))
		{
			setValue(a_value);
		}
		else if(a_fieldName.equalsIgnoreCase("targetpageid"))
		{
			setTargetpageid(Utils.safeConvertToInt(a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("hasbottomline"))
		{
			setHasbottomline(Utils.safeConvertToBoolean( a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("imageurls"))
		{
			setImageUrls(a_value);
		}		
	}
	public String getImageUrls() {
		return imageUrls;
	}
	public void setImageUrls(String a_imageUrls) {
		imageUrls = a_imageUrls;
	}

}
