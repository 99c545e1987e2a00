/*
 * Single SQLite key-value table in norlatro_sdk.db, held as a static instance. open creates it
 * once on the application context, and getInstance returns null until then, so callers must open
 * first. Reads fall back to the literal "default" when a key is missing, and writes replace any
 * existing row for that key.
 */
package com.norlatro.layout.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地库：键值表，没有值时为 "default"
 */
public class LocalDatabase {

	private static LocalDatabase instance;
	private final SQLiteDatabase database;

	private LocalDatabase(Context context) {
		database = new SQLiteOpenHelper(context, "norlatro_sdk.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE kv (k TEXT PRIMARY KEY, v TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
	}

	public static boolean isOpen() {
		return instance != null;
	}

	/**
	 * Synchronized, so two threads opening at once build only one instance.
	 */
	public static synchronized void open(Context context) {
		if (instance == null) {
			instance = new LocalDatabase(context.getApplicationContext());
		}
	}

	public static LocalDatabase getInstance() {
		return instance;
	}

	public String getValue(String key) {
		try (Cursor cursor = database.rawQuery("SELECT v FROM kv WHERE k = ?", new String[]{key})) {
			// Only a missing row gives "default"; a row stored with a null value comes back as
			// null.
			return cursor.moveToFirst() ? cursor.getString(0) : "default";
		}
	}

	public void putValue(String key, String value) {
		ContentValues values = new ContentValues();
		values.put("k", key);
		values.put("v", value);
		// CONFLICT_REPLACE works against the primary key k: a second put for the same key replaces
		// the row, so each key holds one value.
		database.insertWithOnConflict("kv", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}
}
