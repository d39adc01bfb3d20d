/*
 * Wraps the FYGameSDK login, payment and exit flow in a process-wide singleton that reports each
 * outcome to MZSDK. initSDK must run first: it stores the Activity, creates fyGameSDK (which every
 * other method uses) and ties the floating button to the Activity lifecycle. The state field and
 * two switch-account flags are shared between SDK callbacks and public methods. The SDK's
 * switch-account runnable sets isSwitchAccount, so the next login success stores credentials and
 * reports onSwitchAccount instead of success. The following login() call then replays those
 * credentials without a dialog.
 */
package com.evletix.mzsdk.yangcheng;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.game.sdk.FYGameSDK;
import com.game.sdk.OnSDKInitListener;
import com.game.sdk.domain.GoagalInfo;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.evletix.mzsdk.ActivityCallbackAdapter;
import com.evletix.mzsdk.InitResult;
import com.evletix.mzsdk.MZSDK;
import com.evletix.mzsdk.PayParams;
import com.evletix.mzsdk.PayResult;
import com.evletix.mzsdk.SDKParams;
import com.evletix.mzsdk.utils.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录与支付SDK的封装类
 */
public class YCSDK {
	/**
	 * Created lazily on first getInstance call and kept for the process, so state and credentials
	 * persist between calls from YCUser and other callers.
	 */
	private static YCSDK instance = null;

	private static final String TAG = YCSDK.class.getSimpleName();
	private Activity context;
	private PayParams payParams;
	
	/**
	 * Credentials copied from the last loginSuccess callback; encodeLoginResult reads them,
	 * including when login() replays them later.
	 */
	private String userId ;
	private String logintime;
	private String sign;
	private String userName;
	private FYGameSDK fyGameSDK;

	/**
	 * Moves Initing in initSDK, Inited on init success, Login when the switch-account runnable
	 * fires, and Logined once a login success is reported; failures leave it unchanged.
	 */
	private SDKState state = SDKState.StateDefault;
	private boolean isSwitchAccount = false; // 是否发起了切换账号
	private boolean hasGotNewUserInfo = false; // 最新的用户信息，在后续登录接口返回的SDK才能使用，因此需要存储，等待下次调用login接口的时候使用

	/**
	 * @return the instance of YCSDK
	 */
	public static YCSDK getInstance() {
		if (instance == null) {
			instance = new YCSDK();
		}
		return instance;
	}

	public void initSDK(final Activity context, SDKParams data) {
		this.context = context;
		// initFailure never changes this, so after a failed init the state stays Initing and pay()
		// falls back to login().
		state = SDKState.StateIniting;
		Log.d(TAG, "initSDK start");
		fyGameSDK = FYGameSDK.defaultSDK();	
		fyGameSDK.initSDK(context, new OnSDKInitListener() {

			@Override
			public void initSuccess() {
				Log.d(TAG, "初始化成功");
				Log.d(TAG, "处理后的结果值------" + JSON.toJSONString(GoagalInfo.inItInfo));
				MZSDK.getInstance().onInitSuccess(new InitResult(true));
				state = SDKState.StateInited;
			}

			@Override
			public void initFailure() {
				Log.d(TAG, "初始化失败");
				MZSDK.getInstance().onInitFail(2, "初始化失败");
			}
		}, new Runnable() {

			@Override
			public void run() {
				Log.d(TAG, "切换账号step1:按下了sdk按钮");
				// Only marks the switch; the new credentials arrive through the next loginSuccess,
				// which checks isSwitchAccount.
				state = SDKState.StateLogin;
				isSwitchAccount = true;
			}
		}, new Runnable() {

			@Override
			public void run() {
				Log.d(TAG, "退出游戏回调--->");
				// The exit callback finishes the Activity and then ends the whole process.
				context.finish();
				System.exit(0);
			}
		});
		// Removes the floating button on pause and recreates it on resume.
		MZSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			
			@Override
			public void onPause() {
				Log.d(TAG, "onPause...");
				fyGameSDK.removeFloatButton();
				super.onPause();
			}
			
			@Override
			public void onResume() {
				Log.d(TAG, "onResume...");
			    fyGameSDK.createFloatButton();
				super.onResume();
			}
		});
	}
	
	

	
	/**
	 * Either replays user info captured during an account switch without a dialog, or opens the
	 * SDK login. Login errors go to MZSDK.
	 */
	public void login() {
		Log.d(TAG, "start login");
		// Set only by the switch branch of loginSuccess, so this path runs once per account
		// switch.
		if (hasGotNewUserInfo) {
			// 前一次调用过login接口，已经获取到最新的用户信息，无需再弹登录框
			Log.d(TAG, "切换账号step3：已获取新用户信息，无需再弹登陆框.");
			MZSDK.getInstance().onLoginSuccess(encodeLoginResult());
			state = SDKState.StateLogined;
			// Cleared so the stored credentials are replayed only once; a later login() opens the
			// SDK dialog again.
			hasGotNewUserInfo = false;
		} else {
			fyGameSDK.login(context, false,new OnLoginListener() {

				@Override
				public void loginSuccess(LogincallBack logincallback) {
					Log.d(TAG, "登录成功");
					/**
					 * 显示悬浮球
					 */
					fyGameSDK.createFloatButton();
					
					
					userId = logincallback.userId;
					// The empty-string concatenation turns the callback's logintime into text for
					// the JSON payload.
					logintime = ""+logincallback.logintime;
					sign = logincallback.sign;
					userName = logincallback.username;
					// In this branch state stays StateLogin, so pay() keeps calling login() until
					// the replay path sets StateLogined.
					if (isSwitchAccount) {
						Log.d(TAG, "切换账号step2:拿到新的用户信息,待reload后自动填入");
						isSwitchAccount = false;// 防止重复发起登录请求
						hasGotNewUserInfo = true;// 最新的用户信息
						MZSDK.getInstance().onSwitchAccount();
					} else {
						MZSDK.getInstance().onLoginSuccess(encodeLoginResult());
						state = SDKState.StateLogined;
					}

				}

				@Override
				public void loginError(LoginErrorMsg loginerrormsg) {
					Log.d(TAG, "登陆失败");
					MZSDK.getInstance().onLoginFail(5, "登陆失败");
				}
			});
			
			
		}
	}

	public void logout() {
		Log.d(TAG, "start logout");
		fyGameSDK.openLogout();
		
	}

	/**
	 * Only logs; account switching is driven by the SDK's own switch-account runnable.
	 */
	public void switchLogin() {
		Log.d(TAG, "start switchLogin");
	}

	public void pay(Activity context,PayParams data) {
		// When not logged in, the payment request is dropped and only a login is started, so the
		// caller must call pay again.
		if (state != SDKState.StateLogined) {
			login();
		} else {
			Log.d(TAG, "start pay, data=" + data);
			payParams = data;
			
			String roleid = data.getRoleId();
			// Price is treated as hundredths and sent as a float string, e.g. 1999 becomes "19.99"
			// and 600 becomes "6.0".
			String money = ""+data.getPrice()*1.0f/100;
			String serverid = data.getServerId();
			String productname = data.getProductName();
			String productdesc = data.getProductDesc();
			// The order ID rides along in the SDK's attach field.
			String attach = data.getOrderID();
			
			fyGameSDK.pay(context,roleid,money, serverid, productname, productdesc, attach,new OnPaymentListener() {
				
				@Override
				public void paymentSuccess(PaymentCallbackInfo callbackInfo) {
					Log.d(TAG, "充值金额数："+callbackInfo.money+" 消息提示："+callbackInfo.msg);
					PayResult result = new PayResult();
					// payParams is the field, not the argument, so a later pay call overwrites
					// what this result reports.
					if (payParams != null) {
						result.setProductID(payParams.getProductId());
						result.setProductName(payParams.getProductName());
						result.setExtension(payParams.getExtension());
					}
					MZSDK.getInstance().onPaySuccess(result);
				}
				
				@Override
				public void paymentError(PaymentErrorMsg errorMsg) {
					Log.d(TAG, "充值失败："+"code:"+errorMsg.code+"  ErrorMsg:"+errorMsg.msg+"  预充值的金额："+errorMsg.money);
					MZSDK.getInstance().onPayFail(11, "充值失败："+"code:"+errorMsg.code+"  ErrorMsg:"+errorMsg.msg+"  预充值的金额："+errorMsg.money);
				}
			});

		}
	}

	public void exit() {
		Log.d(TAG, "exit...");
		fyGameSDK.exitSDK();
	}

	/**
	 * Builds
	 * {"app":{appid,appkey,sdkid,zmuid},"sdk":{channlesdkver,userId,logintime,sign,userName}} and
	 * returns it Base64-encoded; on JSONException the result stays empty, so the Base64 of zero
	 * bytes is returned.
	 */
	private String encodeLoginResult() {
		int sdkid = MZSDK.getInstance().getSDKChannel();
		int gameid = MZSDK.getInstance().getAppID();
		String appkey = MZSDK.getInstance().getAppKey();
		String zmuid = MZSDK.getInstance().getPhoneUtils().makeZmUid();
		String result = "";
		JSONObject params = null;
		try {
			params = new JSONObject();
			JSONObject param = new JSONObject();
			param.put("appid", gameid);
			param.put("appkey", appkey);
			param.put("sdkid", sdkid);
			param.put("zmuid", zmuid);
			params.put("app", param);
			param = new JSONObject();
			param.put("channlesdkver", MZSDK.getInstance().getSDKVersionCode());
			param.put("userId", userId);
			param.put("logintime",logintime);
			param.put("sign", sign);
			param.put("userName", userName);
			params.put("sdk", param);
			result = params.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// getBytes uses the platform default charset.
		return Base64.encode(result.getBytes());
	}

	enum SDKState {
		StateDefault, StateIniting, StateInited, StateLogin, StateLogined
	}

}
