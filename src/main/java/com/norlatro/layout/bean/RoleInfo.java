/*
 * Plain role fields that the game fills in; role requests send each one as it is.
 */
package com.norlatro.layout.bean;

/**
 * 游戏角色信息，由游戏填写后上报
 */
public class RoleInfo {

	public String serverId;
	public String serverName;
	public String roleId;
	public String roleName;
	public String roleLevel;
}
