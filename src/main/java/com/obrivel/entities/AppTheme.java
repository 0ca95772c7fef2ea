/*
 * Holds the app's theme as fields filled one at a time from server XML through xSetFields, which
 * matches field names ignoring case and turns the numeric ones into ints with
 * Utils.safeConvertToInt. Colour fields keep the server's strings as given and start from the
 * defaults below, so a colour the server omits keeps its default. Theme images are found by name
 * at run time. getImage(name, themeType, context) first checks for a "<name>_dark" drawable. Both
 * overloads then go through getImageResourceId, which looks the name up among the app package's
 * drawable resources and gives 0 when nothing matches.
 */
package com.obrivel.entities;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

/**
 * Application theme parsed from the content server. Colours are 8 hex digits, AARRGGBB, without
 * '#'. Theme images are drawable resources of the same name; with a theme type other than 0, the
 * "<name>_dark" drawable is used when one exists.
 */
public class AppTheme extends XmlClass {
	private static final long serialVersionUID = -6203145568017532518L;

	/**
	 * Added to an image name to find its dark variant: with a non-zero theme type,
	 * "main_body_background_dark" is tried before "main_body_background".
	 */
	private static final String DARK_SUFFIX = "_dark";

	/**
	 * The int fields start at 0 until the server sends values. That means the list news screens,
	 * the horizontal gallery screens and the plain secondary-bar images.
	 */
	private int m_id;
	private int m_newstype;
	private int m_gallerytype;
	private int m_secbarthemetype;
	// Readable defaults, used until the server sends its own values.
	private String m_linkcolor = "FF1565C0";
	private String m_primarytextcolor = "FF212121";
	private String m_secondarytextcolor = "FF757575";
	private String m_seclinkcolor = "FFFFFFFF";
	private String m_sectextcolor = "FFFFFFFF";
	private String m_titlecolor = "FF0D47A1";
	private String m_secbackgroundcolor = "FF37474F";

	public AppTheme() {
	}

	@Override
	public int getId() {
		return m_id;
	}

	@Override
	public void setId(int a_id) {
		this.m_id = a_id;
	}

	/**
	 * 0 opens the news list screens; any other value the horizontal ones.
	 */
	public int getNewstype() {
		return m_newstype;
	}

	public void setNewstype(int a_newstype) {
		this.m_newstype = a_newstype;
	}

	/**
	 * 0 opens the horizontal gallery screens; any other value the vertical ones.
	 */
	public int getGallerytype() {
		return m_gallerytype;
	}

	public void setGallerytype(int a_gallerytype) {
		this.m_gallerytype = a_gallerytype;
	}

	/**
	 * Theme type of the secondary bar, passed to getImage(name, themeType, context).
	 */
	public int getSecbarthemetype() {
		return m_secbarthemetype;
	}

	public void setSecbarthemetype(int a_secbarthemetype) {
		this.m_secbarthemetype = a_secbarthemetype;
	}

	public String getLinkcolor() {
		return m_linkcolor;
	}

	public void setLinkcolor(String a_linkcolor) {
		this.m_linkcolor = a_linkcolor;
	}

	public String getPrimarytextcolor() {
		return m_primarytextcolor;
	}

	public void setPrimarytextcolor(String a_primarytextcolor) {
		this.m_primarytextcolor = a_primarytextcolor;
	}

	public String getSecondarytextcolor() {
		return m_secondarytextcolor;
	}

	public void setSecondarytextcolor(String a_secondarytextcolor) {
		this.m_secondarytextcolor = a_secondarytextcolor;
	}

	public String getSeclinkcolor() {
		return m_seclinkcolor;
	}

	public void setSeclinkcolor(String a_seclinkcolor) {
		this.m_seclinkcolor = a_seclinkcolor;
	}

	public String getSectextcolor() {
		return m_sectextcolor;
	}

	public void setSectextcolor(String a_sectextcolor) {
		this.m_sectextcolor = a_sectextcolor;
	}

	public String getTitlecolor() {
		return m_titlecolor;
	}

	public void setTitlecolor(String a_titlecolor) {
		this.m_titlecolor = a_titlecolor;
	}

	public String getSecbackgroundcolor() {
		return m_secbackgroundcolor;
	}

	public void setSecbackgroundcolor(String a_secbackgroundcolor) {
		this.m_secbackgroundcolor = a_secbackgroundcolor;
	}

	/**
	 * The drawable resource with this name, or null when there is none.
	 */
	public Drawable getImage(String a_name, Context a_context) {
		// 0 means no drawable matched, or the name or context was null or empty.
		int l_resourceId = getImageResourceId(a_name, a_context);

		if (l_resourceId == 0) {
			Logger.Instance().warning("AppTheme -> no theme image named " + a_name);
			return null;
		}

		return a_context.getDrawable(l_resourceId);
	}

	/**
	 * Theme type 0 gives the image of that name; any other type gives "<name>_dark" when it exists,
	 * else the image of that name.
	 */
	public Drawable getImage(String a_name, int a_themeType, Context a_context) {
		// The dark name is resolved here only to test whether it exists. When it is missing, the
		// plain name is used, so the warning is logged only if the plain image is missing too.
		// Example: theme type 1 and name "x" with only "x" present gives "x".
		if (a_themeType != 0 && getImageResourceId(a_name + DARK_SUFFIX, a_context) != 0) {
			return getImage(a_name + DARK_SUFFIX, a_context);
		}

		return getImage(a_name, a_context);
	}

	private int getImageResourceId(String a_name, Context a_context) {
		// A null or empty name or a null context gives 0 without a resource lookup, so getImage
		// logs a warning and returns null.
		if (a_name == null || a_name.length() == 0 || a_context == null) {
			return 0;
		}

		// Searches only drawables in the app's own package, and returns 0 when no resource has
		// that name.
		return a_context.getResources().getIdentifier(a_name, "drawable", a_context.getPackageName());
	}

	@Override
	public void xSetFields(String a_fieldName, String a_value) {

		// Unknown field names are ignored. Because names are matched ignoring case, "LinkColor"
		// sets the link colour.
		if (a_fieldName.equalsIgnoreCase("id")) {
			this.setId(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("newstype")) {
			this.setNewstype(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("gallerytype")) {
			this.setGallerytype(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("secbarthemetype")) {
			this.setSecbarthemetype(Utils.safeConvertToInt(a_value));
		} else if (a_fieldName.equalsIgnoreCase("linkcolor")) {
			// Colour strings are stored as received, with no check against the 8-hex-digit form.
			this.setLinkcolor(a_value);
		} else if (a_fieldName.equalsIgnoreCase("primarytextcolor")) {
			this.setPrimarytextcolor(a_value);
		} else if (a_fieldName.equalsIgnoreCase("secondarytextcolor")) {
			this.setSecondarytextcolor(a_value);
		} else if (a_fieldName.equalsIgnoreCase("seclinkcolor")) {
			this.setSeclinkcolor(a_value);
		} else if (a_fieldName.equalsIgnoreCase("sectextcolor")) {
			this.setSectextcolor(a_value);
		} else if (a_fieldName.equalsIgnoreCase("titlecolor")) {
			this.setTitlecolor(a_value);
		} else if (a_fieldName.equalsIgnoreCase("secbackgroundcolor")) {
			this.setSecbackgroundcolor(a_value);
		}

	}

}
