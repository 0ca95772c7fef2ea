/*
 * Binds one useful contact per cell. Name, description and address are set as text, and the two
 * phone numbers and the email go through QuickContactScreen.setupAction. The category title shows
 * only above the first contact of each run of equal category ids. Errors are logged and can leave
 * the cell partly filled.
 */
package com.obrivel.screens.usefulcontacts;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrivel.entities.UsefulContactEntry;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.screens.contact.QuickContactScreen;
import com.obrivel.utils.Logger;

import java.util.List;

/**
 * One contact per cell, under its category's name where the category changes.
 */
public class UsefulContactsAdapter extends BaseCategoryAdapter<UsefulContactEntry> {

	public UsefulContactsAdapter(Context a_context, int a_resource, List<UsefulContactEntry> a_items) {
		super(a_context, a_resource, a_items);
	}

	@Override
	protected void setupView(UsefulContactEntry a_item, View a_view, int a_position) {
		try {
			TextView l_txtCategory = (TextView) a_view.findViewById(R.id.UsefulContactCategoryTitle);
			// This relies on the list being grouped by category, as UsefulContactsListScreen
			// builds it; category ids 3, 3, 7 show the title at positions 0 and 2 only.
			boolean l_firstOfCategory = a_position == 0 || getItem(a_position - 1).getCategoryid() != a_item.getCategoryid();
			// Visibility is set in both cases, so a cell that showed a title earlier does not keep
			// it; GONE also frees the title's space.
			l_txtCategory.setVisibility(l_firstOfCategory ? View.VISIBLE : View.GONE);
			l_txtCategory.setText(a_item.getCategoryname());

			((TextView) a_view.findViewById(R.id.UsefulContactName)).setText(a_item.getName());
			((TextView) a_view.findViewById(R.id.UsefulContactDescription)).setText(a_item.getDescription());
			((TextView) a_view.findViewById(R.id.UsefulContactAddress)).setText(a_item.getAddress());

			// The cast needs the adapter's context to be an Activity; otherwise the exception is
			// caught and the phone and email lines stay unset.
			Activity l_activity = (Activity) getContext();
			QuickContactScreen.setupAction(l_activity, (TextView) a_view.findViewById(R.id.UsefulContactPhone1), a_item.getTelephone1name(), a_item.getTelephone1(), false);
			QuickContactScreen.setupAction(l_activity, (TextView) a_view.findViewById(R.id.UsefulContactPhone2), a_item.getTelephone2name(), a_item.getTelephone2(), false);
			// Unlike the phone lines, the email gets an empty label and true as the last argument.
			QuickContactScreen.setupAction(l_activity, (TextView) a_view.findViewById(R.id.UsefulContactEmail), "", a_item.getEmail(), true);
		} catch (Exception e) {
			Logger.Instance().error("UsefulContactsAdapter -> Error in setupView()", e);
		}
	}
}
