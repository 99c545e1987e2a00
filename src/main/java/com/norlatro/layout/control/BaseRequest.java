/*
 * Sends one request per call on a new thread and reports back on the main thread. Subclasses name
 * a path and pass extra fields. parseData may turn the server's data object into another result or
 * store it, and it runs on the worker thread before the main-thread callback.
 */
package com.norlatro.layout.control;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norlatro.layout.callback.function.ActionCallBack;
import com.norlatro.layout.constant.SdkParams;
import com.norlatro.layout.util.Md5Util;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 请求基类：在工作线程上把参数与 auth 存下的公共参数以 JSON POST 到 NorlaTroConfig.ini 的 ServerUrl，
 * 头 Sign 为 MD5(正文 + PKEY)；在主线程回调 1 与服务器的 data，失败时回调 2 与消息。
 */
public class BaseRequest {

	protected final Context context;

	public BaseRequest(Context context) {
		this.context = context;
	}

	/**
	 * 在工作线程上把服务器的 data 转为回调的结果
	 */
	protected Object parseData(JSONObject data) throws Exception {
		// Runs only when the server answers code 1, and data is null if the answer has no data
		// object. Anything it throws becomes a failure result, because result is set to 1 only
		// after it returns.
		return data;
	}

	/**
	 * @param params 键值交替
	 */
	public void post(final String path, final ActionCallBack mCallBack, final Object... params) {
		// params must alternate String key and value. An odd count or a non-String key throws
		// inside the thread and comes back as a failure callback.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Starts as failure, so every exception path reports 2.
				int result = 2;
				Object data;
				try {
					JSONObject body = new JSONObject().put("pid", SdkParams.pid).put("channelId", SdkParams.channelId).put("deepChannel", SdkParams.deepChannel)
							.put("introduction", SdkParams.introduction).put("sourceId", SdkParams.sourceId).put("other", SdkParams.other).put("deviceId", SdkParams.deviceId)
							.put("imei", SdkParams.imei).put("mac", SdkParams.mac).put("androidId", SdkParams.androidId).put("model", SdkParams.model).put("phone", SdkParams.phone)
							.put("lang", SdkParams.language).put("simulator", SdkParams.simulator).put("package", SdkParams.packageName).put("time", System.currentTimeMillis());
					// Extra fields are put after the common ones, so a repeated key overrides the
					// common value.
					for (int n = 0; n < params.length; n += 2) {
						body.put((String) params[n], params[n + 1]);
					}
					// The config is reread from assets on every request. ServerUrl is joined to
					// path with no separator, so it must end with one; a ServerUrl ending in a
					// slash plus "login/quick" gives the full login URL.
					Properties properties = new Properties();
					try (InputStream in = context.getAssets().open("NorlaTroConfig.ini")) {
						properties.load(in);
					}
					HttpURLConnection connection = (HttpURLConnection) new URL(properties.getProperty("ServerUrl") + path).openConnection();
					connection.setDoOutput(true);
					String text = body.toString();
					// Sign covers the exact UTF-8 body text followed by pkey, so the text written
					// below must be the same string that was signed.
					connection.setRequestProperty("Sign", Md5Util.md5((text + SdkParams.pkey).getBytes(StandardCharsets.UTF_8)));
					connection.getOutputStream().write(text.getBytes(StandardCharsets.UTF_8));
					JSONObject answer = new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
					// Only code 1 counts as success. Any other code fails with the server's msg,
					// or with an empty string when msg is absent.
					if (answer.optInt("code") == 1) {
						data = parseData(answer.optJSONObject("data"));
						result = 1;
					} else {
						data = answer.optString("msg");
					}
				} catch (Exception e) {
					// Connection, parse and parseData errors all end here with result still 2.
					data = "(MixSDK)网络异常：" + e.getMessage();
				}
				final int actionResult = result;
				final Object actionData = data;
				// Posted to the main looper so callbacks can touch views; a null callback drops
				// the result.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (mCallBack != null) {
							mCallBack.onActionResult(actionResult, actionData);
						}
					}
				});
			}
		}).start();
	}
}
