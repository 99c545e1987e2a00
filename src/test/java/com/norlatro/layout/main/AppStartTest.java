/*
 * Checks app start: with float.png removed, onAppCreate must unpack it again, report success
 * through InitObservable and leave the local store holding its default value.
 */
package com.norlatro.layout.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norlatro.layout.constant.ResApkConstants;
import com.norlatro.layout.database.LocalDatabase;
import com.norlatro.layout.util.observable.InitObservable;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppStartTest extends SdkHarness {

	@Test
	public void onAppCreateUnpacksTheResourcePackageAndOpensTheLocalStore() throws Exception {
		// Deleted so the file check below proves this start unpacked it, not an earlier run.
		new File(app.getFilesDir(), ResApkConstants.UNZIP_DIR + "/float.png").delete();
		List<Object> heard = new ArrayList<>();
		InitObservable.getInstance().addObserver((observable, data) -> heard.add(data));
		MixSDK.onAppCreate(app);
		// The result can arrive later than onAppCreate returns, so the test polls until the
		// observer has heard something.
		until(() -> !heard.isEmpty());
		assertEquals("success", heard.get(0));
		assertTrue(new File(app.getFilesDir(), ResApkConstants.UNZIP_DIR + "/float.png").isFile());
		assertEquals("default", LocalDatabase.getInstance().getValue("String_VIPARA_General"));
	}
}
