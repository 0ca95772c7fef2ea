/*
 * Parsed outcome of an operation. xSetFields fills a success flag and an error description; the
 * result has no identity, so getId returns 0 and setId does nothing.
 */
package com.obrivel.entities;

public class ActionResult extends XmlClass {
	private static final long serialVersionUID = 6150080484292046483L;

	// Fields
	private boolean m_success = false;
	private String m_errorDescription = "";

	@Override
	public int getId() {
		return 0;
	}

	@Override
	public void setId(int a_id) {
	}

	public boolean getSuccess() {
		return m_success;
	}

	public String getErrorDescription() {
		return m_errorDescription;
	}

	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		// Names match case-insensitively and unknown names are ignored; success is true only for a
		// trimmed value of "true" in any case.
		if (a_fieldName.equalsIgnoreCase("success"))
			m_success = Boolean.parseBoolean(a_value.trim());
		else if (a_fieldName.equalsIgnoreCase("errorDscr"))
			m_errorDescription = a_value;

	}

}
