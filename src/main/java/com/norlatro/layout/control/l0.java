package com.norlatro.layout.control;

import android.content.Context;

import com.norlatro.layout.bean.RoleInfo;
import com.norlatro.layout.callback.function.ActionCallBack;

/**
 * 角色上报
 */
public class l0 extends m {

	public l0(Context context) {
		super(context);
	}

	public void a(ActionCallBack mCallBack, RoleInfo roleInfo) {
		a("role", roleInfo, null, mCallBack);
	}

	protected void a(String path, RoleInfo roleInfo, String userName, ActionCallBack mCallBack) {
		a(path, mCallBack, "serverId", roleInfo.serverId, "serverName", roleInfo.serverName, "roleId", roleInfo.roleId,
				"roleName", roleInfo.roleName, "roleLevel", roleInfo.roleLevel, "userName", userName);
	}
}
