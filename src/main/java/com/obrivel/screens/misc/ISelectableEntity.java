/*
 * A title plus a selected flag that selection lists read and set.
 */
package com.obrivel.screens.misc;

/**
 * An entity shown in a selection list: its title and whether it is selected.
 */
public interface ISelectableEntity {
	String getTitle();

	boolean getIsSelected();

	void setIsSelected(boolean a_value);
}
