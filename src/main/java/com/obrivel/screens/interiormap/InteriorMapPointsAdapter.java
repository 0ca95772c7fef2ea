/*
 * Binds interior map points into list rows for an InteriorMapScreen and puts a group header above
 * the first row of each group. Grouping follows the screen's sort mode: by point type id when
 * isSortedByCategory is true, otherwise by the case-insensitive first letter of the name. The
 * items must already be sorted the same way, or a group's header appears more than once. Each row
 * shows its type's icon and name from the datasource, and a tap asks the screen to focus that
 * point on its level. Errors during binding or a click are logged and not rethrown.
 */
package com.obrivel.screens.interiormap;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.controls.TitleLabel;
import com.obrivel.entities.InteriorMapPoint;
import com.obrivel.entities.InteriorMapPointType;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.List;

public class InteriorMapPointsAdapter extends BaseCategoryAdapter<InteriorMapPoint> 
{
	/**
	 * Supplies the sort mode and the click target. Only the four-argument constructor sets it.
	 */
	private InteriorMapScreen m_mapScreen;
	
	public InteriorMapPointsAdapter(Context a_context) 
	{
		super(a_context, 0, null);
	}
	
	public InteriorMapPointsAdapter(Context a_context, InteriorMapScreen a_screen, int resource, List<InteriorMapPoint> items) 
	{
		super(a_context, resource, items);

		m_mapScreen = a_screen;
	}
	
	@Override
    protected void setupView(final InteriorMapPoint a_item, View a_view, final int a_position) 
	{
    	try
    	{
    		boolean l_isGroupStart;
			
			final TitleLabel l_txtGroupHeader = (TitleLabel)a_view.findViewById(R.id.MapPointCellGroupTitle);
			l_txtGroupHeader.setIsBold(true);
			
			// A group header is shown when the category or first letter changes from the previous item
			if (a_position == 0)
			{
				l_isGroupStart = true;
			}
			else
			{
				if (m_mapScreen.isSortedByCategory())
				{
					// The current item is compared with the one before it: type 3 followed by type
					// 5 starts a new group.
					if (this.getItem(a_position-1).getPointtype() != a_item.getPointtype())
					{
						l_isGroupStart = true;
					}
					else
					{
						l_isGroupStart = false;
					}
				}
				else
				{
					String l_firstLetter = "";
					// A letter is taken from any name that is not empty.
					if (this.getItem(a_position-1).getName() != null && this.getItem(a_position-1).getName().length() > 0)
						l_firstLetter = this.getItem(a_position-1).getName().substring(0,1);				
					
					String l_secondLetter = "";
					if (a_item.getName() != null && a_item.getName().length() > 0)
						l_secondLetter = a_item.getName().substring(0,1);
					
					// "Banana" then "apple" gives B and a, which differ, so a header is shown.
					// "Banana" then "bar" match ignoring case, so no header. An empty name gives
					// "" and starts a group after any named item.
					if (!l_firstLetter.equalsIgnoreCase(l_secondLetter))
					{
						l_isGroupStart = true;
					}
					else
					{
						l_isGroupStart = false;
					}
				}
			}
			
			if (l_isGroupStart)
			{
				if (m_mapScreen.isSortedByCategory())
				{
					// The header shows the name of the type looked up by the item's type id.
					InteriorMapPointType l_typeEntity = MobApplication.Instance().getDatasource().getInteriorMapPointType(a_item.getPointtype());
					
					l_txtGroupHeader.setText(l_typeEntity.getName());
				}
				else
				{
					// The letter keeps the case used in the group's first name.
					String l_letter = "";
					if (a_item.getName() != null && a_item.getName().length() > 0)
						l_letter = a_item.getName().substring(0,1);
					
					l_txtGroupHeader.setText(l_letter);
				}
				
				l_txtGroupHeader.SetObrivelBackgroundImage("body_news_date_back");
				
				l_txtGroupHeader.setVisibility(View.VISIBLE);
			}
			else
			{
				l_txtGroupHeader.setVisibility(View.GONE);
			}
			
			ImageView l_icon = (ImageView)a_view.findViewById(R.id.MapPointCellIcon);
			
			String l_imageName = "";
			
			int l_mapPointTypeId = Utils.safeConvertToInt(a_item.getPointtype());
			
			// The icon comes from the type's icon URL: the file name is mapped to a bundled
			// drawable resource.
			InteriorMapPointType l_type = MobApplication.Instance().getDatasource().getInteriorMapPointType(l_mapPointTypeId);
			if (l_type != null)
				l_imageName = Utils.getImageNameFromUrl(l_type.getIconurl());
			
			int l_resourceId = Utils.getImageResourceIdFromName(getContext(),l_imageName);
			// When no bundled image matches, the icon is cleared, so a recycled view shows no
			// other point's icon.
			if (l_resourceId > 0)
			{
				l_icon.setImageResource(l_resourceId);
			}
			else
			{
				l_icon.setImageDrawable(null);
			}
			
			TextView l_txtTitle = (TextView)a_view.findViewById(R.id.MapPointCellTitle);
			l_txtTitle.setText(a_item.getName());
			
			TextView l_txtType = (TextView)a_view.findViewById(R.id.MapPointCellType);
			l_txtType.setText(l_type.getName());
			
			LinearLayout l_lytBase = (LinearLayout)a_view.findViewById(R.id.MapPointCellLayout);
			Utils.makeClickable(getContext(), l_lytBase);
			l_lytBase.invalidate();
			
			// Set on every bind, which replaces the listener a recycled view kept from its
			// previous item.
			l_lytBase.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View arg0) 
				{
					try
					{
						m_mapScreen.focusMapPointInLevel(a_item);
					}
					catch (Exception a_ex)
					{
						Logger.Instance().error("InteriorMapPointsAdapter -> Error in going to detail...", a_ex);
					}
				}
			});
    	}
    	catch (Exception _ex)
    	{
    		Logger.Instance().error("InteriorMapPointsAdapter -> Error in setupView()", _ex);
    	}
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) 
	{
		// Null observers are ignored rather than passed to the base adapter.
		if (observer != null) 
		{
	        super.unregisterDataSetObserver(observer);
	    }
	}
}
