/*
 * Stores a user-chosen country in a private preferences file. When nothing is saved, it falls back
 * to a country detected once at construction.
 */
package com.brisania.tvnews.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import java8.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CountryHandler {
	private final SharedPreferences storage;
	private final String detectedCountry;

	@Inject
	CountryHandler(Context context) {
		this.storage = context.getSharedPreferences("tv_news.country", Context.MODE_PRIVATE);
		// Detection runs only in the constructor, so a later SIM, network or locale change is not
		// seen by this instance.
		this.detectedCountry = CountryDetector.getDetectedCountry(context);
	}

	private void saveCountry(String country) {
		storage.edit().putString("default_country", country).apply();
	}

	public Optional<String> defaultCountry() {
		// The detected country is the read default and is never written, so falling back leaves
		// the stored preferences unchanged.
		return Optional.ofNullable(storage.getString("default_country", detectedCountry));
	}

	public void setDefault(String country) {
		saveCountry(country);
	}
}
