/*
 * Robolectric test hosting a sample game activity that wires itself to MZSDK and YCUser.
 * GameActivity initializes MZSDK with a fixed config in onCreate, then builds a YCUser and starts
 * login, so a login dialog is open once setup finishes. The activity is also the MZSDK listener:
 * each callback becomes a short text line that is logged and collected in results. YCUserTest
 * reads these lines to check the order and content of events. onPause and onResume forward to
 * MZSDK, so its activity callback follows the activity lifecycle.
 */
package com.evletix.mzsdk.yangcheng;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.evletix.mzsdk.InitResult;
import com.evletix.mzsdk.MZSDK;
import com.evletix.mzsdk.PayResult;
import com.evletix.mzsdk.SDKParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The example game: joins MZSDK and this adapter, then opens the login. */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
	public static class GameActivity extends Activity implements MZSDK.Listener {
		/**
		 * Event lines in arrival order, starting with "initSuccess true"; tests compare against
		 * these exact strings.
		 */
		final List<String> results = new ArrayList<>();
		YCUser user;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The numbers are strings because SDKParams.getInt parses them on read, so "101"
			// becomes app id 101. Map.of makes the map immutable.
			Map<String, String> config = Map.of("MZ_APPID", "101", "MZ_APPKEY", "key101", "MZ_CHANNEL", "7",
					"MZ_SDK_VERSION_CODE", "3");
			MZSDK.getInstance().init(this, new SDKParams(config), this);
			user = new YCUser(this);
			user.login();
		}

		@Override
		protected void onPause() {
			super.onPause();
			MZSDK.getInstance().onPause();
		}

		@Override
		protected void onResume() {
			super.onResume();
			MZSDK.getInstance().onResume();
		}

		private void log(String result) {
			Log.d("ExampleGame", result);
			results.add(result);
		}

		public void onInitSuccess(InitResult result) {
			log("initSuccess " + result.success);
		}

		public void onInitFail(int code, String msg) {
			log("initFail " + code + " " + msg);
		}

		public void onLoginSuccess(String token) {
			log("login " + token);
		}

		public void onLoginFail(int code, String msg) {
			log("loginFail " + code + " " + msg);
		}

		public void onSwitchAccount() {
			log("switchAccount");
		}

		public void onPaySuccess(PayResult result) {
			log("paySuccess " + result.productID + " " + result.productName + " " + result.extension);
		}

		public void onPayFail(int code, String msg) {
			log("payFail " + code + " " + msg);
		}
	}

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(GameActivity.class).setup();
		// Only prints whether the dialog opened by login is showing; nothing is asserted here.
		Log.d("ExampleGame", "login dialog open: " + ShadowDialog.getLatestDialog().isShowing());
	}
}
