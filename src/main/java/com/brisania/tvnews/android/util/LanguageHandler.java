/*
 * Keeps a preferred language in a private preferences file and seeds it with the system locale's
 * display name the first time saveSystemLanguageOnFirstRun runs.
 */
package com.brisania.tvnews.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import java8.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LanguageHandler {
	private final SharedPreferences storage;

	@Inject
	LanguageHandler(Context context) {
		storage = context.getSharedPreferences("tv_news.lang", Context.MODE_PRIVATE);
	}

	public void saveSystemLanguageOnFirstRun() {
		boolean firstRun = storage.getBoolean("first_run", true);
		if (firstRun) {
			// The flag is cleared only after the language is stored, and both writes use apply,
			// which is asynchronous. After the first run, later system language changes never
			// overwrite the saved value.
			saveDefaultLanguage(getLanguage());
			storage.edit().putBoolean("first_run", false).apply();
		}
	}

	private void saveDefaultLanguage(String language) {
		storage.edit().putString("default_lang", language).apply();
	}

	public Optional<String> defaultLang() {
		// Empty until the first-run seed or setDefault has stored a value.
		return Optional.ofNullable(storage.getString("default_lang", null));
	}

	public String getLanguage() {
		// Reads the system resources rather than the app's, so an app-level locale override is
		// ignored. The result is a display name such as English, not a code.
		return Resources.getSystem().getConfiguration().locale.getDisplayLanguage();
	}

	public void setDefault(String language) {
		saveDefaultLanguage(language);
	}
}
