/*
 * Reads a product catalogue stored as a SQLite file and turns its rows into list, group, filter
 * and product entities for the active app language. The constructor opens the file read-only into
 * m_db, and every query method reads through that handle, filtering each table by the active
 * language code. getDataBaseFullPath finds the file path to pass in. getProducts builds its WHERE
 * clause from the list's default or selected group values plus caller-chosen filter ids, and adds
 * favourite and notes state from the separate UserActionsDatabase to each product.
 */
package com.obrivel.screens.productcatalogue;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obrivel.MobApplication;
import com.obrivel.entities.ProductCatalogueGroupEntity;
import com.obrivel.entities.ProductCatalogueItemEntity;
import com.obrivel.entities.ProductCatalogueListEntity;
import com.obrivel.entities.XmlClass;
import com.obrivel.enums.ProductCatologListType;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductCatalogueLocalDatabase extends SQLiteOpenHelper{

	/**
	 * Read-only handle opened directly on the catalogue file, not through the helper's own open
	 * methods; it is null when opening failed or after close, and the query methods that check it
	 * then return null.
	 */
	private SQLiteDatabase			m_db = null;
	/**
	 * Source of favourite flags and notes for each product; it is assigned only after the file
	 * opened, so it is non-null whenever m_db is, which getProducts relies on.
	 */
	private UserActionsDatabase		m_actionsDB = null;
	
	/**
	 * Both private constructors pass straight to SQLiteOpenHelper and leave m_db null.
	 */
	private ProductCatalogueLocalDatabase(Context context, String name,	SQLiteDatabase.CursorFactory factory, int version)
	{
		super(context, name, factory, version);
		
	}

	private ProductCatalogueLocalDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler)	
	{
		super(context, name, factory, version, errorHandler);
		
	}
	
	/**
	 * openDataBase uses a_dbName as a full file path, as returned by getDataBaseFullPath. A null
	 * path or actions database, or a failed open, is only logged, which leaves m_db null.
	 */
	public ProductCatalogueLocalDatabase(Context a_context, String a_dbName, UserActionsDatabase a_actionsDB) {
		super(a_context, a_dbName, null, 1);
		
		if(a_dbName != null && a_actionsDB != null)
		{
			Logger.Instance().info("Got local db -> trying to open it...");
			
			try 
			{
				openDataBase(a_dbName);
				
				m_actionsDB = a_actionsDB;
				
				Logger.Instance().info("Local db -> Opened OK");
			} 
			catch (Exception e) 
			{
				Logger.Instance().error("Local db ERROR -> ", e);
			}
		}
		else
		{
			Logger.Instance().error("Local db ERROR-> NOT FOUND", null);
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Logger.Instance().info("SQLiteDatabase -> onCreate");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logger.Instance().info("SQLiteDatabase -> onUpgrade");
	}
	
	/**
	 * Closes the directly opened handle first, then the helper's own, and clears m_db so later
	 * queries see null; any exception is logged, not thrown.
	 */
	@Override
	public synchronized void close() {
		try
		{
			if(m_db != null)
			{
				m_db.close();
				m_db = null;
			}
			
			super.close();
		}
		catch(Exception e)
		{
			Logger.Instance().error("SQLiteDatabase close ERROR", e);
		}
	}
	
	@Override
	public void finalize() throws Throwable {
		try
		{
			if(this != null)
				close();
			
			super.finalize();
		}
		catch(Exception e)
		{
			Logger.Instance().error("SQLiteDatabase finalize ERROR", e);
		}
	}
	
	/**
	 * Joins the cache directory, a "dbs" segment and the name cdb_<appId>_<catalogueId>.db, so app
	 * id "a1" and catalogue 7 give cdb_a1_7.db. Returns null when no file exists there, which the
	 * constructor then logs as NOT FOUND.
	 */
	public static String getDataBaseFullPath(int a_catalogueId)
	{
		String l_rootFolder = MobApplication.Instance().getCacheDir() + "dbs" + File.separator;
		
		String l_dbName = String.format(Locale.US, "cdb_%s_%d.db",MobApplication.Instance().getAppId(), a_catalogueId);
		
		l_rootFolder = l_rootFolder + l_dbName;
		
		File l_dbFile = new File(l_rootFolder);

		if( !l_dbFile.exists())
		{
			l_rootFolder = null;
		}
		
		return l_rootFolder;
	}
	
	private void openDataBase(String a_dbFilePath) throws SQLException
	{
		// The two flags are distinct bits, so adding them equals OR-ing them: the file is opened
		// read-only and without the LOCALIZED collator.
		m_db = SQLiteDatabase.openDatabase(a_dbFilePath, null, SQLiteDatabase.OPEN_READONLY + SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}
	
	/**
	 * Reads the list's one row for the active language. Integer flag columns become true when
	 * greater than zero. Returns null when m_db is null, when no row matches, or on a query error.
	 */
	public ProductCatalogueListEntity getProductCatalogueListById(int a_listId)
	{
		ProductCatalogueListEntity l_exit = null;
		
		try 
		{
			if(m_db == null)
			{
				Logger.Instance().error("getProductCatalogueListById db was null", null);
				return null;
			}

			String l_language = MobApplication.Instance().getActiveLanguage().getCode();

			String l_query = String.format(Locale.US, "SELECT Name, listtype, FKGroup1, FKGroupValue1, FKGroup2, FKGroupValue2, FKGroup3, FKGroupValue3, showsfavorites, showsgroup1valuesonitems, showsgroup2valuesonitems, showsgroup3valuesonitems, showsfiltersicon, showsfavoriteicon from cataloguelists where id=%d AND language='%s'", a_listId, l_language);

			Cursor l_cursor = m_db.rawQuery(l_query, null);
			
			l_exit = new ProductCatalogueListEntity();
			
			if(l_cursor.moveToFirst())
			{
				l_exit.setName(l_cursor.getString(0));
				int l_listType = l_cursor.getInt(1);
				l_exit.setCatalogListType(ProductCatologListType.fromValue(l_listType));
				l_exit.setFirstGroupId(l_cursor.getInt(2));
				l_exit.setFirstGroupDefaultValueId(l_cursor.getInt(3));
				// Selected starts equal to default; getProducts prefers a non-zero default, so the
				// selected id only matters for groups with no default.
				l_exit.setFirstGroupSelectedValueId(l_cursor.getInt(3));
				l_exit.setSecondGroupId(l_cursor.getInt(4));
				l_exit.setSecondGroupDefaultValueId(l_cursor.getInt(5));
				l_exit.setSecondGroupSelectedValueId(l_cursor.getInt(5));
				l_exit.setThirdGroupId(l_cursor.getInt(6));
				l_exit.setThirdGroupDefaultValueId(l_cursor.getInt(7));
				l_exit.setThirdGroupSelectedValueId(l_cursor.getInt(7));
				
				int l_showsFavorites = l_cursor.getInt(8);
				l_exit.setShowsOnlyFavorites(l_showsFavorites > 0 ? true : false);
				
				int l_showsGroup1Values = l_cursor.getInt(9);
				l_exit.setShowsGroup1ValuesOnItems(l_showsGroup1Values > 0 ? true : false);
				
				int l_showsGroup2Values = l_cursor.getInt(10);
				l_exit.setShowsGroup2ValuesOnItems(l_showsGroup2Values > 0 ? true : false);
				
				int l_showsGroup3Values = l_cursor.getInt(11);
				l_exit.setShowsGroup3ValuesOnItems(l_showsGroup3Values > 0 ? true : false);
				
				int l_showsFilterIcon = l_cursor.getInt(12);
				l_exit.setShowsFiltersIcon(l_showsFilterIcon > 0 ? true : false);
				
				int l_showsFavIcon = l_cursor.getInt(13);
				l_exit.setShowsFavoriteIcon(l_showsFavIcon > 0 ? true : false);
				
				l_cursor.close();
				
				return l_exit;
			}
			l_cursor.close();
		} 
		catch (Exception e) 
		{
			Logger.Instance().error("getProductCatalogueListById() Error!", e);
		}
		
		return null;
	}
	
	/**
	 * Returns the group's values (id and name) sorted by name, or an empty list when it has none.
	 * Returns null when m_db is null; on an exception it returns null or the rows read before it.
	 */
	public List<XmlClass> getGroupItemsForGroup(int a_groupId)
	{
		List<XmlClass> l_exit = null;
		
		try 
		{
			if(m_db == null)
			{
				Logger.Instance().error("getGroupItemsForGroup db was null", null);
				return null;
			}

			String l_language = MobApplication.Instance().getActiveLanguage().getCode();
			
			String l_query = String.format(Locale.US, "SELECT Id, name from cataloguegroupvalues where fkgroup=%d AND language='%s' order by name", a_groupId, l_language);
			
			Cursor l_cursor = m_db.rawQuery(l_query, null);
			
			l_exit = new ArrayList<XmlClass>();
			
			while(l_cursor.moveToNext())
			{
				ProductCatalogueGroupEntity l_entity = new ProductCatalogueGroupEntity();
				
				l_entity.setId(l_cursor.getInt(0));
				l_entity.setName(l_cursor.getString(1));
				
				l_exit.add(l_entity);
			}
			
			l_cursor.close();
			
		} 
		catch (Exception e) 
		{
			Logger.Instance().error("getGroupItemsForGroup() Error!", e);
		}
		
		return l_exit;
	}
	
	/**
	 * a_list must not be null: a null raises inside the try and gives a logged error and a null
	 * result. Each comma-separated id string, e.g. "3,5", adds one condition; null or empty adds
	 * none.
	 */
	public List<XmlClass> getProducts(int a_catalogueId, ProductCatalogueListEntity a_list, String a_firstGroupSelectedIds, String a_secondGroupSelectedIds, String a_thirdGroupSelectedIds)
	{
		List<XmlClass> l_exit = null;
		
		try 
		{
			if(m_db == null)
			{
				Logger.Instance().error("getProducts db was null", null);
				return null;
			}

			Logger.Instance().info("Getting products from DB");
			
			String l_language = MobApplication.Instance().getActiveLanguage().getCode();
			
			// LEFT JOINs keep items that have no group values, and DISTINCT collapses the repeated
			// rows the joins produce when an item has several values. Column 12 is 1 when
			// htmldescription is non-empty, else 0.
			String l_query = String.format(Locale.US, "select distinct a.id, a.name, a.code, a.subtitle, a.description, " +
					"a.imageurl, a.imagethumburl, a.fkcustompage, a.group1description, a.group2description, a.group3description," +
					" a.fkcustompagegroup, CASE WHEN length(htmldescription) > 0 THEN 1 ELSE 0 END, FKInteriorMapLevel, FKInteriorMapPoint, " +
					" a.FKMapPoint FROM catalogueitems a LEFT JOIN catalogueitemgroup1values b ON a.id = b.FKCatalogueItem " +
					"LEFT JOIN catalogueitemgroup2values c ON a.id = c.FKCatalogueItem " +
					"LEFT JOIN catalogueitemgroup3values d ON a.id = d.FKCatalogueItem " +
					" where language='%s'", l_language);
			
			// Each group adds at most one fixed value: the default if non-zero, else the selected
			// one. Zero for both leaves that group unfiltered. Each condition matches the id in
			// any of the three join tables, not only that group's table.
			if(a_list.getFirstGroupDefaultValueId() != 0)
			{
				l_query = l_query + String.format(Locale.US, " AND (%s)", getSubQueryForGroupValue(a_list.getFirstGroupDefaultValueId()));
			}
			else if(a_list.getFirstGroupSelectedValueId() != 0) //the default value takes precedence over the selected one
			{
				l_query = l_query + String.format(Locale.US, " AND (%s)", getSubQueryForGroupValue(a_list.getFirstGroupSelectedValueId()));
			}
			
			if(a_list.getSecondGroupDefaultValueId() != 0)
			{
				l_query = l_query + String.format(Locale.US, " AND (%s)", getSubQueryForGroupValue(a_list.getSecondGroupDefaultValueId()));
			}
			else if(a_list.getSecondGroupSelectedValueId() != 0) //the default value takes precedence over the selected one
			{
				l_query = l_query + String.format(Locale.US, " AND (%s)", getSubQueryForGroupValue(a_list.getSecondGroupSelectedValueId()));
			}
			
			if(a_list.getThirdGroupDefaultValueId() != 0)
			{
				l_query = l_query + String.format(Locale.US, " AND (%s)", getSubQueryForGroupValue(a_list.getThirdGroupDefaultValueId()));
			}
			else if(a_list.getThirdGroupSelectedValueId() != 0) //the default value takes precedence over the selected one
			{
				l_query = l_query + String.format(Locale.US, " AND (%s)", getSubQueryForGroupValue(a_list.getThirdGroupSelectedValueId()));
			}

			// Caller ids are ANDed across groups but ORed within a group through IN, e.g. "3,5"
			// gives b.FKCatalogueGroupValue IN (3,5) OR c… IN (3,5) OR d… IN (3,5).
			if(a_firstGroupSelectedIds != null && a_firstGroupSelectedIds.length() > 0)
			{
				l_query = l_query + String.format(Locale.US, " AND (%s)", getSubQueryForSelectedGroupValues(a_firstGroupSelectedIds));
			}
			
			if(a_secondGroupSelectedIds != null && a_secondGroupSelectedIds.length() > 0)
			{
				l_query = l_query + String.format(Locale.US, " AND (%s)", getSubQueryForSelectedGroupValues(a_secondGroupSelectedIds));
			}
			
			if(a_thirdGroupSelectedIds != null && a_thirdGroupSelectedIds.length() > 0)
			{
				l_query = l_query + String.format(Locale.US, " AND (%s)", getSubQueryForSelectedGroupValues(a_thirdGroupSelectedIds));
			}
			
			String l_buf_query = l_query;
			
			l_query = l_query + " order by a.orderby, a.name";
			
			Cursor l_cursor = null;
			
			// If the query ordered by a.orderby throws, it is rebuilt once from l_buf_query and
			// ordered by name only. If that retry fails, the outer catch runs and the method
			// returns null.
			try {
				l_cursor = m_db.rawQuery(l_query, null);
			}
			catch(Exception e)
			{
				// fall back to ordering by name only
				l_query = l_buf_query + " order by a.name";
				
				l_cursor = m_db.rawQuery(l_query, null);
			}
			
			l_exit = new ArrayList<XmlClass>();
			
			while(l_cursor.moveToNext())
			{
				ProductCatalogueItemEntity l_entity = new ProductCatalogueItemEntity(a_catalogueId);
				
				l_entity.setUserActionsBD(m_actionsDB);
				
				l_entity.setId(l_cursor.getInt(0));
				l_entity.setName(l_cursor.getString(1));
				l_entity.setCode(l_cursor.getString(2));
				l_entity.setSubTitle(l_cursor.getString(3));
				l_entity.setDescription(l_cursor.getString(4));
				l_entity.setImageUrl(l_cursor.getString(5));
				l_entity.setThumbnailUrl(l_cursor.getString(6));
				l_entity.setCustomPageId(l_cursor.getInt(7));
				l_entity.setFirstGroupItemsString(l_cursor.getString(8));
				l_entity.setSecondGroupItemsString(l_cursor.getString(9));
				l_entity.setThirdGroupItemsString(l_cursor.getString(10));
				l_entity.setCustomPageGroupId(l_cursor.getInt(11));
				l_entity.setHasHTMLDescription(l_cursor.getInt(12) > 0 ? true : false);
				l_entity.setInteriorMapLevelId(l_cursor.getInt(13));
				l_entity.setInteriorMapPointId(l_cursor.getInt(14));
				l_entity.setMapPointId(l_cursor.getInt(15));
				
				// An item has detail when any of these holds: a non-empty HTML description, a
				// custom page id > 0, an interior map point id > 0 or a map point id > 0. The
				// interior map level alone does not count.
				boolean l_hasDetail = l_entity.getHasHTMLDescription();
				
				if(!l_hasDetail)
					l_hasDetail = l_entity.getCustomPageId() > 0 ? true : false;
				
				if(!l_hasDetail)
					l_hasDetail = l_entity.getInteriorMapPointId() > 0 ? true : false;
				
				if(!l_hasDetail)
					l_hasDetail = l_entity.getMapPointId() > 0 ? true : false;
				
				l_entity.setHasDetail(l_hasDetail);
				
				// Favourite and notes are looked up for every row by the entity's unique id, so
				// this costs two actions-database calls per product.
				Boolean l_isFavoite = m_actionsDB.isFavorite(l_entity.getUniqueId());
				
				l_entity.setIsFavorite(l_isFavoite);
				
				l_entity.setNotes(m_actionsDB.getNotes(l_entity.getUniqueId()));
				
				l_entity.setShowsTheGroup1Labels(a_list.getShowsGroup1ValuesOnItems());
				l_entity.setShowsTheGroup2Labels(a_list.getShowsGroup2ValuesOnItems());
				l_entity.setShowsTheGroup3Labels(a_list.getShowsGroup3ValuesOnItems());
								
				l_exit.add(l_entity);
				
			}
			l_cursor.close();
		} 
		catch (Exception e) 
		{
			Logger.Instance().error("getProducts() Error!", e);
		}
		
		Logger.Instance().info("Finished getting products from DB");
		
		return l_exit;
	}
	
	/**
	 * Returns values for filtering group a_groupIndex (1–3), but only when the catalogue defines
	 * that group and the list does not already use it as one of its own three groups. Otherwise it
	 * returns an empty list without querying, or null when m_db is null.
	 */
	public List<ProductCatalogueGroupEntity> getFilters(int a_catalogue_id, ProductCatalogueListEntity a_list, int a_groupIndex)
	{
		List<ProductCatalogueGroupEntity> l_exit = null;
		
		try 
		{
			if(m_db == null)
			{
				Logger.Instance().error("getFilters db was null", null);
				return null;
			}

			String l_language = MobApplication.Instance().getActiveLanguage().getCode();
			
			l_exit = new ArrayList<ProductCatalogueGroupEntity>();
			
			String l_queryCatalogue = String.format(Locale.US, "select fkgroup1, fkgroup2, fkgroup3 from catalogues where id=%d AND language='%s'", a_catalogue_id, l_language);
			
			int l_catFirstGroup = 0;
			int l_catSecondGroup = 0;
			int l_catThirdGroup = 0;
			
			Cursor l_catCursor = m_db.rawQuery(l_queryCatalogue, null);
			
			if(l_catCursor.moveToFirst())
			{
				l_catFirstGroup = l_catCursor.getInt(0);
				l_catSecondGroup = l_catCursor.getInt(1);
				l_catThirdGroup = l_catCursor.getInt(2);
			}
			l_catCursor.close();

			// a_groupIndex selects the table catalogueitemgroup1values to 3values, so only values
			// used by at least one item are offered.
			String l_queryFilters = String.format(Locale.US, "select distinct id, name from cataloguegroupvalues where id in (select distinct b.FKCatalogueGroupValue FROM catalogueitems a JOIN catalogueitemgroup%dvalues b ON a.id = b.FKCatalogueItem) AND language='%s'", a_groupIndex, l_language);
	
			Boolean l_returnNoFilters = true;
			
			List<String> l_groupIdsSubQueryArray = new ArrayList<String>();		
			
			// Each check needs a different a_groupIndex, so at most one condition is added.
			// Example: catalogue groups 4, 9, 0 and list groups 4, 0, 0. Index 1 adds nothing
			// because 4 is the list's first group, index 2 adds fkgroup=9, and index 3 adds
			// nothing because the catalogue has no third group.
			if(l_catFirstGroup != 0 && ((l_catFirstGroup != a_list.getFirstGroupId()) && (l_catFirstGroup != a_list.getSecondGroupId()) && (l_catFirstGroup != a_list.getThirdGroupId())) && a_groupIndex == 1)
			{
				String l_str = String.format(Locale.US, "fkgroup=%d", l_catFirstGroup);
				
				l_groupIdsSubQueryArray.add(l_str);
			}
			
			if(l_catSecondGroup != 0 && ((l_catSecondGroup != a_list.getFirstGroupId()) && (l_catSecondGroup != a_list.getSecondGroupId()) && (l_catSecondGroup != a_list.getThirdGroupId())) && a_groupIndex == 2)
			{
				String l_str = String.format(Locale.US, "fkgroup=%d", l_catSecondGroup);
				
				l_groupIdsSubQueryArray.add(l_str);
			}
			
			if(l_catThirdGroup != 0 && ((l_catThirdGroup != a_list.getFirstGroupId()) && (l_catThirdGroup != a_list.getSecondGroupId()) && (l_catThirdGroup != a_list.getThirdGroupId())) && a_groupIndex == 3)
			{
				String l_str = String.format(Locale.US, "fkgroup=%d", l_catThirdGroup);
				
				l_groupIdsSubQueryArray.add(l_str);
			}

			if(l_groupIdsSubQueryArray.size() > 0)
			{
				l_returnNoFilters = false;
				
				String l_newSubQuery = "";
				
				for(int i = 0; i< l_groupIdsSubQueryArray.size(); ++i)
				{
					if(i == 0)
					{
						l_newSubQuery = l_groupIdsSubQueryArray.get(i);
					}
					else
					{
						l_newSubQuery = l_newSubQuery + String.format(Locale.US, " OR %s", l_groupIdsSubQueryArray.get(i));
					}
				}
				
				// ORDER BY is appended only here, so the filter query runs only once a group
				// condition exists.
				l_queryFilters = l_queryFilters + String.format(Locale.US, " AND (%s) order by name", l_newSubQuery);
			}
			
			if(!l_returnNoFilters)
			{
				Cursor l_cursor = m_db.rawQuery(l_queryFilters, null);
				
				while(l_cursor.moveToNext())
				{
					ProductCatalogueGroupEntity l_entity = new ProductCatalogueGroupEntity();
					
					l_entity.setId(l_cursor.getInt(0));
					l_entity.setName(l_cursor.getString(1));
					l_entity.setGroupIndex(a_groupIndex);

					l_exit.add(l_entity);
				}
				
				l_cursor.close();
			}
		} 
		catch (Exception e) 
		{
			Logger.Instance().error("getFilters() Error!", e);
		}

		return l_exit;
	}
	
	/**
	 * Reads the catalogue's group id from column fkgroup<a_groupIndex>, then that group's name for
	 * the active language. Returns an empty string when a row is missing (a missing catalogue row
	 * looks up group id 0) or on any error. m_db is not checked, so a null handle also ends in the
	 * catch and gives an empty string.
	 */
	public String getGroupName(int a_catalogue_id, int a_groupIndex)
	{
		String l_exit = "";
		
		try 
		{
			String l_language = MobApplication.Instance().getActiveLanguage().getCode();
			
			String l_queryCatalogue = String.format(Locale.US, "select fkgroup%d from catalogues where id=%d AND language='%s'", a_groupIndex, a_catalogue_id, l_language);
			
			int l_catGroup = 0;
			
			Cursor l_catCursor = m_db.rawQuery(l_queryCatalogue, null);
			
			if(l_catCursor.moveToFirst())
			{
				l_catGroup = l_catCursor.getInt(0);
			}
			
			l_catCursor.close();
			
			String l_queryFilters = String.format(Locale.US, "select name from cataloguegroups where language='%s' AND id=%d", l_language, l_catGroup);
			
			Cursor l_groupCursor = m_db.rawQuery(l_queryFilters, null);
			
			if(l_groupCursor.moveToFirst())
			{
				l_exit = l_groupCursor.getString(0);
			}
			
			l_groupCursor.close();
		} 
		catch (Exception e) 
		{
			Logger.Instance().error("getGroupName() Error!", e);
		}
		
		return l_exit;
	}
	
	/**
	 * This method has no try/catch and no m_db check, so query errors reach the caller. Returns an
	 * empty string when no row matches. Otherwise it passes the HTML and image URL columns to
	 * Utils.getCachedImagesHtml and returns its result.
	 */
	public String getHtmlDetailForProduct(int a_productId)
	{
		String l_exit = "";
		
		String l_language = MobApplication.Instance().getActiveLanguage().getCode();
		
		String l_query = String.format(Locale.US, "select htmldescription, imageurls from catalogueitems where id=%d AND language='%s'", a_productId, l_language);
		
		Cursor l_cursor = m_db.rawQuery(l_query, null);
		
		if(l_cursor.moveToFirst())
		{
			l_exit = Utils.getCachedImagesHtml(l_cursor.getString(0), l_cursor.getString(1));
		}
		
		l_cursor.close();
	
		return l_exit;
	}
	
	/**
	 * Matches one value id in any of the three joined group tables.
	 */
	private String getSubQueryForGroupValue(int a_groupValueId)
	{
		return String.format(Locale.US, "b.FKCatalogueGroupValue = %d OR c.FKCatalogueGroupValue = %d OR d.FKCatalogueGroupValue = %d", a_groupValueId, a_groupValueId, a_groupValueId);
	}
	
	/**
	 * a_commaSep goes verbatim into each IN list, so it must already be a comma-separated list of
	 * ids.
	 */
	private String getSubQueryForSelectedGroupValues(String a_commaSep)
	{
		return String.format(Locale.US, "b.FKCatalogueGroupValue IN (%s) OR c.FKCatalogueGroupValue IN (%s) OR d.FKCatalogueGroupValue IN (%s)", a_commaSep, a_commaSep, a_commaSep);
	}
}
