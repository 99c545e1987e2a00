/*
 * Result channel between SDK requests and dialogs. In the callers shown, 2 means failure or
 * cancel, and data carries the payload or a message.
 */
package com.norlatro.layout.callback.function;

/**
 * 内部回调：actionResult 为 1 表示成功
 */
public interface ActionCallBack {
	void onActionResult(int actionResult, Object data);
}
