package com.norlatro.layout.control.init;

import android.app.Activity;

import com.norlatro.layout.callback.function.ActionCallBack;
import com.norlatro.layout.control.m;

/**
 * 初始化接口
 */
public class a extends m {

	public a(Activity activity) {
		super(activity);
	}

	public void a(ActionCallBack mCallBack) {
		a("init", mCallBack);
	}
}
