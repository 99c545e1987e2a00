package com.norlatro.layout.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地库：键值表，没有值时为 "default"
 */
public class d {

	private static d a;
	private final SQLiteDatabase b;

	private d(Context context) {
		b = new SQLiteOpenHelper(context, "norlatro_sdk.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE kv (k TEXT PRIMARY KEY, v TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
	}

	public static boolean b() {
		return a != null;
	}

	public static synchronized void c(Context context) {
		if (a == null) {
			a = new d(context.getApplicationContext());
		}
	}

	public static d a() {
		return a;
	}

	public String c(String key) {
		try (Cursor cursor = b.rawQuery("SELECT v FROM kv WHERE k = ?", new String[]{key})) {
			return cursor.moveToFirst() ? cursor.getString(0) : "default";
		}
	}

	public void a(String key, String value) {
		ContentValues values = new ContentValues();
		values.put("k", key);
		values.put("v", value);
		b.insertWithOnConflict("kv", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}
}
