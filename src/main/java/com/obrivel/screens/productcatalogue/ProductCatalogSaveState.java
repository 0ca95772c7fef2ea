/*
 * Holds the product catalogue screen's browsing state in plain fields with getters and setters,
 * with no checks or copies. It covers the favourites-only flag, active filters, display mode, the
 * three group selections and the search text. It also covers the product on show, a list of
 * titles, the saved list position and a temporary title. Lists are kept and returned by reference,
 * so callers share them.
 */
package com.obrivel.screens.productcatalogue;

import android.os.Parcelable;

import com.obrivel.entities.ProductCatalogueGroupEntity;
import com.obrivel.entities.ProductCatalogueItemEntity;
import com.obrivel.enums.DisplayMode;

import java.util.ArrayList;
import java.util.List;

	public class ProductCatalogSaveState {
		private boolean m_showsOnlyFavorites;
		private List<ProductCatalogueGroupEntity> m_currentFilters;
		private DisplayMode m_currentMode;
		/**
		 * Group selections start at 0 until a setter runs.
		 */
		private int m_firstGroupSelectedValue = 0;
		private int m_secondGroupSelectedValue = 0;
		private int m_thirdGroupSelectedValue = 0;
		private String m_searchText = "";
		/**
		 * Package-private, so code in this package can set it without the setter.
		 */
		ProductCatalogueItemEntity m_showingProduct = null;
		/**
		 * Starts empty and grows through addToTitlesList; the getter returns this same list, so
		 * callers can change it.
		 */
		private List<String> m_titlesList = new ArrayList<String>();
		/**
		 * Opaque Parcelable stored and returned unchanged by setListState and getListState.
		 */
		private Parcelable m_listPosition;
		/**
		 * Starts empty, as does the search text; the current filters and mode start null.
		 */
		private String m_tempTitle = ""; 
		
		public void addToTitlesList(String a_value) {
			m_titlesList.add(a_value);
		}
		public List<String> getTitlesList() {
			return m_titlesList;
		}
		public boolean isShowsOnlyFavarites() {
			return m_showsOnlyFavorites;
		}
		public void setShowsOnlyFavorites(boolean a_value) {
			m_showsOnlyFavorites = a_value;
		}
		public void setCurrentFilters(List<ProductCatalogueGroupEntity> a_value) {
			m_currentFilters = a_value;
		}
		public List<ProductCatalogueGroupEntity> getCurrentFilters() {
			return m_currentFilters;
		}
		public DisplayMode getCurrentMode() {
			return m_currentMode;
		}
		public void setCurrentMode(DisplayMode a_value) {
			m_currentMode = a_value;
		}
		public void setCurrentFirstGroupSelectedValue(int a_value) {
			m_firstGroupSelectedValue = a_value;
		}
		public int getCurrentFirstGroupSelectedValue() {
			return m_firstGroupSelectedValue;
		}
		public void setCurrentSecondGroupSelectedValue(int a_value) {
			m_secondGroupSelectedValue = a_value;
		}
		public int getCurrentSecondGroupSelectedValue() {
			return m_secondGroupSelectedValue;
		}
		public void setCurrentThirdGroupSelectedValue(int a_value) {
			m_thirdGroupSelectedValue = a_value;
		}
		public int getCurrentThirdGroupSelectedValue() {
			return m_thirdGroupSelectedValue;
		}
		public void setShowingProduct(ProductCatalogueItemEntity a_value) {
			m_showingProduct = a_value;
		}
		public ProductCatalogueItemEntity getShowingProduct() {
			return m_showingProduct;
		}
		public void setListState(Parcelable a_value) {
			m_listPosition = a_value;
		}
		public Parcelable getListState() {
			return m_listPosition;
		}
		public String getSearchText() {
			return m_searchText;
		}
		public void setSearchText(String a_value) {
			m_searchText = a_value;
		}
		public String getTempTitle() { return m_tempTitle; }
		public void setTempTitle(String a_tempTitle) { this.m_tempTitle = a_tempTitle; }
}
