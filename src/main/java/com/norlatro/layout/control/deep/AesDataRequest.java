/*
 * Fetches data from the aes path. On success the data object's JSON text is stored in the local
 * database under String_VIPARA_General, and then the callback receives the object.
 */
package com.norlatro.layout.control.deep;

import android.app.Activity;

import com.norlatro.layout.callback.function.ActionCallBack;
import com.norlatro.layout.control.BaseRequest;
import com.norlatro.layout.database.LocalDatabase;

import org.json.JSONObject;

/**
 * 获取上报用的 AES 数据，存入本地库的 String_VIPARA_General
 */
public class AesDataRequest extends BaseRequest {

	public AesDataRequest(Activity activity) {
		super(activity);
	}

	public void send(ActionCallBack mCallBack) {
		post("aes", mCallBack);
	}

	@Override
	protected Object parseData(JSONObject data) {
		// Runs on the worker thread and needs LocalDatabase to be open; a null instance or null
		// data throws and is reported as failure.
		LocalDatabase.getInstance().putValue("String_VIPARA_General", data.toString());
		return data;
	}
}
