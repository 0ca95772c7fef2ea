/*
 * Opens the image and video galleries from the home screen's News menu and follows each one to its
 * detail, full view or external player. openGallery fixes the layout through the theme's
 * gallerytype before the menu is used. shown and loaded poll AppRunner.waitFor until server text
 * or server bitmaps appear, so every check waits for data rather than for the first draw. Type 0
 * yields the horizontal list screens and type 1 the vertical ones.
 */
package com.obrivel.screens.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obrivel.AppRunner;
import com.obrivel.MobApplication;
import com.obrivel.kafkas.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The galleries from the app's start: both layouts (theme gallerytype), images from the server,
 * the full view, the tabs, the videos and the empty state.
 */
public class GalleryTest extends AppRunner {

	/** Starts the app and opens the gallery from the menu, in the layout of a_galleryType. */
	private static Activity openGallery(int a_galleryType) throws Exception {
		Activity l_home = AppRunner.start();
		// Set before the gallery opens, so the list screen comes up in that layout.
		MobApplication.Instance().getAppTheme().setGallerytype(a_galleryType);
		AppRunner.find(l_home, "News").performClick();
		Activity l_menu = AppRunner.next(3000);
		AppRunner.find(l_menu, "Gallery").performClick();
		return shown(AppRunner.next(3000), "Harbour");
	}

	/** a_screen once a_text shows on it (its data came from the server). */
	private static Activity shown(final Activity a_screen, final String a_text) throws Exception {
		assertTrue(a_text, AppRunner.waitFor(() -> AppRunner.find(a_screen, a_text) != null));
		return a_screen;
	}

	/** Taps the tile titled a_title (its button lies over the image). */
	private static void tapTile(Activity a_screen, String a_title) {
		((View) AppRunner.find(a_screen, a_title).getParent()).findViewById(R.id.ImageGallerySquareListCellButton).performClick();
	}

	/** True once a_view shows a bitmap loaded from the server (the served PNGs are 12 x 8). */
	private static boolean loaded(ImageView a_view) {
		// A width of 12 separates a served image from any other bitmap shown before it loads.
		return a_view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) a_view.getDrawable()).getBitmap().getWidth() == 12;
	}

	@Test
	public void horizontalImageGalleryOpensDetailAndFullViewAndKeepsThePosition() throws Exception {
		Activity l_list = openGallery(0);
		assertEquals(ImageGalleryHorzListScreen.class, l_list.getClass());
		// Both galleries must be listed before a tile is tapped.
		shown(l_list, "Opening night");
		tapTile(l_list, "Harbour");

		final Activity l_detail = shown(AppRunner.next(3000), "The pier");
		ViewPager l_pager = (ViewPager) l_detail.findViewById(R.id.DetailImageGalleryViewPager);
		// The Harbour gallery holds three images, so the large pager and the thumbnail strip each
		// have three.
		assertEquals(3, l_pager.getAdapter().getCount());
		assertEquals(3, ((ViewGroup) l_detail.findViewById(R.id.ImageGalleryScreenSmallScrollerContainer)).getChildCount());
		assertTrue(AppRunner.waitFor(() -> loaded((ImageView) l_detail.findViewById(R.id.ImageGalleryLargeScrollerCellImage))));

		l_detail.findViewById(R.id.ImageGalleryLargeScrollerCellButton).performClick();
		final Activity l_full = AppRunner.next(3000);
		assertEquals(ImageGalleryFullViewScreen.class, l_full.getClass());
		ViewPager l_fullPager = (ViewPager) l_full.findViewById(R.id.fullImageViewPager);
		assertEquals(3, l_fullPager.getAdapter().getCount());
		assertTrue(AppRunner.waitFor(() -> loaded((ImageView) l_full.findViewById(R.id.ImageGalleryFullViewScreenImage))));

		// The person swipes to the last image and goes back: the detail screen shows that one.
		l_fullPager.setCurrentItem(2);
		// The detail screen's pause and resume are called by hand around onBackPressed. The detail
		// therefore resumes after the full view closes, and it must take up index 2 and show the
		// third image's title.
		Instrumentation l_instrumentation = new Instrumentation();
		l_instrumentation.callActivityOnPause(l_detail);
		l_full.onBackPressed();
		l_instrumentation.callActivityOnResume(l_detail);
		assertEquals(2, l_pager.getCurrentItem());
		shown(l_detail, "Lighthouse");
		l_detail.findViewById(R.id.ImageGalleryLargeScrollerCellButton).performClick();
		Activity l_again = AppRunner.next(3000);
		assertEquals(ImageGalleryFullViewScreen.class, l_again.getClass());

		// Turned: the rebuilt pages show their images, not the placeholder.
		l_again.recreate();
		// recreate builds a new instance, and idling the main looper lets it finish. The app's
		// current screen must then be that new instance, with its image loaded again.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		final Activity l_turned = MobApplication.Instance().getCurrentScreen();
		assertTrue(l_turned != l_again);
		assertTrue(AppRunner.waitFor(() -> loaded((ImageView) l_turned.findViewById(R.id.ImageGalleryFullViewScreenImage))));
	}

	@Test
	public void tabsSwitchToVideosWhoseVideoOpensInTheSystemViewer() throws Exception {
		Activity l_images = openGallery(0);
		AppRunner.find(l_images, "Videos").performClick();
		// The Videos tab opens the video gallery list in the same horizontal layout.
		Activity l_galleries = shown(AppRunner.next(3000), "Tours");
		assertEquals(VideoGalleryHorzListScreen.class, l_galleries.getClass());
		shown(l_galleries, "Interviews");

		tapTile(l_galleries, "Tours");
		Activity l_videos = shown(AppRunner.next(3000), "Old town walk");
		tapTile(shown(l_videos, "River cruise"), "River cruise");
		// Tapping a video opens no app screen: the next started activity is an ACTION_VIEW intent
		// carrying the video's address.
		Intent l_intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, l_intent.getAction());
		assertEquals("https://video.example.com/river.mp4", l_intent.getDataString());

		// The Images tab on the video list leads back to the horizontal image galleries.
		AppRunner.find(l_videos, "Images").performClick();
		assertEquals(ImageGalleryHorzListScreen.class, shown(AppRunner.next(3000), "Harbour").getClass());
	}

	@Test
	public void verticalListsOpenGalleriesAndEmptyOnesShowTheirEmptyState() throws Exception {
		Activity l_images = openGallery(1);
		assertEquals(ImageGalleryVertListScreen.class, l_images.getClass());
		// In the vertical layout a row is clicked through AppRunner.click. The Opening night
		// gallery has no images, so its detail shows str_gallery_noitems.
		AppRunner.click(AppRunner.find(l_images, "Opening night"));
		Activity l_detail = AppRunner.next(3000);
		assertEquals(ImageGalleryHorzDetailScreen.class, l_detail.getClass());
		shown(l_detail, l_detail.getString(R.string.str_gallery_noitems));

		AppRunner.find(l_images, "Videos").performClick();
		Activity l_videos = shown(AppRunner.next(3000), "Tours");
		assertEquals(VideoGalleryVertListScreen.class, l_videos.getClass());
		AppRunner.click(AppRunner.find(l_videos, "Interviews"));
		// An empty video gallery shows str_nodata instead.
		shown(AppRunner.next(3000), l_videos.getString(R.string.str_nodata));
	}
}
