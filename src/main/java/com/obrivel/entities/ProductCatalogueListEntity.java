/*
 * Holds the display settings of one catalogue list: its name and three filter groups. Each group
 * is described by a group id, a default value id and a selected value id. Flags choose which group
 * values appear on items, whether only favorites show, and whether the favorite and filter icons
 * are shown; a further field gives the list type. It is a plain holder with no parsing and, unlike
 * the entity classes, does not extend XmlClass.
 */
package com.obrivel.entities;

import com.obrivel.enums.ProductCatologListType;

public class ProductCatalogueListEntity {

	private String m_name;
	/**
	 * Each group carries the same three ids, the group itself, its default value and its selected
	 * value, and this triple repeats for the second and third group.
	 */
	private int m_firstGroupId;
	private int m_firstGroupDefaltValueId;
	private int m_firstGroupSelectedValueId;
	private int m_secondGroupId;
	private int m_secondGroupDefaltValueId;
	private int m_secondGroupSelectedValueId;
	private int m_thirdGroupId;
	private int m_thirdGroupDefaltValueId;
	private int m_thirdGroupSelectedValueId;
	/**
	 * These four Boolean flags have no initialiser, so their getters return null until set, and
	 * unboxing one into a boolean before then throws NullPointerException.
	 */
	private Boolean m_showsOnlyFavorites;
	private Boolean m_showsGroup1ValuesOnItems;
	private Boolean m_showsGroup2ValuesOnItems;
	private Boolean m_showsGroup3ValuesOnItems;
	/**
	 * Both icon flags start true, so a list shows the favorite and filter icons unless told
	 * otherwise.
	 */
	private boolean m_showsFavoriteIcon = true;
	private boolean m_showsFiltersIcon = true;
	/**
	 * Starts as DEFAULT_CATALOG, so getCatalogListType returns null only if null is passed to
	 * setCatalogListType.
	 */
	private ProductCatologListType m_catalogType = ProductCatologListType.DEFAULT_CATALOG;

	public String getName() {
		return m_name;
	}

	public void setName(String a_name) {
		m_name = a_name;
	}
	
	public int getFirstGroupId() {
		return m_firstGroupId;
	}

	public void setFirstGroupId(int a_firstGroupId) {
		m_firstGroupId = a_firstGroupId;
	}
	
	public int getFirstGroupDefaultValueId() {
		return m_firstGroupDefaltValueId;
	}

	public void setFirstGroupDefaultValueId(int a_firstGroupDefaltValueId) {
		m_firstGroupDefaltValueId = a_firstGroupDefaltValueId;
	}
	
	public int getFirstGroupSelectedValueId() {
		return m_firstGroupSelectedValueId;
	}

	public void setFirstGroupSelectedValueId(int a_firstGroupSelectedValueId) {
		m_firstGroupSelectedValueId = a_firstGroupSelectedValueId;
	}

	public int getSecondGroupId() {
		return m_secondGroupId;
	}

	public void setSecondGroupId(int a_secondGroupId) {
		m_secondGroupId = a_secondGroupId;
	}
	
	public int getSecondGroupDefaultValueId() {
		return m_secondGroupDefaltValueId;
	}

	public void setSecondGroupDefaultValueId(int a_secondGroupDefaltValueId) {
		m_secondGroupDefaltValueId = a_secondGroupDefaltValueId;
	}
	
	public int getSecondGroupSelectedValueId() {
		return m_secondGroupSelectedValueId;
	}

	public void setSecondGroupSelectedValueId(int a_secondGroupSelectedValueId) {
		m_secondGroupSelectedValueId = a_secondGroupSelectedValueId;
	}

	public int getThirdGroupId() {
		return m_thirdGroupId;
	}

	public void setThirdGroupId(int a_thirdGroupId) {
		m_thirdGroupId = a_thirdGroupId;
	}
	
	public int getThirdGroupDefaultValueId() {
		return m_thirdGroupDefaltValueId;
	}

	public void setThirdGroupDefaultValueId(int a_thirdGroupDefaltValueId) {
		m_thirdGroupDefaltValueId = a_thirdGroupDefaltValueId;
	}
	
	public int getThirdGroupSelectedValueId() {
		return m_thirdGroupSelectedValueId;
	}

	public void setThirdGroupSelectedValueId(int a_thirdGroupSelectedValueId) {
		m_thirdGroupSelectedValueId = a_thirdGroupSelectedValueId;
	}

	public Boolean getShowsOnlyFavorites() {
		return m_showsOnlyFavorites;
	}
	
	public void setShowsOnlyFavorites(Boolean a_showsOnlyFavorites) {
		m_showsOnlyFavorites = a_showsOnlyFavorites;
	}
	
	public Boolean getShowsGroup1ValuesOnItems() {
		return m_showsGroup1ValuesOnItems;
	}
	
	public void setShowsGroup1ValuesOnItems( Boolean a_showsGroup1ValuesOnItems ) {
		m_showsGroup1ValuesOnItems = a_showsGroup1ValuesOnItems;
	}
	
	public Boolean getShowsGroup2ValuesOnItems() {
		return m_showsGroup2ValuesOnItems;
	}
	
	public void setShowsGroup2ValuesOnItems( Boolean a_showsGroup2ValuesOnItems ) {
		m_showsGroup2ValuesOnItems = a_showsGroup2ValuesOnItems;
	}
	
	public Boolean getShowsGroup3ValuesOnItems() {
		return m_showsGroup3ValuesOnItems;
	}
	
	public void setShowsGroup3ValuesOnItems( Boolean a_showsGroup3ValuesOnItems ) {
		m_showsGroup3ValuesOnItems = a_showsGroup3ValuesOnItems;
	}
	
	public boolean showsFavoriteIcon() {
		return m_showsFavoriteIcon;
	}

	public void setShowsFavoriteIcon(boolean a_showsFavoriteIcon) {
		m_showsFavoriteIcon = a_showsFavoriteIcon;
	}

	public boolean showsFiltersIcon() {
		return m_showsFiltersIcon;
	}

	public void setShowsFiltersIcon(boolean a_showsFiltersIcon) {
		m_showsFiltersIcon = a_showsFiltersIcon;
	}

	public ProductCatologListType getCatalogListType() {
		return m_catalogType;
	}

	public void setCatalogListType(ProductCatologListType a_catalogType) {
		this.m_catalogType = a_catalogType;
	}
	
}
