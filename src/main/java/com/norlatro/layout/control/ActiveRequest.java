/*
 * Posts to the active path with only the common fields and no callback, so its result goes
 * unreported.
 */
package com.norlatro.layout.control;

import android.app.Activity;

/**
 * 首次运行的激活上报
 */
public class ActiveRequest extends BaseRequest {

	public ActiveRequest(Activity activity) {
		super(activity);
	}

	public void send() {
		post("active", null);
	}
}
