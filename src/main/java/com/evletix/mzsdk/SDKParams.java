/*
 * Wraps the given string map without copying. getString returns null for a missing key; getInt
 * throws NumberFormatException for a missing or non-numeric one.
 */
package com.evletix.mzsdk;

import java.util.Map;

public class SDKParams {
	private final Map<String, String> configs;

	public SDKParams(Map<String, String> configs) {
		this.configs = configs;
	}

	public String getString(String key) {
		return configs.get(key);
	}

	public int getInt(String key) {
		return Integer.parseInt(configs.get(key));
	}
}
