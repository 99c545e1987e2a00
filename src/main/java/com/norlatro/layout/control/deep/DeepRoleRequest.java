/*
 * Role report for the aggregate channel: the same fields as RoleRequest, posted to deep/role with
 * the channel user name added.
 */
package com.norlatro.layout.control.deep;

import android.content.Context;

import com.norlatro.layout.bean.RoleInfo;
import com.norlatro.layout.callback.function.ActionCallBack;
import com.norlatro.layout.control.RoleRequest;

/**
 * 聚合渠道的角色上报，带渠道用户名
 */
public class DeepRoleRequest extends RoleRequest {

	public DeepRoleRequest(Context context) {
		super(context);
	}

	public void send(String userName, RoleInfo roleInfo, ActionCallBack mCallBack) {
		sendRole("deep/role", roleInfo, userName, mCallBack);
	}
}
