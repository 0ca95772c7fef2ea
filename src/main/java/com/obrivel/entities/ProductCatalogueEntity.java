/*
 * Holds a catalogue's id and name plus a flag telling whether the object came from the local
 * cache. xSetFields converts the id through Utils, stores the name raw and ignores any other name.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class ProductCatalogueEntity extends XmlClass {

	private static final long serialVersionUID = 2371483953258798748L;
	private int id;
	private String name;
	/**
	 * xSetFields never touches this flag, so it stays false unless a caller sets it explicitly.
	 */
	private boolean wasRetrivedByTheLocalCache;

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int a_id) {
		id = a_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String a_name) {
		name = a_name;
	}

	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		if (a_fieldName.equalsIgnoreCase("id"))
			setId(Utils.safeConvertToInt(a_value));
		else if (a_fieldName.equalsIgnoreCase("name"))
			setName(a_value);
	}

	public boolean wasRetrivedByTheLocalCache() {
		return wasRetrivedByTheLocalCache;
	}

	public void setWasRetrivedByTheLocalCache(boolean a_wasRetrivedByTheLocalCache) {
		wasRetrivedByTheLocalCache = a_wasRetrivedByTheLocalCache;
	}

}
