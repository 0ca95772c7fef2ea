/*
 * Sets the alpha, translation and scale of each ViewPager page from its position: 0 is the current
 * page, -1 one page left and 1 one page right.
 */
package com.obrivel.screens.misc;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager page transition: the page moving left slides away as usual, while the page coming
 * from the right fades in and grows from MIN_SCALE, as if rising from below.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
	private static final float MIN_SCALE = 0.75f;

	@Override
	public void transformPage(View a_page, float a_position) {
		if (a_position <= -1 || a_position >= 1) {
			// Off screen.
			a_page.setAlpha(0f);
		}
		else if (a_position <= 0) {
			// The page on the left, or the current one: the default slide.
			a_page.setAlpha(1f);
			// The reset is needed because the same page view was shrunk and shifted while it was
			// on the right.
			a_page.setTranslationX(0f);
			a_page.setScaleX(1f);
			a_page.setScaleY(1f);
		}
		else {
			// The page on the right stays in place (countering the slide) while it fades and grows.
			float l_scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - a_position);
			// Example: at position 0.5 the scale is 0.75 + 0.25 × 0.5 = 0.875, the alpha is 0.5
			// and the page is shifted left by half its width.
			a_page.setAlpha(1 - a_position);
			a_page.setTranslationX(a_page.getWidth() * -a_position);
			a_page.setScaleX(l_scale);
			a_page.setScaleY(l_scale);
		}
	}
}
