package com.norlatro.layout.crashhandle;

import android.content.Context;
import android.util.Log;

import com.pudding.log.Logger;

/**
 * 崩溃处理：记录崩溃后交给原来的处理器
 */
public class b implements Thread.UncaughtExceptionHandler {

	private static final b a = new b();
	private boolean b;
	private Thread.UncaughtExceptionHandler c;

	public static b c() {
		return a;
	}

	/**
	 * 只安装一次
	 */
	public synchronized void a(Context context) {
		if (!b) {
			b = true;
			c = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		Logger.e(Log.getStackTraceString(throwable));
		if (c != null) {
			c.uncaughtException(thread, throwable);
		}
	}
}
