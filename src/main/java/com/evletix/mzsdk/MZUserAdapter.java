package com.evletix.mzsdk;

/** Base of a channel's user adapter. */
public abstract class MZUserAdapter {
	public abstract boolean isSupportMethod(String methodName);

	public abstract void login();

	public abstract void logout();

	public abstract void switchLogin();

	public abstract void exit();
}
