package com.norlatro.layout.constant;

public class g {

	/** 日志标签 */
	public static final String a = "MixSDK";
	/** 聚合渠道编号与模式 */
	public static int e;
	public static boolean f;
}
