/*
 * Reads and writes hot-fix records as strings in the SDK preferences. Each getInstance builds a
 * new wrapper, but all of them reach the same store because SdkPreferences opens it through the
 * application context.
 */
package com.norlatro.hotupdata;

import android.content.Context;

import com.norlatro.layout.database.SdkPreferences;

/**
 * 热修复记录：patch_path_now 资源包目录，patch_path_updata_status 状态（3 为可用）；存在 SDK 的偏好存储中
 */
public class FixSharedPreferences {

	private final SdkPreferences preferences;

	private FixSharedPreferences(Context context) {
		preferences = SdkPreferences.getInstance(context);
	}

	public static FixSharedPreferences getInstance(Context context) {
		return new FixSharedPreferences(context);
	}

	public String loadKey(String key) {
		// Returns null for a key that was never saved.
		return preferences.getString(key);
	}

	public void saveKey(String key, String value) {
		preferences.putString(key, value);
	}
}
