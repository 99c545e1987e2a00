// Stand-in for the pudding base library's black toast style: the system toast is used as it is.
package com.pudding.toast.style;

import android.content.Context;

public class ToastBlackStyle {

	public ToastBlackStyle(Context context) {
	}
}
