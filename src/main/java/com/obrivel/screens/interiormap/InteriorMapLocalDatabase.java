/*
 * Opens a prebuilt SQLite file read-only and copies its interior map rows into the application's
 * shared content lists. The constructor passes a path to openDataBase, which keeps the handle in
 * m_db. The three query methods then read through m_db, filter by the active language code, clear
 * the matching shared list and refill it row by row. If m_db is null, each query returns false and
 * leaves its list as it was; any exception is logged and also yields false. close releases m_db
 * before the helper's own state, so later queries return false.
 */
package com.obrivel.screens.interiormap;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obrivel.MobApplication;
import com.obrivel.entities.InteriorMapLevel;
import com.obrivel.entities.InteriorMapPoint;
import com.obrivel.entities.InteriorMapPointType;
import com.obrivel.utils.Logger;

import java.io.File;
import java.util.Locale;

public class InteriorMapLocalDatabase extends SQLiteOpenHelper 
{
	/**
	 * Opened directly by openDataBase, not through the helper. It stays null when no path was
	 * given or the open failed, and every query method checks for that.
	 */
	private SQLiteDatabase m_db = null;
	
	/**
	 * a_dbName is used as a file path, as returned by getDataBaseFullPath. A null path or a failed
	 * open is only logged, so callers learn of it when a query returns false.
	 */
	public InteriorMapLocalDatabase (Context a_context,String a_dbName)
	{
		super(a_context,a_dbName,null,1);
		
		if (a_dbName != null)
		{
			Logger.Instance().info("Got local db -> trying to open it...");
			try 
			{
				openDataBase(a_dbName);
				
				Logger.Instance().info("Local db -> Opened OK");
			} 
			catch (Exception a_ex) 
			{
				Logger.Instance().error("Local db ERROR -> ", a_ex);
			}
		}
		else
		{
			Logger.Instance().error("Local db ERROR-> NOT FOUND", null);
		}
	}	
	
	/**
	 * Private, like the next constructor, so outside code can only build this class with a path.
	 */
	private InteriorMapLocalDatabase(Context context, String name,
            SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) 
	{
			super(context, name, factory, version, errorHandler);
	}
	
	private InteriorMapLocalDatabase(Context context, String name,
            SQLiteDatabase.CursorFactory factory, int version) 
	{
		super(context, name, factory, version);
	}	
	
	@Override
    public void onCreate(SQLiteDatabase db) 
	{
		// Nothing to do here - the db file is opened directly
		
		Logger.Instance().info("SQLiteDatabase -> onCreate");
    }

	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		Logger.Instance().info("SQLiteDatabase -> onUpgrade");
    }
	
	@Override
	public synchronized void close() 
	{
		try 
		{
			// The null check lets close run again, for example from finalize after an explicit
			// close. Setting m_db to null makes later queries report false.
			if (m_db != null) 
			{
				m_db.close();
				m_db = null;
			}
		
			super.close();
		}
		catch (Exception _ex) 
		{
			Logger.Instance().error("SQLiteDatabase close ERROR", _ex);
		}
	}
	
	/**
	 * Closes the database when the object is collected without an explicit close. Errors are
	 * logged rather than passed on.
	 */
	@Override
	public void finalize() throws Throwable 
	{
		try 
		{
			if (this != null) 
				this.close();
			
			super.finalize();
		} 
		catch (Exception a_ex) 
		{
			Logger.Instance().error("SQLiteDatabase finalize ERROR", a_ex);
		}
	}
	
	
	// Returns the full path of the cached db file, or null if it does not exist
	public static String getDataBaseFullPath (int a_interiorMapId)
	{
		String l_rootFolder = MobApplication.Instance().getCacheDir()+ "dbs" + File.separator;
		// The name joins the app id and the map id: app id "abc" with map 7 gives imdb_abc_7.db.
		// Locale.US keeps %d in ASCII digits.
		String l_dbName = String.format(Locale.US,"imdb_%s_%d.db",MobApplication.Instance().getAppId(),a_interiorMapId);
		l_rootFolder += l_dbName;
		
		File l_dbFile = new File(l_rootFolder);
		// A missing file yields null, which the constructor logs as not found.
		if (!l_dbFile.exists())
			l_rootFolder = null;
		
		return l_rootFolder;
	}
	
	private void openDataBase(String a_dbFilePath) throws SQLException 
	{
		 // Opened read-only, without localized collators. The two flags are separate bits, so
		 // adding them is the same as OR-ing them.
		 m_db = SQLiteDatabase.openDatabase(a_dbFilePath, null, SQLiteDatabase.OPEN_READONLY + SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}
	
	public boolean getInteriorMapLevels()
	{
		boolean l_ok = false;
		
		try
		{		
			if (m_db == null)
			{
				Logger.Instance().error("getInteriorMapLevels db was null", null);
				return l_ok;
			}
			
			// Bound to the ? placeholder, so only rows for the active language are loaded.
			String l_language = MobApplication.Instance().getActiveLanguage().getCode();
			
			String l_query = "SELECT Id, name, description, address, imageurl, thumbnailurl from interiormaplevels where language=? order by orderindex";
			
			// The list is cleared before the query runs. If a row fails midway, the list is left
			// partly filled and the method returns false.
			MobApplication.Instance().getContent().getInteriorMapLevels().clear();
			
			Cursor l_cursor = m_db.rawQuery(l_query, new String[] { l_language });
			while (l_cursor.moveToNext()) 
			{
				InteriorMapLevel l_newEntity = new InteriorMapLevel();
				
				l_newEntity.setId(l_cursor.getInt(0));
				l_newEntity.setName(l_cursor.getString(1));
				l_newEntity.setDescription(l_cursor.getString(2));
				l_newEntity.setAddress(l_cursor.getString(3));
				l_newEntity.setImageurl(l_cursor.getString(4));
				l_newEntity.setThumbnailurl(l_cursor.getString(5));
				
				MobApplication.Instance().getContent().getInteriorMapLevels().add(l_newEntity);
			}
			l_cursor.close();
			
			l_ok = true;
		}
		catch (Exception _ex) 
		{
			Logger.Instance().error("getInteriorMapLevels error!", _ex);
		}

		return l_ok;
	}
	
	
	public boolean getInteriorMapPointsForLevelWithId(int a_levelId)
	{
		boolean l_ok = false;
		
		try
		{		
			if (m_db == null)
			{
				Logger.Instance().error("getInteriorMapPointsForLevelWithId db was null", null);
				return l_ok;
			}
			
			String l_language = MobApplication.Instance().getActiveLanguage().getCode();
			// The level id is formatted in with %d, and the language is bound as a parameter. The
			// join also matches language, so each point takes its type's name, description, icon
			// and showsicon flag from columns 11 to 15.
			String l_query = String.format(Locale.US,"SELECT distinct a.Id, a.fkmaplevel, a.name, a.description, a.locationx, a.locationy, a.telephone, a.address, a.link, a.fkcustompage, a.fkcustompagegroup, " +
					"b.ID, b.name, b.description, b.iconurl, b.showsicon from interiormappoints a INNER JOIN interiormappointtypes b ON a.fkpointtype = b.id AND a.language=b.language WHERE a.language=? AND a.fkmaplevel=%d order by a.name", a_levelId);
			
			MobApplication.Instance().getContent().getInteriorMapPoints().clear();
			
			Cursor l_cursor = m_db.rawQuery(l_query, new String[] { l_language });
			while (l_cursor.moveToNext()) 
			{
				InteriorMapPoint l_newEntity = new InteriorMapPoint();
				
				l_newEntity.setId(l_cursor.getInt(0));
				l_newEntity.setLevelid(l_cursor.getInt(1));
				l_newEntity.setName(l_cursor.getString(2));
				l_newEntity.setDescription(l_cursor.getString(3));
				l_newEntity.setLocationx(l_cursor.getInt(4));
				l_newEntity.setLocationy(l_cursor.getInt(5));
				l_newEntity.setTelephone(l_cursor.getString(6));
				l_newEntity.setAddress(l_cursor.getString(7));
				l_newEntity.setLink(l_cursor.getString(8));
				// A NULL id column reads as 0 here. The detail cell shows its View more button
				// only when both ids are above 0.
				l_newEntity.setCustompageid(l_cursor.getInt(9));
				l_newEntity.setCustompagegroupid(l_cursor.getInt(10));
				
				l_newEntity.setPointtype(l_cursor.getInt(11));
				l_newEntity.setTypename(l_cursor.getString(12));
				l_newEntity.setTypedescription(l_cursor.getString(13));
				l_newEntity.setTypeiconurl(l_cursor.getString(14));
				// Stored as an integer: any positive value means true, and 0 means false.
				l_newEntity.setTypeshowsicon((l_cursor.getInt(15)>0));
				
				MobApplication.Instance().getContent().getInteriorMapPoints().add(l_newEntity);
			}
			l_cursor.close();
			
			// Runs only after the points list is fully rebuilt, and is skipped if the query
			// throws.
			MobApplication.Instance().getContent().updateActiveInteriorMapPointTypeIds();
			
			l_ok = true;
		}
		catch (Exception _ex) 
		{
			Logger.Instance().error("getInteriorMapPointsForLevelWithId Error!", _ex);
		}

		return l_ok;
	}
	
	
	public boolean getInteriorMapPointTypes()
	{
		boolean l_ok = false;
		
		try
		{		
			if (m_db == null)
			{
				Logger.Instance().error("getInteriorMapPointTypes db was null", null);
				return l_ok;
			}
			
			String l_language = MobApplication.Instance().getActiveLanguage().getCode();
			String l_query = "SELECT distinct a.Id, a.name, a.description, a.iconurl, a.showsicon from interiormappointtypes a where a.language=? order by a.name";
			
			MobApplication.Instance().getContent().getInteriorMapPointTypes().clear();
			
			Cursor l_cursor = m_db.rawQuery(l_query, new String[] { l_language });
			while (l_cursor.moveToNext()) 
			{
				InteriorMapPointType l_newEntity = new InteriorMapPointType();
				
				l_newEntity.setId(l_cursor.getInt(0));
				l_newEntity.setName(l_cursor.getString(1));
				l_newEntity.setDescription(l_cursor.getString(2));
				l_newEntity.setIconurl(l_cursor.getString(3));
				l_newEntity.setShowsicon(l_cursor.getInt(4)>0);
				
				MobApplication.Instance().getContent().getInteriorMapPointTypes().add(l_newEntity);
			}
			l_cursor.close();
			
			l_ok = true;
		}
		catch (Exception _ex) 
		{
			Logger.Instance().error("getInteriorMapPointTypes Error!", _ex);
		}

		return l_ok;
	}
}
