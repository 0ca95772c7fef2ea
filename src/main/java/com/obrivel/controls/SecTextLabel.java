/*
 * Label coloured with the app theme's sectextcolor value. When getAppTheme returns null, the
 * label's existing colour stays.
 */
package com.obrivel.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.obrivel.MobApplication;
import com.obrivel.entities.AppTheme;
import com.obrivel.utils.Utils;

public class SecTextLabel extends JLabel
{

	public SecTextLabel(Context context)
	{
		super(context);
		
	}

	public SecTextLabel(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
	}

	public SecTextLabel(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
	}

	/**
	 * Reads the theme from the application singleton on each call, so the colour follows whichever
	 * theme is current at that moment.
	 */
	@Override
	protected void FixMe ()
	{
		AppTheme l_theme = MobApplication.Instance().getAppTheme();
		
		if (l_theme != null)
		{
			int l_color = Utils.getARGBColorFromString(l_theme.getSectextcolor());
			setTextColor(l_color);
		}

	}
}
