package com.norlatro.layout.manager;

/**
 * 登录状态：是否有登录正在进行，注销时重置
 */
public class c {

	private static final c a = new c();
	private boolean b;

	public static c h() {
		return a;
	}

	public void a() {
		b = false;
	}

	public void a(boolean z) {
		b = z;
	}

	public boolean b() {
		return b;
	}
}
