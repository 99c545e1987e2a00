package com.norlatro.layout.database;

import android.content.Context;

/**
 * AES 参数
 */
public class c {

	/**
	 * 让本地库中的 AES 参数可读，本地库未打开时先打开
	 */
	public static void c(Context context) throws com.norlatro.layout.base.f {
		try {
			if (!d.b()) {
				d.c(context);
			}
			d.a().c("String_VIPARA_General");
		} catch (Exception e) {
			throw new com.norlatro.layout.base.f(0, "(MixSDK)AES参数初始化异常");
		}
	}
}
