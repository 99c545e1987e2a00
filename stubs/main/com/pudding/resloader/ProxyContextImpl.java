// Stand-in for the pudding base library's resource-loader context: a plain ContextWrapper.
package com.pudding.resloader;

import android.content.Context;
import android.content.ContextWrapper;

public class ProxyContextImpl extends ContextWrapper {

	public ProxyContextImpl(Context base) {
		super(base);
	}
}
