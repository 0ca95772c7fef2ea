/*
 * Catalog list layouts with codes 0 and 1, convertible back through fromValue.
 */
package com.obrivel.enums;

public enum ProductCatologListType {
	DEFAULT_CATALOG (0),
	BIG_IMAGE_CATALOG (1);
	
	private int m_value;
	private ProductCatologListType(int a_value) {
		m_value = a_value;
	}

	public int getValue() {
		return m_value;
	}
	
	/**
	 * Scans values() in order and returns null when no constant has the code, so fromValue(5)
	 * yields null.
	 */
	static public ProductCatologListType fromValue(int a_type) {
		for (ProductCatologListType s : values()) {
			if (s.getValue() == a_type)
				return s;
		}
		return null;
	}
}
