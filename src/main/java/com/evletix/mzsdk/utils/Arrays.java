/*
 * Membership test for a string array, comparing with equals through a list view.
 */
package com.evletix.mzsdk.utils;

public class Arrays {
	public static boolean contain(String[] array, String value) {
		return java.util.Arrays.asList(array).contains(value);
	}
}
