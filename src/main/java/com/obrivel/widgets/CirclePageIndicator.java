/*
 * Draws a horizontal row of equal circles, one per page, centred inside the padding, with the
 * circle at the current index in the fill paint and the others in the page paint. Callers push the
 * count and the index in, and both setters clamp the index into range. onMeasure and onDraw both
 * use getRowWidth, so the measured size and the drawn row always agree. Radius and gap are
 * converted from dp once, when the view is constructed.
 */
package com.obrivel.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.obrivel.utils.Utils;

/**
 * A row of page circles, centred, with the current page drawn in the fill colour. Driven by
 * setPageCount and setCurrentPage; it knows nothing of the scrolling view.
 */
public class CirclePageIndicator extends View {
	/**
	 * Sizes in dp; init turns them into pixels for the display density of the view's context.
	 */
	private static final int RADIUS_DP = 4;
	private static final int GAP_DP = 8;

	private final Paint m_pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint m_fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int m_pageCount = 0;
	private int m_currentPage = 0;
	/**
	 * Pixel values set in init, which every constructor calls, so they are ready before the first
	 * measure.
	 */
	private float m_radius;
	private float m_gap;

	public CirclePageIndicator(Context context) {
		super(context);
		init();
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		m_pagePaint.setStyle(Paint.Style.FILL);
		m_pagePaint.setColor(0xFFBDBDBD);
		m_fillPaint.setStyle(Paint.Style.FILL);
		m_fillPaint.setColor(0xFF1565C0);
		m_radius = Utils.convertDPToPixels(getContext(), RADIUS_DP);
		m_gap = Utils.convertDPToPixels(getContext(), GAP_DP);
	}

	public void setPageColor(int a_color) {
		m_pagePaint.setColor(a_color);
		invalidate();
	}

	public void setFillColor(int a_color) {
		m_fillPaint.setColor(a_color);
		invalidate();
	}

	public void setPageCount(int a_pageCount) {
		// Negative counts become 0. If the index now falls past the end it moves to the last page:
		// with index 7, setPageCount(3) gives index 2, and a count of 0 gives index 0.
		m_pageCount = Math.max(0, a_pageCount);
		if (m_currentPage >= m_pageCount) {
			m_currentPage = Math.max(0, m_pageCount - 1);
		}
		// The row width depends on the count, so the view must be remeasured as well as redrawn.
		requestLayout();
		invalidate();
	}

	/**
	 * Out-of-range pages are clamped to the first or last one.
	 */
	public void setCurrentPage(int a_currentPage) {
		// With no pages the upper bound is -1, and the outer max brings the index back to 0.
		m_currentPage = Math.max(0, Math.min(a_currentPage, m_pageCount - 1));
		invalidate();
	}

	@Override
	protected void onMeasure(int a_widthMeasureSpec, int a_heightMeasureSpec) {
		// Asks for exactly the row plus padding; resolveSize then lets the parent's spec shrink or
		// override it.
		int l_width = (int) Math.ceil(getRowWidth()) + getPaddingLeft() + getPaddingRight();
		int l_height = (int) Math.ceil(2 * m_radius) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(l_width, a_widthMeasureSpec), resolveSize(l_height, a_heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas a_canvas) {
		super.onDraw(a_canvas);

		if (m_pageCount <= 0) {
			return;
		}

		int l_innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int l_innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		// Centre of the first circle is the left padding, plus half the spare width, plus one
		// radius. For example, an inner width of 100 with three circles of radius 4 and gap 8
		// gives a row of 40, so the first centre is at padding + 30 + 4.
		float l_x = getPaddingLeft() + (l_innerWidth - getRowWidth()) / 2 + m_radius;
		float l_y = getPaddingTop() + l_innerHeight / 2f;

		for (int l_page = 0; l_page < m_pageCount; l_page++) {
			a_canvas.drawCircle(l_x, l_y, m_radius, l_page == m_currentPage ? m_fillPaint : m_pagePaint);
			// The step from one centre to the next is a diameter plus the gap.
			l_x += 2 * m_radius + m_gap;
		}
	}

	private float getRowWidth() {
		if (m_pageCount <= 0) {
			return 0;
		}
		// n diameters plus n-1 gaps, so no gap trails the last circle; 3 pages of radius 4 and gap
		// 8 give 24 + 16 = 40.
		return m_pageCount * 2 * m_radius + (m_pageCount - 1) * m_gap;
	}
}
