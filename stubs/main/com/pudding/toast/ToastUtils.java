// Stand-in for the pudding base library's toast helper: a real Toast, shown on the main thread.
package com.pudding.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pudding.toast.style.ToastBlackStyle;

public class ToastUtils {

	private static Application application;

	public static void init(Application app, ToastBlackStyle style) {
		application = app;
	}

	public static void show(final CharSequence text) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
