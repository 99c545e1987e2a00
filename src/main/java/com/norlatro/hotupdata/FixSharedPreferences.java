package com.norlatro.hotupdata;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 热修复记录：patch_path_now 资源包目录，patch_path_updata_status 状态（3 为可用）
 */
public class FixSharedPreferences {

	private final SharedPreferences a;

	private FixSharedPreferences(Context context) {
		a = context.getApplicationContext().getSharedPreferences("norlatro_fix", Context.MODE_PRIVATE);
	}

	public static FixSharedPreferences getInstance(Context context) {
		return new FixSharedPreferences(context);
	}

	public String loadKey(String key) {
		return a.getString(key, null);
	}

	public void saveKey(String key, String value) {
		a.edit().putString(key, value).commit();
	}
}
