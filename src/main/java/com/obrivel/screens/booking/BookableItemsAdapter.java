/*
 * Fills one bookable item cell with its title, price and description.
 */
package com.obrivel.screens.booking;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrivel.entities.BookableItem;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.utils.Logger;

import java.util.List;
import java.util.Locale;

public class BookableItemsAdapter extends BaseCategoryAdapter<BookableItem> {

	public BookableItemsAdapter(Context a_context, int a_resource, List<BookableItem> a_items) {
		super(a_context, a_resource, a_items);
	}

	@Override
	protected void setupView(BookableItem a_item, View a_view, int a_position) {

		try {
			((TextView) a_view.findViewById(R.id.BookableItemCellTitle)).setText(a_item.getTitle());
			// As BookingFlowHelper.getPrice: "-" without a price, else the unit and the amount.
			String l_price = "-";
			if (a_item.getPrice() != 0) {
				// Locale.US gives a dot and two decimals whatever the device locale, so unit "EUR"
				// with 12.5 shows "EUR 12.50".
				l_price = a_item.getPriceunit() + " " + String.format(Locale.US, "%.2f", a_item.getPrice());
			}
			((TextView) a_view.findViewById(R.id.BookableItemCellPrice)).setText(l_price);
			((TextView) a_view.findViewById(R.id.BookableItemCellDescription)).setText(a_item.getDescription());
		} catch (Exception e) {
			// Any failure, such as a view missing from the cell layout, is logged and leaves the
			// cell partly filled.
			Logger.Instance().error("BookableItemsAdapter -> Error in setupView()", e);
		}
	}
}
