/*
 * Image button for the navigation bar. The size-and-icon constructor hands UIBType_NavBar to
 * JImageButton. The other three constructors forward only the context, the attributes and the
 * style, without a type.
 */
package com.obrivel.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.obrivel.enums.UIButtonSize;
import com.obrivel.enums.UIButtonType;

public class NavBarImageButton extends JImageButton
{
	public NavBarImageButton(Context context, UIButtonSize a_mySize, String a_myIcon)
	{
		super(context, a_mySize, UIButtonType.UIBType_NavBar, a_myIcon);
	}

	public NavBarImageButton(Context context)
	{
		super(context);
	}

	public NavBarImageButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public NavBarImageButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
}
