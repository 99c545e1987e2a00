package com.norlatro.layout.control;

import android.content.Context;

import com.norlatro.layout.callback.function.ActionCallBack;

/**
 * 事件上报
 */
public class k0 extends m {

	public k0(Context context) {
		super(context);
	}

	public void a(String eventId, String eventValue, ActionCallBack mCallBack) {
		a("event", mCallBack, "eventId", eventId, "eventValue", eventValue);
	}
}
