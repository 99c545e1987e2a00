package com.norlatro.layout.util;

import android.content.Context;

import com.norlatro.layout.database.f;

/**
 * 偏好存储，与 {@link f} 是同一份
 */
public class a {

	public static f a(Context context) {
		return f.a(context);
	}
}
