/*
 * Immutable holder for the server time string that the time request returns.
 */
package com.norlatro.layout.bean;

/**
 * 服务器时间 yyyy-MM-dd HH:mm:ss（GMT+8）
 */
public class NowTimeInfo {

	private final String nowTime1;

	public NowTimeInfo(String nowTime1) {
		this.nowTime1 = nowTime1;
	}

	public String getNowTime1() {
		return nowTime1;
	}
}
