/*
 * Holds the unread-message count reported by the server. The count is read from a field named
 * "messages" through xSetFields and starts at 0. Any other field name is ignored, and the object
 * has no id.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class ServerComEntity extends XmlClass {
	private static final long serialVersionUID = 2084929906528304346L;

	private int m_unreadmessagecount = 0;
	
	public ServerComEntity() {
		super();
		setUnreadmessagecount(0);
	}

	// Not applicable.
	@Override
	public int getId() {
		return 0;
	}

	@Override
	public void setId(int a_id) {
	}

	public int getUnreadmessagecount() {
		return m_unreadmessagecount;
	}

	public void setUnreadmessagecount(int a_unreadmessagecount) {
		m_unreadmessagecount = a_unreadmessagecount;
	}

	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		if (a_fieldName.equalsIgnoreCase("messages")) {
			// Matching is case-insensitive, and the text is converted by Utils.safeConvertToInt.
			setUnreadmessagecount(Utils.safeConvertToInt(a_value));
		}
	}
}
