/*
 * Posts to the init path with only the common fields and hands the server's data object to the
 * callback unchanged.
 */
package com.norlatro.layout.control.init;

import android.app.Activity;

import com.norlatro.layout.callback.function.ActionCallBack;
import com.norlatro.layout.control.BaseRequest;

/**
 * 初始化接口
 */
public class InitRequest extends BaseRequest {

	public InitRequest(Activity activity) {
		super(activity);
	}

	public void send(ActionCallBack mCallBack) {
		post("init", mCallBack);
	}
}
