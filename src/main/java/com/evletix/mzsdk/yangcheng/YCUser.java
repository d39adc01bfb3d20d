/*
 * Maps the user interface MZSDK calls onto the YCSDK singleton; constructing it runs
 * YCSDK.initSDK, and each supported method only delegates.
 */
package com.evletix.mzsdk.yangcheng;

import android.app.Activity;

import com.evletix.mzsdk.MZSDK;
import com.evletix.mzsdk.MZUserAdapter;
import com.evletix.mzsdk.utils.Arrays;

public class YCUser extends MZUserAdapter{
	/**
	 * Names isSupportMethod accepts; a name not in this array reports unsupported.
	 */
	private String[] supportedMethods = {"login", "logout", "switchLogin", "exit"};
	private Activity context;

	public YCUser(Activity context) {
		this.context = context;
		// Needs MZSDK's SDK params to be available when this adapter is constructed.
		YCSDK.getInstance().initSDK(context, MZSDK.getInstance().getSDKParams());
		
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}

	@Override
	public void login() {
		YCSDK.getInstance().login();
	}

	@Override
	public void logout() {
		YCSDK.getInstance().logout();
	}

	
	@Override
	public void switchLogin() {
		YCSDK.getInstance().switchLogin();	
	}
	
	@Override
	public void exit() {
		YCSDK.getInstance().exit();
	}
}
