/*
 * Gives a random per-install identifier, created once and kept in private shared preferences, so
 * later calls return the same value.
 */
package com.evletix.mzsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PhoneUtils {
	private final Context context;

	public PhoneUtils(Context context) {
		this.context = context;
	}

	public String makeZmUid() {
		SharedPreferences prefs = context.getSharedPreferences("mzsdk", Context.MODE_PRIVATE);
		if (!prefs.contains("zmuid")) {
			// apply writes to disk later but updates the in-memory preferences at once, so the
			// getString below already sees the new value.
			prefs.edit().putString("zmuid", UUID.randomUUID().toString()).apply();
		}
		return prefs.getString("zmuid", null);
	}
}
