package com.norlatro.layout.manager;

import com.norlatro.layout.callback.AuthCallBack;
import com.norlatro.layout.callback.ExitCallBack;
import com.norlatro.layout.callback.LoginCallBack;
import com.norlatro.layout.callback.LogoutAccountCallBack;
import com.norlatro.layout.callback.PayCallBack;

/**
 * 游戏注册的回调
 */
public class b {

	private static final b a = new b();
	private AuthCallBack b;
	private ExitCallBack c;
	private LoginCallBack d;
	private LogoutAccountCallBack e;
	private PayCallBack f;

	public static b c() {
		return a;
	}

	public void a(AuthCallBack callBack) {
		b = callBack;
	}

	public void a(ExitCallBack callBack) {
		c = callBack;
	}

	public void a(LoginCallBack callBack) {
		d = callBack;
	}

	public void a(LogoutAccountCallBack callBack) {
		e = callBack;
	}

	public void a(PayCallBack callBack) {
		f = callBack;
	}

	public AuthCallBack a() {
		return b;
	}

	public ExitCallBack b() {
		return c;
	}

	public LoginCallBack d() {
		return d;
	}

	public LogoutAccountCallBack e() {
		return e;
	}
}
