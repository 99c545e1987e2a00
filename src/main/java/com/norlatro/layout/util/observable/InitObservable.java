/*
 * One shared Observable. post calls setChanged first because notifyObservers does nothing unless
 * the object is marked changed.
 */
package com.norlatro.layout.util.observable;

import java.util.Observable;

/**
 * 资源包初始化结果的通知："success" 或 "fail"
 */
public class InitObservable extends Observable {

	private static final InitObservable INSTANCE = new InitObservable();

	public static InitObservable getInstance() {
		return INSTANCE;
	}

	public void post(Object data) {
		setChanged();
		notifyObservers(data);
	}
}
