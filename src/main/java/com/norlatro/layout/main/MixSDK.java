/*
 * Runs the SDK's startup and session flow through static state. onAppCreate unpacks the resource
 * package and loads AES parameters on a background thread, and records progress in KEY_INIT_STATUS
 * and InitObservable. auth waits on that progress, resolves channel and id settings from dataMap
 * and the NorlaTroConfig.ini asset, then chains InitRequest, HotFixRequest, NowTimeRequest, the
 * personal-info dialog and the permission request, ending in callAuthSuccess. isInited turns true
 * only there, and internalLogin refuses to log in before it does. The remembered Activities,
 * server time offset and channel flags are shared fields read later by getContext, getNewTime,
 * isLogin, getUserInfo, pay and submitUserGameRole.
 */
package com.norlatro.layout.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.pudding.PUDApi;
import com.pudding.log.Logger;
import com.pudding.resloader.ProxyContextImpl;
import com.pudding.toast.ToastUtils;
import com.pudding.toast.style.ToastBlackStyle;
import com.norlatro.hotupdata.FixSharedPreferences;
import com.norlatro.layout.base.SdkException;
import com.norlatro.layout.bean.NowTimeInfo;
import com.norlatro.layout.bean.PayOrderInfo;
import com.norlatro.layout.bean.RoleInfo;
import com.norlatro.layout.bean.UserInfo;
import com.norlatro.layout.bean.response.FloatInfoResponse;
import com.norlatro.layout.bean.servicecenter.ServiceCenterBean;
import com.norlatro.layout.callback.AuthCallBack;
import com.norlatro.layout.callback.ExitCallBack;
import com.norlatro.layout.callback.LoginCallBack;
import com.norlatro.layout.callback.LogoutAccountCallBack;
import com.norlatro.layout.callback.PayCallBack;
import com.norlatro.layout.callback.function.ActionCallBack;
import com.norlatro.layout.collect.KsApiCollectImpl;
import com.norlatro.layout.constant.FixVersionConstants;
import com.norlatro.layout.constant.DeepChannelConstants;
import com.norlatro.layout.constant.ResApkConstants;
import com.norlatro.layout.constant.SdkConstants;
import com.norlatro.layout.constant.SdkParams;
import com.norlatro.layout.control.ActiveRequest;
import com.norlatro.layout.control.EventRequest;
import com.norlatro.layout.control.RoleRequest;
import com.norlatro.layout.control.deep.AesDataRequest;
import com.norlatro.layout.control.deep.DeepRoleRequest;
import com.norlatro.layout.control.init.HotFixRequest;
import com.norlatro.layout.control.init.InitRequest;
import com.norlatro.layout.control.init.NowTimeRequest;
import com.norlatro.layout.crashhandle.CrashHandler;
import com.norlatro.layout.database.AesParams;
import com.norlatro.layout.database.LocalDatabase;
import com.norlatro.layout.database.SdkPreferences;
import com.norlatro.layout.database.ServiceCenterState;
import com.norlatro.layout.database.UserSession;
import com.norlatro.layout.manager.CallBackManager;
import com.norlatro.layout.manager.DialogManager;
import com.norlatro.layout.manager.FloatBallManager;
import com.norlatro.layout.manager.FloatSwitch;
import com.norlatro.layout.manager.LoginState;
import com.norlatro.layout.receiver.HomeListenerReceiver;
import com.norlatro.layout.receiver.SystemTimerReceiver;
import com.norlatro.layout.util.DeviceUtil;
import com.norlatro.layout.util.FileUtil;
import com.norlatro.layout.util.Md5Util;
import com.norlatro.layout.util.PermissionUtil;
import com.norlatro.layout.util.PreferenceUtil;
import com.norlatro.layout.util.ZipUtil;
import com.norlatro.layout.util.observable.InitObservable;
import com.norlatro.messagecollect.CollectManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

public class MixSDK {

	/**
	 * Set by onAppCreate. initPermissionFailinitConstants reads it for the device id, so
	 * onAppCreate must run before auth reaches the permission step.
	 */
	public static Application localApplication;
	/**
	 * Becomes true only in callAuthSuccess. The failure branches inside auth set it false, while
	 * callAuthFailed leaves it unchanged.
	 */
	private static boolean isInited;
	/**
	 * The Activity passed to auth. ActiveRequest is built from it and getContext falls back to it
	 * while it is not finishing.
	 */
	private static Activity mAuthActivity;
	private static Activity mLoginActivity;
	/**
	 * Read by exit and getExitActivity. When it is null or finishing, exit shows its dialog on the
	 * context it was given instead.
	 */
	private static Activity mExitActivity;
	/**
	 * Cleared again by logoutAccount through setIsRequestFloatPermission(false).
	 */
	private static boolean isRequestFloatPermission;
	/**
	 * Captured in auth and used by callAuthSuccess to reach preferences after the auth Activity
	 * may be gone.
	 */
	private static Context mApplicationContext;
	/**
	 * 0 means not measured yet, 1 means the server clock is ahead, 2 means it is behind and 3
	 * means the clocks agree. getNewTime chooses its branch from this value.
	 */
	private static int timeOffsetType;
	/**
	 * Always stored as a non-negative magnitude in milliseconds, and timeOffsetType gives its
	 * sign.
	 */
	private static long timeOffset;
	/**
	 * Observer registered while another unpacking run is in progress. auth's callback removes it,
	 * so a later broadcast cannot call back into a finished auth.
	 */
	private static Observer applicationObserver;
	/**
	 * Starts at 0, so the first submit always passes the 60 s throttle in submitUserGameRole.
	 */
	private static long lastRoleSubmitTime;

	/**
	 * 初始化
	 *
	 * @param mContext
	 * @param mAuthCallBack
	 */
	public static void auth(final Activity mContext, final HashMap<String, String> dataMap, final AuthCallBack mAuthCallBack) {
		// Runs the whole setup on the UI thread. Any exception thrown here, such as parseInt on a
		// missing Screentype, reaches the outer catch and reports onAuthFailed.
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {

					CrashHandler.getInstance().init(mContext);
					// Stored first so that every later failure branch, including those in chained
					// requests, can reach the auth callback through CallBackManager.
					CallBackManager.getInstance().setAuthCallBack(mAuthCallBack);
					mAuthActivity = mContext;
					mApplicationContext = mContext.getApplicationContext();
					final int screentype = Integer.parseInt(dataMap.get("Screentype"));
					// parseBoolean and valueOf both give false for a missing key, so only a
					// present "true" turns FullScreen or Switch on.
					final boolean fullScreen = Boolean.parseBoolean(dataMap.get("FullScreen"));
					final boolean isSwitch = Boolean.valueOf(dataMap.get("Switch"));
					final String pid = dataMap.get("Pid");
					final String pkey = dataMap.get("PKey");
					final String introd = dataMap.get("Introduction");
					final String sourceid = dataMap.get("SourceId");
					final String other = dataMap.get("Other");
					final String jhType = dataMap.get("ChannelKey");
					final String deepChannel = dataMap.get("DeepChannel");
					// Resource paths all live under the app's private files directory. apkDir is
					// the same file that initResourceApk copies and checks.
					String apkDir = mContext.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + ResApkConstants.FILE_NAME;
					String resAesKey = SdkParams.resAesKey;
					String iDir = mContext.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + ResApkConstants.LOADER_IN_DIR;
					String oDir = mContext.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + ResApkConstants.LOADER_OUT_DIR;
					// Passes the same fixed md5 that initResourceApk compares the unpacked package
					// against, so the loader and the unpacker agree on which package is valid.
					PUDApi.initResLoader(mContext.getApplicationContext(), apkDir, resAesKey, "8ac626a2ef53e43380f0e32d09c43ada", false, iDir, oDir);

					// The callback arrives at once when unpacking already finished (status 2), or
					// later from the worker thread's result or from the observer.
					initResourceApkAndInitAESParamsHandle(mContext, new ActionCallBack() {
						@Override
						public void onActionResult(int actionResult, Object data) {

							// Drops the waiting observer as soon as any answer arrives, so one
							// auth call is answered only once.
							if (applicationObserver != null) {
								InitObservable.getInstance().deleteObserver(applicationObserver);
								applicationObserver = null;
							}
						    // Result 1 means the resource package and AES parameters are ready.
						    // Any other value ends auth with onAuthFailed.
						    if (actionResult == 1) {

								// Recognised channel keys set isJhChannel true and a distinct jhChannel from 1 to 11.
								// The last four such keys leave jhChannelNumber as it was. The *_SUPER keys and
								// unknown keys only clear isJhChannel and never touch jhChannel. isV2JHState and
								// isV2JHUrl read the jhChannel chosen here.
								if ("ylwl".equals(jhType)) {
									SdkConstants.jhChannel = 1;
									SdkConstants.isJhChannel = true;
									SdkParams.jhChannelNumber = "11";
								} else if ("yx116".equals(jhType)) {
									SdkConstants.jhChannel = 6;
									SdkConstants.isJhChannel = true;
									SdkParams.jhChannelNumber = "25";
								} else if ("xzgame".equals(jhType)) {
									SdkConstants.jhChannel = 5;
									SdkConstants.isJhChannel = true;
									SdkParams.jhChannelNumber = "14";
								} else if ("TMSDK".equals(jhType)) {
									SdkConstants.jhChannel = 7;
									SdkConstants.isJhChannel = true;
									SdkParams.jhChannelNumber = "34";
								} else if ("QiQuSDK".equals(jhType)) {
									SdkConstants.jhChannel = 10;
									SdkConstants.isJhChannel = true;
									SdkParams.jhChannelNumber = "39";
								} else if ("624SDK".equals(jhType)) {
									SdkConstants.jhChannel = 11;
									SdkConstants.isJhChannel = true;
									SdkParams.jhChannelNumber = "38";
								} else if ("HXGameOS".equals(jhType)) {
									SdkConstants.jhChannel = 4;
									SdkConstants.isJhChannel = true;
									SdkParams.jhChannelNumber = "36";
								} else if ("hongxie".equals(jhType)) {
									SdkConstants.jhChannel = 8;
									SdkConstants.isJhChannel = true;
								} else if ("QPSDK".equals(jhType)) {
									SdkConstants.jhChannel = 9;
									SdkConstants.isJhChannel = true;
								} else if ("zzydgame".equals(jhType)) {
									SdkConstants.jhChannel = 2;
									SdkConstants.isJhChannel = true;
								} else if ("dinglian".equals(jhType)) {
									SdkConstants.jhChannel = 3;
									SdkConstants.isJhChannel = true;
								} else if ("YL_SUPER".equals(jhType)) {
									SdkConstants.isJhChannel = false;
								} else if ("XZ_SUPER".equals(jhType)) {
									SdkConstants.isJhChannel = false;
								} else if ("XH_SUPER".equals(jhType)) {
									SdkConstants.isJhChannel = false;
								} else if ("LBNET_SUPER".equals(jhType)) {
									SdkConstants.isJhChannel = false;
								} else if ("LBCOM_SUPER".equals(jhType)) {
									SdkConstants.isJhChannel = false;
								} else {
									SdkConstants.isJhChannel = false;
								}

								// A missing key becomes the string "null", which parses to false.
								// Only a failure to open or read the asset falls back to
								// closeFloatView false and closePersonalInfo true.
								try {
									Properties properties = new Properties();
									InputStream in = mContext.getResources().getAssets().open("NorlaTroConfig.ini");
									properties.load(in);
									in.close();
									SdkParams.closePersonalInfo = Boolean.parseBoolean(String.valueOf(properties.get("ClosePersonalInfo")));
									SdkParams.closeFloatView = Boolean.parseBoolean(String.valueOf(properties.get("CloseFloatView")));
								} catch (Exception e) {
								    SdkParams.closeFloatView = false;
								    SdkParams.closePersonalInfo = true;
								}

								// Defaults to false both when the key is missing and when the
								// asset cannot be read.
								try {
									Properties properties = new Properties();
									InputStream in = mContext.getResources().getAssets().open("NorlaTroConfig.ini");
									properties.load(in);
									in.close();
									SdkParams.permissionConfirm = Boolean.parseBoolean(String.valueOf(properties.get("PermissionConfirm")));
								} catch (Exception e) {
									SdkParams.permissionConfirm= false;
								}

								// Stays true only when the asset cannot be read. If the file loads
								// but has no IsDefaultChannel key, "null" parses to false and the
								// PID branch below reads PID and PKEY from the asset.
								boolean isDefaultPidKey = true;
								try {
									Properties properties = new Properties();
									InputStream in = mContext.getResources().getAssets().open("NorlaTroConfig.ini");
									properties.load(in);
									isDefaultPidKey = Boolean.parseBoolean(String.valueOf(properties.get("IsDefaultChannel")));
									in.close();
								} catch (Exception e) {}

								// For a recognised channel, gamePid and gamePkey always come from
								// dataMap. pid and pkey come either from dataMap or from the
								// asset. String.valueOf turns a missing dataMap value into the
								// text "null".
								if (SdkConstants.isJhChannel) {
									if (isDefaultPidKey) {//启用SDK默认的PID和KEY
										SdkParams.gamePid = String.valueOf(pid);
										SdkParams.gamePkey = String.valueOf(pkey);
										SdkParams.pid = String.valueOf(pid);
										SdkParams.pkey = String.valueOf(pkey);
									} else {
										SdkParams.gamePid = pid;
										SdkParams.gamePkey = pkey;
										//获取PID PKEY
										Properties properties = new Properties();
										try {
											InputStream in = mContext.getResources().getAssets().open("NorlaTroConfig.ini");
											properties.load(in);
											in.close();
											SdkParams.pid = String.valueOf(properties.get("PID"));
											SdkParams.pkey = String.valueOf(properties.get("PKEY"));
											SdkParams.jlProtocolType = String.valueOf(properties.get("JLProtocolType"));
										} catch (IOException e) {
											isInited = false;
											if (CallBackManager.getInstance().getAuthCallBack() != null) {
												CallBackManager.getInstance().getAuthCallBack().onAuthFailed();
											}
											return;
										}
									}
								} else {
									SdkParams.pid = pid;
									SdkParams.pkey = pkey;
								}

								// An empty DeepChannel keeps whatever deepChannel already holds,
								// which submitUserGameRole later checks against its throttled
								// list.
								if (!TextUtils.isEmpty(deepChannel)) {
									SdkParams.deepChannel = deepChannel;
								}
								//获取SDK渠道Id
								try {
									// A ChannelId that is missing or empty in the asset falls back
									// to SourceId. Only a failure to read the asset aborts auth,
									// with a toast.
									Properties properties = new Properties();
									InputStream in = mContext.getResources().getAssets().open("NorlaTroConfig.ini");
									properties.load(in);
									SdkParams.channelId = properties.getProperty("ChannelId");
									in.close();
									if (TextUtils.isEmpty(SdkParams.channelId)) {
										SdkParams.channelId = sourceid;
									}
								} catch (Exception e) {
									ToastUtils.show("(MixSDK)Failed to get SDK channel ID");
									isInited = false;
									SdkParams.channelId = sourceid;
									if (CallBackManager.getInstance().getAuthCallBack() != null) {
										CallBackManager.getInstance().getAuthCallBack().onAuthFailed();
									}
									return;
								}
								//保存赋值
								SdkParams.fullScreen = fullScreen;
								SdkParams.screenType = screentype;
								SdkParams.isSwitch = isSwitch;
								SdkParams.packageName = mContext.getPackageName();
								//判断是否存入渠道信息
								String savedIntroduction = SdkPreferences.getInstance(mContext).getString("INTRODUCTION");//Introduction
								String savedOther = SdkPreferences.getInstance(mContext).getString(SdkPreferences.KEY_OTHER);//Other
								String savedSourceId = SdkPreferences.getInstance(mContext).getString("SOURCEID");//SourceId
								// Example: introd is "0" and the saved INTRODUCTION is "abc". The
								// saved SourceId and Other are kept along with it and the incoming
								// values are ignored. A real incoming introduction always
								// overwrites all three stored values.
								if (TextUtils.isEmpty(introd) || introd.equals("0")) {
									if (!TextUtils.isEmpty(savedIntroduction) && !savedIntroduction.equals("0")) {
										SdkPreferences.getInstance(mContext).putString("SOURCEID", savedSourceId);
										SdkPreferences.getInstance(mContext).putString("INTRODUCTION", savedIntroduction);
										SdkPreferences.getInstance(mContext).putString(SdkPreferences.KEY_OTHER, savedOther);
										SdkParams.introduction = savedIntroduction;
										SdkParams.sourceId = savedSourceId;
										SdkParams.other = savedOther;
									} else {
										SdkPreferences.getInstance(mContext).putString("SOURCEID", sourceid);
										SdkPreferences.getInstance(mContext).putString("INTRODUCTION", introd);
										SdkPreferences.getInstance(mContext).putString(SdkPreferences.KEY_OTHER, other);
										SdkParams.introduction = introd;
										SdkParams.sourceId = sourceid;
										SdkParams.other = other;
									}
								} else {
									SdkPreferences.getInstance(mContext).putString("SOURCEID", sourceid);
									SdkPreferences.getInstance(mContext).putString("INTRODUCTION", introd);
									SdkPreferences.getInstance(mContext).putString(SdkPreferences.KEY_OTHER, other);
									SdkParams.introduction = introd;
									SdkParams.sourceId = sourceid;
									SdkParams.other = other;
								}
								//注册Home键监听
								initHomeListener(mContext);
								// Posts the rest to the UI thread whichever thread delivered the
								// result. The placeholder device values stay until
								// initPermissionFailinitConstants and the permission step replace
								// them.
								mContext.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										//初始化默认信息
										SdkParams.imei = "default_imei";
										SdkParams.simulator = 0;
										SdkParams.model = "default_model";
										SdkParams.phone = "00000000000";
										SdkParams.language = "zh";
										SdkParams.mac = "02:00:00:00:00:00";
										SdkParams.androidId = "default_androidid";
										// getSuperAESData is fire and forget and does not affect
										// the result. getAllInterface starts the chain that ends
										// in callAuthSuccess or callAuthFailed.
										getSuperAESData(mContext);
										getAllInterface(mContext);
									}
								});
							}else{
								isInited = false;
								if (CallBackManager.getInstance().getAuthCallBack() != null) {
									CallBackManager.getInstance().getAuthCallBack().onAuthFailed();
								}
							}
						}
					});
				} catch (Exception e) {
					isInited = false;
					if (CallBackManager.getInstance().getAuthCallBack() != null) {
						CallBackManager.getInstance().getAuthCallBack().onAuthFailed();
					}
				}
			}
		});
	}

	/**
	 * Only notifies the callback. isInited is left as it is, unlike the failure branches inside
	 * auth.
	 */
	private static void callAuthFailed(){
		if (CallBackManager.getInstance().getAuthCallBack() != null) {
			CallBackManager.getInstance().getAuthCallBack().onAuthFailed();
		}
	}

	/**
	 * Marks the SDK ready before notifying, so a login started from onAuthSuccess passes the
	 * isInited check in internalLogin.
	 */
	private static void callAuthSuccess(){
		isInited = true;
		if (CallBackManager.getInstance().getAuthCallBack() != null) {
			CallBackManager.getInstance().getAuthCallBack().onAuthSuccess();
		}

		//仅首次执行
		if(PreferenceUtil.getPreferences(mApplicationContext).getBoolean("NEED_ACTIVE_INFO",true)){
			new ActiveRequest(mAuthActivity).send();
			PreferenceUtil.getPreferences(mApplicationContext).putBoolean("NEED_ACTIVE_INFO",false);
		}
	}

	/**
	 * 退出
	 *
	 * @param mContext
	 * @param mExitCallBack
	 */
	public static void exit(final Context mContext, ExitCallBack mExitCallBack) {
		// The exit callback is stored before the dialog opens, so the dialog's handlers can reach
		// it through CallBackManager. Any exception is swallowed and no dialog appears.
		try {
			CallBackManager.getInstance().setExitCallBack(mExitCallBack);
			if (mExitActivity != null && !mExitActivity.isFinishing()) {
				mExitActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						DialogManager.getInstance().showExitDialog(mExitActivity);
					}
				});
			} else {
				DialogManager.getInstance().showExitDialog(mContext);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 初始化接口，成功后获取热修复信息
	 */
	private static void getAllInterface(final Activity mContext) {
		// First server step of auth. Only a result of 1 moves on to the hot-fix query, and
		// anything else reports onAuthFailed.
		new InitRequest(mContext).send(new ActionCallBack() {
			@Override
			public void onActionResult(int actionResult, Object data) {
				if (actionResult == 1) {
					getHotUpdata(mContext);
				} else {
					callAuthFailed();
				}
			}
		});
	}

	/**
	 * 获取热修复信息
	 *
	 * @param mContext
	 */
	private static void getHotUpdata(final Activity mContext) {
		// Any result, success or failure, goes on to getNowTime, so a failed hot-fix query never
		// stops auth. The "3.9" passed here matches getSDKVersion.
		new HotFixRequest(mContext).send(new ActionCallBack() {
			@Override
			public void onActionResult(int actionResult, Object data) {
				getNowTime(mContext);
			}
		},"3.9", FixVersionConstants.SDK_VERSION, 1);
	}

	/**
	 * 获取时间接口
	 *
	 * @param mContext
	 */
	private static void getNowTime(final Activity mContext) {
		new NowTimeRequest(mContext).send(new ActionCallBack() {
			@Override
			public void onActionResult(int actionResult, Object data) {
				// Every outcome ends in callAuthFailed except a parsable server time. That path
				// goes on to the personal-info dialog, so one bad time response ends auth.
				try {
					if (actionResult == 1) {
						NowTimeInfo nowTimeInfo = (NowTimeInfo) data;
						// Stored before the null checks, so UserSession keeps the response even
						// when auth then fails on it.
						UserSession.setNowTimeInfo(nowTimeInfo);
						if (nowTimeInfo != null && nowTimeInfo.getNowTime1() != null) {
							// The server answers in GMT+8, so its string is parsed in GMT+8 too.
							SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
							sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
							Date date = sdf.parse(nowTimeInfo.getNowTime1());
							if (date == null) {
								callAuthFailed();
								return;
							}
							long timeStamp = date.getTime();
							// Uses the default locale, unlike sdf. Both formatters use the same
							// pattern and zone, so newTime and timeStamp are compared at
							// one-second resolution.
							SimpleDateFormat sdfOne = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							sdfOne.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
							// Formatting and re-parsing with the same GMT+8 formatter only drops
							// milliseconds, so newTime is the device clock truncated to the
							// second.
							long newTime = sdfOne.parse(sdfOne.format(new Date(System.currentTimeMillis()))).getTime();
							// Worked example: server says 12:00:05 and device reads 12:00:00, so
							// timeStamp > newTime, timeOffsetType becomes 1 and timeOffset 5000.
							// getNewTime then adds 5000 ms.
							if (newTime > timeStamp) {
								timeOffsetType = 2;
								timeOffset = newTime - timeStamp;
							} else if (timeStamp > newTime) {
								timeOffsetType = 1;
								timeOffset = timeStamp - newTime;
							} else {
								timeOffsetType = 3;
								timeOffset = 0;
							}
						} else {
							callAuthFailed();
							return;
						}
			           //展示个人信息弹窗
			            showPersonalInfoDialog(mContext);
					} else {
						callAuthFailed();
					}
				} catch (ParseException e) {
					callAuthFailed();
				}
			}
		});
	}

	/**
	 * 获取上报秘钥
	 *
	 * @param mContext
	 */
	private static void getSuperAESData(final Activity mContext) {
		// Requests the reporting key only while the stored value is the literal "default". The
		// request result is ignored and any exception is swallowed, so this never blocks auth.
		try {
			String aesData = LocalDatabase.getInstance().getValue("String_VIPARA_General");
			if ("default".equals(aesData)) {
				new AesDataRequest(mContext).send(new ActionCallBack() {
					@Override
					public void onActionResult(int actionResult, Object data) {

					}
				});
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Reads three switches from the asset. A missing key counts as false. A null context or an
	 * unreadable asset forces isLoginDefault true and leaves the other two false.
	 */
	private static void internalLogin(final Activity mContext) {
		if (isInited()) {
			boolean isNoNeedLogin = false;//是否无需走官方登录，进行自动登录
			InputStream in = null;
			boolean isCheckLogin = false;
			boolean isLoginDefault = false;
			try {
				Properties properties = new Properties();
				if (mContext == null) {
					isLoginDefault = true;
				} else {
					in = mContext.getResources().getAssets().open("NorlaTroConfig.ini");
					properties.load(in);
					isCheckLogin = properties.get("isCheckLogin") != null && Boolean.parseBoolean(String.valueOf(properties.get("isCheckLogin")));
					isNoNeedLogin = properties.get("LoginRetry") != null && Boolean.parseBoolean(String.valueOf(properties.get("LoginRetry")));
					isLoginDefault = properties.get("isLoginDefault") != null && Boolean.parseBoolean(String.valueOf(properties.get("isLoginDefault")));
				}
			} catch (Exception e) {
				Logger.e(e.getMessage());
				isLoginDefault = true;
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
					}
				}
			}

			// With LoginRetry on and a stored user, it reports success at once with a new UserInfo
			// built from only the name and token, and shows no login UI. If getUserInfo gives
			// null, it returns without any callback.
			if (isNoNeedLogin && isLogin()) {
				UserInfo userInfo = getUserInfo();
				if (userInfo != null) {
					CallBackManager.getInstance().getLoginCallBack().onLoginSuccess(new UserInfo(userInfo.getUserName(), userInfo.getToken()));
				}
				return;
			}
			// With isCheckLogin on, a second login while DialogManager reports one in progress is
			// refused with a toast.
			if (isCheckLogin && DialogManager.getInstance().isLoggingIn()) {
				ToastUtils.show("正在登录，请勿重复登录");
				return;
			}
			// defaultLogin runs only when Switch is true, isLoginDefault is true and
			// KEY_LOGIN_DEFAULT is still true (default true). Every other case runs accountLogin.
			if (SdkParams.isSwitch) {
				if (isLoginDefault) {
					if(SdkPreferences.getInstance(mContext).getBoolean(SdkPreferences.KEY_LOGIN_DEFAULT,true)) {
						UserSession.defaultLogin(mContext);
					}else{
						UserSession.accountLogin(mContext);
					}
				} else {
					UserSession.accountLogin(mContext);
				}
			} else {
				UserSession.accountLogin(mContext);
			}
		} else {
			// Without a successful auth, no login callback fires and only a toast is shown.
			ToastUtils.show("(MixSDK)请先初始化SDK，取消登录操作！");
		}
	}

	private static void initHomeListener(final Context mContext) {
		// The null check keeps the receiver from being registered twice when auth runs again in
		// the same process.
		if (HomeListenerReceiver.getInstance() == null) {
			HomeListenerReceiver homeKeyReceiver = HomeListenerReceiver.create();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				Log.d("initHomeListener", "initHomeListener");
				// Registered on the application context so it stays active after the auth Activity
				// finishes. API 26 and above use the overload that takes an export flag.
				mContext.getApplicationContext().registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), Context.RECEIVER_EXPORTED);
			} else {
				mContext.getApplicationContext().registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
			}
		}
	}

	/**
	 * 获取程序的上下文getContext
	 *
	 * @return
	 */
	public static Context getContext() {
		// Order of preference: the login Activity, then a live exit Activity, then a live auth
		// Activity, then the application context. The result is null only when all four are
		// missing.
		try {
			Context defaultContext = null;
			if (getLoginActivity() != null) {
				defaultContext = getLoginActivity();
			}
			if (defaultContext == null) {
				defaultContext = getExitActivity();
			}
			if (defaultContext == null) {
				defaultContext = getAuthActivity();
			}
			if (defaultContext == null) {
				defaultContext = getApplicationContext();
			}
			return defaultContext;
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * 获得视图context
	 *
	 * @return
	 */
	public static Context getViewContext(final Context mContext) {
		// Unwraps the resource loader's ProxyContextImpl to its base context and returns any other
		// context as it is, null included.
		if (mContext instanceof ProxyContextImpl) {
			return ((ProxyContextImpl) mContext).getBaseContext();
		} else {
			return mContext;
		}
	}

	/**
	 * 获得应用context
	 *
	 * @return
	 */
	public static Context getApplicationContext() {
		try {
			return mApplicationContext;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 获得auth Activity
	 *
	 * @return
	 */
	public static Activity getAuthActivity() {
		// Returns null once the Activity is finishing, so callers fall through to the next
		// candidate in getContext.
		try {
			if (mAuthActivity != null && !mAuthActivity.isFinishing()) {
				return mAuthActivity;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	/**
	 * 获得exit Activity
	 *
	 * @return
	 */
	public static Activity getExitActivity() {
		try {
			if (mExitActivity != null && !mExitActivity.isFinishing()) {
				return mExitActivity;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	/**
	 * 获得login Activity
	 *
	 * @return
	 */
	public static Activity getLoginActivity() {
		// Unlike the auth and exit getters, this returns the field without an isFinishing check,
		// so getContext prefers it even when it is finishing.
		try {
			return mLoginActivity;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 设置是否是请求的悬浮球权限
	 *
	 * @return
	 */
	public static void setIsRequestFloatPermission(boolean isRequestFloat) {
		isRequestFloatPermission = isRequestFloat;
	}

	/**
	 * 是否是请求的悬浮球权限
	 *
	 * @return
	 */
	public static boolean isIsRequestFloatPermission() {
		return isRequestFloatPermission;
	}

	/**
	 * 获得按服务器时间校正后的当前时间
	 *
	 * @return
	 */
	public static long getNewTime() {
		// Example: timeOffsetType 2 with timeOffset 3000 and a device clock of 10000 gives 7000.
		// Type 3 and the unmeasured 0 both return the device clock.
		try {
			// timeOffsetType stays 0 until getNowTime succeeds, and 0 falls to the last branch, so
			// the raw device clock is returned before that.
			long currentTime = System.currentTimeMillis();
			//若服务器比本地晚
			if (timeOffsetType == 1) {
				return currentTime + timeOffset;
			} else if (timeOffsetType == 2) {
				//若服务器比本地早
				return currentTime - timeOffset;
			} else {
				//若服务器与本地相同
				return currentTime;
			}
		} catch (Exception e) {

		}
		return System.currentTimeMillis();
	}

	/**
	 * 获得融合sdk版本号等信息str
	 *
	 * @return
	 */
	public static String getFixSDKVersion() {
		// Gives the hot-fix SDK version as text. This is a different value from the fixed "3.9"
		// returned by getSDKVersion.
		try {
			return String.valueOf(FixVersionConstants.SDK_VERSION);
		} catch (Exception e) {

		}
		return "";
	}

	/**
	 * 初始化 SDK
	 * 初始化资源包 --> 初始化AES参数
	 */
	private static void initResourceApkAndInitAESParamsHandle(final Activity mContext, final ActionCallBack mCallBack) {
		// The KEY_INIT_STATUS value is shared with the background thread started in onAppCreate:
		// 0 means not started or reset at process start, 1 means unpacking is running, 2 means
		// done and 3 means failed. Any other value leaves mCallBack uncalled.
		int initStatus = SdkPreferences.getInstance(mContext.getBaseContext()).getInt(SdkPreferences.KEY_INIT_STATUS, 0);
		if (initStatus == 0) {
			//0 : 第一次初始化  只要上次未执行成功则重新初始化
			initResourceApkAndInitAESParams(mContext, mCallBack);
		} else if (initStatus == 1) {
			//1 : 正在初始化中  等待当前正在执行的初始化执行完成
			// The observer answers once: from the run's broadcast, or from the state read back
			// after it is added, when the run ended before that.
			final AtomicBoolean answered = new AtomicBoolean();
			final Observer observer = new Observer() {
				@Override
				public void update(Observable observable, Object object) {
					if (object instanceof String && answered.compareAndSet(false, true)) {
						if ("success".equals(object)) {
							mCallBack.onActionResult(1, "");
						} else {
							initResourceApkAndInitAESParams(mContext, mCallBack);
						}
					}
				}
			};
			// Kept in a field so that auth's callback can remove it from InitObservable once any
			// answer has arrived.
			applicationObserver = observer;
			InitObservable.getInstance().addObserver(observer);
			// The state is read again only after the observer is added. A run that finishes before
			// registration is seen through this read, and one that finishes after is seen through
			// its broadcast. answered stops a double reply when both happen.
			int statusNow = SdkPreferences.getInstance(mContext.getBaseContext()).getInt(SdkPreferences.KEY_INIT_STATUS, 0);
			if (statusNow != 1) {
				observer.update(null, statusNow == 2 ? "success" : "fail");
			}
		} else if (initStatus == 2) {
			//2 : 初始化完成
			mCallBack.onActionResult(1, "");
		} else if (initStatus == 3) {
			//3 : 初始化失败  重新初始化
			initResourceApkAndInitAESParams(mContext, mCallBack);
		}
	}

	/**
	 * 初始化 SDK
	 * 初始化资源包 --> 初始化AES参数
	 */
	private static void initResourceApkAndInitAESParams(final Activity mContext, final ActionCallBack mCallBack) {
		// A new worker thread runs on each call. Status 1 is written first, so a concurrent auth
		// waits instead of unpacking too.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					SdkPreferences.getInstance(mContext.getBaseContext()).putInt(SdkPreferences.KEY_INIT_STATUS, 1);
					//获取热修复资源包路径
					String fixResDir = getFixResDir(mContext);
					//释放资源包
					initResourceApk(mContext, fixResDir);
					//初始化AES参数
					AesParams.init(mContext);
					// Status 2 is written before the broadcast, so an observer that reads the
					// state back after registering sees the finished result.
					SdkPreferences.getInstance(mContext.getBaseContext()).putInt(SdkPreferences.KEY_INIT_STATUS, 2);
					InitObservable.getInstance().post("success");
					mContext.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mCallBack.onActionResult(1, "");
						}
					});
				} catch (SdkException e) {
					// Failure writes 3, which makes the next auth retry, and reports result 2 to
					// the caller on the UI thread.
					SdkPreferences.getInstance(mContext.getBaseContext()).putInt(SdkPreferences.KEY_INIT_STATUS, 3);
					InitObservable.getInstance().post("fail");
					mContext.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mCallBack.onActionResult(2, "");
						}
					});
				}
			}
		}).start();
	}

	/**
	 * 初始化 SDK Application
	 * 初始化资源包 --> 初始化本地库 --> 初始化AES参数
	 */
	public static void onAppCreate(final Application application) {

		// Keeps the Application for initPermissionFailinitConstants. The status is reset to 0 on
		// the calling thread, so a value left from an earlier process is not taken as current.
		localApplication = application;
		CollectManager.getInstance().setKsApiCollectInterface(new KsApiCollectImpl());
		CollectManager.getInstance().init(application);
		SdkPreferences.getInstance(application).putInt(SdkPreferences.KEY_INIT_STATUS, 0);
		PUDApi.initLog(application, false, SdkConstants.LOG_TAG);
		ToastUtils.init(application, new ToastBlackStyle(application));
		new Thread(new Runnable() {
			@Override
			public void run() {
				SdkPreferences.getInstance(application).putInt(SdkPreferences.KEY_INIT_STATUS, 1);
				try {
					//获取热修复资源包路径
					String fixResDir = getFixResDir(application);
					//释放资源包
					initResourceApk(application, fixResDir);
					// The local database is opened only here. getSuperAESData reads it later
					// during auth.
					if (!LocalDatabase.isOpen()) {
						LocalDatabase.open(application);
					}
					//初始化AES参数
					AesParams.init(application);
					// Only a SdkException reaches the catch below, and that covers every failure
					// inside initResourceApk.
					SdkPreferences.getInstance(application).putInt(SdkPreferences.KEY_INIT_STATUS, 2);
					//发送消息
					InitObservable.getInstance().post("success");
				} catch (SdkException e) {
					SdkPreferences.getInstance(application).putInt(SdkPreferences.KEY_INIT_STATUS, 3);
					//发送消息
					InitObservable.getInstance().post("fail");
				}
			}
		}).start();
	}

	/**
	 * 释放资源文件夹
	 */
	private static void initResourceApk(Context context, String fixResDir) throws SdkException {
		// With no hot-fix package, the bundled asset is copied again when the unpacked file is
		// missing or its md5 differs from the fixed value also given to initResLoader. With a
		// hot-fix package, it is copied only when the md5 of the two files differs. Every failure is
		// rethrown as SdkException so callers handle one type.
		try {
			String patch_path_now;
			if(TextUtils.isEmpty(fixResDir)){
				patch_path_now=context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + ResApkConstants.FILE_NAME;
				File resApk = new File(patch_path_now);
				// Example: the unpacked file exists and its md5 matches, so nothing is copied or
				// unzipped. A mismatch deletes it, copies the asset again and unzips it.
				if (resApk.exists()) {
					if(!Md5Util.md5(resApk).equals("8ac626a2ef53e43380f0e32d09c43ada")){
						resApk.delete();
						FileUtil.copyAsset(context,ResApkConstants.ASSET_NAME,patch_path_now);
						ZipUtil.unzip(patch_path_now,context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + ResApkConstants.UNZIP_DIR);
					}
				}else{
					FileUtil.copyAsset(context,ResApkConstants.ASSET_NAME,patch_path_now);
					ZipUtil.unzip(patch_path_now,context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + ResApkConstants.UNZIP_DIR);
				}
			}else{
				File resApk = new File(fixResDir);
				// A hot-fix path that is not an existing regular file is an error here.
				// getFixResDir returns such a path only after it checked that the file exists.
				if (resApk.isFile() && resApk.exists()) {
					patch_path_now=context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + ResApkConstants.FILE_NAME;
					resApk = new File(patch_path_now);
					if (resApk.exists()) {
						// Unzips from the hot-fix package itself, while the copy keeps a file at
						// FILE_NAME for the next md5 comparison.
						if(!Md5Util.md5(new File(fixResDir)).equals(Md5Util.md5(resApk))){
							resApk.delete();
							FileUtil.copyFile(context,fixResDir,patch_path_now);
							ZipUtil.unzip(fixResDir,context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + ResApkConstants.UNZIP_DIR);
						}
					}else{
						FileUtil.copyFile(context,fixResDir,patch_path_now);
						ZipUtil.unzip(fixResDir,context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + ResApkConstants.UNZIP_DIR);
					}
				} else {
					throw new SdkException(0, "(MixSDK)资源包初始化异常");
				}
			}
		}catch (Exception e) {
			throw new SdkException(0, "(MixSDK)资源包初始化异常");
		}
	}

	/**
	 * 获得热修复资源包路径
	 */
	private static String getFixResDir(Context context){
		// Gives the hot-fix package path only when patch_path_now is set, the stored update status
		// parses to 3 and MixFixResApk.apk exists in that directory. A status that is missing or
		// not a number returns null, so the bundled asset is used.
		try{
			String patch_path_now = FixSharedPreferences.getInstance(context).loadKey("patch_path_now");
			if(!TextUtils.isEmpty(patch_path_now)){
				int status=Integer.parseInt(FixSharedPreferences.getInstance(context).loadKey("patch_path_updata_status"));
				try {
					File resApk = new File(patch_path_now + File.separator + "MixFixResApk.apk");
					if(resApk.exists() && status==3){
						return patch_path_now + File.separator + "MixFixResApk.apk";
					}
				}catch (Exception e){
				}
			}
		}catch (Exception e){

		}
		return null;
	}

	/**
	 * The float ball shows only when no SDK dialog is open. The collector is notified whether or
	 * not it shows.
	 */
	public static void onResume(Activity context){
		try {
			if(!DialogManager.getInstance().isDialogShowing()){
				// The float ball shows only when isDialogShowing() and isClosedByConfig() are both
				// false and isAllowed() is true.
				if(!FloatSwitch.getInstance().isClosedByConfig()){
					if(FloatSwitch.getInstance().isAllowed()){
						FloatBallManager.getInstance().show(context);
					}
				}
			}
			CollectManager.getInstance().onResume(context);
		} catch (Exception e) {

		}
	}

	/**
	 * Hides the float ball on every pause. onResume decides again whether to show it.
	 */
	public static void onPause(Activity context) {
		try {
			FloatBallManager.getInstance().hide();
			CollectManager.getInstance().onPause(context);
		} catch (Exception e) {

		}
	}

	/**
	 * 展示个人信息弹窗，并判断是否需要弹窗
	 */
	private static void showPersonalInfoDialog(final Activity context) {
		// The guide dialog is skipped when the user already agreed or when the asset closes it,
		// and auth goes straight to permissions.
		if (SdkPreferences.getInstance(context).getBoolean(SdkPreferences.KEY_PERSONAL_INFO_AGREED, false) || SdkParams.closePersonalInfo) {
			initPermission(context);
		} else {
			DialogManager.getInstance().showPersonalInfoGuide(context, new ActionCallBack() {
				@Override
				public void onActionResult(int actionResult, Object data) {
					if (actionResult == 1) {
						SdkPreferences.getInstance(context).putBoolean(SdkPreferences.KEY_PERSONAL_INFO_AGREED, true);
						initPermission(context);
					} else {
						// On disagreement a registered exit callback takes priority. Without one,
						// GuideDisagreeCallAuthFailed set to true reports onAuthFailed, and
						// otherwise, a missing key included, the process is killed.
						SdkPreferences.getInstance(context).putBoolean(SdkPreferences.KEY_PERSONAL_INFO_AGREED, false);
						if (CallBackManager.getInstance().getExitCallBack() != null) {
							CallBackManager.getInstance().getExitCallBack().onExit();
						} else {
							boolean isCallAuthFailed = false;
							try {
								Properties properties = new Properties();
								InputStream in = context.getResources().getAssets().open("NorlaTroConfig.ini");
								properties.load(in);
								in.close();
								isCallAuthFailed = Boolean.parseBoolean(String.valueOf(properties.get("GuideDisagreeCallAuthFailed")));
							}catch (Exception e){

							}
							if(isCallAuthFailed){
								callAuthFailed();
							}else{
								android.os.Process.killProcess(android.os.Process.myPid());
								System.exit(0);
							}
						}
					}
				}
			});
		}
	}

	/**
	 * 请求权限
	 */
	private static void initPermission(final Activity context) {
		// KEY_PERMISSION_REQUESTED is set before the request below, so permissions are asked for
		// at most once per install. Later launches, or the two collector modes, skip straight to
		// reading device info.
		if (SdkPreferences.getInstance(context.getBaseContext()).getBoolean(SdkPreferences.KEY_PERMISSION_REQUESTED, false) || CollectManager.getInstance().isKWaiCollect() || CollectManager.getInstance().isJuLiangCollect()) {
			initPermissionFailinitConstants(context);
			SdkParams.mac = DeviceUtil.getMac(context);
			SdkParams.androidId = DeviceUtil.getAndroidId(context);
			CollectManager.getInstance().initColloctor(context, SdkParams.introduction);
			CollectManager.getInstance().onAppActive(context);
			CollectManager.getInstance().onTimeCollectStart(context);
			callAuthSuccess();
		} else {
			SdkPreferences.getInstance(context.getBaseContext()).putBoolean(SdkPreferences.KEY_PERMISSION_REQUESTED, true);
			String perTwo[] = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
			String perOne[] = {Manifest.permission.READ_PHONE_STATE};
			int currentapiVersion = Build.VERSION.SDK_INT;
			// perOne is chosen only when the device runs API 33 (TIRAMISU) or higher and the app
			// targets API 23 or higher. Example: API 30 asks for both permissions.
			PermissionUtil.request(context, currentapiVersion >= Build.VERSION_CODES.M && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M && currentapiVersion >= Build.VERSION_CODES.TIRAMISU ? perOne : perTwo, new ActionCallBack() {
				@Override
				public void onActionResult(int actionResult, Object data) {
					// Runs the same steps whatever the result is, so denied permissions still end
					// in callAuthSuccess, with fallback device values.
					initPermissionFailinitConstants(context);
					SdkParams.mac = DeviceUtil.getMac(context);
					SdkParams.androidId = DeviceUtil.getAndroidId(context);
					CollectManager.getInstance().initColloctor(context, SdkParams.introduction);
					CollectManager.getInstance().onAppActive(context);
					CollectManager.getInstance().onTimeCollectStart(context);
					callAuthSuccess();
				}
			}, true);
		}
	}


	/**
	 * 初始化没有权限下的设备信息
	 *
	 * @param context
	 */
	private static void initPermissionFailinitConstants(final Activity context) {
		// Uses localApplication, so it relies on onAppCreate having run in this process.
		SdkParams.deviceId = DeviceUtil.getDeviceId(localApplication);
		DeviceUtil.getAndroidId(localApplication);
		SdkParams.imei = DeviceUtil.getImei(context);
		try {
			// Any exception from the simulator check counts as 0, not a simulator.
			SdkParams.simulator = PUDApi.isSimulator(context.getBaseContext()) ? 1 : 0;
		} catch (Exception e) {
			SdkParams.simulator = 0;
		}
		try {
			SdkParams.model = DeviceUtil.getModel();
		} catch (Exception e) {
			SdkParams.model = "default";
		}
		try {
			// The phone number is read only with READ_PHONE_STATE granted. Otherwise the all-zero
			// placeholder set in auth is written again.
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
				SdkParams.phone = DeviceUtil.getPhoneNumber(context.getApplicationContext());
			} else {
				SdkParams.phone = "00000000000";
			}
		} catch (Exception e) {
			SdkParams.phone = "00000000000";
		}
		try {
			SdkParams.language = DeviceUtil.getLanguage(context.getApplicationContext());
		} catch (Exception e) {
			SdkParams.language = "zh";
		}
	}

	/**
	 * 登录
	 *
	 * @param mCallBack
	 */
	public static void login(final Activity mContext, LoginCallBack mCallBack) {
		// Unregisters SystemTimerReceiver before every login attempt, and ignores the error when
		// it was not registered.
		if (mContext != null) {
			try {
				SystemTimerReceiver.unregister(mContext.getApplicationContext());
			} catch (Exception e) {
			}
		}
		try {
			// The Activity and callback are stored before internalLogin, which reports through
			// CallBackManager and may call onLoginSuccess right away.
			mLoginActivity = mContext;
			CallBackManager.getInstance().setLoginCallBack(mCallBack);
			internalLogin(mContext);
		} catch (Exception e) {
		}
	}

	/**
	 * 注册注销账号监听接口
	 *
	 * @param mLogoutAccountCallBack
	 */
	public static void registerLogoutCallBack(LogoutAccountCallBack mLogoutAccountCallBack) {
		// Stores the listener that logoutAccount notifies after it clears the session.
		try {
			CallBackManager.getInstance().setLogoutCallBack(mLogoutAccountCallBack);
		} catch (Exception e) {
		}
	}

	/**
	 * 判断是否初始化
	 */
	public static boolean isInited() {
		try {
			return isInited;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 判断是否登录
	 *
	 * @return
	 */
	public static boolean isLogin() {
		try {
			// isJhChannel, set from ChannelKey in auth, selects which stored user is checked.
			// getUserInfo follows the same rule.
			if (SdkConstants.isJhChannel) {
				return UserSession.getJhUser() != null;
			} else {
				return UserSession.getUser() != null;
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 赋值新SDK用户信息
	 */
	public static UserInfo getUserInfo() {
		// Returns null when the user for the current channel type is missing. Otherwise it wraps
		// that stored user in a new UserInfo with the flag false.
		try {
			if (SdkConstants.isJhChannel) {
				if (UserSession.getJhUser() == null) {
					return null;
				}
			} else {
				if (UserSession.getUser() == null) {
					return null;
				}
			}
			if (SdkConstants.isJhChannel) {
				if (UserSession.getJhUser() != null) {
					return new UserInfo(UserSession.getJhUser(), false);
				}
			} else {
				if (UserSession.getUser() != null) {
					return new UserInfo(UserSession.getUser(), false);
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 判断是否为V2JH状态
	 *
	 * @return
	 */
	public static boolean isV2JHState() {
		try {
			// Only jhChannel 4 and 9 qualify. The value 0 left when no channel key matched gives false.
			if (SdkConstants.jhChannel == 4 || SdkConstants.jhChannel == 9) {
				return true;
			}
		} catch (Exception e) {

		}
		return false;
	}

	/**
	 * 是否使用URLV2接口
	 *
	 * @return
	 */
	public static boolean isV2JHUrl() {
		try {
			// Every jhChannel that auth assigns except 2 qualifies.
			if (SdkConstants.jhChannel == 1 || SdkConstants.jhChannel == 4 || SdkConstants.jhChannel == 6  || SdkConstants.jhChannel == 7 || SdkConstants.jhChannel == 5 || SdkConstants.jhChannel == 10 || SdkConstants.jhChannel == 11 || SdkConstants.jhChannel == 9 || SdkConstants.jhChannel == 8 || SdkConstants.jhChannel == 3) {
				return true;
			}
		} catch (Exception e) {

		}
		return false;
	}

	/**
	 * 退出用户登录
	 */
	public static void logoutAccount() {
		// Clears user, role, float and service-center state and hides the UI first, so the logout
		// listener called last sees a logged-out SDK.
		try {
			CollectManager.getInstance().setUserUniqueID(null);
			UserSession.setRoleInfo(null);
			UserSession.setFloatInfo(null);
            LoginState.getInstance().reset();
            setIsRequestFloatPermission(false);
			UserSession.setJhUser(null);
			UserSession.setUser(null);
			ServiceCenterState.getInstance().setServiceCenterBean(null);
			ServiceCenterState.getInstance().setState(false);
			FloatBallManager.getInstance().hide();
			FloatBallManager.getInstance().setState(-1);
			DialogManager.getInstance().dismissDialog();
			FloatSwitch.getInstance().reset();
			if (getContext() != null) {
				// Uses whatever context getContext finds, and skips unregistering when none is
				// available.
				SystemTimerReceiver.unregister(getContext().getApplicationContext());
			}
			if (CallBackManager.getInstance().getLogoutCallBack() != null) {
				CallBackManager.getInstance().getLogoutCallBack().onLogout();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 支付
	 *
	 * @param mContext
	 * @param payOrderInfo
	 * @param mPayCallBack
	 */
	public static void pay(final Activity mContext, PayOrderInfo payOrderInfo, final PayCallBack mPayCallBack) {
		try {
			// Payment needs a logged-in user. Only a non-1 result is reported here, as
			// onPayCancel. closeCashier() runs for every result.
			if (!isLogin()) {
				ToastUtils.show("(MixSDK)请先登录，取消支付操作！");
				return;
			}
			CallBackManager.getInstance().setPayCallBack(mPayCallBack);
			// The pay callback is stored before the cashier opens. A result of 1 only closes the
			// cashier, and here it reports nothing to mPayCallBack.
			DialogManager.getInstance().showCashier(mContext, payOrderInfo, new ActionCallBack() {
				@Override
				public void onActionResult(int actionResult, Object data) {
					DialogManager.getInstance().closeCashier();
					if (actionResult != 1) {
						if (mPayCallBack != null) {
							mPayCallBack.onPayCancel();
						}
					}
				}
			});
		} catch (Exception e) {
		}
	}

	/**
	 * 提交渠道商游戏相关的用户数据  注意：此处可为mActivity
	 *
	 * @param mContext
	 * @param roleInfo
	 */
	public static void submitUserGameRole(final Context mContext, final RoleInfo roleInfo) {
		// Only channels listed in ROLE_THROTTLED_CHANNELS are throttled to one submit per 60 * 1000 = 60000 ms.
		// Example: submits at 0 s and 30 s, so the second is dropped; a submit at 61 s passes.
		if(DeepChannelConstants.ROLE_THROTTLED_CHANNELS.contains(SdkParams.deepChannel)){
			long timeNow=System.currentTimeMillis();
			if(timeNow-lastRoleSubmitTime<60*1000){
				Log.e("test", "角色上传请求时间过快，忽略");
				return;
			}
		}
		// Updated for every channel and before the requests are sent, so a submit that then fails
		// still starts a new 60 s window for throttled channels.
		lastRoleSubmitTime=System.currentTimeMillis();
		try {
			UserSession.setRoleInfo(roleInfo);
            // Recognised channels also send a DeepRoleRequest under the stored jh user name. If no
            // jh user is stored, the exception is caught and RoleRequest is skipped too.
            if (SdkConstants.isJhChannel) {
                new DeepRoleRequest(mContext).send(UserSession.getJhUser().getUserName(), roleInfo, null);
            }
            new RoleRequest(mContext).send(null, roleInfo);
        } catch (Exception e) {

        }
	}

	/**
	 * 提交事件信息
	 *
	 * @param mContext
	 * @param eventid
	 * @param eventvalue
	 */
	public static void submitEventInfo(final Context mContext, String eventid, String eventvalue) {
		// Sent with no callback, so the caller never learns the result, and any exception reaches
		// the caller.
		new EventRequest(mContext).send(eventid, eventvalue, null);
	}

	/**
	 * 获得SDKVersion
	 *
	 * @return
	 */
	public static String getSDKVersion() {
		// Same literal that getHotUpdata sends with the hot-fix query.
		return "3.9";
	}
}
