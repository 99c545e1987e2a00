/*
 * Version number of the resource package hot fix.
 */
package com.norlatro.layout.constant;

public class FixVersionConstants {

	/** 资源包热修复版本 */
	public static final int SDK_VERSION = 1;
}
