/*
 * Passes every touch event to a ScaleGestureDetector and a GestureDetector built in init. Their
 * listeners turn pinches, double taps and drags into zoomTo and panBy calls on the base class. All
 * three constructors call init after the superclass is built, so the detectors exist before the
 * first touch.
 */
package com.obrivel.imageviewtouch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Image view zoomed by pinching and by double tap (which toggles between the base placement and
 * DOUBLE_TAP_ZOOM), and panned by dragging while zoomed.
 */
public class ImageViewTouch extends ImageViewTouchBase {
	private static final float DOUBLE_TAP_ZOOM = 2f;

	private ScaleGestureDetector m_scaleDetector;
	private GestureDetector m_gestureDetector;

	public ImageViewTouch(Context context) {
		super(context);
		init(context);
	}

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ImageViewTouch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context a_context) {
		m_scaleDetector = new ScaleGestureDetector(a_context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector a_detector) {
				// Multiplies the current scale by this pinch step's factor, and zoomTo clamps the
				// result. Pinching by 1.5 from 3.5 stops at MAX_ZOOM, 4.
				zoomTo(getScale() * a_detector.getScaleFactor(), a_detector.getFocusX(), a_detector.getFocusY());
				return true;
			}
		});

		m_gestureDetector = new GestureDetector(a_context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent a_event) {
				// Returning true on down lets the detector go on to report scrolls and double taps
				// for this gesture.
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent a_event) {
				// Any zoom above 1 returns to the base placement. At 1, the view zooms to 2 around
				// the tapped point.
				float l_target = getScale() > 1f ? 1f : DOUBLE_TAP_ZOOM;
				zoomTo(l_target, a_event.getX(), a_event.getY());
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent a_first, MotionEvent a_current, float a_distanceX, float a_distanceY) {
				// At base scale, or while a pinch is under way, drags are left alone, so a pinch
				// does not also pan.
				if (getScale() <= 1f || m_scaleDetector.isInProgress()) {
					return false;
				}
				// The distances are the previous point minus the current one. They are negated so
				// the image follows the finger.
				panBy(-a_distanceX, -a_distanceY);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent a_event) {
		// While zoomed in, a parent pager must not take the drag away from the panning.
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
		}

		m_scaleDetector.onTouchEvent(a_event);
		m_gestureDetector.onTouchEvent(a_event);
		return true;
	}
}
