/*
 * Adapter that renders each DialogItemEntity as a row from the given layout. Header items show
 * bold text on a header background with no checkbox. Other items show a checkbox that mirrors and
 * updates the item's selected flag. A tap on the row holder toggles the checkbox, and the checkbox
 * listener writes the new state into the item. Selection therefore lives in the entities rather
 * than in the views, and it survives row recycling.
 */
package com.obrivel.dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.entities.AppTheme;
import com.obrivel.entities.DialogItemEntity;
import com.obrivel.kafkas.R;
import com.obrivel.utils.Constants;
import com.obrivel.utils.Logger;

import java.util.List;

public class CustomListDialogAdapter extends ArrayAdapter<DialogItemEntity>
{
	protected Context m_context;
	protected int resource;
	protected String response;
	
	private Drawable m_headerBg = null;
	private Drawable m_rowBg = null;
	
	/**
	 * Taken once in the constructor. If it is null, getImage in setupView throws, and the catch
	 * there logs it and leaves the row unfilled.
	 */
	private AppTheme m_theme = null;
	
	public CustomListDialogAdapter(Context a_context, int a_resource, List<DialogItemEntity> a_items)
    {
        super(a_context, a_resource, a_items);
        m_context = a_context;
        this.resource = a_resource;
        m_theme = MobApplication.Instance().getAppTheme();
    }
	
	@Override
    public View getView(int a_position, View a_convertView, ViewGroup a_parent)
    {
        LinearLayout l_view;
        // A new row is a LinearLayout with the row layout inflated into it (attach true). A
        // recycled row is cast back to LinearLayout, the type this method creates.
        if (a_convertView == null)
        {
            // inflate a new view
            l_view = new LinearLayout(m_context);
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            
            vi.inflate(resource, l_view, true);
        }
        else
            // view already defined, reuse it
            l_view = (LinearLayout) a_convertView;

        // set up the view for the current item
        setupView (l_view, a_position);
        
        return l_view;
    }
	
	protected void setupView (View a_view, int a_position)
	{
		try
		{
			
			// Both backgrounds are fetched again from the theme on each setupView call, that is,
			// for every row shown.
			m_headerBg = m_theme.getImage(Constants.THEME_BODY_NEWS_DATE_BACK, 0, m_context);
			m_rowBg = m_theme.getImage(Constants.THEME_BODY_TABLE_EVEN_ROW, 0, m_context);
			
			final DialogItemEntity l_item = getItem(a_position);
			final CheckBox l_cb = (CheckBox) a_view.findViewById(R.id.customDialogEnityCheckBox);
			final RelativeLayout l_entityHolder = (RelativeLayout) a_view.findViewById(R.id.customDialogEntityHolder);
			
			TextView l_tvTitle = (TextView) a_view.findViewById(R.id.customDialogEntityTitle);
			l_tvTitle.setText(l_item.getName());
			
			// Both branches set visibility, typeface and background, so a recycled view does not
			// keep a header or row look from its previous item.
			if (l_item.isHeader())
			{
				l_cb.setVisibility(View.GONE);
				l_tvTitle.setTypeface(null, Typeface.BOLD);
				l_entityHolder.setBackgroundDrawable(m_headerBg); 
			}
			else
			{
				l_cb.setVisibility(View.VISIBLE);
				l_tvTitle.setTypeface(null, Typeface.NORMAL);
				l_entityHolder.setBackgroundDrawable(m_rowBg);
			}
			
			l_entityHolder.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Toggles through the checkbox, whose listener below then stores the new state
					// in the item. A header has no checkbox and is never chosen.
					if (!l_item.isHeader())
						l_cb.setChecked(!l_item.isSelected());
				}
			});
			
			// The listener is cleared before syncing the state. For example, reusing item 3's
			// checked row for unchecked item 7 would otherwise fire item 3's listener and unselect
			// item 3.
			l_cb.setOnCheckedChangeListener(null);
			l_cb.setChecked(l_item.isSelected());
			l_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
				{
					// Stores the state in the entity, which is what getView reads back when the
					// row is bound again.
					l_item.setSelected(isChecked);
				}
			});
		}
		catch (Exception e)
		{
			// A failure while setting up a row is logged, and getView still returns the view as
			// far as it was filled.
			Logger.Instance().error("Error on CustomListDialogAdapter/setupView", e);
		}
	}
}
