/*
 * Fills one message cell with the sender's name, the send date and time from
 * Utils.dateTimeToString, and the message text.
 */
package com.obrivel.screens.community;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrivel.entities.BoardMessage;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.List;

public class BoardMessagesAdapter extends BaseCategoryAdapter<BoardMessage> {

	public BoardMessagesAdapter(Context a_context, int a_resource, List<BoardMessage> a_items) {
		super(a_context, a_resource, a_items);
	}

	@Override
	protected void setupView(BoardMessage a_item, View a_view, int a_position) {

		try {
			((TextView) a_view.findViewById(R.id.BoardMessageCellSender)).setText(a_item.getSenderName());
			((TextView) a_view.findViewById(R.id.BoardMessageCellDate)).setText(Utils.dateTimeToString(getContext(), a_item.getDateSent()));
			((TextView) a_view.findViewById(R.id.BoardMessageCellText)).setText(a_item.getMessageText());
		} catch (Exception e) {
			// A failure in any of the three lookups is logged, and the views after it stay unset.
			Logger.Instance().error("BoardMessagesAdapter -> Error in setupView()", e);
		}
	}
}
