/*
 * Loads images from URLs into ImageViews without blocking the UI thread. The public call tags the
 * view with its URL and shows a cached bitmap or the default. Otherwise it queues download on a
 * small thread pool, and the result is posted back to the main looper through one shared Handler.
 * There the bitmap is cached and set only if the view's tag still matches. The cache, pool and
 * handler are static and shared by every caller.
 */
package com.obrivel.urlimageviewhelper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.obrivel.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows an image from a URL in an ImageView: the default drawable at once, then the downloaded
 * bitmap, set on the UI thread only if the view still asks for that URL (its tag). On failure the
 * default stays. Downloaded bitmaps are kept in a small in-memory cache.
 */
public final class UrlImageViewHelper {
	/**
	 * The cache is measured in bitmap bytes, not entries; one 1024×768 ARGB_8888 bitmap takes
	 * 1024·768·4 = 3 MiB, so about two such bitmaps fit.
	 */
	private static final int CACHE_BYTES = 8 * 1024 * 1024;
	private static final int TIMEOUT_MS = 15000;
	private static final int MAX_SIDE = 2048;

	/**
	 * At most three downloads run at once; the others wait in the pool's queue.
	 */
	private static final ExecutorService m_executor = Executors.newFixedThreadPool(3);
	private static final LruCache<String, Bitmap> m_cache = new LruCache<String, Bitmap>(CACHE_BYTES) {
		@Override
		protected int sizeOf(String a_key, Bitmap a_value) {
			return a_value.getByteCount();
		}
	};
	private static Handler m_handler = null;

	private UrlImageViewHelper() {
	}

	public static void setUrlDrawable(ImageView a_view, String a_url) {
		setUrlDrawable(a_view, a_url, 0, null);
	}

	public static void setUrlDrawable(ImageView a_view, String a_url, int a_defaultResource) {
		setUrlDrawable(a_view, a_url, a_defaultResource, null);
	}

	/**
	 * Call on the UI thread. A default resource of 0 shows nothing until the image arrives; a null
	 * scale type leaves the view's own.
	 */
	public static void setUrlDrawable(final ImageView a_view, final String a_url, int a_defaultResource, ImageView.ScaleType a_scaleType) {
		if (a_view == null) {
			return;
		}

		if (a_scaleType != null) {
			a_view.setScaleType(a_scaleType);
		}

		// The tag marks the URL the view wants now; a later call on the same view replaces it, and
		// a pending download for the old URL then skips the view.
		a_view.setTag(a_url);

		Bitmap l_cached = (a_url == null) ? null : m_cache.get(a_url);
		// A cache hit is shown at once, and neither the default resource nor a download is used.
		if (l_cached != null) {
			a_view.setImageBitmap(l_cached);
			return;
		}

		if (a_defaultResource != 0) {
			a_view.setImageResource(a_defaultResource);
		} else {
			a_view.setImageDrawable(null);
		}

		// A null or blank URL leaves only the default showing.
		if (a_url == null || a_url.trim().length() == 0) {
			return;
		}

		final Handler l_handler = getHandler();
		m_executor.execute(new Runnable() {
			@Override
			public void run() {
				// This runs on a pool thread; a failed download gives null, and the default stays.
				final Bitmap l_bitmap = download(a_url);

				if (l_bitmap == null) {
					return;
				}

				// Cache and view are touched on the main thread, as Android views must be.
				l_handler.post(new Runnable() {
					@Override
					public void run() {
						// The bitmap is cached even when the view has moved on, so a later request
						// for that URL is a hit.
						m_cache.put(a_url, l_bitmap);
						// A recycled view now tagged with another URL is left alone, so a slow
						// older download cannot overwrite a newer image.
						if (a_url.equals(a_view.getTag())) {
							a_view.setImageBitmap(l_bitmap);
						}
					}
				});
			}
		});
	}

	/**
	 * Synchronized so concurrent first calls create one handler only.
	 */
	private static synchronized Handler getHandler() {
		if (m_handler == null) {
			m_handler = new Handler(Looper.getMainLooper());
		}
		return m_handler;
	}

	/**
	 * The decoded image, scaled down by powers of two to at most MAX_SIDE pixels a side, or null.
	 */
	private static Bitmap download(String a_url) {
		URLConnection l_connection = null;

		try {
			l_connection = new URL(a_url).openConnection();
			l_connection.setConnectTimeout(TIMEOUT_MS);
			l_connection.setReadTimeout(TIMEOUT_MS);

			if (l_connection instanceof HttpURLConnection) {
				int l_status = ((HttpURLConnection) l_connection).getResponseCode();
				// Only 200 counts as success; redirects and errors give null.
				if (l_status != HttpURLConnection.HTTP_OK) {
					Logger.Instance().warning("UrlImageViewHelper -> HTTP " + l_status + " for " + a_url);
					return null;
				}
			}

			byte[] l_bytes;
			InputStream l_input = l_connection.getInputStream();
			try {
				ByteArrayOutputStream l_output = new ByteArrayOutputStream();
				byte[] l_buffer = new byte[8192];
				int l_read;
				while ((l_read = l_input.read(l_buffer)) != -1) {
					l_output.write(l_buffer, 0, l_read);
				}
				l_bytes = l_output.toByteArray();
			} finally {
				l_input.close();
			}

			BitmapFactory.Options l_options = new BitmapFactory.Options();
			l_options.inJustDecodeBounds = true;
			// This first pass reads only the dimensions and allocates no pixels.
			BitmapFactory.decodeByteArray(l_bytes, 0, l_bytes.length, l_options);

			int l_sampleSize = 1;
			// The factor doubles until both sides fit; a 5000×3000 image goes 1, 2, 4 and decodes
			// at 1250×750. Bytes that are not an image give -1 sides, so the factor stays 1 and
			// the decode below returns null.
			while (l_options.outWidth / l_sampleSize > MAX_SIDE || l_options.outHeight / l_sampleSize > MAX_SIDE) {
				l_sampleSize *= 2;
			}

			l_options = new BitmapFactory.Options();
			l_options.inSampleSize = l_sampleSize;
			// A fresh Options object drops inJustDecodeBounds, so this pass returns pixels.
			Bitmap l_bitmap = BitmapFactory.decodeByteArray(l_bytes, 0, l_bytes.length, l_options);

			if (l_bitmap == null) {
				Logger.Instance().warning("UrlImageViewHelper -> not an image: " + a_url);
			}
			return l_bitmap;
		} catch (Exception e) {
			Logger.Instance().error("UrlImageViewHelper -> error loading " + a_url, e);
			return null;
		} finally {
			if (l_connection instanceof HttpURLConnection) {
				((HttpURLConnection) l_connection).disconnect();
			}
		}
	}
}
