package com.norlatro.layout.control.deep;

import android.app.Activity;

import com.norlatro.layout.callback.function.ActionCallBack;
import com.norlatro.layout.control.m;
import com.norlatro.layout.database.d;

import org.json.JSONObject;

/**
 * 获取上报用的 AES 数据，存入本地库的 String_VIPARA_General
 */
public class c extends m {

	public c(Activity activity) {
		super(activity);
	}

	public void a(ActionCallBack mCallBack) {
		a("aes", mCallBack);
	}

	@Override
	protected Object a(JSONObject data) {
		d.a().a("String_VIPARA_General", data.toString());
		return data;
	}
}
