/* Channel SDK stand-in. */
package com.game.sdk;

public interface OnSDKInitListener {
	void initSuccess();

	void initFailure();
}
