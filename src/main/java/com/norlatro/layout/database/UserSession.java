/*
 * Static session state plus the two login flows. Both flows mark LoginState as logging in and post
 * a login request through BaseRequest. On success they go through onLoginSuccess, which stores the
 * user, allows the floating view and hands the game a copy through the registered LoginCallBack. A
 * failure only shows a toast with the server or network message.
 */
package com.norlatro.layout.database;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norlatro.layout.bean.NowTimeInfo;
import com.norlatro.layout.bean.RoleInfo;
import com.norlatro.layout.bean.UserInfo;
import com.norlatro.layout.bean.response.FloatInfoResponse;
import com.norlatro.layout.callback.function.ActionCallBack;
import com.norlatro.layout.constant.SdkConstants;
import com.norlatro.layout.control.BaseRequest;
import com.norlatro.layout.manager.CallBackManager;
import com.norlatro.layout.manager.DialogManager;
import com.norlatro.layout.manager.FloatSwitch;
import com.norlatro.layout.manager.LoginState;
import com.pudding.toast.ToastUtils;

import org.json.JSONObject;

/**
 * 会话：SDK 用户、聚合渠道用户、角色、悬浮窗信息、服务器时间；以及两种登录
 */
public class UserSession {

	/**
	 * Plain statics with no synchronization; the shown writes happen in main-thread login
	 * callbacks.
	 */
	private static UserInfo user;
	private static UserInfo jhUser;
	private static RoleInfo roleInfo;
	private static FloatInfoResponse floatInfo;
	private static NowTimeInfo nowTimeInfo;

	public static void setUser(UserInfo userInfo) {
		user = userInfo;
	}

	public static UserInfo getUser() {
		return user;
	}

	public static void setJhUser(UserInfo userInfo) {
		jhUser = userInfo;
	}

	public static UserInfo getJhUser() {
		return jhUser;
	}

	public static void setRoleInfo(RoleInfo roleInfo) {
		UserSession.roleInfo = roleInfo;
	}

	public static void setFloatInfo(FloatInfoResponse response) {
		floatInfo = response;
	}

	public static void setNowTimeInfo(NowTimeInfo nowTimeInfo) {
		UserSession.nowTimeInfo = nowTimeInfo;
	}

	/**
	 * 默认（快速）登录：由服务器创建账号，无需输入
	 */
	public static void defaultLogin(final Activity mContext) {
		// Sends login/quick with only the common fields; the logging-in mark is cleared on either
		// outcome.
		LoginState.getInstance().setLoggingIn(true);
		new BaseRequest(mContext).post("login/quick", new ActionCallBack() {
			@Override
			public void onActionResult(int actionResult, Object data) {
				LoginState.getInstance().setLoggingIn(false);
				if (actionResult == 1) {
					// Cleared only on success, so a failed quick login leaves LOGIN_DEFAULT as it
					// was.
					SdkPreferences.getInstance(mContext).putBoolean(SdkPreferences.KEY_LOGIN_DEFAULT, false);
					onLoginSuccess((JSONObject) data);
				} else {
					ToastUtils.show(String.valueOf(data));
				}
			}
		});
	}

	/**
	 * 账号登录弹窗：服务器注册新用户名，已有的则校验密码；被拒时弹窗保留
	 */
	public static void accountLogin(final Context mContext) {
		// The logging-in mark is set before the form exists and is cleared only by the dismiss
		// listener below.
		LoginState.getInstance().setLoggingIn(true);
		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.VERTICAL);
		final EditText name = new EditText(mContext);
		name.setHint("账号");
		final EditText password = new EditText(mContext);
		password.setHint("密码");
		password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		layout.addView(name);
		layout.addView(password);
		// The null listener is replaced after show, so AlertDialog's built-in dismiss-on-click
		// never runs for this button and the form stays up until code dismisses it.
		final AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("账号登录").setView(layout)
				.setPositiveButton("登录", null).create();
		// Any dismissal, including the one after a successful login, clears the logging-in mark.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				LoginState.getInstance().setLoggingIn(false);
			}
		});
		// Must come first, because getButton returns null until the dialog is shown.
		DialogManager.getInstance().show(dialog);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String userName = name.getText().toString().trim();
				// Only the name is trimmed: " player1 " is sent as "player1", while a password of
				// spaces passes the check and is sent as typed.
				if (userName.isEmpty() || password.length() == 0) {
					ToastUtils.show("请输入账号和密码");
					return;
				}
				new BaseRequest(mContext).post("login", new ActionCallBack() {
					@Override
					public void onActionResult(int actionResult, Object data) {
						if (actionResult == 1) {
							dialog.dismiss();
							onLoginSuccess((JSONObject) data);
						} else {
							ToastUtils.show(String.valueOf(data));
						}
					}
				}, "userName", userName, "password", password.getText().toString());
			}
		});
	}

	/**
	 * 登录成功：存下用户，允许悬浮球，回调游戏
	 */
	private static void onLoginSuccess(JSONObject data) {
		// Starts with a worked case: an answer with userName player1 and token t gives
		// UserInfo(player1, t), while a missing field becomes an empty string through optString.
		// isJhChannel picks the slot that receives the user, so the other slot keeps its earlier
		// value. The login callback must already be registered, because it is called with no null
		// check.
		UserInfo userInfo = new UserInfo(data.optString("userName"), data.optString("token"));
		if (SdkConstants.isJhChannel) {
			setJhUser(userInfo);
		} else {
			setUser(userInfo);
		}
		FloatSwitch.getInstance().allow();
		// The game receives a separate UserInfo with the same fields, not the stored instance.
		CallBackManager.getInstance().getLoginCallBack().onLoginSuccess(new UserInfo(userInfo, false));
	}
}
