/*
 * Immutable pair of user name and token. The two-argument constructor makes a separate instance
 * with the same fields, for handing to the game.
 */
package com.norlatro.layout.bean;

public class UserInfo {

	private final String userName;
	private final String token;

	public UserInfo(String userName, String token) {
		this.userName = userName;
		this.token = token;
	}

	/**
	 * 交给游戏的副本
	 */
	public UserInfo(UserInfo user, boolean z) {
		this(user.userName, user.token);
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}
}
