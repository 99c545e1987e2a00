/*
 * Game payment callback that declares only a cancel notification.
 */
package com.norlatro.layout.callback;

public interface PayCallBack {
	void onPayCancel();
}
