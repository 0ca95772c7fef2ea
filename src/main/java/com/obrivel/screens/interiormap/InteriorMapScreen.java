/*
 * Lists the points of an interior map by level. On the first load, loadData downloads the map's
 * database file and opens it. The level and point queries fill the app's shared content, and
 * m_points is copied from there. setupWidgets builds one button per level, sorts the points and
 * sets the list adapter. A level button, or a point on another level, sets m_levelId and reloads.
 * A point to focus, from the parameters or from focusMapPointInLevel, is kept across that reload
 * and shown in the detail frame once its level is listed.
 */
package com.obrivel.screens.interiormap;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obrivel.MobApplication;
import com.obrivel.entities.InteriorMap;
import com.obrivel.entities.InteriorMapLevel;
import com.obrivel.entities.InteriorMapPoint;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseListScreen;
import com.obrivel.utils.Constants;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The interior map: its levels, the points of the chosen level sorted by name or by category, and
 * the detail of a chosen point. The map's database comes from the server; there is no map
 * drawing, so a point is shown by its detail. Parameter APP_InteriorMapPoint_Entity (optional): a
 * point whose id and level id are shown first.
 */
public class InteriorMapScreen extends BaseListScreen<InteriorMapPoint, LinearLayout>
{
	/**
	 * Null until the first successful load; once it is set, later loads skip the download.
	 */
	private InteriorMapLocalDatabase m_db = null;
	private List<InteriorMapPoint> m_points = new ArrayList<InteriorMapPoint>();
	/**
	 * 0 means no level has been chosen yet, and loadData then takes the first level.
	 */
	private int m_levelId = 0;
	private boolean m_isSortedByCategory = false;
	/**
	 * Set from the parameters or when a point on another level is chosen, and cleared once
	 * setupWidgets has looked for it.
	 */
	private InteriorMapPoint m_pointToFocus = null;

	@Override
	public int getBaseObrivelLayoutResourceId()
	{
		return R.layout.interiormapscreen;
	}

	@Override
	protected void initializeScreenAfterCreatedView()
	{
		// A linked point's level becomes the level to load, so that level is listed first.
		Object l_linkedPoint = getHistoryItem().getPageParameters().get(Constants.APP_InteriorMapPoint_Entity);
		if (l_linkedPoint instanceof InteriorMapPoint)
		{
			m_pointToFocus = (InteriorMapPoint)l_linkedPoint;
			m_levelId = m_pointToFocus.getLevelid();
		}

		final Button l_btnSort = (Button)findViewById(R.id.InteriorMapScreenSortButton);
		l_btnSort.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View a_view)
			{
				// Each click flips the order, labels the button with the other order and sorts
				// m_points in place. That is the adapter's list, so notifyDataSetChanged shows the
				// new order.
				m_isSortedByCategory = !m_isSortedByCategory;
				l_btnSort.setText(m_isSortedByCategory ? R.string.str_sort_by_name : R.string.str_sort_by_category);
				sortPoints();
				ListView l_list = (ListView)findViewById(R.id.InteriorMapScreenList);
				if (l_list.getAdapter() != null)
					((InteriorMapPointsAdapter)l_list.getAdapter()).notifyDataSetChanged();
			}
		});

		super.initializeScreenAfterCreatedView();
	}

	public boolean isSortedByCategory()
	{
		return m_isSortedByCategory;
	}

	/**
	 * Opens the map's database on the first load (downloading it from the server), then loads the
	 * points of the chosen level, the first level when none is chosen.
	 */
	@Override
	protected boolean loadData()
	{
		try
		{
			if (m_db == null)
			{
				List<InteriorMap> l_maps = MobApplication.Instance().getDataProvider().fetchList(InteriorMap.class);
				if (l_maps.isEmpty())
					return false;

				// Only the first map returned is used.
				int l_mapId = l_maps.get(0).getId();
				// The name that InteriorMapLocalDatabase.getDataBaseFullPath looks for.
				MobApplication.Instance().getDataProvider().downloadDatabaseFile(String.format(Locale.US, "imdb_%s_%d.db", MobApplication.Instance().getAppId(), l_mapId));
				InteriorMapLocalDatabase l_db = new InteriorMapLocalDatabase(this, InteriorMapLocalDatabase.getDataBaseFullPath(l_mapId));
				// The point types must be there before the adapter looks them up.
				if (!l_db.getInteriorMapPointTypes() || !l_db.getInteriorMapLevels())
				{
					// On failure the database is closed and m_db stays null, so the next load
					// tries the download again.
					l_db.close();
					return false;
				}
				m_db = l_db;

				List<InteriorMapLevel> l_levels = MobApplication.Instance().getContent().getInteriorMapLevels();
				// A level taken from a linked point is kept; otherwise the first level is chosen.
				if (m_levelId == 0 && !l_levels.isEmpty())
					m_levelId = l_levels.get(0).getId();
			}

			if (!m_db.getInteriorMapPointsForLevelWithId(m_levelId))
				return false;

			// A copy, so sorting here leaves the order of the shared content unchanged.
			m_points = new ArrayList<InteriorMapPoint>(MobApplication.Instance().getContent().getInteriorMapPoints());
			return true;
		}
		catch (Exception a_ex)
		{
			Logger.Instance().error("InteriorMapScreen -> loadData error", a_ex);
			return false;
		}
	}

	@Override
	protected List<InteriorMapPoint> getEntities()
	{
		return m_points;
	}

	@Override
	protected void setupWidgets()
	{
		LinearLayout l_lytLevels = (LinearLayout)findViewById(R.id.InteriorMapScreenLevels);
		// The level buttons are rebuilt on every setup, so their enabled state follows m_levelId
		// after each reload.
		l_lytLevels.removeAllViews();
		for (final InteriorMapLevel l_level : MobApplication.Instance().getContent().getInteriorMapLevels())
		{
			Button l_btnLevel = new Button(this);
			l_btnLevel.setText(l_level.getName());
			// The shown level's button is the one that cannot be clicked.
			l_btnLevel.setEnabled(l_level.getId() != m_levelId);
			l_btnLevel.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View a_view)
				{
					m_levelId = l_level.getId();
					// The new m_levelId is what loadData queries on the reload.
					reloadData();
				}
			});
			l_lytLevels.addView(l_btnLevel);
		}

		sortPoints();
		((ListView)findViewById(R.id.InteriorMapScreenList)).setAdapter(new InteriorMapPointsAdapter(this, this, R.layout.interiormappointcell, m_points));

		// The focus point is matched by id in the freshly loaded list, then cleared so later
		// setups do not show it again.
		if (m_pointToFocus != null)
		{
			for (InteriorMapPoint l_point : m_points)
			{
				if (l_point.getId() == m_pointToFocus.getId())
					focusMapPointInLevel(l_point);
			}
			m_pointToFocus = null;
		}
	}

	@Override
	protected void clearWidgets()
	{
		((ListView)findViewById(R.id.InteriorMapScreenList)).setAdapter(null);
		findViewById(R.id.InteriorMapScreenDetail).setVisibility(View.GONE);
		findViewById(R.id.InteriorMapScreenNoData).setVisibility(View.GONE);
	}

	@Override
	protected void showNoDataMessage()
	{
		findViewById(R.id.InteriorMapScreenNoData).setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the point's detail; a point of another level first loads that level.
	 */
	public void focusMapPointInLevel(InteriorMapPoint a_point)
	{
		// For another level the point is stored, the level changed and the data reloaded.
		// setupWidgets then finds the point and calls this method again, now on the right level.
		if (a_point.getLevelid() != m_levelId)
		{
			m_pointToFocus = a_point;
			m_levelId = a_point.getLevelid();
			reloadData();
			return;
		}

		FrameLayout l_lytDetail = (FrameLayout)findViewById(R.id.InteriorMapScreenDetail);
		// Only one detail is shown at a time; the previous one is removed first.
		l_lytDetail.removeAllViews();
		l_lytDetail.addView(new InteriorMapPointDetailCell(this, a_point));
		l_lytDetail.setVisibility(View.VISIBLE);
	}

	// By name, or by the type's name and then by name, so that each group is together.
	private void sortPoints()
	{
		Collections.sort(m_points, new Comparator<InteriorMapPoint>()
		{
			@Override
			public int compare(InteriorMapPoint a_first, InteriorMapPoint a_second)
			{
				// Example, ignoring case and sorted by category: ("Shop", "b") comes before
				// ("Shop", "C"), which comes before ("Toilet", "a"). Sorted by name, only the
				// names count.
				int l_result = 0;
				if (m_isSortedByCategory)
					l_result = Utils.safeConvertToString(a_first.getTypename()).compareToIgnoreCase(Utils.safeConvertToString(a_second.getTypename()));
				if (l_result == 0)
					l_result = Utils.safeConvertToString(a_first.getName()).compareToIgnoreCase(Utils.safeConvertToString(a_second.getName()));
				return l_result;
			}
		});
	}

	@Override
	protected void onDestroy()
	{
		// Closes the database opened in loadData; m_db is still null if no load ever succeeded.
		if (m_db != null)
			m_db.close();
		super.onDestroy();
	}
}
