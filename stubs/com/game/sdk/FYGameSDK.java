/* Stand-in for the channel's sign-in and billing SDK. Payment answers unpaid. */
package com.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.game.sdk.domain.GoagalInfo;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentErrorMsg;

public class FYGameSDK {
	private static FYGameSDK sdk = new FYGameSDK();

	private Activity activity;
	private Runnable switchAccount;
	private Runnable exit;
	private Button floatButton;

	public static FYGameSDK defaultSDK() {
		return sdk;
	}

	public void initSDK(Activity activity, OnSDKInitListener listener, Runnable switchAccount, Runnable exit) {
		removeFloatButton();
		this.activity = activity;
		this.switchAccount = switchAccount;
		this.exit = exit;
		GoagalInfo.inItInfo = activity.getPackageName();
		listener.initSuccess();
	}

	public void login(Activity activity, boolean unused, OnLoginListener listener) {
		EditText account = new EditText(activity);
		account.setId(android.R.id.edit);
		new AlertDialog.Builder(activity).setView(account)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> {
					LogincallBack user = new LogincallBack();
					user.username = account.getText().toString();
					if (user.username.isEmpty()) {
						listener.loginError(new LoginErrorMsg());
						return;
					}
					user.userId = Integer.toHexString(user.username.hashCode());
					user.logintime = System.currentTimeMillis() / 1000;
					user.sign = Integer.toHexString((user.userId + user.logintime).hashCode());
					listener.loginSuccess(user);
				}).show();
	}

	public void pay(Activity activity, String roleid, String money, String serverid, String productname,
			String productdesc, String attach, OnPaymentListener listener) {
		PaymentErrorMsg error = new PaymentErrorMsg();
		error.code = -1;
		error.msg = "未支付";
		error.money = money;
		listener.paymentError(error);
	}

	public void openLogout() {
		removeFloatButton();
	}

	public void exitSDK() {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
				.setPositiveButton(android.R.string.ok, (dialog, which) -> exit.run())
				.setNegativeButton(android.R.string.cancel, null).show();
	}

	public void createFloatButton() {
		if (floatButton == null) {
			floatButton = new Button(activity);
			floatButton.setId(android.R.id.toggle);
			floatButton.setText("切换账号");
			floatButton.setOnClickListener(v -> switchAccount.run());
			activity.addContentView(floatButton,
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	public void removeFloatButton() {
		if (floatButton != null) {
			((ViewGroup) floatButton.getParent()).removeView(floatButton);
			floatButton = null;
		}
	}
}
