/*
 * Hides the float ball when a broadcast's reason extra is "homekey". Each call to create replaces
 * the shared instance, and getInstance returns the latest one.
 */
package com.norlatro.layout.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norlatro.layout.manager.FloatBallManager;

/**
 * Home 键监听：按下时隐藏悬浮球
 */
public class HomeListenerReceiver extends BroadcastReceiver {

	private static HomeListenerReceiver instance;

	/**
	 * 已注册的监听，没有时为 null
	 */
	public static HomeListenerReceiver getInstance() {
		return instance;
	}

	public static HomeListenerReceiver create() {
		instance = new HomeListenerReceiver();
		return instance;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// equals is called on the constant, so an intent without the reason extra gives false
		// instead of throwing.
		if ("homekey".equals(intent.getStringExtra("reason"))) {
			FloatBallManager.getInstance().hide();
		}
	}
}
