/*
 * Holds one menu entry, filled from named string values through xSetFields. xSetFields matches
 * keys case-insensitively and converts numeric and boolean values with Utils before it calls the
 * setters. The entry's categoryid links it to a MobileAppMenuCategory, whose populateMenuItems
 * selects items by that value.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class MobileAppMenuItem extends XmlClass {
	private static final long serialVersionUID = 3386664193887487635L;

	private int id;
	private String name;
	/**
	 * Compared with MobileAppMenuCategory.getId by populateMenuItems; an item whose categoryid is
	 * never parsed keeps 0 and so only joins a category whose id is 0.
	 */
	private int categoryid;
	private String code;
	private boolean restrictedtoregisteredusers;
	private String icon;
	private String backgroundImage;
	private int custommenuid;
	/**
	 * Defaults to true, so an entry shows its name unless the data carries a "displaysname" key
	 * that converts to false.
	 */
	private boolean displaysname = true;
	/**
	 * Defaults to 0 and is filled from the key "alignment", not from "textalignment".
	 */
	private int textalignment = 0;

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int a_id) {
		this.id = a_id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param a_name
	 *            the name to set
	 */
	public void setName(String a_name) {
		this.name = a_name;
	}

	/**
	 * @return the categoryid
	 */
	public int getCategoryid() {
		return categoryid;
	}

	/**
	 * @param a_categoryid
	 *            the categoryid to set
	 */
	public void setCategoryid(int a_categoryid) {
		this.categoryid = a_categoryid;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param a_code
	 *            the code to set
	 */
	public void setCode(String a_code) {
		this.code = a_code;
	}

	/**
	 * @return the restrictedtoregisteredusers
	 */
	public boolean getRestrictedtoregisteredusers() {
		return restrictedtoregisteredusers;
	}

	/**
	 * @param a_restrictedtoregisteredusers
	 *            the restrictedtoregisteredusers to set
	 */
	public void setRestrictedtoregisteredusers(boolean a_restrictedtoregisteredusers) {
		this.restrictedtoregisteredusers = a_restrictedtoregisteredusers;
	}

	/**
	 * @return the icon
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * @param a_icon
	 *            the icon to set
	 */
	public void setIcon(String a_icon) {
		this.icon = a_icon;
	}

	/**
	 * @return the backgroundImage
	 */
	public String getBackgroundImage() {
		return backgroundImage;
	}

	/**
	 * @param a_backgroundImage
	 *            the backgroundImage to set
	 */
	public void setBackgroundImage(String a_backgroundImage) {
		this.backgroundImage = a_backgroundImage;
	}

	public int getCustommenuid() {
		return custommenuid;
	}

	public void setCustommenuid(int a_custommenuid) {
		this.custommenuid = a_custommenuid;
	}

	public boolean getDisplaysname() {
		return this.displaysname;
	}

	public void setDisplaysname(boolean a_displaysname) {
		displaysname = a_displaysname;
	}

	public int getTextalignment() {
		return this.textalignment;
	}

	public void setTextalignment(int a_textalignment) {
		textalignment = a_textalignment;
	}

	@Override
	public void xSetFields(String a_fieldName, String a_value) {

		// A key that matches none of these branches is ignored, so fields not named in the data
		// keep their defaults. A null field name throws NullPointerException at this first
		// comparison.
		if (a_fieldName.equalsIgnoreCase("id")) {
			this.setId(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("categoryid")) {
			this.setCategoryid(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("name")) {
			this.setName(a_value);
		} else if (a_fieldName.equalsIgnoreCase("code")) {
			this.setCode(a_value);
		} else if (a_fieldName.equalsIgnoreCase("icon")) {
			this.setIcon(a_value);
		} else if (a_fieldName.equalsIgnoreCase("displaysname")) {
			// Only this branch can clear displaysname; if the key is absent, the entry keeps its
			// default of true.
			this.setDisplaysname(Utils.safeConvertToBoolean(a_value));
		} else if (a_fieldName.equalsIgnoreCase("backgroundimage")) {
			this.setBackgroundImage(a_value);
		} else if (a_fieldName.equalsIgnoreCase("restrictedtoregisteredusers")) {
			this.setRestrictedtoregisteredusers(Utils.safeConvertToBoolean(a_value));
		} else if (a_fieldName.equalsIgnoreCase("custommenuid")) {
			this.setCustommenuid(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("alignment")) {
			// The key is "alignment"; a "textalignment" key would fall through every branch and be
			// ignored.
			this.setTextalignment(Utils.safeConvertToInt(a_value));
		}

	}

}
