/*
 * File and directory names for the resource package. The asset and its files copy share one name,
 * so a single value finds both.
 */
package com.norlatro.layout.constant;

/**
 * 资源包的文件名
 */
public class ResApkConstants {

	/** assets 中的资源包 */
	public static final String ASSET_NAME = "norlatro_res.apk";
	/** 资源包在 files/ 中的副本 */
	public static final String FILE_NAME = "norlatro_res.apk";
	/** 资源包解压到的目录 */
	public static final String UNZIP_DIR = "norlatro_res";
	/** 资源加载器的输入、输出目录 */
	public static final String LOADER_IN_DIR = "res_in";
	public static final String LOADER_OUT_DIR = "res_out";
}
