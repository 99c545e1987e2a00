package com.norlatro.layout.base;

/**
 * SDK 内部异常：错误码与消息
 */
public class f extends Exception {

	public final int a;

	public f(int code, String message) {
		super(message);
		a = code;
	}
}
