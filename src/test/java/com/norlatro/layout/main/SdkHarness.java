/*
 * Each test gets a new server at the configured URL, granted permissions, an SDK started through
 * onAppCreate, and an activity. Helpers drive auth, login and dialogs. Every callback is appended
 * to events in order, so tests check the sequence by index.
 */
package com.norlatro.layout.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norlatro.layout.bean.UserInfo;
import com.norlatro.layout.callback.AuthCallBack;
import com.norlatro.layout.callback.LoginCallBack;
import com.norlatro.layout.database.SdkPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.SdkServer;

/** Starts the server stand-in and the SDK as a game does; the SDK's statics outlive a test, so each begins logged out. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkHarness {

	/**
	 * One string per callback, in arrival order; tests rely on index 0 being the auth answer.
	 */
	protected final List<String> events = new ArrayList<>();
	protected SdkServer server;
	protected Application app;
	protected Activity activity;

	@Before
	public void startSdk() throws Exception {
		// Reads the same ini as the SDK, so the server's URL, pid and key match what the SDK
		// sends.
		server = new SdkServer("src/main/assets/NorlaTroConfig.ini");
		app = RuntimeEnvironment.getApplication();
		// Granted up front so checks for these two permissions pass without any dialog.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		MixSDK.logoutAccount();
		MixSDK.onAppCreate(app);
		// Each test begins once the status reads 2, the same value the hot-fix test waits for
		// after a new start.
		until(() -> SdkPreferences.getInstance(app).getInt(SdkPreferences.KEY_INIT_STATUS, 0) == 2);
		// setup drives the activity through create, start and resume, so it is ready to host
		// dialogs and views.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected void until(BooleanSupplier condition) throws InterruptedException {
		// Ten-second limit. Each pass runs the main looper's queued tasks, which Robolectric runs
		// only when idled, then sleeps 10 ms so background threads can progress.
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	protected AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// getLatestAlertDialog can return a dialog that was already dismissed, so only a showing
		// one counts.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	protected void click(int button) {
		// Throws NullPointerException when no dialog is showing; idle then runs whatever the click
		// queued.
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Auth with a full map, changed by key/value pairs; answers the personal-info guide when it shows. Returns the callback's answer. */
	protected String auth(boolean agree, String... changes) throws InterruptedException {
		// Earlier events are skipped, so the entry at index before is this auth's answer.
		int before = events.size();
		startAuth(changes);
		// Stops on either a callback or a dialog; a dialog means the personal-info guide appeared
		// and must be answered.
		until(() -> events.size() > before || dialog() != null);
		if (events.size() == before) {
			click(agree ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
			until(() -> events.size() > before);
		}
		return events.get(before);
	}

	protected void startAuth(String... changes) {
		HashMap<String, String> map = new HashMap<>();
		// The default map; because changes are applied after it, a pair such as Screentype full
		// replaces the value 1.
		String[] full = {"Screentype", "1", "FullScreen", "true", "Switch", "false", "Pid", "1001", "PKey", "mixsdk-demo-key",
				"Introduction", "7", "SourceId", "8", "Other", "9", "ChannelKey", "ylwl"};
		for (String[] pairs : new String[][]{full, changes}) {
			// Pairs are key then value; a changes array of odd length throws
			// ArrayIndexOutOfBoundsException.
			for (int n = 0; n < pairs.length; n += 2) {
				map.put(pairs[n], pairs[n + 1]);
			}
		}
		MixSDK.auth(activity, map, new AuthCallBack() {
			@Override
			public void onAuthSuccess() {
				events.add("auth success");
			}

			@Override
			public void onAuthFailed() {
				events.add("auth failed");
			}
		});
	}

	protected void login() {
		MixSDK.login(activity, new LoginCallBack() {
			@Override
			public void onLoginSuccess(UserInfo userInfo) {
				// Login events read as user name, then token.
				events.add("login " + userInfo.getUserName() + " " + userInfo.getToken());
			}
		});
	}

	/** Types into the account dialog and presses its login button. */
	protected void type(String userName, String password) throws InterruptedException {
		until(() -> dialog() != null);
		// The form's children 0 and 1 are taken as the account and password fields.
		ViewGroup form = (ViewGroup) shadowOf(dialog()).getView();
		((EditText) form.getChildAt(0)).setText(userName);
		((EditText) form.getChildAt(1)).setText(password);
		// Pressing positive submits the form, as the dialog's login button.
		click(AlertDialog.BUTTON_POSITIVE);
	}
}
