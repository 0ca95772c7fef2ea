/*
 * Image button for the secondary title bar. The size constructor passes UIBType_SecBar and its
 * string to JImageButton, while getMyType reports the same type for instances made by any
 * constructor.
 */
package com.obrivel.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.obrivel.enums.UIButtonSize;
import com.obrivel.enums.UIButtonType;

public class SecTitleImageButton extends JImageButton
{
	/**
	 * Unlike SecTitleButton's public override, this one is protected, so only code in this package
	 * or in subclasses can ask for the type.
	 */
	@Override
	protected UIButtonType getMyType()
	{
		return UIButtonType.UIBType_SecBar;
	}

	public SecTitleImageButton(Context context, UIButtonSize a_mySize, String a_myText)
	{
		super(context, a_mySize, UIButtonType.UIBType_SecBar, a_myText);
		
	}

	public SecTitleImageButton(Context context)
	{
		super(context);
		
	}

	public SecTitleImageButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
	}

	public SecTitleImageButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
	}
	
}
