package com.evletix.mzsdk;

/** The game activity's pause and resume, handed on by MZSDK. */
public class ActivityCallbackAdapter {
	public void onPause() {
	}

	public void onResume() {
	}
}
