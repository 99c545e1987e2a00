/*
 * Holds one process-wide flag that is false until allow is called and false again after reset,
 * beside a plain read of the closeFloatView setting.
 */
package com.norlatro.layout.manager;

import com.norlatro.layout.constant.SdkParams;

/**
 * 悬浮球开关：CloseFloatView 关闭，登录后允许，注销时重置
 */
public class FloatSwitch {

	private static final FloatSwitch INSTANCE = new FloatSwitch();
	private boolean allowed;

	public static FloatSwitch getInstance() {
		return INSTANCE;
	}

	public void reset() {
		allowed = false;
	}

	public void allow() {
		allowed = true;
	}

	public boolean isClosedByConfig() {
		return SdkParams.closeFloatView;
	}

	public boolean isAllowed() {
		return allowed;
	}
}
