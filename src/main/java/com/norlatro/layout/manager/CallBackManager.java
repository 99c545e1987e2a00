/*
 * Process-wide singleton that holds the game's callbacks, one slot per kind. Setting a kind again
 * replaces the earlier callback, and a getter returns null for any kind never set. The exit dialog
 * checks for null, while UserSession's login path requires the login callback to be set before
 * login.
 */
package com.norlatro.layout.manager;

import com.norlatro.layout.callback.AuthCallBack;
import com.norlatro.layout.callback.ExitCallBack;
import com.norlatro.layout.callback.LoginCallBack;
import com.norlatro.layout.callback.LogoutAccountCallBack;
import com.norlatro.layout.callback.PayCallBack;

/**
 * 游戏注册的回调
 */
public class CallBackManager {

	/**
	 * Created eagerly at class load, so getInstance never returns null.
	 */
	private static final CallBackManager INSTANCE = new CallBackManager();
	private AuthCallBack authCallBack;
	private ExitCallBack exitCallBack;
	private LoginCallBack loginCallBack;
	private LogoutAccountCallBack logoutCallBack;
	private PayCallBack payCallBack;

	public static CallBackManager getInstance() {
		return INSTANCE;
	}

	public void setAuthCallBack(AuthCallBack callBack) {
		authCallBack = callBack;
	}

	public void setExitCallBack(ExitCallBack callBack) {
		exitCallBack = callBack;
	}

	public void setLoginCallBack(LoginCallBack callBack) {
		loginCallBack = callBack;
	}

	public void setLogoutCallBack(LogoutAccountCallBack callBack) {
		logoutCallBack = callBack;
	}

	public void setPayCallBack(PayCallBack callBack) {
		payCallBack = callBack;
	}

	public AuthCallBack getAuthCallBack() {
		return authCallBack;
	}

	public ExitCallBack getExitCallBack() {
		return exitCallBack;
	}

	public LoginCallBack getLoginCallBack() {
		return loginCallBack;
	}

	public LogoutAccountCallBack getLogoutCallBack() {
		return logoutCallBack;
	}
}
