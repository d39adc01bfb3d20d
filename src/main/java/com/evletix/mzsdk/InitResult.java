/*
 * Immutable holder of one flag telling the init listener whether initialization succeeded.
 */
package com.evletix.mzsdk;

public class InitResult {
	public final boolean success;

	public InitResult(boolean success) {
		this.success = success;
	}
}
