/*
 * Game callback that reports whether SDK auth succeeded or failed.
 */
package com.norlatro.layout.callback;

public interface AuthCallBack {
	void onAuthSuccess();

	void onAuthFailed();
}
