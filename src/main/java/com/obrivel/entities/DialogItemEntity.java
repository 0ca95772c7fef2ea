/*
 * Holds the display state of one dialog row: a name, whether it is selected and whether it acts as
 * a header. All fields start empty or false, and nothing is parsed into them.
 */
package com.obrivel.entities;

public class DialogItemEntity {

    private boolean m_isSelected = false;
    private String m_name = "";
    private boolean m_isHeader = false;

    public boolean isSelected() {
        return m_isSelected;
    }

    public void setSelected(boolean a_isSelected) {
        m_isSelected = a_isSelected;
    }

    public String getName() {
        return m_name;
    }

    public void setName(String a_name) {
        m_name = a_name;
    }

    public boolean isHeader() {
        return m_isHeader;
    }

    public void setIsHeader(boolean a_isHeader) {
        m_isHeader = a_isHeader;
    }
}
