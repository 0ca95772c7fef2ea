/*
 * Text button for the navigation bar. Every instance reports UIBType_NavBar from getMyType, and
 * the size-and-text constructor also passes that type to JButton. The remaining constructors only
 * forward the view arguments.
 */
package com.obrivel.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.obrivel.enums.UIButtonSize;
import com.obrivel.enums.UIButtonType;

public class NavbarButton extends JButton
{
	/**
	 * Returns the navigation-bar type whichever constructor built the button, including the XML
	 * ones that pass no type.
	 */
	@Override
	public UIButtonType getMyType()
	{
		return UIButtonType.UIBType_NavBar;
	}
	
	public NavbarButton(Context context, UIButtonSize a_mySize, String a_myText)
	{
		super(context, a_mySize, UIButtonType.UIBType_NavBar, a_myText);
		
	}

	public NavbarButton(Context context)
	{
		super(context);
		
	}

	public NavbarButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
	}

	public NavbarButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
	}
	
}
