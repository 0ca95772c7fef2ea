/*
 * Describes one menu category, parsed from named string values, together with the menu items that
 * belong to it once it is populated. xSetFields fills the fields. populateMenuItems then collects
 * the matching items from the shared datasource by comparing each item's category id with this
 * category's id, so it has to run after "id" has been parsed.
 */
package com.obrivel.entities;

import com.obrivel.MobApplication;
import com.obrivel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MobileAppMenuCategory extends XmlClass {
	private static final long serialVersionUID = 3958537664247234679L;

	private int id;
	private String name;
	private String code;
	private String icon;
	private String image;
	private String backgroundImage;
	/**
	 * Null until populateMenuItems runs; each call replaces it with a new list.
	 */
	List<MobileAppMenuItem> m_menuItems;

	public MobileAppMenuCategory() {
	}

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
	 * @return the image
	 */
	public String getImage() {
		return image;
	}

	/**
	 * @param a_image
	 *            the image to set
	 */
	public void setImage(String a_image) {
		this.image = a_image;
	}

	@Override
	public void xSetFields(String a_fieldName, String a_value) {

		// Only "id" is converted through Utils.safeConvertToInt; the other keys are stored as
		// text, and unknown keys are ignored.
		if (a_fieldName.equalsIgnoreCase("id")) {
			this.setId(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("name")) {
			this.setName(a_value);
		} else if (a_fieldName.equalsIgnoreCase("code")) {
			this.setCode(a_value);
		} else if (a_fieldName.equalsIgnoreCase("icon")) {
			this.setIcon(a_value);
		} else if (a_fieldName.equalsIgnoreCase("image")) {
			this.setImage(a_value);
		} else if (a_fieldName.equalsIgnoreCase("backgroundimage")) {
			// The key is the lowercase "backgroundimage", but any letter case matches.
			this.setBackgroundImage(a_value);
		}

	}

	/**
	 * @return the m_menuItems
	 */
	public List<MobileAppMenuItem> getMenuItems() {
		return m_menuItems;
	}

	/**
	 * Builds a new list of the datasource items whose getCategoryid equals this id, in datasource
	 * order; the list holds references to the same item objects. Example: items with category ids
	 * 2, 5 and 2 and a category id of 2 give a list holding the first and third items. When
	 * nothing matches, the result is an empty list, not null.
	 */
	public void populateMenuItems() {
		m_menuItems = new ArrayList<MobileAppMenuItem>();
		for (MobileAppMenuItem l_item : MobApplication.Instance().getDatasource().getMenuItems()) {
			if (l_item.getCategoryid() == this.getId()) {
				m_menuItems.add(l_item);

			}

		}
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

}
