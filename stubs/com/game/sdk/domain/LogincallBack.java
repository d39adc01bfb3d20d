/* Channel SDK stand-in. */
package com.game.sdk.domain;

public class LogincallBack {
	public String userId;
	public long logintime;
	public String sign;
	public String username;
}
