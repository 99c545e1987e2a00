// Stand-in for the pudding base library (no registry serves it): a plain resource loader that keeps the
// package path and decrypts nothing, the log set-up, and the emulator check.
package com.pudding;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.pudding.log.Logger;

public class PUDApi {

	public static String resApkPath;

	public static void initResLoader(Context context, String apkDir, String resAesKey, String md5, boolean isDebug, String iDir, String oDir) {
		resApkPath = apkDir;
	}

	public static void initLog(Application application, boolean debug, String tag) {
		Logger.tag = tag;
		Logger.debug = debug;
	}

	public static boolean isSimulator(Context context) {
		return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
				|| Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for");
	}
}
