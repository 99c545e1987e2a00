/*
 * Log tag plus mutable static flags for the aggregate channel; isJhChannel decides where
 * UserSession stores a logged-in user.
 */
package com.norlatro.layout.constant;

public class SdkConstants {

	/** 日志标签 */
	public static final String LOG_TAG = "MixSDK";
	/** 聚合渠道编号与模式 */
	public static int jhChannel;
	public static boolean isJhChannel;
}
