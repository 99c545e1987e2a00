/*
 * A headless Fragment carries the callback. If any permission is missing, request either shows a
 * dialog whose only button leads on, or goes straight to requestFromSystem. requestFromSystem
 * attaches a new fragment to ask the system, and that fragment removes itself when the answer
 * arrives, then reports it.
 */
package com.norlatro.layout.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.norlatro.layout.callback.function.ActionCallBack;
import com.norlatro.layout.constant.SdkParams;

/**
 * 运行时权限：全部已授予时立即回调 1；否则向系统请求，返回时回调（全部授予 1，否则 2）。
 * PermissionConfirm 开启时先弹出简短说明。
 */
public class PermissionUtil extends Fragment {

	private ActionCallBack callBack;

	/**
	 * An empty permissions array leaves granted true, so the callback gets 1 at once and nothing
	 * is requested.
	 */
	public static void request(final Activity activity, final String[] permissions, final ActionCallBack mCallBack, boolean z) {
		boolean granted = true;
		for (String permission : permissions) {
			// &= still checks every permission, but one denial keeps granted false for good.
			granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
		}
		if (granted) {
			mCallBack.onActionResult(1, null);
		} else if (SdkParams.permissionConfirm) {
			// The dialog cannot be cancelled and has only a positive button, so the only way out
			// is on to the system request.
			new AlertDialog.Builder(activity).setMessage("游戏需要电话与存储权限，用于账号安全").setCancelable(false)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							requestFromSystem(activity, permissions, mCallBack);
						}
					}).show();
		} else {
			requestFromSystem(activity, permissions, mCallBack);
		}
	}

	private static void requestFromSystem(Activity activity, String[] permissions, ActionCallBack mCallBack) {
		PermissionUtil fragment = new PermissionUtil();
		fragment.callBack = mCallBack;
		// commitNow attaches the fragment synchronously; requestPermissions throws
		// IllegalStateException on a fragment not yet attached to an activity.
		activity.getFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
		// Request code 1 is not compared in onRequestPermissionsResult, which treats every answer
		// the same.
		fragment.requestPermissions(permissions, 1);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// A single non-granted entry makes the result 2; an empty grantResults leaves it at 1.
		int result = 1;
		for (int grantResult : grantResults) {
			if (grantResult != PackageManager.PERMISSION_GRANTED) {
				result = 2;
			}
		}
		// The fragment is removed before the callback runs; commitAllowingStateLoss avoids the
		// exception a plain commit throws after the activity state is saved.
		getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		callBack.onActionResult(result, null);
	}
}
