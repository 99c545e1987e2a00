/*
 * Posts the game's role fields. send uses the role path with no user name, and subclasses reuse
 * sendRole with their own path and name.
 */
package com.norlatro.layout.control;

import android.content.Context;

import com.norlatro.layout.bean.RoleInfo;
import com.norlatro.layout.callback.function.ActionCallBack;

/**
 * 角色上报
 */
public class RoleRequest extends BaseRequest {

	public RoleRequest(Context context) {
		super(context);
	}

	public void send(ActionCallBack mCallBack, RoleInfo roleInfo) {
		sendRole("role", roleInfo, null, mCallBack);
	}

	/**
	 * A null userName, or any null role field, is left out of the body, because JSONObject.put
	 * with a null value removes the key.
	 */
	protected void sendRole(String path, RoleInfo roleInfo, String userName, ActionCallBack mCallBack) {
		post(path, mCallBack, "serverId", roleInfo.serverId, "serverName", roleInfo.serverName, "roleId", roleInfo.roleId,
				"roleName", roleInfo.roleName, "roleLevel", roleInfo.roleLevel, "userName", userName);
	}
}
