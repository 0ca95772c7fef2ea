/*
 * Button for the secondary title bar. getMyType always answers UIBType_SecBar, and the
 * size-and-text constructor passes the same type to JButton. The remaining three constructors pass
 * only the standard view arguments.
 */
package com.obrivel.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.obrivel.enums.UIButtonSize;
import com.obrivel.enums.UIButtonType;

public class SecTitleButton extends JButton
{
	/**
	 * Gives the SecBar type even for buttons inflated from XML, whose constructors supply no type.
	 */
	@Override
	public UIButtonType getMyType()
	{
		return UIButtonType.UIBType_SecBar;
	}
	
	public SecTitleButton(Context context, UIButtonSize a_mySize, String a_myText)
	{
		super(context, a_mySize, UIButtonType.UIBType_SecBar, a_myText);
		
	}

	public SecTitleButton(Context context)
	{
		super(context);
		
	}

	public SecTitleButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
	}

	public SecTitleButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		
	}
	
}
