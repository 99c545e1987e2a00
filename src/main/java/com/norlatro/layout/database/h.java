package com.norlatro.layout.database;

import com.norlatro.layout.bean.servicecenter.ServiceCenterBean;

/**
 * 客服中心状态
 */
public class h {

	private static final h a = new h();
	private ServiceCenterBean b;
	private boolean c;

	public static h a() {
		return a;
	}

	public void a(ServiceCenterBean bean) {
		b = bean;
	}

	public void a(boolean z) {
		c = z;
	}
}
