package com.norlatro.layout.control;

import android.content.Context;

import com.norlatro.layout.callback.function.ActionCallBack;

/**
 * 事件上报
 */
public class EventRequest extends BaseRequest {

	public EventRequest(Context context) {
		super(context);
	}

	public void send(String eventId, String eventValue, ActionCallBack mCallBack) {
		// Sends eventId and eventValue on top of the common fields; a null value leaves its key
		// out, because JSONObject.put with null removes the key.
		post("event", mCallBack, "eventId", eventId, "eventValue", eventValue);
	}
}
