package com.norlatro.layout.database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的偏好存储，不论传入哪个 Context 都是同一份
 */
public class f {

	/** Other */
	public static final String h = "OTHER";
	/** 默认（快速）登录尚未用过 */
	public static final String j = "LOGIN_DEFAULT";
	/** 资源包初始化状态：0 未开始，1 进行中，2 完成，3 失败 */
	public static final String k = "INIT_STATUS";
	/** 已请求过权限 */
	public static final String l = "PERMISSION_REQUESTED";
	/** 已同意个人信息保护指引 */
	public static final String o = "PERSONAL_INFO_AGREED";

	private final SharedPreferences a;

	private f(Context context) {
		a = context.getApplicationContext().getSharedPreferences("norlatro_sdk", Context.MODE_PRIVATE);
	}

	public static f a(Context context) {
		return new f(context);
	}

	public String b(String key) {
		return a.getString(key, null);
	}

	public void a(String key, String value) {
		a.edit().putString(key, value).commit();
	}

	public int a(String key, int defValue) {
		return a.getInt(key, defValue);
	}

	public void b(String key, int value) {
		a.edit().putInt(key, value).commit();
	}

	public boolean a(String key, boolean defValue) {
		return a.getBoolean(key, defValue);
	}

	public void b(String key, boolean value) {
		a.edit().putBoolean(key, value).commit();
	}
}
