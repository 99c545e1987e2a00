/*
 * Process-wide uncaught exception handler. It logs the stack trace, then passes the crash on to
 * whichever handler was the default before it was installed.
 */
package com.norlatro.layout.crashhandle;

import android.content.Context;
import android.util.Log;

import com.pudding.log.Logger;

/**
 * 崩溃处理：记录崩溃后交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final CrashHandler INSTANCE = new CrashHandler();
	private boolean installed;
	private Thread.UncaughtExceptionHandler previousHandler;

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	/**
	 * 只安装一次
	 */
	public synchronized void init(Context context) {
		// The installed flag stops a second call from recording this handler as its own previous
		// handler, which would make it call itself endlessly.
		if (!installed) {
			installed = true;
			previousHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		Logger.e(Log.getStackTraceString(throwable));
		// With no previous handler, the crash is only logged.
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, throwable);
		}
	}
}
