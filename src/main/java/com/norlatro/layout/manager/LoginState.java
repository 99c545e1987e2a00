/*
 * Keeps a single process-wide flag saying whether a login is under way; it starts false and reset
 * clears it.
 */
package com.norlatro.layout.manager;

/**
 * 登录状态：是否有登录正在进行，注销时重置
 */
public class LoginState {

	private static final LoginState INSTANCE = new LoginState();
	private boolean loggingIn;

	public static LoginState getInstance() {
		return INSTANCE;
	}

	public void reset() {
		loggingIn = false;
	}

	public void setLoggingIn(boolean loggingIn) {
		this.loggingIn = loggingIn;
	}

	public boolean isLoggingIn() {
		return loggingIn;
	}
}
