/* Channel SDK stand-in. */
package com.game.sdk.domain;

public class GoagalInfo {
	public static Object inItInfo;
}
