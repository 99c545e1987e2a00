package com.norlatro.layout.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 系统计时广播；登录与注销时由 d 停止
 */
public class SystemTimerReceiver extends BroadcastReceiver {

	private static SystemTimerReceiver a;

	public static void d(Context context) {
		if (a != null) {
			context.unregisterReceiver(a);
			a = null;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
