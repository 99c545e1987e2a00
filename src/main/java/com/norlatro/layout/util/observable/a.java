package com.norlatro.layout.util.observable;

import java.util.Observable;

/**
 * 资源包初始化结果的通知："success" 或 "fail"
 */
public class a extends Observable {

	private static final a a = new a();

	public static a a() {
		return a;
	}

	public void a(Object data) {
		setChanged();
		notifyObservers(data);
	}
}
