/*
 * Base ArrayAdapter for category lists. getView inflates the row layout into a new LinearLayout or
 * reuses the recycled one, and lets the subclass bind the item. It then sets the unread marker
 * from getEntityIsUnRead and shows a "more" button only on the last row, and only while the owning
 * VerticalListScreen reports more items.
 */
package com.obrivel.screens.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obrivel.MobApplication;
import com.obrivel.entities.AppTheme;
import com.obrivel.entities.XmlClass;
import com.obrivel.kafkas.R;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.List;

public abstract class BaseCategoryAdapter<T> extends ArrayAdapter<T> {

	/**
	 * handleMoreButton casts this to VerticalListScreen, so any row layout holding a more-button
	 * needs the adapter built with that screen.
	 */
	protected Context m_context;
	protected int resource;
	protected String response;

	public BaseCategoryAdapter(Context a_context, int a_resource,
			List<T> a_items) {
		super(a_context, a_resource, a_items);
		m_context = a_context;
		resource = a_resource;
	}

	@Override
	public View getView(int a_position, View a_convertView, ViewGroup a_parent) {
		LinearLayout l_view;

		T l_item = getItem(a_position);

		// The cast holds for recycled rows because every row this adapter creates is a
		// LinearLayout wrapping the inflated resource.
		if (a_convertView == null) {
			l_view = new LinearLayout(m_context);
			String inflater = Context.LAYOUT_INFLATER_SERVICE;
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
					inflater);
			// Attaching to l_view nests the inflated layout inside it, so lookups on l_view reach
			// the row's ids.
			vi.inflate(resource, l_view, true);
		} else {
			l_view = (LinearLayout) a_convertView;
		}

		setupView(l_item, l_view, a_position);

		handleIsUnread(l_view, l_item);
		
		// With 5 items, position 4 gets true and positions 0 to 3 get false; the false call also
		// hides a button left visible on a recycled row.
		int l_count = getCount();
		if (l_count - 1 == a_position) {
			Logger.Instance().info("Adding more button!");
			handleMoreButton(l_view, true);
		}
		else {
			handleMoreButton(l_view, false);
		}

		return l_view;
	}
	
	protected void handleMoreButton(final View a_view, boolean a_showTheMoreButton) {
		try {
			LinearLayout l_layout = (LinearLayout) a_view.findViewById(R.id.MoreButtonLayout);
			// Rows without MoreButtonLayout are left untouched.
			if (l_layout != null) {
				if (a_showTheMoreButton) {
					@SuppressWarnings("unchecked")
					final VerticalListScreen<XmlClass> l_screen = (VerticalListScreen<XmlClass>) m_context;
					if (l_screen.hasMoreItems() == false) {
						l_layout.setVisibility(View.GONE);
					}
					else {
						l_layout.setVisibility(View.VISIBLE);
						
						Utils.makeClickable(m_context, l_layout);
						
						l_layout
								.setOnClickListener(new View.OnClickListener() {
		
									public void onClick(View v) {
		
										try {
		
										l_screen.loadMoreItems();
		
										} catch (Exception e) {
											Logger.Instance()
													.error("BaseCategoryAdapter -> Error loading more data...",
															e);
										}
		
									}
								});
		
						AppTheme l_theme = MobApplication.Instance().getAppTheme();
						// Without a theme the arrow keeps the image set in the layout.
						if (l_theme != null) {
							Drawable l_img = l_theme.getImage("body_arrow_more", m_context);
							ImageView l_imgArrow = (ImageView) a_view.findViewById(R.id.MoreButtonImage);
							l_imgArrow.setImageDrawable(l_img);
						}
					}
				}
				else {
					l_layout.setVisibility(View.GONE);
				}
			}
		}
		catch (Exception e) {
			Logger.Instance().error("handleMoreButton Error", e);
		}
	}

	protected abstract void setupView(T a_item, View a_view, int a_position);

	/**
	 * The default treats every entity as read, which hides the marker.
	 */
	protected Boolean getEntityIsUnRead(T a_entity) {
		return false;
	}

	private void handleIsUnread(View a_view, T a_item) {

		ImageView l_imgView = (ImageView) a_view
				.findViewById(R.id.GenericIsNewImage);

		// Row layouts without GenericIsNewImage skip the marker entirely.
		if (l_imgView != null) {

			Boolean l_showThis = getEntityIsUnRead(a_item);
			if (l_showThis)
				l_imgView.setVisibility(View.VISIBLE);
			else
				l_imgView.setVisibility(View.GONE);
		}

	}

}
