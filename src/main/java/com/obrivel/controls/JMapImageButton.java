/*
 * Map detail button whose look is set in two steps: the constructors give it the small theme
 * background and padding, and forceFixMe later applies the background for the real size and the
 * theme icon. The background lookup and the default theme come from JButton's shared helpers.
 */
package com.obrivel.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.obrivel.enums.UIButtonSize;
import com.obrivel.utils.Utils;

/**
 * Image button of the interior map detail, built from a layout and given its size and theme icon
 * by forceFixMe. Until then it has the small theme button background.
 */
public class JMapImageButton extends ImageButton
{
	/**
	 * The same 4 dp icon inset as JImageButton, on all sides.
	 */
	private static final int ICON_PADDING_DP = 4;

	public JMapImageButton(Context context)
	{
		super(context);
		fixMe(UIButtonSize.UIBSize_Small);
	}

	public JMapImageButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		fixMe(UIButtonSize.UIBSize_Small);
	}

	/**
	 * Sets the theme button background for the size and the theme image named a_myIcon.
	 */
	public void forceFixMe(UIButtonSize a_mySize, String a_myIcon)
	{
		fixMe(a_mySize);
		// A size without a button image leaves the button with no background, but the icon is
		// still set.
		setImageDrawable(JButton.getThemeOrDefault().getImage(a_myIcon, getContext()));
	}

	private void fixMe(UIButtonSize a_mySize)
	{
		setBackground(JButton.getThemeButtonBackground(getContext(), a_mySize));
		setScaleType(ScaleType.CENTER_INSIDE);

		int l_padding = Utils.convertDPToPixels(getContext(), ICON_PADDING_DP);
		setPadding(l_padding, l_padding, l_padding, l_padding);
	}
}
