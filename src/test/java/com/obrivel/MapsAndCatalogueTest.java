/*
 * Exercises the interior map, product catalogue and map screens against the content server,
 * reading list rows through their adapters instead of the laid-out screen. The open helper starts
 * the app and opens an "Information" item, and openBooks goes on into the catalogue's first group.
 * row builds a fresh view for one position, and names joins one view's visible texts across all
 * rows. Several tests copy the server's data with AppRunner.copyOfData, change the catalogue
 * database with SQL and call restartServer before the app starts, so the app downloads the altered
 * data. Favourites and notes must survive AppRunner.reset.
 */
package com.obrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obrivel.client.client;
import com.obrivel.entities.ProductCatalogueItemEntity;
import com.obrivel.kafkas.R;
import com.obrivel.screens.custompages.CustomPageScreen;
import com.obrivel.screens.interiormap.InteriorMapScreen;
import com.obrivel.screens.map.MapScreen;
import com.obrivel.screens.productcatalogue.ItemAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The interior map, the product catalogue and the map, opened from the home screen's
 * "Information" menu.
 */
public class MapsAndCatalogueTest extends AppRunner {

	@Test
	public void interiorMapSwitchesLevelAndSortAndShowsPointDetail() throws Exception {
		InteriorMapScreen l_screen = (InteriorMapScreen) open("Floor plan");
		ListView l_list = (ListView) l_screen.findViewById(R.id.InteriorMapScreenList);
		// The adapter is set only once the map data has loaded, so the test waits for it before
		// reading rows.
		assertTrue(AppRunner.waitFor(() -> l_list.getAdapter() != null));
		LinearLayout l_levels = (LinearLayout) l_screen.findViewById(R.id.InteriorMapScreenLevels);
		// There is one child view per level, and the data has two levels.
		assertEquals(2, l_levels.getChildCount());
		// names puts a space after every title, which is why each expected string ends in a space.
		assertEquals("Bakery Bookshop Pharmacy ", names(l_list, R.id.MapPointCellTitle));

		l_screen.findViewById(R.id.InteriorMapScreenSortButton).performClick();
		// The sort button switches the list to category order, so the rows are reordered and group
		// titles appear.
		assertTrue(l_screen.isSortedByCategory());
		assertEquals("Bakery Pharmacy Bookshop ", names(l_list, R.id.MapPointCellTitle));
		// names counts only visible views, so three group titles mean that each of these three
		// points starts its own category group.
		assertEquals("Food Service Shop ", names(l_list, R.id.MapPointCellGroupTitle));

		l_levels.getChildAt(1).performClick();
		// Switching level reloads the list with that level's two points; the test waits for the
		// count because the reload finishes later.
		assertTrue(AppRunner.waitFor(() -> l_list.getAdapter() != null && l_list.getAdapter().getCount() == 2));
		assertEquals("Cafe Cinema ", names(l_list, R.id.MapPointCellTitle));

		l_levels.getChildAt(0).performClick();
		assertTrue(AppRunner.waitFor(() -> l_list.getAdapter() != null && l_list.getAdapter().getCount() == 3));
		// Tapping a row's layout shows the point's detail on the same screen, so describe now
		// includes its text and phone number.
		row(l_list, 0).findViewById(R.id.MapPointCellLayout).performClick();
		String l_shown = AppRunner.describe(l_screen);
		assertTrue(l_shown, l_shown.contains("Fresh bread every morning") && l_shown.contains("555-0101"));

		l_screen.findViewById(R.id.MapPointDetailPhoneIcon).performClick();
		// The phone icon starts a dial intent, which Robolectric records as the next started
		// activity.
		Intent l_dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, l_dial.getAction());
		l_screen.findViewById(R.id.MapPointDetailViewMoreButton).performClick();
		// "View more" leaves the map for a custom page.
		assertEquals(CustomPageScreen.class, AppRunner.next(3000).getClass());
	}

	@Test
	public void catalogueKeepsFavouriteAndNoteAfterRestartAndOpensLinkedPoint() throws Exception {
		ListView l_list = openBooks();
		ProductCatalogueItemEntity l_guide = (ProductCatalogueItemEntity) l_list.getAdapter().getItem(0);
		assertEquals("Travel guide", l_guide.getName());
		// Marks the first book as a favourite; this is checked again after the restart.
		row(l_list, 0).findViewById(R.id.ProductCatalogueItemFavIcon).performClick();

		FragmentActivity l_screen = (FragmentActivity) l_list.getContext();
		row(l_list, 0).findViewById(R.id.ProductCatalogueItemCell).performClick();
		assertTrue(l_screen.findViewById(R.id.ProductCatalogueScreenDetail).isShown());
		l_screen.findViewById(R.id.ProductCatalogueScreenNotesButton).performClick();
		// The notes dialog is a DialogFragment added later, so the test waits until its "notes"
		// tag can be found before using it.
		AppRunner.waitFor(() -> l_screen.getSupportFragmentManager().findFragmentByTag("notes") != null);
		DialogFragment l_dialog = (DialogFragment) l_screen.getSupportFragmentManager().findFragmentByTag("notes");
		((EditText) l_dialog.getDialog().findViewById(R.id.details_dialog_edittext)).setText("Gift for Ann");
		l_dialog.getDialog().findViewById(R.id.details_dialog_button).performClick();
		// The wait ends once the entity taken from the adapter reports that it has a note.
		AppRunner.waitFor(() -> l_guide.hasNotes());

		// After reset the catalogue is loaded again, so the favourite and the note must come from
		// stored data.
		AppRunner.reset();
		ListView l_again = openBooks();
		ProductCatalogueItemEntity l_reloaded = (ProductCatalogueItemEntity) l_again.getAdapter().getItem(0);
		assertTrue(l_reloaded.getIsFavorite());
		assertEquals("Gift for Ann", l_reloaded.getNotes());

		// The second book is linked to an interior map point, so tapping it opens the interior map
		// with that point's detail shown.
		row(l_again, 1).findViewById(R.id.ProductCatalogueItemCell).performClick();
		Activity l_map = AppRunner.next(3000);
		assertEquals(InteriorMapScreen.class, l_map.getClass());
		assertTrue(AppRunner.waitFor(() -> l_map.findViewById(R.id.InteriorMapScreenDetail).isShown()));
		assertEquals("Bookshop", ((TextView) l_map.findViewById(R.id.MapPointDetailTitle)).getText().toString());
	}

	@Test
	public void catalogueFiltersProductsByTheValuesOfItsOtherGroup() throws Exception {
		ListView l_list = openBooks();
		FragmentActivity l_screen = (FragmentActivity) l_list.getContext();
		// The first nav bar button is the filter button.
		ImageButton l_button = (ImageButton) ((ViewGroup) l_screen.findViewById(R.id.BaseScreenNavBarButtons)).getChildAt(0);
		assertTrue(l_button.isShown());

		ListView l_rows = openFilters(l_button);
		// The dialog lists the group title first and then its values, so row 2 is the second
		// value.
		assertEquals("Format Digital Paper ", names(l_rows, R.id.customDialogEntityTitle));
		row(l_rows, 2).findViewById(R.id.customDialogEntityHolder).performClick();
		applyFilters(l_screen);
		// Only the books with the ticked value stay, which is two of the three.
		assertTrue(AppRunner.waitFor(() -> l_list.getAdapter() != null && l_list.getAdapter().getCount() == 2));
		assertEquals("Cookbook", ((ProductCatalogueItemEntity) l_list.getAdapter().getItem(1)).getName());
		// getCreatedFromResId tells which drawable the button now shows; the selected icon marks
		// an active filter.
		assertEquals(R.drawable.icon_filter_selected, shadowOf(l_button.getDrawable()).getCreatedFromResId());

		// The choice stays ticked; clearing it shows all the books, and Back gives the choice again.
		CheckBox l_paper = (CheckBox) row(openFilters(l_button), 2).findViewById(R.id.customDialogEnityCheckBox);
		assertTrue(l_paper.isChecked());
		l_paper.setChecked(false);
		applyFilters(l_screen);
		assertTrue(AppRunner.waitFor(() -> l_list.getAdapter() != null && l_list.getAdapter().getCount() == 3));
		l_screen.onBackPressed();
		// The list returns to two books, so Back restores the earlier filter before it does
		// anything else.
		assertTrue(AppRunner.waitFor(() -> l_list.getAdapter() != null && l_list.getAdapter().getCount() == 2));

		// A list whose database hides the filter icon.
		File l_data = AppRunner.copyOfData();
		File l_db = new File(l_data, "files/cdb_YOUR_APP_ID_1.db");
		// The files folder may not exist in the copy, so it is created before the copy.
		l_db.getParentFile().mkdir();
		Files.copy(new File("stubs/server/data/files/cdb_YOUR_APP_ID_1.db").toPath(), l_db.toPath());
		SQLiteDatabase l_sql = SQLiteDatabase.openDatabase(l_db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// Turns the filter icon flag off for every list.
		l_sql.execSQL("UPDATE cataloguelists SET showsfiltersicon = 0");
		l_sql.close();
		restartServer(l_data);
		AppRunner.reset();
		Activity l_plain = (Activity) openBooks().getContext();
		// Slot 0 holds the filter button, and GONE means it takes no room in the nav bar.
		assertEquals(View.GONE, ((ViewGroup) l_plain.findViewById(R.id.BaseScreenNavBarButtons)).getChildAt(0).getVisibility());
	}

	@Test
	public void bigImageListRowsReusedShowTheirOwnArrowAndImage() throws Exception {
		// The catalogue's list shown with big images: the guide has one, the atlas only a thumbnail
		// and no detail.
		File l_data = AppRunner.copyOfData();
		File l_db = new File(l_data, "files/cdb_YOUR_APP_ID_1.db");
		l_db.getParentFile().mkdir();
		Files.copy(new File("stubs/server/data/files/cdb_YOUR_APP_ID_1.db").toPath(), l_db.toPath());
		// The image is placed among the served files so that its URL resolves on the restarted
		// server.
		Files.copy(new File("stubs/server/data/files/gallery/red.png").toPath(), new File(l_data, "files/red.png").toPath());
		restartServer(l_data);
		String l_url = client.SERVER_URL + "files/red.png";
		SQLiteDatabase l_sql = SQLiteDatabase.openDatabase(l_db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		l_sql.execSQL("UPDATE cataloguelists SET listtype = 1");
		// Item 1 gets both a thumbnail and a full image. Item 2 gets only a thumbnail and
		// FKInteriorMapPoint 0, and the test expects its row to have no arrow.
		l_sql.execSQL("UPDATE catalogueitems SET imagethumburl = ?, imageurl = ? WHERE id = 1", new Object[] { l_url, l_url });
		l_sql.execSQL("UPDATE catalogueitems SET imagethumburl = ?, FKInteriorMapPoint = 0 WHERE id = 2", new Object[] { l_url });
		l_sql.close();

		ListView l_list = openBooks();
		View l_row = row(l_list, 0);
		ImageView l_image = (ImageView) l_row.findViewById(R.id.ProductItemImage);
		// The image loads after the row is built, so the test waits for a drawable before reusing
		// the row.
		assertTrue(AppRunner.waitFor(() -> l_image.getDrawable() != null));
		assertEquals("City atlas", ((ProductCatalogueItemEntity) l_list.getAdapter().getItem(1)).getName());
		// Passing l_row as convertView makes the adapter reuse the guide's row for the atlas. The
		// assertions check that the old image is cleared and the arrow is hidden instead of
		// carried over.
		l_list.getAdapter().getView(1, l_row, l_list);
		assertNull(l_image.getDrawable());
		assertEquals(View.GONE, l_row.findViewById(R.id.ProductCatalogueArrowCont).getVisibility());
		// Reusing the same row for the guide again brings the arrow back, so visibility is set on
		// every bind and not only once.
		l_list.getAdapter().getView(0, l_row, l_list);
		assertEquals(View.VISIBLE, l_row.findViewById(R.id.ProductCatalogueArrowCont).getVisibility());
	}

	@Test
	public void mapListsItsPointsWithTheLinkedOneFirst() throws Exception {
		ListView l_books = openBooks();
		// The third book is linked to a map point, so tapping it opens MapScreen.
		row(l_books, 2).findViewById(R.id.ProductCatalogueItemCell).performClick();
		Activity l_screen = AppRunner.next(3000);
		assertEquals(MapScreen.class, l_screen.getClass());
		ListView l_list = (ListView) l_screen.findViewById(R.id.VerticalListScreenList);
		assertTrue(AppRunner.waitFor(() -> l_list.getAdapter() != null && l_list.getAdapter().getCount() == 3));
		// By the test's name, the point linked from the book heads the list, followed by the other
		// points.
		assertEquals("Farmers market Market hall Old town hall ", names(l_list, R.id.MapListCellTitle));
		String l_shown = AppRunner.describe(l_screen);
		assertTrue(l_shown, l_shown.contains("Town centre") && l_shown.contains("Saturdays only"));
	}

	@Test
	public void missingDatabaseFileShowsLoadError() throws Exception {
		// The shipped data without its files: the server has no database to give.
		restartServer(AppRunner.copyOfData());

		Activity l_screen = open("Floor plan");
		// The failure shows as a toast, which is compared with the resource string in the screen's
		// language.
		assertTrue(AppRunner.waitFor(() -> l_screen.getString(R.string.str_loaddataerror).equals(ShadowToast.getTextOfLatestToast())));
	}

	// Starts the app and opens the "Information" menu's item a_item.
	private static Activity open(String a_item) throws Exception {
		AppRunner.click(AppRunner.start(), "Information");
		// Each step waits up to three seconds for the next screen to open.
		AppRunner.click(AppRunner.next(3000), a_item);
		return AppRunner.next(3000);
	}

	// Opens the catalogue and its "Books" group; returns the list of the books.
	private static ListView openBooks() throws Exception {
		Activity l_screen = open("Catalogue");
		ListView l_list = (ListView) l_screen.findViewById(R.id.ProductCatalogueScreenList);
		assertTrue(AppRunner.waitFor(() -> l_list.getAdapter() != null));
		// The catalogue first lists its groups; tapping the first group swaps the same list's
		// adapter to an ItemAdapter, and the test waits for that switch.
		assertEquals("Books Food ", names(l_list, R.id.ProductCatalogueGroupTitleText));
		row(l_list, 0).findViewById(R.id.ProductCatalogueGroupCell).performClick();
		assertTrue(AppRunner.waitFor(() -> l_list.getAdapter() instanceof ItemAdapter));
		return l_list;
	}

	// Taps the filter button; returns the rows of the filter dialog.
	private static ListView openFilters(View a_button) throws Exception {
		FragmentActivity l_screen = (FragmentActivity) a_button.getContext();
		a_button.performClick();
		// If the fragment never appears, the lookup on the next line fails.
		AppRunner.waitFor(() -> l_screen.getSupportFragmentManager().findFragmentByTag("filters") != null);
		return (ListView) ((DialogFragment) l_screen.getSupportFragmentManager().findFragmentByTag("filters")).getDialog().findViewById(R.id.simpleListView);
	}

	private static void applyFilters(FragmentActivity a_screen) {
		DialogFragment l_dialog = (DialogFragment) a_screen.getSupportFragmentManager().findFragmentByTag("filters");
		((AlertDialog) l_dialog.getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
	}

	private static View row(ListView a_list, int a_position) {
		// A null convertView makes the adapter inflate a new row on each call, so these rows are
		// separate from the ones the list shows.
		return a_list.getAdapter().getView(a_position, null, a_list);
	}

	// The visible texts of the view a_id in each row, each followed by a space.
	private static String names(ListView a_list, int a_id) {
		StringBuilder l_names = new StringBuilder();
		for (int i = 0; i < a_list.getAdapter().getCount(); i++) {
			View l_view = row(a_list, i).findViewById(a_id);
			// Rows that hide the view add nothing to the result.
			if (l_view.getVisibility() == View.VISIBLE) {
				l_names.append(((TextView) l_view).getText()).append(' ');
			}
		}
		return l_names.toString();
	}
}
