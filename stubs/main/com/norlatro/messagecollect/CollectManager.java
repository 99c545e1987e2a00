// Stand-in for the ad-attribution collector (the ad networks' SDKs are not here): no ad SDK is present,
// so neither collector mode is on and the reports go nowhere.
package com.norlatro.messagecollect;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class CollectManager {

	private static final CollectManager INSTANCE = new CollectManager();

	public static CollectManager getInstance() {
		return INSTANCE;
	}

	public void setKsApiCollectInterface(KsApiCollectInterface collectInterface) {
	}

	public void init(Application application) {
	}

	public boolean isKWaiCollect() {
		return false;
	}

	public boolean isJuLiangCollect() {
		return false;
	}

	public void initColloctor(Context context, String introduction) {
	}

	public void onAppActive(Context context) {
	}

	public void onTimeCollectStart(Context context) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void setUserUniqueID(String userId) {
	}
}
