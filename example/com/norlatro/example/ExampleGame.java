/*
 * Runs a small game end to end under Robolectric, with a local server built from the SDK's config
 * file. GameApplication hands the application to MixSDK. GameActivity then chains auth, login,
 * role and event reports, a payment, exit and logout, and each step starts from the callback of
 * the one before. The test method acts as the player. It pumps the main looper, presses the
 * positive button of each new alert dialog, fills in the login form and grants permission
 * requests. It stops when the static over flag is set or 30 seconds pass.
 */
package com.norlatro.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norlatro.layout.bean.PayOrderInfo;
import com.norlatro.layout.bean.RoleInfo;
import com.norlatro.layout.bean.UserInfo;
import com.norlatro.layout.callback.AuthCallBack;
import com.norlatro.layout.callback.ExitCallBack;
import com.norlatro.layout.callback.LoginCallBack;
import com.norlatro.layout.callback.LogoutAccountCallBack;
import com.norlatro.layout.callback.PayCallBack;
import com.norlatro.layout.main.MixSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;

import server.SdkServer;

/** A short game that calls the SDK as a real one does, with the server stand-in on loopback; the player's part is played below. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleGame.GameApplication.class)
public class ExampleGame {

	/**
	 * Intent extra key that holds a permission request's names; the test reads it from the request
	 * and echoes it back in the result.
	 */
	static final String PERMISSIONS = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
	/**
	 * Set to true on the main thread by the logout callback or by auth failure; the test loop
	 * stops polling once it is true.
	 */
	static boolean over;

	public static class GameApplication extends Application {
		@Override
		public void onCreate() {
			super.onCreate();
			MixSDK.onAppCreate(this);
		}
	}

	public static class GameActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Startup parameters handed to auth, written as the example game's own fixed values.
			HashMap<String, String> params = new HashMap<>();
			params.put("Screentype", "1");
			params.put("Pid", "1001");
			params.put("PKey", "mixsdk-demo-key");
			params.put("ChannelKey", "ylwl");
			MixSDK.auth(this, params, new AuthCallBack() {
				@Override
				public void onAuthSuccess() {
					System.out.println("[game] auth success, server time " + new java.util.Date(MixSDK.getNewTime()));
					// Login starts only from inside the auth success callback, so it never runs
					// after a failed auth.
					MixSDK.login(GameActivity.this, new LoginCallBack() {
						@Override
						public void onLoginSuccess(UserInfo userInfo) {
							System.out.println("[game] login success: " + userInfo.getUserName() + ", token " + userInfo.getToken());
							// Everything after login runs from play, so the role, event and pay
							// steps only happen for a logged-in user.
							play();
						}
					});
				}

				@Override
				public void onAuthFailed() {
					System.out.println("[game] auth failed");
					over = true;
				}
			});
		}

		/**
		 * Sends the role and an event without waiting for their results, then opens payment; the
		 * rest of the session hangs off the pay callback.
		 */
		private void play() {
			RoleInfo role = new RoleInfo();
			role.serverId = "1";
			role.serverName = "一区";
			role.roleId = "10001";
			role.roleName = "勇者";
			role.roleLevel = "1";
			MixSDK.submitUserGameRole(this, role);
			MixSDK.submitEventInfo(this, "tutorial", "done");
			System.out.println("[game] role and event submitted");
			PayOrderInfo order = new PayOrderInfo();
			order.orderId = "game-order-1";
			order.productName = "60 钻石";
			order.amount = "6.00";
			// PayCallBack declares only onPayCancel, so this callback is where the session moves
			// on to exit.
			MixSDK.pay(this, order, new PayCallBack() {
				@Override
				public void onPayCancel() {
					System.out.println("[game] pay not completed (the billing stand-in answers unpaid)");
					MixSDK.exit(GameActivity.this, new ExitCallBack() {
						@Override
						public void onExit() {
							System.out.println("[game] exit confirmed");
							// Registered just before logoutAccount, so the callback is in place
							// when logout reports back and sets over.
							MixSDK.registerLogoutCallBack(new LogoutAccountCallBack() {
								@Override
								public void onLogout() {
									System.out.println("[game] logged out, isLogin " + MixSDK.isLogin());
									over = true;
								}
							});
							MixSDK.logoutAccount();
						}
					});
				}
			});
		}
	}

	/**
	 * Each pass idles the main looper so posted callbacks run, answers at most one new dialog and
	 * one permission request, then sleeps so request threads can progress.
	 */
	@Test
	public void play() throws Exception {
		// Built from the same NorlaTroConfig.ini that BaseRequest reads from assets for ServerUrl.
		SdkServer server = new SdkServer("src/main/assets/NorlaTroConfig.ini");
		// setup drives the activity through create, start and resume, so onCreate starts the auth
		// chain here.
		Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// Remembers the last dialog clicked, so a dialog that is still showing on a later pass is
		// not clicked twice.
		AlertDialog answered = null;
		long deadline = System.currentTimeMillis() + 30000;
		while (!over && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Needs a dialog that is new and still showing; a dismissed latest dialog is skipped.
			if (dialog != null && dialog.isShowing() && dialog != answered) {
				answered = dialog;
				System.out.println("[player] " + shadowOf(dialog).getTitle() + ": " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
				// Only the account login form has a custom view: child 0 is the name field and
				// child 1 the password, in the order UserSession.accountLogin adds them.
				if (shadowOf(dialog).getView() != null) {
					ViewGroup form = (ViewGroup) shadowOf(dialog).getView();
					((EditText) form.getChildAt(0)).setText("player1");
					((EditText) form.getChildAt(1)).setText("secret");
				}
				// Depending on the dialog, the positive button agrees, pays, confirms exit or
				// submits the login.
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			}
			// A permission request appears as an activity started for result; the reply below
			// grants every name it lists.
			ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
			if (request != null) {
				String[] names = request.intent.getStringArrayExtra(PERMISSIONS);
				System.out.println("[player] grants " + String.join(", ", names));
				shadowOf(activity.getApplication()).grantPermissions(names);
				// Replies with RESULT_OK and a results array of zeros, which is PERMISSION_GRANTED
				// for each name, after the shadow application already holds the grants.
				shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
						new Intent().putExtra(PERMISSIONS, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
			}
			// Gives the worker threads doing HTTP time to post their results before the next idle.
			Thread.sleep(20);
		}
		// Stops the server before the timeout check, so it is stopped on both a finish and a
		// timeout.
		server.stop();
		if (!over) {
			throw new AssertionError("[game] timed out");
		}
		System.out.println("[game] done");
	}
}
