/*
 * Contract a channel's user module fulfils: login, logout, account switch, exit, and a capability
 * query by method name.
 */
package com.evletix.mzsdk;

public abstract class MZUserAdapter {
	public abstract boolean isSupportMethod(String methodName);

	public abstract void login();

	public abstract void logout();

	public abstract void switchLogin();

	public abstract void exit();
}
