/*
 * A receiver whose onReceive does nothing; unregister detaches the shared instance from the given
 * context and then forgets it.
 */
package com.norlatro.layout.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 系统计时广播；登录与注销时由 unregister 停止
 */
public class SystemTimerReceiver extends BroadcastReceiver {

	private static SystemTimerReceiver instance;

	public static void unregister(Context context) {
		if (instance != null) {
			context.unregisterReceiver(instance);
			// Cleared so a later call does nothing, instead of unregistering twice, which throws
			// IllegalArgumentException.
			instance = null;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
