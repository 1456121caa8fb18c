/*
 * A SQLite helper for one collection table in collection.db at version 1. It creates the table,
 * reads every row ordered by id into value objects, and deletes rows by id. Each read or delete
 * opens the database on demand and closes the helper when done.
 */
package com.sollavan.mcd.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sollavan.mcd.vo.simpleheight.HCollectionPageItemVo;

import java.util.ArrayList;

public class CollectionDao extends SQLiteOpenHelper {
	public CollectionDao(Context context) {
		super(context, "collection.db", null, 1);
	}

	public void onCreate(SQLiteDatabase db) {
		// findAll reads these columns by index, so their order matters.
		db.execSQL("CREATE TABLE collection (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, templateid INTEGER, pageid TEXT, contentId TEXT)");
	}

	/**
	 * With the version fixed at 1, no upgrade step runs.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ArrayList<HCollectionPageItemVo> findAll() {
		ArrayList<HCollectionPageItemVo> list = new ArrayList<HCollectionPageItemVo>();
		// SELECT * returns the columns in table order (_id, title, templateid, pageid, contentId),
		// which matches the constructor's argument order.
		Cursor c = getReadableDatabase().rawQuery("SELECT * FROM collection ORDER BY _id", null);
		while (c.moveToNext())
			list.add(new HCollectionPageItemVo(c.getInt(0), c.getString(1), c.getInt(2), c.getString(3), c.getString(4)));
		c.close();
		// Closes the helper after each call; the next call reopens the database.
		close();
		return list;
	}

	public void delete(String id) {
		// The id is bound to the ? placeholder as text, and SQLite converts it for comparison with
		// the integer _id column.
		getWritableDatabase().delete("collection", "_id = ?", new String[] { id });
		close();
	}
}
