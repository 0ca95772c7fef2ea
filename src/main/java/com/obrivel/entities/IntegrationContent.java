/*
 * Carries the reply of an integration request: a numeric result code, an HTML body and up to three
 * child id and title pairs, all filled by xSetFields from name and value strings. The HTML body is
 * the one field that grows across calls rather than being replaced, and the object keeps no
 * identifier of its own.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class IntegrationContent extends XmlClass
{
private static final long serialVersionUID = 5045649844545632603L;
	private int resultcode;
	/**
	 * Starts empty rather than null so the first append does not begin with the text "null"; for
	 * example, appending "<p>a" and then "</p>" yields "<p>a</p>".
	 */
	private String contenthtml = "";
	private int childid1;		
	private String childtitle1;	
	
	private int childid2;		
	private String childtitle2;
	
	private int childid3;		
	private String childtitle3;
	
	public int getResultcode() {
		return resultcode;
	}
	public void setResultcode(int a_resultcode) {
		resultcode = a_resultcode;		
	}

	public String getContenthtml() {
		return contenthtml;
	}
	// Appends, so content delivered in several chunks is accumulated
	public void setContenthtml(String a_contenthtml) {
		contenthtml += a_contenthtml;
	}

	public int getChildid1() {
		return childid1;
	}
	public void setChildid1(int a_childid1) {
		childid1 = a_childid1;
	}

	public String getChildtitle1() {
		return childtitle1;
	}
	public void setChildtitle1(String a_childtitle1) {
		childtitle1 = a_childtitle1;
	}

	public int getChildid2() {
		return childid2;
	}
	public void setChildid2(int a_childid2) {
		childid2 = a_childid2;
	}

	public String getChildtitle2() {
		return childtitle2;
	}
	public void setChildtitle2(String a_childtitle2) {
		childtitle2 = a_childtitle2;
	}

	public int getChildid3() {
		return childid3;
	}
	public void setChildid3(int a_childid3) {
		childid3 = a_childid3;
	}

	public String getChildtitle3() {
		return childtitle3;
	}
	public void setChildtitle3(String a_childtitle3) {
		childtitle3 = a_childtitle3;
	}

	/**
	 * Case-insensitive match on eight names; because contenthtml goes through the appending
	 * setter, a repeated contenthtml field adds to the body, while every other repeated field
	 * overwrites the earlier value.
	 */
	public void xSetFields(String a_fieldName, String a_value) {
		if (a_fieldName.equalsIgnoreCase("resultcode"))
		{
			this.setResultcode(Utils.safeConvertToInt(a_value));
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("contenthtml"))
		{
			this.setContenthtml(a_value);
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("childid1"))
		{
			this.setChildid1(Utils.safeConvertToInt(a_value));
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("childtitle1"))
		{
			this.setChildtitle1(a_value);
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("childid2"))
		{
			this.setChildid2(Utils.safeConvertToInt(a_value));
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("childtitle2"))
		{
			this.setChildtitle2(a_value);
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("childid3"))
		{
			this.setChildid3(Utils.safeConvertToInt(a_value));
			return;
		}
		
		if (a_fieldName.equalsIgnoreCase("childtitle3"))
		{
			this.setChildtitle3(a_value);
			return;
		}		
	}
		
	/**
	 * getId always returns 0 and setId discards its argument, so every instance reports the same
	 * id.
	 */
	@Override
	public int getId() {
		return 0;
	}
	@Override
	public void setId(int a_id) {
		
	}

}
