package com.norlatro.layout.manager;

/**
 * 悬浮球开关：CloseFloatView 关闭，登录后允许，注销时重置
 */
public class a {

	private static final a a = new a();
	private boolean b;

	public static a b() {
		return a;
	}

	public void a() {
		b = false;
	}

	public void c() {
		b = true;
	}

	public boolean d() {
		return com.norlatro.layout.constant.SdkParams.closeFloatView;
	}

	public boolean e() {
		return b;
	}
}
