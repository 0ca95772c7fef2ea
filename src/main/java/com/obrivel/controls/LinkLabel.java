/*
 * Label drawn as a link: bold text at the link font size, coloured with the app theme's link
 * colour when a theme is loaded.
 */
package com.obrivel.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.obrivel.MobApplication;
import com.obrivel.entities.AppTheme;
import com.obrivel.utils.Constants;
import com.obrivel.utils.Utils;

public class LinkLabel extends JLabel
{
	public LinkLabel(Context context)
	{
		super(context);
		
	}

	public LinkLabel(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
	}

	public LinkLabel(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
	}
	
	/**
	 * Size and weight are set whether or not a theme exists. Without a theme the text colour is
	 * left as it was. The theme's colour string becomes an ARGB int through Utils.
	 */
	@Override
	protected void FixMe ()
	{
		setIsBold(true);
		
		setTextSize(Constants.DEFAULT_FONT_SIZE_LINK);
		
		AppTheme l_theme = MobApplication.Instance().getAppTheme();
		
		if (l_theme != null)
		{
			int l_color = Utils.getARGBColorFromString(l_theme.getLinkcolor());
			setTextColor(l_color);
		}
	}
}
