/*
 * Game callback run when the player confirms the exit dialog.
 */
package com.norlatro.layout.callback;

public interface ExitCallBack {
	void onExit();
}
