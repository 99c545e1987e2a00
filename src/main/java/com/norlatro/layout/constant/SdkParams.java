/*
 * Static request parameters that BaseRequest reads on its worker threads for every body, with no
 * synchronization, so they must be set before requests start. From this set the body sends
 * channelId, deepChannel, introduction, sourceId, other, the device fields, language as lang,
 * simulator, packageName as package, and pid. pkey goes into no body; it is only appended when
 * computing the Sign header. gamePid and gamePkey are kept apart from pid and pkey.
 */
package com.norlatro.layout.constant;

/**
 * auth 存下的参数，随每个请求发送
 */
public class SdkParams {

	/** SDK 渠道 Id、深度渠道 */
	public static String channelId;
	public static String deepChannel;
	/** Screentype、FullScreen、Switch */
	public static int screenType;
	public static boolean fullScreen;
	public static boolean isSwitch;
	/** CloseFloatView、PermissionConfirm、ClosePersonalInfo */
	public static boolean closeFloatView;
	public static boolean permissionConfirm;
	public static boolean closePersonalInfo;
	/** 设备 id、IMEI、MAC、Android id、机型、手机号、语言、是否模拟器 */
	public static String deviceId;
	public static String imei;
	public static String mac;
	public static String androidId;
	public static String model;
	public static String phone;
	public static String language;
	public static int simulator;
	/** JLProtocolType、请求用的 PID 与 PKEY、游戏传入的 Pid 与 PKey、聚合渠道编号 */
	public static String jlProtocolType;
	public static String pid;
	public static String pkey;
	public static String gamePid;
	public static String gamePkey;
	public static String jhChannelNumber;
	/** Introduction、SourceId、Other */
	public static String introduction;
	public static String sourceId;
	public static String other;
	/** 包名 */
	public static String packageName;
	/** 交给资源加载器的密钥（资源包未加密） */
	public static String resAesKey = "";
}
