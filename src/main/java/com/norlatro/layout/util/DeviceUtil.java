/*
 * Reads device identifiers from the system. Where the system gives an empty value or a call
 * throws, it falls back to the matching SdkParams field. Only getDeviceId makes its own value: a
 * random UUID stored in SdkPreferences under DEVICE_ID, so later calls return the same id.
 */
package com.norlatro.layout.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.norlatro.layout.constant.SdkParams;
import com.norlatro.layout.database.SdkPreferences;

import java.util.Locale;
import java.util.UUID;

/**
 * 设备信息；系统不给时用 auth 设下的占位值
 */
public class DeviceUtil {

	/**
	 * Android id
	 */
	public static String getAndroidId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// An empty or null ANDROID_ID gives SdkParams.androidId; unlike the readers below, an
		// exception here is not caught.
		return TextUtils.isEmpty(androidId) ? SdkParams.androidId : androidId;
	}

	/**
	 * SDK 的设备 id：首次生成后保存
	 */
	public static String getDeviceId(Context context) {
		String deviceId = SdkPreferences.getInstance(context).getString("DEVICE_ID");
		// An empty or missing entry means first use: a new random UUID is stored and returned, and
		// later calls read the stored one.
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = UUID.randomUUID().toString();
			SdkPreferences.getInstance(context).putString("DEVICE_ID", deviceId);
		}
		return deviceId;
	}

	/**
	 * IMEI
	 */
	public static String getImei(Context context) {
		// getImei can throw, for example SecurityException without the phone-state permission, and
		// every exception gives SdkParams.imei.
		try {
			String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
			return TextUtils.isEmpty(imei) ? SdkParams.imei : imei;
		} catch (Exception e) {
			return SdkParams.imei;
		}
	}

	/**
	 * 语言
	 */
	public static String getLanguage(Context context) {
		// context is not used; the value comes from the default locale's language code, such as
		// "zh".
		return Locale.getDefault().getLanguage();
	}

	/**
	 * 机型
	 */
	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * MAC
	 */
	public static String getMac(Context context) {
		try {
			// Any exception, including a null connection info from the Wi-Fi service, falls back
			// to SdkParams.mac.
			String mac = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
			return TextUtils.isEmpty(mac) ? SdkParams.mac : mac;
		} catch (Exception e) {
			return SdkParams.mac;
		}
	}

	/**
	 * 手机号
	 */
	public static String getPhoneNumber(Context context) {
		try {
			// getLine1Number can be empty when the SIM carries no number; that case and any
			// exception give SdkParams.phone.
			String phone = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
			return TextUtils.isEmpty(phone) ? SdkParams.phone : phone;
		} catch (Exception e) {
			return SdkParams.phone;
		}
	}
}
