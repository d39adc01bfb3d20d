/*
 * A process-wide singleton that keeps the config, listener and device helper given to init, and
 * relays lifecycle and result events. The game calls init first. The config getters then read
 * typed values from SDKParams, and each on* result method passes its outcome straight to the
 * stored Listener. onPause and onResume go to the current ActivityCallbackAdapter, which starts as
 * a no-op one. Before init, params and listener are null, so the key getters and result relays
 * throw NullPointerException.
 */
package com.evletix.mzsdk;

import android.app.Activity;

import com.evletix.mzsdk.utils.PhoneUtils;

public class MZSDK {
	public interface Listener {
		void onInitSuccess(InitResult result);
		void onInitFail(int code, String msg);
		void onLoginSuccess(String token);
		void onLoginFail(int code, String msg);
		void onSwitchAccount();
		void onPaySuccess(PayResult result);
		void onPayFail(int code, String msg);
	}

	private static final MZSDK instance = new MZSDK();

	private SDKParams params;
	private Listener listener;
	private PhoneUtils phoneUtils;
	/**
	 * A default is set here so that onPause and onResume do nothing, rather than throw, until a
	 * replacement is installed.
	 */
	private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();

	public static MZSDK getInstance() {
		return instance;
	}

	public void init(Activity context, SDKParams params, Listener listener) {
		this.params = params;
		this.listener = listener;
		this.phoneUtils = new PhoneUtils(context);
	}

	public SDKParams getSDKParams() {
		return params;
	}

	public int getAppID() {
		// Throws NumberFormatException when the key is missing, because parseInt then gets null.
		// It also throws when the value is not an integer.
		return params.getInt("MZ_APPID");
	}

	public String getAppKey() {
		return params.getString("MZ_APPKEY");
	}

	public int getSDKChannel() {
		return params.getInt("MZ_CHANNEL");
	}

	public int getSDKVersionCode() {
		return params.getInt("MZ_SDK_VERSION_CODE");
	}

	public PhoneUtils getPhoneUtils() {
		return phoneUtils;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	public void onPause() {
		activityCallback.onPause();
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onInitSuccess(InitResult result) {
		listener.onInitSuccess(result);
	}

	public void onInitFail(int code, String msg) {
		listener.onInitFail(code, msg);
	}

	public void onLoginSuccess(String token) {
		listener.onLoginSuccess(token);
	}

	public void onLoginFail(int code, String msg) {
		listener.onLoginFail(code, msg);
	}

	public void onSwitchAccount() {
		listener.onSwitchAccount();
	}

	public void onPaySuccess(PayResult result) {
		listener.onPaySuccess(result);
	}

	public void onPayFail(int code, String msg) {
		listener.onPayFail(code, msg);
	}
}
