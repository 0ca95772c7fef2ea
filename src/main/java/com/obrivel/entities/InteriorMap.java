/*
 * Holds an interior map's id and name, set from field strings by xSetFields, plus a flag recording
 * whether the instance came from the local cache.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class InteriorMap extends XmlClass
{
	private static final long serialVersionUID = -5045800125150258231L;
	private int m_id;
	private String m_name;
	/**
	 * Not among the names xSetFields handles, so it stays false unless
	 * setWasRetrivedByTheLocalCache is called.
	 */
	private boolean wasRetrivedByTheLocalCache;
	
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

	public void setName(String a_name) {
		this.m_name = a_name;
	}

	public boolean getWasRetrivedByTheLocalCache() {
		return this.wasRetrivedByTheLocalCache;
	}
	public void setWasRetrivedByTheLocalCache(boolean a_wasRetrivedByTheLocalCache) {
		this.wasRetrivedByTheLocalCache = a_wasRetrivedByTheLocalCache;
	}

	
	/**
	 * Names are matched case-insensitively; any other name is ignored.
	 */
	public void xSetFields(String a_fieldName, String a_value) {
		if (a_fieldName.equalsIgnoreCase("id")) {
			this.setId(Utils.safeConvertToInt(a_value));
			return;
		}

		if (a_fieldName.equalsIgnoreCase("name")) {
			this.setName(a_value);
			return;
		}
	}
		
}
