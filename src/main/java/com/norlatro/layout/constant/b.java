package com.norlatro.layout.constant;

/**
 * auth 存下的参数，随每个请求发送
 */
public class b {

	/** SDK 渠道 Id、深度渠道 */
	public static String a;
	public static String b;
	/** Screentype、FullScreen、Switch */
	public static int c;
	public static boolean d;
	public static boolean e;
	/** CloseFloatView、PermissionConfirm、ClosePersonalInfo */
	public static boolean f;
	public static boolean g_2;
	public static boolean y;
	/** 设备 id、IMEI、MAC、Android id、机型、手机号、语言、是否模拟器 */
	public static String h;
	public static String i;
	public static String j;
	public static String k;
	public static String l;
	public static String m;
	public static String n;
	public static int x;
	/** JLProtocolType、请求用的 PID 与 PKEY、游戏传入的 Pid 与 PKey、聚合渠道编号 */
	public static String o;
	public static String p;
	public static String q;
	public static String r;
	public static String s;
	public static String t;
	/** Introduction、SourceId、Other */
	public static String u;
	public static String v;
	public static String w;
	/** 包名 */
	public static String M;
	/** 交给资源加载器的密钥（资源包未加密） */
	public static String N = "";
}
