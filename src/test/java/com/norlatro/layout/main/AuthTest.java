/*
 * Drives MixSDK.auth through the harness. A normal auth succeeds, sets the init flags and the
 * server time, and reaches the active report only once. A second auth during a held unpack still
 * ends in two successes. A bad screen type, a wrong key or a refused personal-info guide ends in
 * failure.
 */
package com.norlatro.layout.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norlatro.layout.database.LocalDatabase;
import com.norlatro.layout.database.SdkPreferences;

import org.junit.Test;

import java.util.TimeZone;

public class AuthTest extends SdkHarness {

	@Test
	public void authReachesOnAuthSuccessAndActivatesOnce() throws Exception {
		// With the default zone at UTC, the server's GMT+8 clock text differs from local time by
		// eight hours, so the 5000 ms check below holds only if that zone is applied when the text
		// is read.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		assertEquals("auth success", auth(true, "ChannelKey", "HXGameOS"));
		assertTrue(MixSDK.isInited() && MixSDK.isV2JHState() && MixSDK.isV2JHUrl());
		assertTrue(Math.abs(MixSDK.getNewTime() - System.currentTimeMillis()) < 5000);
		// A second auth with the default map must still succeed.
		assertEquals("auth success", auth(true));
		// Both auths are accepted at init, but the active report is accepted only for the first.
		assertEquals(2, server.received("init").size());
		assertEquals(1, server.received("active").size());
		// At most one aes request is accepted, and the General value must no longer be the default
		// that app start left.
		assertTrue(server.received("aes").size() <= 1 && !"default".equals(LocalDatabase.getInstance().getValue("String_VIPARA_General")));
	}

	@Test
	public void authCalledAgainWhileItsUnpackRunsCompletesBoth() throws Exception {
		// Agreement is stored first, so no guide dialog appears and startAuth alone runs through
		// to its callback.
		SdkPreferences.getInstance(app).putBoolean(SdkPreferences.KEY_PERSONAL_INFO_AGREED, true);
		SdkPreferences.getInstance(app).putInt(SdkPreferences.KEY_INIT_STATUS, 3);
		// After a failed unpack at start, auth unpacks again; holding the assets keeps that run going.
		synchronized (activity.getAssets()) {
			startAuth();
			// Waits for the status to read 1 before the second auth, so both calls overlap the
			// same blocked run.
			until(() -> SdkPreferences.getInstance(app).getInt(SdkPreferences.KEY_INIT_STATUS, 0) == 1);
			startAuth();
		}
		// Each of the two calls must report exactly once after the lock is released.
		until(() -> events.size() == 2);
		assertEquals("[auth success, auth success]", events.toString());
	}

	@Test
	public void authFailuresReachOnAuthFailed() throws Exception {
		// Each failure comes from a changed map: Screentype full, then a PKey whose sign the
		// server refuses.
		assertEquals("auth failed", auth(true, "Screentype", "full"));
		assertEquals("auth failed", auth(true, "PKey", "wrong-key"));
		// The server records only accepted requests, so an empty init list means neither call
		// passed its pid and sign checks.
		assertTrue(server.received("init").isEmpty());
		// false presses the negative button of the personal-info guide.
		assertEquals("auth failed", auth(false));
		assertTrue(server.received("active").isEmpty());
	}
}
