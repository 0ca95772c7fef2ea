package com.obrivel.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.obrivel.MobApplication;
import com.obrivel.entities.AppTheme;
import com.obrivel.enums.UIButtonSize;
import com.obrivel.enums.UIButtonType;
import com.obrivel.utils.Constants;
import com.obrivel.utils.Utils;

/**
 * Button whose background is the theme button image for its size ("button_small",
 * "button_medium" ...), with the "_hover" image while pressed, and white text on it. The sizes
 * None and Url have no button image: a transparent background and the theme link colour.
 * Built from a layout, it takes the medium size and keeps the layout's text.
 */
public class JButton extends Button
{
	/**
	 * Horizontal text padding; the vertical padding is half of it in pixels.
	 */
	private static final int TEXT_PADDING_DP = 8;

	private UIButtonSize m_mySize = UIButtonSize.UIBSize_Medium;
	private UIButtonType m_myType = UIButtonType.UIBType_None;

	public JButton(Context context, UIButtonSize a_mySize, UIButtonType a_myType, String a_myText)
	{
		super(context);
		m_mySize = a_mySize;
		m_myType = a_myType;
		fixMe(a_myText);
	}

	public JButton(Context context)
	{
		super(context);
		// No text is given, so whatever text the button already has, such as a layout's, is kept.
		fixMe(null);
	}

	public JButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		fixMe(null);
	}

	public JButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		fixMe(null);
	}

	public UIButtonType getMyType()
	{
		return m_myType;
	}

	/**
	 * Restyles the button for another size and sets its text.
	 */
	public void forceFixMe(UIButtonSize a_mySize, String a_myText)
	{
		m_mySize = a_mySize;
		fixMe(a_myText);
	}

	private void fixMe(String a_myText)
	{
		if (a_myText != null)
		{
			setText(a_myText);
		}

		Drawable l_background = getThemeButtonBackground(getContext(), m_mySize);

		// A size whose image name exists but whose image is missing also lands in the else branch,
		// because getThemeButtonBackground then returns null.
		if (l_background != null)
		{
			setBackground(l_background);
			setTextColor(Color.WHITE);
			int l_padding = Utils.convertDPToPixels(getContext(), TEXT_PADDING_DP);
			// Example: 8 dp becomes l_padding pixels on the left and right and half of that,
			// rounded down by integer division, on the top and bottom.
			setPadding(l_padding, l_padding / 2, l_padding, l_padding / 2);
		}
		else
		{
			setBackgroundColor(Color.TRANSPARENT);
			setTextColor(Utils.getARGBColorFromString(getThemeOrDefault().getLinkcolor()));
		}
	}

	/**
	 * The app theme, or a default one while none has loaded: theme images are resources and the
	 * default colours are readable.
	 */
	static AppTheme getThemeOrDefault()
	{
		AppTheme l_theme = MobApplication.Instance().getAppTheme();

		if (l_theme == null)
		{
			// The new theme is not stored, so a theme loaded later is used by the next call.
			l_theme = new AppTheme();
		}

		return l_theme;
	}

	/**
	 * The theme button image for the size, with its "_hover" image for the pressed state; null for
	 * the sizes without a button image.
	 */
	static Drawable getThemeButtonBackground(Context a_context, UIButtonSize a_size)
	{
		String l_name = getButtonImageName(a_size);

		if (l_name == null)
		{
			return null;
		}

		AppTheme l_theme = getThemeOrDefault();
		Drawable l_normal = l_theme.getImage(l_name, a_context);
		Drawable l_pressed = l_theme.getImage(l_name + "_hover", a_context);

		// If only the normal image exists it is returned alone, with no pressed look; if the
		// normal image is missing the result is null.
		if (l_normal == null || l_pressed == null)
		{
			return l_normal;
		}

		StateListDrawable l_states = new StateListDrawable();
		// Pressed is added first because a StateListDrawable uses the first matching entry, and
		// the empty state set matches every state.
		l_states.addState(new int[] { android.R.attr.state_pressed }, l_pressed);
		l_states.addState(new int[] {}, l_normal);
		return l_states;
	}

	private static String getButtonImageName(UIButtonSize a_size)
	{
		// A null size gets no image, like None, Url and any other size that reaches the default
		// case.
		if (a_size == null)
		{
			return null;
		}

		switch (a_size)
		{
			case UIBSize_Small:
				return Constants.THEME_BUTTON_SMALL;
			case UIBSize_Medium:
				return Constants.THEME_BUTTON_MEDIUM;
			case UIBSize_Large:
				return Constants.THEME_BUTTON_LARGE;
			case UIBSize_X_Large:
				return Constants.THEME_BUTTON_X_LARGE;
			case UIBSize_Square:
				return Constants.THEME_BUTTON_SQUARE;
			case UIBSize_Circle:
				return Constants.THEME_BUTTON_CIRCLE;
			default:
				return null;
		}
	}
}
