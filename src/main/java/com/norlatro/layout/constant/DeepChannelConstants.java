/*
 * Deep channel names listed for role report throttling; Arrays.asList gives a fixed-size list.
 */
package com.norlatro.layout.constant;

import java.util.Arrays;
import java.util.List;

public class DeepChannelConstants {

	/** 角色上报限频的深度渠道 */
	public static final List<String> ROLE_THROTTLED_CHANNELS = Arrays.asList("juliang", "kuaishou");
}
