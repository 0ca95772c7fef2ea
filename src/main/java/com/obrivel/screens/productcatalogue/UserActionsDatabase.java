/*
 * Keeps a favourite flag and a free-text note for each catalogue item in one SQLite table, with
 * one row per unique id. All reads go through readValue, which yields "" for a missing row, so an
 * unknown item reads as not favourite with an empty note. All writes go through writeValues, which
 * creates the row on the first write and then updates only the columns passed in. The column not
 * being written keeps its default or its earlier value.
 */
package com.obrivel.screens.productcatalogue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obrivel.utils.Constants;
import com.obrivel.utils.Logger;

/**
 * The user's favourites and notes on catalogue items, kept on the device in its own database
 * (Constants.USER_ACSTIONS_DB_NAME) and keyed by the item's unique id.
 */
public class UserActionsDatabase extends SQLiteOpenHelper
{
	public UserActionsDatabase(Context a_context)
	{
		// Schema version 1, so onCreate runs only when the database file does not exist yet.
		super(a_context, Constants.USER_ACSTIONS_DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase a_db)
	{
		a_db.execSQL("CREATE TABLE useractions (uniqueid TEXT PRIMARY KEY, isfavorite INTEGER NOT NULL DEFAULT 0, notes TEXT NOT NULL DEFAULT '')");
	}

	@Override
	public void onUpgrade(SQLiteDatabase a_db, int a_oldVersion, int a_newVersion)
	{
		Logger.Instance().info("UserActionsDatabase -> onUpgrade");
	}

	public Boolean isFavorite(String a_uniqueId)
	{
		// The column holds 0 or 1 and is read back as text; a missing row gives "" and so false.
		return readValue(a_uniqueId, "isfavorite").equals("1");
	}

	public String getNotes(String a_uniqueId)
	{
		return readValue(a_uniqueId, "notes");
	}

	public void setFavoriteValue(String a_uniqueId, Boolean a_value)
	{
		ContentValues l_values = new ContentValues();
		l_values.put("isfavorite", a_value ? 1 : 0);
		writeValues(a_uniqueId, l_values);
	}

	public void setNotes(String a_uniqueId, String a_notes)
	{
		ContentValues l_values = new ContentValues();
		l_values.put("notes", a_notes);
		writeValues(a_uniqueId, l_values);
	}

	// The column's text for the item, or "" when the item has no row or the read fails.
	private String readValue(String a_uniqueId, String a_column)
	{
		String l_value = "";
		try
		{
			Cursor l_cursor = getReadableDatabase().rawQuery("SELECT " + a_column + " FROM useractions WHERE uniqueid=?", new String[] { a_uniqueId });
			// With the primary key on uniqueid there is at most one row, so only the first is
			// read.
			if (l_cursor.moveToFirst())
			{
				l_value = l_cursor.getString(0);
			}
			l_cursor.close();
		}
		catch (Exception a_ex)
		{
			Logger.Instance().error("UserActionsDatabase -> read error", a_ex);
		}
		return l_value;
	}

	// Adds the item's row if missing, then updates the given columns.
	private void writeValues(String a_uniqueId, ContentValues a_values)
	{
		try
		{
			SQLiteDatabase l_db = getWritableDatabase();
			// INSERT OR IGNORE leaves an existing row untouched, so setting the note never resets
			// the favourite flag, and the other way round.
			l_db.execSQL("INSERT OR IGNORE INTO useractions (uniqueid) VALUES (?)", new Object[] { a_uniqueId });
			l_db.update("useractions", a_values, "uniqueid=?", new String[] { a_uniqueId });
		}
		catch (Exception a_ex)
		{
			Logger.Instance().error("UserActionsDatabase -> write error", a_ex);
		}
	}
}
