/*
 * Takes the preview login answer through xSetFields and keeps only the "appid" field. The id is
 * always 0, and setId ignores its argument.
 */
package com.obrivel.entities;

/**
 * The content server's answer to a preview login: the app id granted to the preview user.
 */
public class PreviewUser extends XmlClass {
	private static final long serialVersionUID = 1L;

	private String m_appid = "";

	@Override
	public int getId() {
		return 0;
	}

	@Override
	public void setId(int a_id) {
	}

	public String getAppid() {
		return m_appid;
	}

	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		if (a_fieldName.equalsIgnoreCase("appid")) {
			m_appid = a_value;
		}
	}
}
