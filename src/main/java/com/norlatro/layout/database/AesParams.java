/*
 * Makes sure the local database is open and that the String_VIPARA_General entry can be read,
 * turning any exception into an SdkException with code 0.
 */
package com.norlatro.layout.database;

import android.content.Context;

import com.norlatro.layout.base.SdkException;

/**
 * AES 参数
 */
public class AesParams {

	/**
	 * 让本地库中的 AES 参数可读，本地库未打开时先打开
	 */
	public static void init(Context context) throws SdkException {
		// Any failure, from opening the database or from the read, ends in the same SdkException.
		try {
			if (!LocalDatabase.isOpen()) {
				LocalDatabase.open(context);
			}
			LocalDatabase.getInstance().getValue("String_VIPARA_General");
		} catch (Exception e) {
			throw new SdkException(0, "(MixSDK)AES参数初始化异常");
		}
	}
}
