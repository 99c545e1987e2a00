/*
 * Checks login: sign-in through the account dialog; a held session answering a later login; empty
 * fields and a wrong password; the toast for a repeated login; quick login; and logout clearing
 * the user.
 */
package com.norlatro.layout.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norlatro.layout.callback.LogoutAccountCallBack;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends SdkHarness {

	@Test
	public void dialogLoginReachesOnLoginSuccessThenAStoredSessionAnswersAtOnce() throws Exception {
		auth(true);
		login();
		type("alice", "secret");
		until(() -> events.size() == 2);
		// events[1] is the login callback, carrying the token the SDK now holds.
		assertEquals("login alice " + MixSDK.getUserInfo().getToken(), events.get(1));
		assertTrue(MixSDK.isLogin() && dialog() == null);
		// With the session still held, a second login must call back with exactly the same text.
		login();
		until(() -> events.size() == 3);
		assertEquals(events.get(1), events.get(2));
	}

	@Test
	public void emptyFieldsSendNothingAndAWrongPasswordKeepsTheDialog() throws Exception {
		auth(true);
		login();
		// An empty password shows the toast and sends nothing to the server.
		type("bob", "");
		assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
		// The server keeps the first password it sees for a name, so this registers bob with
		// right.
		type("bob", "right");
		until(() -> events.size() == 2);
		MixSDK.logoutAccount();
		login();
		// wrong no longer matches the stored password, so the server refuses and the SDK shows its
		// message.
		type("bob", "wrong");
		until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// Calling login again while the dialog is still open must show the repeat-login toast.
		login();
		until(() -> "正在登录，请勿重复登录".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(dialog() != null && !MixSDK.isLogin());
		// Only the first sign-in is recorded: the wrong password was refused, and the empty fields
		// never reached the server.
		assertEquals(1, server.received("login").size());
	}

	@Test
	public void quickLoginMakesAnAccountAndLogoutClearsTheSession() throws Exception {
		// With Switch true, login goes through quick login, and the server names the new account
		// mix followed by a count.
		auth(true, "Switch", "true");
		login();
		until(() -> events.size() == 2);
		assertTrue(events.get(1).startsWith("login mix1 ") && dialog() == null);
		MixSDK.registerLogoutCallBack(new LogoutAccountCallBack() {
			@Override
			public void onLogout() {
				events.add("logout " + MixSDK.isLogin());
			}
		});
		MixSDK.logoutAccount();
		// onLogout runs during logoutAccount and already sees isLogin as false.
		assertEquals("logout false", events.get(2));
		assertNull(MixSDK.getUserInfo());
		login();
		// With no session left, login must open the account dialog again.
		until(() -> dialog() != null);
	}
}
