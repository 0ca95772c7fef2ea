/*
 * Represents a selectable language with a code, display name, id and selection flag, usable as an
 * ISelectableEntity whose title is its name. xSetFields fills only code and name, while the static
 * getLanguage builds a complete entry from a code alone.
 */
package com.obrivel.entities;

import com.obrivel.screens.misc.ISelectableEntity;

public class Language extends XmlClass implements ISelectableEntity
{
private static final long serialVersionUID = -4645979900371065352L;

	private int m_id;
	private boolean m_isSelected = false;
	private String m_code = "";
	private String m_name = "";
	
	/**
	 * Only code and name are accepted; an id field is ignored, so parsed instances keep id 0
	 * unless setId is called.
	 */
	public void xSetFields(String a_fieldName, String a_value)
	{
			if (a_fieldName.equalsIgnoreCase("code"))
			{
				this.setCode(a_value);
				return;
			}

			if (a_fieldName.equalsIgnoreCase("name"))
			{
				this.setName(a_value);
				return;
			}
						

	}
		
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

	public void setName(String a_value) {
		this.m_name = a_value;
	}

	public String getCode() {
		return m_code;
	}

	public void setCode(String a_value) {
		this.m_code = a_value;
	}
	
	@Override
	public String getTitle() {
		return this.getName();
	}
	
	@Override
	public boolean getIsSelected() {
		return m_isSelected;
	}

	@Override
	public void setIsSelected(boolean a_value) {
		this.m_isSelected = a_value;
	}
	
	// Builds a language entry from its code, with the native display name for known codes
	public static Language getLanguage(String a_code)
	{
		Language l_lang = new Language();
		l_lang.setCode(a_code);
		// The id comes from String.hashCode, which depends on case, so "en" and "EN" get different
		// ids even though the name tests below ignore case and give both the same name.
		l_lang.setId(a_code.hashCode());
		
		if (a_code.equalsIgnoreCase("en")) {
			l_lang.setName("English");
		} else if (a_code.equalsIgnoreCase("el")) {
			l_lang.setName("\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac");
		} else if (a_code.equalsIgnoreCase("fr")) {
			l_lang.setName("Fran\u00e7ais");
		} else if (a_code.equalsIgnoreCase("de")) {
			l_lang.setName("Deutsch");
		} else if (a_code.equalsIgnoreCase("it")) {
			l_lang.setName("Italiano");
		} else if (a_code.equalsIgnoreCase("es")) {
			l_lang.setName("\u0395spa\u00f1ol");
		} else if (a_code.equalsIgnoreCase("ru")) {
			l_lang.setName("P\u0443\u0441\u0441\u043a\u0438\u0439");
		} else if (a_code.equalsIgnoreCase("tr")) {
			l_lang.setName("T\u00fcrk");
		} else if (a_code.equalsIgnoreCase("bg")) {
			l_lang.setName("\u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438");
		} 
		
		// A code outside the list keeps the empty name, so getTitle returns an empty string for
		// it.
		return l_lang;
	}

}
