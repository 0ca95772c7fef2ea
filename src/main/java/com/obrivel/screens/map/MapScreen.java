/*
 * Loads the map's name, the point type names and the points through the data provider, moves the
 * wanted point to the front, and shows the points through MapPointsAdapter. loadData fills the
 * fields that getEntities, setupWidgets and the adapter read afterwards, so it has to run before
 * them. m_typeNames maps a point type id to its name for each cell.
 */
package com.obrivel.screens.map;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.entities.Map;
import com.obrivel.entities.MapPoint;
import com.obrivel.entities.MapPointType;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.screens.base.VerticalListScreen;
import com.obrivel.utils.Constants;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The map's points with their details. No map renderer is available, so the points are a list;
 * the point given by App_MapPoint_Id (optional) comes first.
 */
public class MapScreen extends VerticalListScreen<MapPoint>
{
	/**
	 * Cleared and refilled in place by loadData, never replaced, so the list handed to the adapter
	 * and returned by getEntities stays the same object.
	 */
	private List<MapPoint> m_points = new ArrayList<MapPoint>();
	private HashMap<Integer, String> m_typeNames = new HashMap<Integer, String>();
	private String m_mapName = "";

	@Override
	public int getBaseObrivelLayoutResourceId()
	{
		return R.layout.mapscreen;
	}

	@Override
	protected boolean loadData()
	{
		try
		{
			List<Map> l_maps = MobApplication.Instance().getDataProvider().fetchList(Map.class);
			// With no map the name keeps its initial value.
			if (!l_maps.isEmpty())
				m_mapName = l_maps.get(0).getName();

			for (MapPointType l_type : MobApplication.Instance().getDataProvider().fetchList(MapPointType.class))
				m_typeNames.put(l_type.getId(), l_type.getName());

			List<MapPoint> l_points = MobApplication.Instance().getDataProvider().fetchList(MapPoint.class);
			int l_firstId = Utils.safeConvertToInt(getHistoryItem().getPageParameters().get(Constants.APP_MapPoint_Id));
			// Each point with the wanted id is removed and put at index 0. The points before it
			// shift up one place, so the ones after keep their indexes and the loop misses none.
			// Example: ids 3, 5, 7 with wanted id 7 give 7, 3, 5; with no match the order is
			// unchanged.
			for (int i = 0; i < l_points.size(); i++)
			{
				if (l_points.get(i).getId() == l_firstId)
					l_points.add(0, l_points.remove(i));
			}

			m_points.clear();
			m_points.addAll(l_points);
			return true;
		}
		catch (Exception a_ex)
		{
			Logger.Instance().error("MapScreen -> loadData error", a_ex);
			return false;
		}
	}

	@Override
	protected List<MapPoint> getEntities()
	{
		return m_points;
	}

	@Override
	protected void setupWidgets()
	{
		((TextView)findViewById(R.id.MapScreenName)).setText(m_mapName);
		super.setupWidgets();
	}

	@Override
	protected BaseCategoryAdapter<MapPoint> getAdapter()
	{
		return new MapPointsAdapter(this, m_points);
	}

	private class MapPointsAdapter extends BaseCategoryAdapter<MapPoint>
	{
		public MapPointsAdapter(Context a_context, List<MapPoint> a_items)
		{
			super(a_context, R.layout.maplistcell, a_items);
		}

		/**
		 * A point type id missing from m_typeNames gets null from HashMap.get, and that null goes
		 * through safeConvertToString like any other value.
		 */
		@Override
		protected void setupView(MapPoint a_item, View a_view, int a_position)
		{
			((TextView)a_view.findViewById(R.id.MapListCellTitle)).setText(a_item.getName());
			((TextView)a_view.findViewById(R.id.MapListCellType)).setText(Utils.safeConvertToString(m_typeNames.get(Utils.safeConvertToInt(a_item.getPointtype()))));

			TextView l_txtDetails = (TextView)a_view.findViewById(R.id.MapListCellDetails);
			StringBuilder l_details = new StringBuilder();
			// Description, address, phone and link are joined by line breaks and empty ones are
			// skipped, so a point with only an address and a link shows two lines.
			for (String l_detail : new String[] { a_item.getDescription(), a_item.getAddress(), a_item.getPhone(), a_item.getLink() })
			{
				if (!Utils.safeConvertToString(l_detail).equalsIgnoreCase(""))
					l_details.append(l_details.length() > 0 ? "\n" : "").append(l_detail);
			}
			l_txtDetails.setText(l_details.toString());
			// The row is hidden by the entity's own hasDetails, not by whether the built text is
			// empty.
			l_txtDetails.setVisibility(a_item.hasDetails() ? View.VISIBLE : View.GONE);
		}
	}
}
