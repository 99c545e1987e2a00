package com.norlatro.layout.control.init;

import android.app.Activity;

import com.norlatro.layout.bean.NowTimeInfo;
import com.norlatro.layout.callback.function.ActionCallBack;
import com.norlatro.layout.control.m;

import org.json.JSONObject;

/**
 * 服务器时间，回调 {@link NowTimeInfo}
 */
public class b extends m {

	public b(Activity activity) {
		super(activity);
	}

	public void a(ActionCallBack mCallBack) {
		a("time", mCallBack);
	}

	@Override
	protected Object a(JSONObject data) {
		return new NowTimeInfo(data.optString("nowTime1", null));
	}
}
