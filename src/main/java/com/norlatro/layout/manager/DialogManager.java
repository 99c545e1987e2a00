/*
 * Builds and shows the SDK's alert dialogs and keeps references to the one shown last and to the
 * cashier. showDialog turns the two buttons into ActionCallBack results. The guide passes these
 * results straight to its caller, the exit dialog maps them to ExitCallBack, and the cashier turns
 * them into a pay request. isDialogShowing and dismissDialog act only on the latest shown dialog,
 * so an earlier dialog that is still open is no longer tracked.
 */
package com.norlatro.layout.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norlatro.layout.bean.PayOrderInfo;
import com.norlatro.layout.callback.function.ActionCallBack;
import com.norlatro.layout.control.BaseRequest;
import com.norlatro.layout.main.MixSDK;

import org.json.JSONObject;

/**
 * SDK 的弹窗：个人信息保护指引、退出、收银台；记住正在显示的一个
 */
public class DialogManager {

	private static final DialogManager INSTANCE = new DialogManager();
	private Dialog showingDialog;
	private Dialog cashierDialog;

	public static DialogManager getInstance() {
		return INSTANCE;
	}

	/**
	 * 显示并记住一个 SDK 弹窗
	 */
	public void show(Dialog dialog) {
		// The account login form also goes through here, so the stored reference moves to each
		// newly shown SDK dialog.
		showingDialog = dialog;
		dialog.show();
	}

	/**
	 * 两个按钮的弹窗：确定回调 1，取消回调 2
	 */
	private Dialog showDialog(Context context, String title, String message, String ok, String cancel, final ActionCallBack mCallBack) {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Positive gives 1 and negative gives 2. With setCancelable(false), back or an
				// outside tap cannot close the dialog without one of these, and mCallBack must be
				// non-null.
				mCallBack.onActionResult(which == DialogInterface.BUTTON_POSITIVE ? 1 : 2, null);
			}
		};
		show(new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
				.setPositiveButton(ok, listener).setNegativeButton(cancel, listener).create());
		// Returns the dialog that show just stored, which is the one built above.
		return showingDialog;
	}

	/**
	 * 个人信息保护指引：同意 1，拒绝 2
	 */
	public void showPersonalInfoGuide(Activity activity, ActionCallBack mCallBack) {
		showDialog(activity, "个人信息保护指引", "我们会收集设备信息用于账号安全与游戏服务，请阅读并同意后继续。", "同意", "拒绝", mCallBack);
	}

	/**
	 * 退出弹窗：确定时回调 ExitCallBack.onExit
	 */
	public void showExitDialog(Context context) {
		showDialog(context, "退出游戏", "确定要退出游戏吗？", "退出", "取消", new ActionCallBack() {
			@Override
			public void onActionResult(int actionResult, Object data) {
				if (actionResult == 1 && CallBackManager.getInstance().getExitCallBack() != null) {
					CallBackManager.getInstance().getExitCallBack().onExit();
				}
			}
		});
	}

	/**
	 * 收银台：取消回调 2；支付时把订单发给服务器，已付回调 1，否则 2
	 */
	public void showCashier(final Activity activity, final PayOrderInfo payOrderInfo, final ActionCallBack mCallBack) {
		// The amount is shown as given; an order named "60 钻石" with amount "6.00" shows that name
		// over "金额：6.00 元".
		cashierDialog = showDialog(activity, "收银台", payOrderInfo.productName + "\n金额：" + payOrderInfo.amount + " 元", "支付", "取消", new ActionCallBack() {
			@Override
			public void onActionResult(int actionResult, Object data) {
				if (actionResult != 1) {
					mCallBack.onActionResult(2, null);
					return;
				}
				// The token is read from MixSDK.getUserInfo when Pay is pressed, so a user must be
				// logged in by then.
				new BaseRequest(activity).post("pay", new ActionCallBack() {
					@Override
					public void onActionResult(int actionResult, Object data) {
						// Success needs code 1 and a true paid flag; code 1 with paid false, or
						// any failure, reports 2. The && short-circuits, so a failure's String
						// message is never cast to JSONObject.
						mCallBack.onActionResult(actionResult == 1 && ((JSONObject) data).optBoolean("paid") ? 1 : 2, data);
					}
				}, "token", MixSDK.getUserInfo().getToken(), "orderId", payOrderInfo.orderId,
						"productName", payOrderInfo.productName, "amount", payOrderInfo.amount);
			}
		});
	}

	/**
	 * 关闭收银台
	 */
	public void closeCashier() {
		// Null until the first cashier opens; afterwards it points at the latest cashier.
		if (cashierDialog != null) {
			cashierDialog.dismiss();
		}
	}

	/**
	 * 是否有登录正在进行
	 */
	public boolean isLoggingIn() {
		return LoginState.getInstance().isLoggingIn();
	}

	/**
	 * 是否有 SDK 弹窗正在显示
	 */
	public boolean isDialogShowing() {
		// False when no SDK dialog has been shown yet or the latest one is closed.
		return showingDialog != null && showingDialog.isShowing();
	}

	/**
	 * 注销：关闭正在显示的 SDK 弹窗
	 */
	public void dismissDialog() {
		if (showingDialog != null) {
			showingDialog.dismiss();
		}
	}
}
