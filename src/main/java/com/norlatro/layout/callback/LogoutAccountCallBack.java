/*
 * Game callback for account logout, held by CallBackManager.
 */
package com.norlatro.layout.callback;

public interface LogoutAccountCallBack {
	void onLogout();
}
