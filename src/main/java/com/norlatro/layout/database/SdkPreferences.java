/*
 * Thin wrapper over one SharedPreferences file, norlatro_sdk, opened through the application
 * context so every instance reads and writes the same data. Each put uses commit, which writes
 * synchronously, so the value is saved when the call returns and the calling thread waits for the
 * write.
 */
package com.norlatro.layout.database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的偏好存储，不论传入哪个 Context 都是同一份
 */
public class SdkPreferences {

	/** Other */
	public static final String KEY_OTHER = "OTHER";
	/** 默认（快速）登录尚未用过 */
	public static final String KEY_LOGIN_DEFAULT = "LOGIN_DEFAULT";
	/** 资源包初始化状态：0 未开始，1 进行中，2 完成，3 失败 */
	public static final String KEY_INIT_STATUS = "INIT_STATUS";
	/** 已请求过权限 */
	public static final String KEY_PERMISSION_REQUESTED = "PERMISSION_REQUESTED";
	/** 已同意个人信息保护指引 */
	public static final String KEY_PERSONAL_INFO_AGREED = "PERSONAL_INFO_AGREED";

	private final SharedPreferences preferences;

	private SdkPreferences(Context context) {
		preferences = context.getApplicationContext().getSharedPreferences("norlatro_sdk", Context.MODE_PRIVATE);
	}

	public static SdkPreferences getInstance(Context context) {
		return new SdkPreferences(context);
	}

	/**
	 * Returns null for a key that was never written.
	 */
	public String getString(String key) {
		return preferences.getString(key, null);
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	/**
	 * Reading a key stored under another type throws ClassCastException, as SharedPreferences
	 * does.
	 */
	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}
}
