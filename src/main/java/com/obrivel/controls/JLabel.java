package com.obrivel.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.entities.AppTheme;

/**
 * TextView that styles itself on creation: every constructor calls FixMe, which subclasses
 * override to apply their theme colour and text style.
 */
public class JLabel extends TextView
{
	public JLabel(Context context)
	{
		super(context);
		// Overrides run here, inside the superclass constructor of any subclass and before that
		// subclass's field initializers and constructor body, so they can rely only on state set
		// up by TextView and JLabel.
		FixMe();
	}

	public JLabel(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		FixMe();
	}

	public JLabel(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		FixMe();
	}

	/**
	 * Styling hook called by every constructor; a plain JLabel keeps the TextView look.
	 */
	protected void FixMe ()
	{
	}

	public void setIsBold (boolean a_isBold)
	{
		if (a_isBold)
		{
			// Both branches build on the current typeface, so the font family is kept and only the
			// style changes.
			setTypeface(getTypeface(), Typeface.BOLD);
		}
		else
		{
			setTypeface(Typeface.create(getTypeface(), Typeface.NORMAL));
		}
	}

	/**
	 * Sets the theme image of that name as the background. Theme images are resources, so they
	 * are found even before the app theme has loaded; an unknown name clears the background.
	 */
	public void SetObrivelBackgroundImage (String a_themeImage)
	{
		AppTheme l_theme = MobApplication.Instance().getAppTheme();

		if (l_theme == null)
		{
			// Without a loaded theme, a new AppTheme is used for the lookup and is not kept.
			l_theme = new AppTheme();
		}

		setBackground(l_theme.getImage(a_themeImage, getContext()));
	}
}
