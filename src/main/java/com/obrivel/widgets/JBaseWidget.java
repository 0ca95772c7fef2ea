/*
 * A FrameLayout subclass with only the context-only constructor.
 */
package com.obrivel.widgets;

import android.content.Context;
import android.widget.FrameLayout;

public class JBaseWidget extends FrameLayout {

	public JBaseWidget(Context context) {
		super(context);
	}
}
