/*
 * Title label: it uses the theme's title colour when a theme exists, then the big default font
 * size and bold weight.
 */
package com.obrivel.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.obrivel.MobApplication;
import com.obrivel.entities.AppTheme;
import com.obrivel.utils.Constants;
import com.obrivel.utils.Utils;

public class TitleLabel extends JLabel
{
	public TitleLabel(Context context)
	{
		super(context);
		
	}

	public TitleLabel(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
	}

	public TitleLabel(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
	}

	@Override
	protected void FixMe ()
	{
		AppTheme l_theme = MobApplication.Instance().getAppTheme();
		
		if (l_theme != null)
		{
			int l_color = Utils.getARGBColorFromString(l_theme.getTitlecolor());
			setTextColor(l_color);
		}
		
		// Size and bold are set outside the theme check, so a title stays large and bold even
		// while getAppTheme returns null.
		setTextSize(Constants.DEFAULT_FONT_SIZE_BIG);
		setIsBold(true);
	}

}
