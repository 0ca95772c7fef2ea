/*
 * Label coloured with the app theme's secondary link colour. If the application has no theme yet,
 * its text colour is left unchanged.
 */
package com.obrivel.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.obrivel.MobApplication;
import com.obrivel.entities.AppTheme;
import com.obrivel.utils.Utils;

public class SecLinkLabel extends JLabel
{
	public SecLinkLabel(Context context)
	{
		super(context);
		
	}

	public SecLinkLabel(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
	}

	public SecLinkLabel(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
	}
	
	/**
	 * Only the colour is themed here: size and weight stay whatever JLabel set. The theme string
	 * is converted to ARGB first.
	 */
	@Override
	protected void FixMe ()
	{
		AppTheme l_theme = MobApplication.Instance().getAppTheme();
		
		if (l_theme != null)
		{
			int l_color = Utils.getARGBColorFromString(l_theme.getSeclinkcolor());
			setTextColor(l_color);
		}
	}
}
