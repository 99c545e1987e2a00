package com.norlatro.layout.constant;

import java.util.Arrays;
import java.util.List;

public class c {

	/** 角色上报限频的深度渠道 */
	public static final List<String> b = Arrays.asList("juliang", "kuaishou");
}
