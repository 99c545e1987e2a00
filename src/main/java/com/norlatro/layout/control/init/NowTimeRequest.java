/*
 * Fetches the server time from the time path and wraps nowTime1 in a NowTimeInfo for the callback.
 */
package com.norlatro.layout.control.init;

import android.app.Activity;

import com.norlatro.layout.bean.NowTimeInfo;
import com.norlatro.layout.callback.function.ActionCallBack;
import com.norlatro.layout.control.BaseRequest;

import org.json.JSONObject;

/**
 * 服务器时间，回调 {@link NowTimeInfo}
 */
public class NowTimeRequest extends BaseRequest {

	public NowTimeRequest(Activity activity) {
		super(activity);
	}

	public void send(ActionCallBack mCallBack) {
		post("time", mCallBack);
	}

	@Override
	protected Object parseData(JSONObject data) {
		// A missing nowTime1 gives null. A missing data object throws on the null reference, which
		// is reported as failure.
		return new NowTimeInfo(data.optString("nowTime1", null));
	}
}
