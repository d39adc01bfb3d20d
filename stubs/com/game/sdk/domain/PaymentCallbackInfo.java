/* Channel SDK stand-in. */
package com.game.sdk.domain;

public class PaymentCallbackInfo {
	public String money;
	public String msg;
}
