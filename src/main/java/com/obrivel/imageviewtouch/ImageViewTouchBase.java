/*
 * Draws the image through a display matrix made of the base matrix followed by the supp matrix.
 * resetDisplay rebuilds the base from the drawable's intrinsic size, the padded view size and the
 * DisplayType, and clears the supp matrix. zoomTo and panBy change only the supp matrix. Every
 * change ends in applyMatrix, which corrects the supp translation and then sets the combined
 * matrix. resetDisplay runs on a new drawable or resource, on a layout change and on
 * setDisplayType.
 */
package com.obrivel.imageviewtouch;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn through an image matrix: a base matrix places the image by its DisplayType and
 * a second matrix holds the user's zoom and pan on top of it. Zoom scales are relative to the
 * base placement (1 = as placed).
 */
public class ImageViewTouchBase extends ImageView {

	public enum DisplayType {
		/** The image at its own size, centred. */
		NONE,
		/** The whole image scaled up or down to fit the view. */
		FIT_TO_SCREEN,
		/** Scaled down to fit when larger than the view, else at its own size. */
		FIT_IF_BIGGER
	}

	/**
	 * Upper bound for zoomTo, in multiples of the base placement.
	 */
	protected static final float MAX_ZOOM = 4f;

	private final Matrix m_baseMatrix = new Matrix();
	private final Matrix m_suppMatrix = new Matrix();
	private final Matrix m_displayMatrix = new Matrix();
	/**
	 * Scratch array reused by getScale, so reading the scale allocates nothing.
	 */
	private final float[] m_matrixValues = new float[9];
	private DisplayType m_displayType = DisplayType.FIT_IF_BIGGER;

	public ImageViewTouchBase(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	public ImageViewTouchBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setScaleType(ScaleType.MATRIX);
	}

	/**
	 * Places the image anew by this type, dropping any zoom.
	 */
	public void setDisplayType(DisplayType a_displayType) {
		// A null type keeps the current one but still drops the zoom.
		if (a_displayType != null) {
			m_displayType = a_displayType;
		}
		resetDisplay();
	}

	public DisplayType getDisplayType() {
		return m_displayType;
	}

	@Override
	public void setImageDrawable(Drawable a_drawable) {
		super.setImageDrawable(a_drawable);
		// ImageView's constructor sets a layout's src before this class's fields exist.
		if (m_suppMatrix != null) {
			resetDisplay();
		}
	}

	@Override
	public void setImageResource(int a_resId) {
		super.setImageResource(a_resId);
		resetDisplay();
	}

	@Override
	protected void onLayout(boolean a_changed, int a_left, int a_top, int a_right, int a_bottom) {
		super.onLayout(a_changed, a_left, a_top, a_right, a_bottom);
		if (a_changed) {
			resetDisplay();
		}
	}

	/**
	 * The user's zoom, relative to the base placement.
	 */
	public float getScale() {
		// Reads only the x scale. zoomTo always scales both axes by the same factor, so this value
		// stands for both.
		m_suppMatrix.getValues(m_matrixValues);
		return m_matrixValues[Matrix.MSCALE_X];
	}

	/**
	 * Zooms to a_scale (kept within 1..MAX_ZOOM) around the view point (a_centerX, a_centerY).
	 */
	public void zoomTo(float a_scale, float a_centerX, float a_centerY) {
		// Example: a request for 6 at scale 2 clamps to 4, and postScale applies the ratio 2
		// around the centre point, since the supp matrix already holds 2.
		float l_scale = Math.max(1f, Math.min(a_scale, MAX_ZOOM));
		float l_delta = l_scale / getScale();
		m_suppMatrix.postScale(l_delta, l_delta, a_centerX, a_centerY);
		applyMatrix();
	}

	/**
	 * Pans by the given pixels, as far as the image edges allow.
	 */
	public void panBy(float a_dx, float a_dy) {
		// The move is applied in full, and applyMatrix then pulls it back to the image edges.
		m_suppMatrix.postTranslate(a_dx, a_dy);
		applyMatrix();
	}

	private void resetDisplay() {
		m_suppMatrix.reset();
		Drawable l_drawable = getDrawable();
		int l_viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int l_viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

		m_baseMatrix.reset();
		// Before layout, or with no drawable or no intrinsic size, the base stays identity.
		// onLayout runs this again once the view's size changes.
		if (l_drawable != null && l_viewWidth > 0 && l_viewHeight > 0
				&& l_drawable.getIntrinsicWidth() > 0 && l_drawable.getIntrinsicHeight() > 0) {
			float l_width = l_drawable.getIntrinsicWidth();
			float l_height = l_drawable.getIntrinsicHeight();
			// The smaller ratio makes the whole image fit. A 2000x1000 image in a 1000x1000 view
			// gives 0.5, which is 1000x500, moved 250 px down to centre it.
			float l_fit = Math.min(l_viewWidth / l_width, l_viewHeight / l_height);
			float l_scale = 1f;

			if (m_displayType == DisplayType.FIT_TO_SCREEN) {
				l_scale = l_fit;
			} else if (m_displayType == DisplayType.FIT_IF_BIGGER) {
				l_scale = Math.min(1f, l_fit);
			}

			m_baseMatrix.setScale(l_scale, l_scale);
			m_baseMatrix.postTranslate((l_viewWidth - l_width * l_scale) / 2f, (l_viewHeight - l_height * l_scale) / 2f);
		}
		applyMatrix();
	}

	/**
	 * Keeps the image centred on an axis where it is smaller than the view, and its edges at the
	 * view's edges where it is larger, then shows it.
	 */
	private void applyMatrix() {
		Drawable l_drawable = getDrawable();

		if (l_drawable != null) {
			// Maps the drawable's bounds through the combined matrix to find where the image would
			// land.
			m_displayMatrix.set(m_baseMatrix);
			m_displayMatrix.postConcat(m_suppMatrix);
			RectF l_rect = new RectF(0, 0, l_drawable.getIntrinsicWidth(), l_drawable.getIntrinsicHeight());
			m_displayMatrix.mapRect(l_rect);

			float l_viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
			float l_viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
			// The correction goes into the supp matrix, so later zooms and pans start from the
			// corrected position.
			m_suppMatrix.postTranslate(getCorrection(l_rect.left, l_rect.right, l_viewWidth),
					getCorrection(l_rect.top, l_rect.bottom, l_viewHeight));
		}

		// Rebuilt after the correction so the matrix that is set includes it.
		m_displayMatrix.set(m_baseMatrix);
		m_displayMatrix.postConcat(m_suppMatrix);
		setImageMatrix(m_displayMatrix);
	}

	private static float getCorrection(float a_start, float a_end, float a_viewSize) {
		float l_size = a_end - a_start;

		// Example with a 1000 px view: 100..600 is moved +150 to 250..750, 200..1400 is moved -200
		// to 0..1200, and -500..700 is moved +300 to -200..1000.
		if (l_size <= a_viewSize) {
			return (a_viewSize - l_size) / 2f - a_start;
		}
		if (a_start > 0) {
			return -a_start;
		}
		if (a_end < a_viewSize) {
			return a_viewSize - a_end;
		}
		return 0f;
	}
}
