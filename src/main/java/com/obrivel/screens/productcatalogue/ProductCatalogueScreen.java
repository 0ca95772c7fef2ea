/*
 * Drives one product catalogue list as a small state machine. m_state holds the current mode (one
 * group's values or the products), each group's chosen value, the filters, the favourites-only
 * flag, the shown product and the title. m_previousStates is the stack that onBackPressed pops.
 * The first loadData opens the catalogue database and the user-actions database, which stay open
 * until onDestroy, and each loadData fills m_entities for the current mode, which setupWidgets
 * shows with GroupAdapter or ItemAdapter. Choosing a value, opening a product or applying filters
 * first pushes the state, then changes a copy.
 */
package com.obrivel.screens.productcatalogue;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.controls.JWebView;
import com.obrivel.controls.NavBarImageButton;
import com.obrivel.dialogs.CustomListDialog;
import com.obrivel.entities.DialogItemEntity;
import com.obrivel.entities.InteriorMapPoint;
import com.obrivel.entities.ProductCatalogueEntity;
import com.obrivel.entities.ProductCatalogueGroupEntity;
import com.obrivel.entities.ProductCatalogueItemEntity;
import com.obrivel.entities.ProductCatalogueListEntity;
import com.obrivel.entities.XmlClass;
import com.obrivel.enums.DisplayMode;
import com.obrivel.enums.ProductCatologListType;
import com.obrivel.enums.UIButtonSize;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseListScreen;
import com.obrivel.screens.interiormap.InteriorMapScreen;
import com.obrivel.utils.Constants;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A product catalogue list (parameter APP_PRODUCT_CATALOGUE_LIST_ID): the values of each of the
 * list's groups in turn (a group with a default value is skipped), then the products of the chosen
 * values, and a product's HTML detail with its favourite and notes. Each step saves the state
 * before it, which Back restores. A list with the filter icon filters its products by the values of
 * the catalogue's other groups. The catalogue's database comes from the server; favourites and
 * notes stay on the device (UserActionsDatabase).
 */
public class ProductCatalogueScreen extends BaseListScreen<XmlClass, LinearLayout> implements ProductDetailsNotesDialog.OnCompleteListener, CustomListDialog.CustomListNoticeDialogListener
{
	/**
	 * The id of the catalogue found by list id; it is used in the database file name and in every
	 * product and filter query.
	 */
	private int m_catalogueId = 0;
	private UserActionsDatabase m_actionsDb = null;
	/**
	 * Stays null until a first load fully succeeds, and while it is null loadData runs the setup.
	 */
	private ProductCatalogueLocalDatabase m_db = null;
	private ProductCatalogueListEntity m_list = null;
	/**
	 * The current state. saveStateForBack pushes this object and replaces it with a copy, so later
	 * changes go to the copy.
	 */
	private ProductCatalogSaveState m_state = new ProductCatalogSaveState();
	/**
	 * The Back stack: onBackPressed takes the last entry, and falls back to the activity's own
	 * Back when the stack is empty.
	 */
	private List<ProductCatalogSaveState> m_previousStates = new ArrayList<ProductCatalogSaveState>();
	private List<XmlClass> m_entities = new ArrayList<XmlClass>();
	/**
	 * Created in getNavbarButtons; setupWidgets, clearWidgets and showProductDetail all assume it
	 * already exists.
	 */
	private NavBarImageButton m_filterButton = null;

	@Override
	public int getBaseObrivelLayoutResourceId()
	{
		return R.layout.productcataloguescreen;
	}

	@Override
	protected void initializeScreenAfterCreatedView()
	{
		findViewById(R.id.ProductCatalogueScreenFavButton).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View a_view)
			{
				// Works on the product in the detail view, so m_state must be showing one; the fav
				// and notes icons are then redrawn from it.
				m_state.getShowingProduct().toggleIsFavorite();
				updateDetailIcons();
			}
		});
		findViewById(R.id.ProductCatalogueScreenNotesButton).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View a_view)
			{
				ProductDetailsNotesDialog l_dialog = new ProductDetailsNotesDialog();
				// The dialog gets the shown product, and onComplete redraws the icons when the
				// dialog reports back.
				l_dialog.setData(m_state.getShowingProduct());
				l_dialog.show(getSupportFragmentManager(), "notes");
			}
		});

		super.initializeScreenAfterCreatedView();
	}

	// The filter button, shown by setupWidgets while the products of a list with the filter icon
	// are shown.
	@Override
	protected List<Object> getNavbarButtons()
	{
		m_filterButton = new NavBarImageButton(this, UIButtonSize.UIBSize_Small, "icon_filter");
		m_filterButton.setVisibility(View.GONE);
		m_filterButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View a_view)
			{
				showFiltersDialog();
			}
		});
		List<Object> l_buttons = new ArrayList<Object>();
		l_buttons.add(m_filterButton);
		return l_buttons;
	}

	/**
	 * Opens the catalogue's database on the first load (downloading it from the server), then
	 * loads the group values or the products of the current mode.
	 */
	@Override
	protected boolean loadData()
	{
		try
		{
			if (m_db == null)
			{
				int l_listId = Utils.safeConvertToInt(getHistoryItem().getPageParameters().get(Constants.APP_PRODUCT_CATALOGUE_LIST_ID));
				List<ProductCatalogueEntity> l_catalogues = MobApplication.Instance().getDataProvider().fetchList(ProductCatalogueEntity.class, "listid", l_listId);
				// A list id with no catalogue, or a database without that list, fails the load. In
				// the second case the opened database is closed and m_db stays null, so the next
				// load repeats this setup.
				if (l_catalogues.isEmpty())
					return false;

				m_catalogueId = l_catalogues.get(0).getId();
				// The name that ProductCatalogueLocalDatabase.getDataBaseFullPath looks for.
				MobApplication.Instance().getDataProvider().downloadDatabaseFile(String.format(Locale.US, "cdb_%s_%d.db", MobApplication.Instance().getAppId(), m_catalogueId));
				m_actionsDb = new UserActionsDatabase(this);
				ProductCatalogueLocalDatabase l_db = new ProductCatalogueLocalDatabase(this, ProductCatalogueLocalDatabase.getDataBaseFullPath(m_catalogueId), m_actionsDb);
				m_list = l_db.getProductCatalogueListById(l_listId);
				if (m_list == null)
				{
					l_db.close();
					return false;
				}
				m_db = l_db;

				m_state.setShowsOnlyFavorites(m_list.getShowsOnlyFavorites());
				m_state.setCurrentMode(getNextMode(null));
				m_state.setTempTitle(m_list.getName());
			}

			List<XmlClass> l_entities;
			if (m_state.getCurrentMode() == DisplayMode.SHOW_PRODUCTS)
			{
				// The chosen values are copied into m_list, which getProducts receives together
				// with the filter ids.
				m_list.setFirstGroupSelectedValueId(m_state.getCurrentFirstGroupSelectedValue());
				m_list.setSecondGroupSelectedValueId(m_state.getCurrentSecondGroupSelectedValue());
				m_list.setThirdGroupSelectedValueId(m_state.getCurrentThirdGroupSelectedValue());
				// Filters are loaded once per state: null means not loaded yet, while an empty
				// list means the catalogue has none. A copy made by saveStateForBack starts with
				// null, so its filters come fresh from the database.
				if (m_list.showsFiltersIcon() && m_state.getCurrentFilters() == null)
					m_state.setCurrentFilters(loadFilters());
				l_entities = m_db.getProducts(m_catalogueId, m_list, getSelectedFilterIds(1), getSelectedFilterIds(2), getSelectedFilterIds(3));
				// Favourites-only keeps just the products marked favourite, in their order.
				if (l_entities != null && m_state.isShowsOnlyFavarites())
				{
					List<XmlClass> l_favorites = new ArrayList<XmlClass>();
					for (XmlClass l_entity : l_entities)
					{
						if (((ProductCatalogueItemEntity)l_entity).getIsFavorite())
							l_favorites.add(l_entity);
					}
					l_entities = l_favorites;
				}
			}
			else
			{
				l_entities = m_db.getGroupItemsForGroup(getGroupId(m_state.getCurrentMode()));
			}

			// A null from either query fails the load; an empty list still counts as a success.
			if (l_entities == null)
				return false;

			m_entities = l_entities;
			return true;
		}
		catch (Exception a_ex)
		{
			Logger.Instance().error("ProductCatalogueScreen -> loadData error", a_ex);
			return false;
		}
	}

	@Override
	protected List<XmlClass> getEntities()
	{
		return m_entities;
	}

	@Override
	protected void setupWidgets()
	{
		((TextView)findViewById(R.id.ProductCatalogueScreenTitle)).setText(m_state.getTempTitle());

		ListView l_list = (ListView)findViewById(R.id.ProductCatalogueScreenList);
		if (m_state.getCurrentMode() == DisplayMode.SHOW_PRODUCTS)
		{
			ProductCatologListType l_type = m_list.getCatalogListType();
			l_list.setAdapter(new ItemAdapter(this, R.layout.productcatalogueitemcell, m_entities, l_type, m_list.showsFavoriteIcon(), l_type == ProductCatologListType.BIG_IMAGE_CATALOG));
			if (m_list.showsFiltersIcon())
			{
				// The selected image shows when any group has a chosen value. Example: "" + "4,9"
				// + "" is not empty.
				boolean l_chosen = (getSelectedFilterIds(1) + getSelectedFilterIds(2) + getSelectedFilterIds(3)).length() > 0;
				m_filterButton.setImageDrawable(MobApplication.Instance().getAppTheme().getImage(l_chosen ? "icon_filter_selected" : "icon_filter", this));
				m_filterButton.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			l_list.setAdapter(new GroupAdapter(this, R.layout.productcataloguegroupcell, m_entities));
		}

		// Restores the scroll position saved when this state was pushed; a fresh copy has none, so
		// a new step starts at the top.
		if (m_state.getListState() != null)
			l_list.onRestoreInstanceState(m_state.getListState());
	}

	@Override
	protected void clearWidgets()
	{
		((ListView)findViewById(R.id.ProductCatalogueScreenList)).setAdapter(null);
		// Undoes showProductDetail: the list becomes visible, the detail and the no-data message
		// are hidden, and the filter button stays hidden until setupWidgets shows it again.
		findViewById(R.id.ProductCatalogueScreenList).setVisibility(View.VISIBLE);
		findViewById(R.id.ProductCatalogueScreenDetail).setVisibility(View.GONE);
		findViewById(R.id.ProductCatalogueScreenNoData).setVisibility(View.GONE);
		m_filterButton.setVisibility(View.GONE);
	}

	@Override
	protected void showNoDataMessage()
	{
		findViewById(R.id.ProductCatalogueScreenNoData).setVisibility(View.VISIBLE);
	}

	/**
	 * Takes the chosen value for the current group and goes on to the next group or the products.
	 */
	public void handleGroupSelectionForCurrentMode(ProductCatalogueGroupEntity a_group)
	{
		DisplayMode l_mode = m_state.getCurrentMode();
		// Saved before the change, so Back returns to this group's values at the same scroll
		// position.
		saveStateForBack();

		if (l_mode == DisplayMode.FIRST_GROUP)
			m_state.setCurrentFirstGroupSelectedValue(a_group.getId());
		else if (l_mode == DisplayMode.SECOND_GROUP)
			m_state.setCurrentSecondGroupSelectedValue(a_group.getId());
		else if (l_mode == DisplayMode.THIRD_GROUP)
			m_state.setCurrentThirdGroupSelectedValue(a_group.getId());

		// getNextMode skips groups that have default values, so one choice can lead straight to
		// the products.
		m_state.setCurrentMode(getNextMode(l_mode));
		m_state.setTempTitle(a_group.getName());
		reloadData();
	}

	public void loadHtmlDetailForProduct(ProductCatalogueItemEntity a_product)
	{
		// The detail keeps the mode and selections, so Back pops the state without a product and
		// reloads the list.
		saveStateForBack();
		m_state.setShowingProduct(a_product);
		m_state.setTempTitle(a_product.getName());
		showProductDetail();
	}

	/**
	 * Opens the interior map at the product's point, given as a point with its id and level id.
	 */
	public void openInteriorMapForLinkedEntity(ProductCatalogueItemEntity a_product)
	{
		InteriorMapPoint l_point = new InteriorMapPoint();
		l_point.setId(a_product.getInteriorMapPointId());
		l_point.setLevelid(a_product.getInteriorMapLevelId());
		MobApplication.Instance().openPage(this, InteriorMapScreen.class, Utils.makeParams(Constants.APP_InteriorMapPoint_Entity, l_point));
	}

	// Lists each filter group's name, then its values, the current choices ticked.
	private void showFiltersDialog()
	{
		List<DialogItemEntity> l_items = new ArrayList<DialogItemEntity>();
		// Needs the filters to be loaded, which holds because the button is made visible only
		// after loadData loaded them for a product list.
		for (ProductCatalogueGroupEntity l_filter : m_state.getCurrentFilters())
		{
			DialogItemEntity l_item = new DialogItemEntity();
			l_item.setName(l_filter.getName());
			l_item.setIsHeader(l_filter.getIsForHeader());
			l_item.setSelected(l_filter.getIsSelected());
			l_items.add(l_item);
		}
		CustomListDialog l_dialog = new CustomListDialog();
		l_dialog.setBottomBtnTitle(getString(R.string.str_applyFilters));
		l_dialog.setEntities(l_items);
		l_dialog.show(getSupportFragmentManager(), "filters");
	}

	/**
	 * Takes the dialog's choices as a new state (Back gives the earlier choices) and reloads the
	 * products.
	 */
	@Override
	public void onCustomListDialogButtonClick(DialogFragment a_dialog)
	{
		List<DialogItemEntity> l_items = ((CustomListDialog)a_dialog).getEntities();
		List<ProductCatalogueGroupEntity> l_filters = new ArrayList<ProductCatalogueGroupEntity>();
		// Items match the current filters by index because showFiltersDialog built them in that
		// order. New entities are made instead of changing the old ones, so the saved state keeps
		// its earlier choices for Back.
		for (int i = 0; i < l_items.size(); i++)
		{
			ProductCatalogueGroupEntity l_old = m_state.getCurrentFilters().get(i);
			ProductCatalogueGroupEntity l_filter = new ProductCatalogueGroupEntity();
			l_filter.setId(l_old.getId());
			l_filter.setName(l_old.getName());
			l_filter.setGroupIndex(l_old.getGroupIndex());
			l_filter.setIsForHeader(l_old.getIsForHeader());
			l_filter.setIsSelected(l_items.get(i).isSelected());
			l_filters.add(l_filter);
		}
		// Saved only after the old filters were read, since saveStateForBack replaces m_state with
		// a copy that has no filters.
		saveStateForBack();
		m_state.setCurrentFilters(l_filters);
		reloadData();
	}

	@Override
	public void onComplete(boolean a_hasNotes)
	{
		updateDetailIcons();
	}

	@Override
	public void onBackPressed()
	{
		if (m_previousStates.isEmpty())
		{
			super.onBackPressed();
			return;
		}

		// Example: from the first group's values, choosing a value pushes that state, and opening
		// a product pushes the product-list state. Back then shows the list, a second Back shows
		// the group's values, and a third leaves the screen.
		m_state = m_previousStates.remove(m_previousStates.size() - 1);
		// A state with a product shows its detail directly, without a reload.
		if (m_state.getShowingProduct() != null)
			showProductDetail();
		else
			reloadData();
	}

	// Keeps the current state (with the list's position) for Back, and goes on with a copy of it.
	private void saveStateForBack()
	{
		m_state.setListState(((ListView)findViewById(R.id.ProductCatalogueScreenList)).onSaveInstanceState());
		m_previousStates.add(m_state);

		// The copy leaves out the list position and the filters, so the next step starts at the
		// top and reloads its filters. The shown product is the same object, not a copy.
		ProductCatalogSaveState l_next = new ProductCatalogSaveState();
		l_next.setShowsOnlyFavorites(m_state.isShowsOnlyFavarites());
		l_next.setCurrentMode(m_state.getCurrentMode());
		l_next.setCurrentFirstGroupSelectedValue(m_state.getCurrentFirstGroupSelectedValue());
		l_next.setCurrentSecondGroupSelectedValue(m_state.getCurrentSecondGroupSelectedValue());
		l_next.setCurrentThirdGroupSelectedValue(m_state.getCurrentThirdGroupSelectedValue());
		l_next.setShowingProduct(m_state.getShowingProduct());
		l_next.setTempTitle(m_state.getTempTitle());
		m_state = l_next;
	}

	private void showProductDetail()
	{
		ProductCatalogueItemEntity l_product = m_state.getShowingProduct();
		((TextView)findViewById(R.id.ProductCatalogueScreenTitle)).setText(m_state.getTempTitle());
		((JWebView)findViewById(R.id.ProductCatalogueScreenWebView)).loadHtmlFromString(m_db.getHtmlDetailForProduct(l_product.getId()));
		updateDetailIcons();
		m_filterButton.setVisibility(View.GONE);
		findViewById(R.id.ProductCatalogueScreenList).setVisibility(View.GONE);
		findViewById(R.id.ProductCatalogueScreenNoData).setVisibility(View.GONE);
		findViewById(R.id.ProductCatalogueScreenDetail).setVisibility(View.VISIBLE);
	}

	private void updateDetailIcons()
	{
		ProductCatalogueItemEntity l_product = m_state.getShowingProduct();
		((ImageButton)findViewById(R.id.ProductCatalogueScreenFavButton)).setImageDrawable(MobApplication.Instance().getAppTheme().getImage(l_product.getDetailsFavIcon(), this));
		((ImageButton)findViewById(R.id.ProductCatalogueScreenNotesButton)).setImageDrawable(MobApplication.Instance().getAppTheme().getImage(l_product.getDetailsNotesIcon(), this));
	}

	// The first group after a_mode (from the first when null) that the list has without a default
	// value, else the products.
	private DisplayMode getNextMode(DisplayMode a_mode)
	{
		int[] l_defaultValueIds = { m_list.getFirstGroupDefaultValueId(), m_list.getSecondGroupDefaultValueId(), m_list.getThirdGroupDefaultValueId() };
		// Example: group ids 10, 20, 0 with default values 0, 5, 0. From null this returns
		// FIRST_GROUP. After FIRST_GROUP the second group has a default value and the third has no
		// id, so it returns SHOW_PRODUCTS. Because the loop indexes DisplayMode.values() and the
		// default ids by ordinal, the first three constants must be the three groups in order.
		for (int i = (a_mode == null ? 0 : a_mode.ordinal() + 1); i < 3; i++)
		{
			DisplayMode l_mode = DisplayMode.values()[i];
			if (getGroupId(l_mode) != 0 && l_defaultValueIds[i] == 0)
				return l_mode;
		}
		return DisplayMode.SHOW_PRODUCTS;
	}

	// For each group index 1-3 that has filter values: a header with the group's name, then the values.
	private List<ProductCatalogueGroupEntity> loadFilters()
	{
		List<ProductCatalogueGroupEntity> l_filters = new ArrayList<ProductCatalogueGroupEntity>();
		// Each header is a separate entity with only a name and the header flag, placed right
		// before its values, and showFiltersDialog and onCustomListDialogButtonClick rely on that
		// order.
		for (int i = 1; i <= 3; i++)
		{
			List<ProductCatalogueGroupEntity> l_values = m_db.getFilters(m_catalogueId, m_list, i);
			if (l_values != null && !l_values.isEmpty())
			{
				ProductCatalogueGroupEntity l_header = new ProductCatalogueGroupEntity();
				l_header.setName(m_db.getGroupName(m_catalogueId, i));
				l_header.setIsForHeader(true);
				l_filters.add(l_header);
				l_filters.addAll(l_values);
			}
		}
		return l_filters;
	}

	// The chosen filter value ids of group index a_groupIndex, comma-separated; "" when none.
	private String getSelectedFilterIds(int a_groupIndex)
	{
		String l_ids = "";
		if (m_state.getCurrentFilters() == null)
			return l_ids;
		// Example: selected values 4 and 9 in group 2 give "4,9" for index 2.
		for (ProductCatalogueGroupEntity l_filter : m_state.getCurrentFilters())
		{
			if (l_filter.getGroupIndex() == a_groupIndex && l_filter.getIsSelected())
				l_ids += (l_ids.length() > 0 ? "," : "") + l_filter.getId();
		}
		return l_ids;
	}

	private int getGroupId(DisplayMode a_mode)
	{
		if (a_mode == DisplayMode.FIRST_GROUP)
			return m_list.getFirstGroupId();
		if (a_mode == DisplayMode.SECOND_GROUP)
			return m_list.getSecondGroupId();
		// Any other mode, the products included, gives the third group's id.
		return m_list.getThirdGroupId();
	}

	@Override
	protected void onDestroy()
	{
		// Each database is closed only if it was opened; m_db stays null after a failed first
		// load.
		if (m_db != null)
			m_db.close();
		if (m_actionsDb != null)
			m_actionsDb.close();
		super.onDestroy();
	}
}
