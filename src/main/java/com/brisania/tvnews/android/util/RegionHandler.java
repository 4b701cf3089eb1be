/*
 * Stores a user-chosen region in a private preferences file and returns it as an Optional. There
 * is no detected or built-in fallback.
 */
package com.brisania.tvnews.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import java8.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RegionHandler {
	private final SharedPreferences storage;

	@Inject
	RegionHandler(Context context) {
		storage = context.getSharedPreferences("tv_news.region", Context.MODE_PRIVATE);
	}

	private void saveDefaultRegion(String region) {
		storage.edit().putString("default_region", region).apply();
	}

	public Optional<String> defaultRegion() {
		// Empty until setDefault has stored a non-null region.
		return Optional.ofNullable(storage.getString("default_region", null));
	}

	public void setDefault(String region) {
		saveDefaultRegion(region);
	}
}
