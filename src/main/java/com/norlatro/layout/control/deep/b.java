package com.norlatro.layout.control.deep;

import android.content.Context;

import com.norlatro.layout.bean.RoleInfo;
import com.norlatro.layout.callback.function.ActionCallBack;
import com.norlatro.layout.control.l0;

/**
 * 聚合渠道的角色上报，带渠道用户名
 */
public class b extends l0 {

	public b(Context context) {
		super(context);
	}

	public void a(String userName, RoleInfo roleInfo, ActionCallBack mCallBack) {
		a("deep/role", roleInfo, userName, mCallBack);
	}
}
