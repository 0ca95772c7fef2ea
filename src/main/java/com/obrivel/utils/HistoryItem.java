/*
 * Records one visited screen: the screen class to show, its title, a menu category and a map of
 * named parameters. The constructor swaps a null parameter map for a new empty one, so
 * getPageParameters returns a usable map unless setPageParameters is later given null. The map is
 * kept by reference, so later changes by the caller, or through the getter, show up in the item.
 */
package com.obrivel.utils;

import android.view.View;

import com.obrivel.entities.MobileAppMenuCategory;
import com.obrivel.screens.base.BaseScreen;

import java.util.HashMap;

public class HistoryItem {
    private Class<? extends BaseScreen<? extends View>> m_pageClass;
    private HashMap<String, Object> m_pageParameters;
    private String m_screenTitle;
    private MobileAppMenuCategory m_menuCategory;

    public HistoryItem(Class<? extends BaseScreen<? extends View>> a_pageClass,
                       String a_pageTitle,
                       MobileAppMenuCategory a_menuCategory,
                       HashMap<String, Object> a_pageParameters){
        m_pageClass = a_pageClass;
        m_screenTitle = a_pageTitle;
        if (a_pageParameters != null) {
            m_pageParameters = a_pageParameters;
        }
        else {
            m_pageParameters = new HashMap<String, Object>();
        }
        m_menuCategory = a_menuCategory;
    }

    public Class<? extends BaseScreen<? extends View>> getPageClass() {
        return m_pageClass;
    }
    public void setPageClass(Class<? extends BaseScreen<? extends View>> a_pageClass) {
        m_pageClass = a_pageClass;
    }

    // get the page parameters for the current history item
    public HashMap<String, Object> getPageParameters() {
        return m_pageParameters;
    }
    // set the page parameters for the current history item
    public void setPageParameters(HashMap<String, Object> a_pageParameters) {
        // Accepts null as is; the constructor's empty-map default does not apply here.
        m_pageParameters = a_pageParameters;
    }

    public String getScreenTitle() {
        return m_screenTitle;
    }
    public void setScreenTitle(String a_pageTitle) {
        m_screenTitle = a_pageTitle;
    }

    public MobileAppMenuCategory getMenuCategory() {
        return m_menuCategory;
    }
}
