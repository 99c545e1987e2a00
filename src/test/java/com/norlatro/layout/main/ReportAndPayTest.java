/*
 * Checks payment before and after login, with the server answering unpaid and then paid. Also
 * checks role and event reports, including the deep-channel role path and a role throttle whose
 * last-time field is moved back through reflection.
 */
package com.norlatro.layout.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;

import com.norlatro.layout.bean.PayOrderInfo;
import com.norlatro.layout.bean.RoleInfo;
import com.norlatro.layout.callback.PayCallBack;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class ReportAndPayTest extends SdkHarness {

	/**
	 * Auths with the given map changes and signs in as carol, which leaves exactly two events.
	 */
	private void loggedIn(String... changes) throws Exception {
		auth(true, changes);
		login();
		type("carol", "secret");
		until(() -> events.size() == 2);
	}

	private void pay(int button) {
		PayOrderInfo order = new PayOrderInfo();
		// The id takes the current event count, so each order differs; with three events it is
		// order-3.
		order.orderId = "order-" + events.size();
		order.productName = "60 钻石";
		order.amount = "6.00";
		MixSDK.pay(activity, order, new PayCallBack() {
			@Override
			public void onPayCancel() {
				events.add("pay cancel");
			}
		});
		// 0 clicks nothing, for the logged-out case where no dialog opens.
		if (button != 0) {
			click(button);
		}
	}

	@Test
	public void payIsRecordedUnpaidAndReachesOnPayCancel() throws Exception {
		pay(0);
		// Before login, pay only shows a toast and opens no dialog.
		until(() -> "(MixSDK)请先登录，取消支付操作！".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(dialog());
		loggedIn();
		// Negative cancels, so onPayCancel becomes the third event.
		pay(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("pay cancel", events.get(2));
		// With three events the id is order-3; positive sends it, and the unpaid answer ends in
		// onPayCancel as the fourth event.
		pay(AlertDialog.BUTTON_POSITIVE);
		until(() -> events.size() == 4);
		JSONObject order = server.received("pay").get(0);
		// The server stored the order as unpaid because billingPays was still false.
		assertEquals("order-3 6.00 false", order.get("orderId") + " " + order.get("amount") + " " + order.get("paid"));
		assertNull(dialog());
		// Now the server answers paid; the event count staying at 4 shows onPayCancel is not
		// called.
		server.billingPays = true;
		pay(AlertDialog.BUTTON_POSITIVE);
		until(() -> server.received("pay").size() == 2 && dialog() == null);
		assertEquals(4, events.size());
	}

	@Test
	public void roleReachesBothPathsAndADeepChannelIsThrottled() throws Exception {
		// DeepChannel juliang adds the deep/role path alongside the plain role report.
		loggedIn("DeepChannel", "juliang");
		RoleInfo role = new RoleInfo();
		role.serverId = "s1";
		role.roleId = "r1";
		role.roleName = "勇者";
		role.roleLevel = "10";
		MixSDK.submitUserGameRole(activity, role);
		MixSDK.submitUserGameRole(activity, role);
		Field last = MixSDK.class.getDeclaredField("lastRoleSubmitTime");
		last.setAccessible(true);
		// lastRoleSubmitTime is private and static, so it is reached by reflection with a null
		// receiver and moved 61000 ms back before the third submission.
		last.setLong(null, last.getLong(null) - 61000);
		MixSDK.submitUserGameRole(activity, role);
		until(() -> server.received("role").size() + server.received("deep/role").size() >= 4);
		// The plain path accepted two of the three submissions; the second one, right after the
		// first, fell inside the throttle.
		assertEquals(2, server.received("role").size());
		JSONObject sent = server.received("deep/role").get(0);
		// The deep path carries userName, here the signed-in carol.
		assertEquals("s1 r1 勇者 10 carol", sent.get("serverId") + " " + sent.get("roleId") + " " + sent.get("roleName") + " " + sent.get("roleLevel") + " " + sent.get("userName"));
		// The plain role report carries no userName.
		assertFalse(server.received("role").get(0).has("userName"));
	}

	@Test
	public void eventReachesTheServer() throws Exception {
		auth(true);
		// The event value must reach the server as sent.
		MixSDK.submitEventInfo(activity, "tutorial", "done");
		until(() -> server.received("event").size() == 1);
		assertEquals("done", server.received("event").get(0).get("eventValue"));
	}
}
