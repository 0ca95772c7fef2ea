/*
 * Builds the detail panel for one interior map point from the interiormappointdetail layout. The
 * description, phone and link rows are hidden when their value is empty. Shown phone and link rows
 * get an icon button that dials the number or opens the URL of the point given at construction. A
 * View more button, shown only when the point has both a custom page id and a group id above 0,
 * stores the point in the newest history item and opens CustomPageScreen.
 */
package com.obrivel.screens.interiormap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.controls.JMapImageButton;
import com.obrivel.entities.InteriorMapPoint;
import com.obrivel.enums.UIButtonSize;
import com.obrivel.kafkas.R;
import com.obrivel.screens.custompages.CustomPageScreen;
import com.obrivel.utils.HistoryItem;
import com.obrivel.utils.Utils;
import com.obrivel.widgets.JBaseWidget;

public class InteriorMapPointDetailCell extends JBaseWidget 
{
	private TextView m_txtType;
	private TextView m_txtTitle;
	private TextView m_txtDscr;
	private LinearLayout m_lytPhone;
	private LinearLayout m_lytLink;
	
	/**
	 * Inflates nothing, so all fields stay null.
	 */
	public InteriorMapPointDetailCell(Context a_context) 
	{
		super(a_context);
	}
	
	public InteriorMapPointDetailCell(Context a_context, final InteriorMapPoint a_mapPoint) 
	{
		super(a_context);
		
		LayoutInflater l_inflater = (LayoutInflater)a_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root gives the inflated view layout params for this container.
		// Passing false leaves the attaching to addView.
		View l_view = l_inflater.inflate(R.layout.interiormappointdetail, this, false);
		addView(l_view);
		
		m_txtType = (TextView)findViewById(R.id.MapPointDetailType);
		m_txtType.setText(a_mapPoint.getTypename());
		
		m_txtTitle = (TextView)findViewById(R.id.MapPointDetailTitle);
		m_txtTitle.setText(a_mapPoint.getName());
		
		m_txtDscr = (TextView)findViewById(R.id.MapPointDetailDescription);
		// A row is hidden when its converted text equals "" ignoring case, that is, when it is
		// empty.
		if (Utils.safeConvertToString(a_mapPoint.getDescription()).equalsIgnoreCase(""))
		{
			m_txtDscr.setVisibility(GONE);
		}
		else
		{
			m_txtDscr.setVisibility(VISIBLE);
			m_txtDscr.setText(a_mapPoint.getDescription());
		}
		
		m_lytPhone = (LinearLayout)findViewById(R.id.MapPointDetailLayoutPhone);
		if (Utils.safeConvertToString(a_mapPoint.getTelephone()).equalsIgnoreCase(""))
		{
			m_lytPhone.setVisibility(GONE);
		}
		else
		{
			m_lytPhone.setVisibility(VISIBLE);
			
			JMapImageButton l_btnPhone = (JMapImageButton)findViewById(R.id.MapPointDetailPhoneIcon);
			l_btnPhone.forceFixMe(UIButtonSize.UIBSize_Small,"icon_phone");
			// Reads the number from the captured point at click time, not from the label text.
			l_btnPhone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					String l_phoneNumber = a_mapPoint.getTelephone();
					Utils.callPhoneNumber(MobApplication.Instance().getCurrentScreen(), l_phoneNumber);
				}
			});
			String l_phone = a_mapPoint.getTelephone();
			if (l_phone == null || l_phone.equals("")) 
			{
				l_phone = "-";
				l_btnPhone.setEnabled(false);
			}
			
			TextView l_txtPhone = (TextView)findViewById(R.id.MapPointDetailPhone);
			l_txtPhone.setText(l_phone);
		}
		
		m_lytLink = (LinearLayout)findViewById(R.id.MapPointDetailLayoutLink);
		if (Utils.safeConvertToString(a_mapPoint.getLink()).equalsIgnoreCase(""))
		{
			m_lytLink.setVisibility(GONE);
		}
		else
		{
			m_lytLink.setVisibility(VISIBLE);
			
			// Mirrors the phone row: a small icon_url button opens the point's link on the current
			// screen.
			JMapImageButton l_btnLink = (JMapImageButton)findViewById(R.id.MapPointDetailLinkIcon);
			l_btnLink.forceFixMe(UIButtonSize.UIBSize_Small,"icon_url");
			l_btnLink.setOnClickListener(new View.OnClickListener() {            
				@Override
				public void onClick(View arg0) 
				{
					String l_url = a_mapPoint.getLink();
					Utils.openUrl(MobApplication.Instance().getCurrentScreen(), l_url);		
				} 
			});
			
			String l_link = a_mapPoint.getLink();
			if (l_link == null || l_link.equals("")) 
			{
				l_link = "-";
				l_btnLink.setEnabled(false);
			}
			
			TextView l_txtLink = (TextView)findViewById(R.id.MapPointDetailLink);
			l_txtLink.setText(l_link);
		}
		
		Button l_btnViewMore = (Button)findViewById(R.id.MapPointDetailViewMoreButton);
		// Both ids must be positive: page 12 with group 0 hides the button.
		if (a_mapPoint.getCustompageid() > 0 && a_mapPoint.getCustompagegroupid() > 0)
		{
			l_btnViewMore.setVisibility(VISIBLE);
		}
		else
		{
			l_btnViewMore.setVisibility(GONE);
		}
		
		l_btnViewMore.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View a_v)
			{
				// The last history entry stands for the page being left. The point is stored in
				// its page parameters before the custom page opens.
				HistoryItem l_currentHistoryItem = MobApplication.Instance().getHistory().get(MobApplication.Instance().getHistory().size()-1);
				if (l_currentHistoryItem != null)
					l_currentHistoryItem.getPageParameters().put("APP_InteriorMapPoint_Entity", a_mapPoint);
				
				// The group id goes in as the menu id and the page id as the page id.
				MobApplication.Instance().openPage(
						MobApplication.Instance().getCurrentScreen(),
						CustomPageScreen.class,
						Utils.makeParams("APP_Custom_page_menu_id",a_mapPoint.getCustompagegroupid(),"APP_Custom_page_id",a_mapPoint.getCustompageid()));
			}
		});
	}
}
