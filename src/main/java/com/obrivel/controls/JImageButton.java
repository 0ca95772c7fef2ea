package com.obrivel.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.obrivel.enums.UIButtonSize;
import com.obrivel.enums.UIButtonType;
import com.obrivel.utils.Utils;

/**
 * ImageButton showing the theme image named by its icon on the theme button image for its size
 * (see JButton). Built without a size, it takes the small one; built from a layout, it keeps the
 * layout's image.
 */
public class JImageButton extends ImageButton
{
	private static final int ICON_PADDING_DP = 4;

	private UIButtonSize m_mySize = UIButtonSize.UIBSize_Small;
	private UIButtonType m_myType = UIButtonType.UIBType_None;
	/**
	 * null for buttons built from a layout, which leaves the layout's image untouched.
	 */
	private String m_myIcon = null;

	public JImageButton(Context context, UIButtonSize a_mySize, UIButtonType a_myType, String a_myIcon)
	{
		super(context);
		m_mySize = a_mySize;
		m_myType = a_myType;
		m_myIcon = a_myIcon;
		fixMe();
	}

	public JImageButton(Context context)
	{
		super(context);
		fixMe();
	}

	public JImageButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		fixMe();
	}

	public JImageButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		fixMe();
	}

	protected UIButtonType getMyType()
	{
		return m_myType;
	}

	private void fixMe()
	{
		// For a size without a button image the background is set to null, which removes it.
		setBackground(JButton.getThemeButtonBackground(getContext(), m_mySize));
		// CENTER_INSIDE scales the icon down to fit but never up, keeping its aspect ratio.
		setScaleType(ScaleType.CENTER_INSIDE);

		int l_padding = Utils.convertDPToPixels(getContext(), ICON_PADDING_DP);
		setPadding(l_padding, l_padding, l_padding, l_padding);

		if (m_myIcon != null)
		{
			setImageDrawable(JButton.getThemeOrDefault().getImage(m_myIcon, getContext()));
		}
	}
}
