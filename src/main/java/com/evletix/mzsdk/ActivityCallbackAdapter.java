/*
 * No-op pause and resume hooks; MZSDK calls these until setActivityCallback replaces the instance.
 */
package com.evletix.mzsdk;

public class ActivityCallbackAdapter {
	public void onPause() {
	}

	public void onResume() {
	}
}
