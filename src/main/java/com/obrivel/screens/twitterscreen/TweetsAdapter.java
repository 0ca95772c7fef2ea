/*
 * Fills one tweet cell with the tweet's user name, screen name, date and text. Any failure, such
 * as an id missing from the cell layout, is only logged, and the fields already set before it keep
 * their new values.
 */
package com.obrivel.screens.twitterscreen;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrivel.entities.TweetEntity;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.utils.Logger;

import java.util.List;

public class TweetsAdapter extends BaseCategoryAdapter<TweetEntity> {

	public TweetsAdapter(Context a_context, int a_resource, List<TweetEntity> a_items) {
		super(a_context, a_resource, a_items);
	}

	@Override
	protected void setupView(TweetEntity a_item, View a_view, int a_position) {
		try {
			((TextView) a_view.findViewById(R.id.TweetUserName)).setText(a_item.getUserName());
			((TextView) a_view.findViewById(R.id.TweetScreenName)).setText(a_item.getScreenName());
			((TextView) a_view.findViewById(R.id.TweetDate)).setText(a_item.getDate());
			((TextView) a_view.findViewById(R.id.TweetText)).setText(a_item.getText());
		} catch (Exception e) {
			Logger.Instance().error("TweetsAdapter -> Error in setupView()", e);
		}
	}
}
