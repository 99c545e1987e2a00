package com.norlatro.layout.constant;

/**
 * 资源包的文件名
 */
public class a {

	/** assets 中的资源包 */
	public static final String j = "norlatro_res.apk";
	/** 资源包在 files/ 中的副本 */
	public static final String l = "norlatro_res.apk";
	/** 资源包解压到的目录 */
	public static final String g = "norlatro_res";
	/** 资源加载器的输入、输出目录 */
	public static final String h = "res_in";
	public static final String i = "res_out";
}
