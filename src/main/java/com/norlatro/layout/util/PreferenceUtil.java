/*
 * Only forwards to SdkPreferences.getInstance and adds nothing of its own.
 */
package com.norlatro.layout.util;

import android.content.Context;

import com.norlatro.layout.database.SdkPreferences;

/**
 * 偏好存储，与 {@link SdkPreferences} 是同一份
 */
public class PreferenceUtil {

	public static SdkPreferences getPreferences(Context context) {
		return SdkPreferences.getInstance(context);
	}
}
