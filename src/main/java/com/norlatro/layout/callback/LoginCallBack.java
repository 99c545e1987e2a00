/*
 * Game callback that receives a copy of the logged-in user.
 */
package com.norlatro.layout.callback;

import com.norlatro.layout.bean.UserInfo;

public interface LoginCallBack {
	void onLoginSuccess(UserInfo userInfo);
}
