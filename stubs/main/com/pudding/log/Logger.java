// Stand-in for the pudding base library's logger: android.util.Log under the tag that PUDApi.initLog sets.
package com.pudding.log;

import android.util.Log;

public class Logger {

	public static String tag = "Logger";
	public static boolean debug;

	public static void e(String message) {
		Log.e(tag, String.valueOf(message));
	}
}
