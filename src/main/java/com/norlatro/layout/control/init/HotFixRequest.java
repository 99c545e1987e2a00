/*
 * Asks the fix path whether a newer resource package exists, sending the SDK version, fix version
 * and type. When the answer's data has a url, the package is downloaded on the worker thread into
 * files/fix/MixFixResApk.apk. FixSharedPreferences then records that directory and status 3 before
 * the callback runs.
 */
package com.norlatro.layout.control.init;

import android.app.Activity;

import com.norlatro.hotupdata.FixSharedPreferences;
import com.norlatro.layout.callback.function.ActionCallBack;
import com.norlatro.layout.control.BaseRequest;
import com.norlatro.layout.util.FileUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * 热修复查询：服务器有更新的资源包时下载为 MixFixResApk.apk，并记下它的目录与状态 3
 */
public class HotFixRequest extends BaseRequest {

	public HotFixRequest(Activity activity) {
		super(activity);
	}

	public void send(ActionCallBack mCallBack, String sdkVersion, int fixVersion, int type) {
		post("fix", mCallBack, "sdkVersion", sdkVersion, "fixVersion", fixVersion, "type", type);
	}

	@Override
	protected Object parseData(JSONObject data) throws Exception {
		// No url means no update, and data passes through untouched.
		if (data.has("url")) {
			File dir = new File(context.getFilesDir(), "fix");
			try (InputStream in = new URL(data.getString("url")).openStream()) {
				FileUtil.copy(in, dir + File.separator + "MixFixResApk.apk");
			}
			FixSharedPreferences preferences = FixSharedPreferences.getInstance(context);
			// The records are written only after the copy returns; if the download or copy throws,
			// the previous records stay and the callback gets failure.
			preferences.saveKey("patch_path_now", dir.getPath());
			preferences.saveKey("patch_path_updata_status", "3");
		}
		return data;
	}
}
