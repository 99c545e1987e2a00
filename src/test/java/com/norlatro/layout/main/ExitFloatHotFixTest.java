/*
 * Covers the exit dialog, the float ball across resume, pause, login and logout, and a hot-fix
 * package offered by the server and unpacked on the next app start.
 */
package com.norlatro.layout.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norlatro.layout.callback.ExitCallBack;
import com.norlatro.layout.constant.ResApkConstants;
import com.norlatro.layout.database.SdkPreferences;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ExitFloatHotFixTest extends SdkHarness {

	@Test
	public void exitConfirmCallsOnExitAndCancelOnlyCloses() {
		ExitCallBack callBack = new ExitCallBack() {
			@Override
			public void onExit() {
				events.add("exit");
			}
		};
		MixSDK.exit(activity, callBack);
		// Negative must close the dialog without calling onExit.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(events.isEmpty() && dialog() == null);
		MixSDK.exit(activity, callBack);
		// Positive must reach onExit, which leaves exit as the first event.
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("exit", events.get(0));
	}

	@Test
	public void floatShowsOnResumeAfterLoginAndHidesOnPauseAndLogout() throws Exception {
		ViewGroup content = activity.findViewById(android.R.id.content);
		auth(true);
		// Before login, resume adds nothing to the content view.
		MixSDK.onResume(activity);
		assertEquals(0, content.getChildCount());
		login();
		type("dave", "secret");
		// Two events: auth success, then the login callback.
		until(() -> events.size() == 2);
		MixSDK.onResume(activity);
		// After login, resume attaches an ImageView whose bitmap was decoded from float.png; a
		// missing file would leave no bitmap.
		assertNotNull(((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap());
		MixSDK.onPause(activity);
		// Pause must detach the view again.
		assertEquals(0, content.getChildCount());
		MixSDK.logoutAccount();
		MixSDK.onResume(activity);
		// After logout, resume shows nothing; getChildAt gives null for an empty group.
		assertNull(content.getChildAt(0));
	}

	@Test
	public void aNewerPackageIsDownloadedAndUnpackedByTheNextStart() throws Exception {
		// Builds a zip in memory with one entry, fix.txt, to be served as version 2.
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(zip)) {
			out.putNextEntry(new ZipEntry("fix.txt"));
			out.write("2".getBytes());
		}
		// The server offers it to any fix query that reports a lower fixVersion.
		server.offerFix(2, zip.toByteArray());
		auth(true);
		// A second onAppCreate makes the query and download; the status then reaches 2 and fix.txt
		// must be in the unpack folder.
		MixSDK.onAppCreate(app);
		until(() -> SdkPreferences.getInstance(app).getInt(SdkPreferences.KEY_INIT_STATUS, 0) == 2);
		assertTrue(new File(app.getFilesDir(), ResApkConstants.UNZIP_DIR + "/fix.txt").isFile());
	}
}
