/*
 * Checked exception that carries an SDK error code alongside its message.
 */
package com.norlatro.layout.base;

/**
 * SDK 内部异常：错误码与消息
 */
public class SdkException extends Exception {

	public final int code;

	public SdkException(int code, String message) {
		super(message);
		this.code = code;
	}
}
