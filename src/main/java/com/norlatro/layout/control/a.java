package com.norlatro.layout.control;

import android.app.Activity;

/**
 * 首次运行的激活上报
 */
public class a extends m {

	public a(Activity activity) {
		super(activity);
	}

	public void a() {
		a("active", null);
	}
}
