/*
 * Fills one private-message thread row with the other user's name, a formatted message count and
 * the description, and reports the thread's unread flag to the base adapter.
 */
package com.obrivel.screens.community;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrivel.entities.PmThread;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.utils.Logger;

import java.util.List;

public class PmThreadsAdapter extends BaseCategoryAdapter<PmThread> {

	public PmThreadsAdapter(Context a_context, int a_resource, List<PmThread> a_items) {
		super(a_context, a_resource, a_items);
	}

	@Override
	protected void setupView(PmThread a_item, View a_view, int a_position) {

		// str_pm_messagecount is a format string that takes the thread's message count as its
		// argument.
		try {
			((TextView) a_view.findViewById(R.id.PmThreadCellUser)).setText(a_item.getOtherusername());
			((TextView) a_view.findViewById(R.id.PmThreadCellCount)).setText(
					getContext().getString(R.string.str_pm_messagecount, a_item.getMessagecount()));
			((TextView) a_view.findViewById(R.id.PmThreadCellDescription)).setText(a_item.getDescription());
		} catch (Exception e) {
			Logger.Instance().error("PmThreadsAdapter -> Error in setupView()", e);
		}
	}

	@Override
	protected Boolean getEntityIsUnRead(PmThread a_entity) {
		// The base adapter asks this for each entity, and the answer comes straight from the
		// thread's hasunread value.
		return a_entity.getHasunread();
	}
}
