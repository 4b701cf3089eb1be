/*
 * Picks a country for the device by trying the SIM country, then the network country, then the
 * configured locale's country, and stops at the first usable value. Each lookup catches any
 * exception, prints it and returns null, so a failing source just hands over to the next one.
 */
package com.brisania.tvnews.android.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class CountryDetector {
	private CountryDetector() {
		// Throwing here means that even reflective construction fails.
		throw new AssertionError("Not instantiable");
	}

	public static String getDetectedCountry(Context context) {
		String country = detectSIMCountry(context);
		// A value needs at least two characters: null, empty or one-character results fall through
		// to the next source.
		if (country != null && country.length() > 1) {
			return country;
		}

		country = detectNetworkCountry(context);
		if (country != null && country.length() > 1) {
			return country;
		}

		country = detectLocaleCountry(context);
		// The locale result skips the length check, so an empty country from the locale is
		// returned as is; only null turns into the fixed fallback.
		return country != null ? country : "India";
	}

	private static String detectSIMCountry(Context context) {
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return manager.getSimCountryIso();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	private static String detectNetworkCountry(Context context) {
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return manager.getNetworkCountryIso();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	private static String detectLocaleCountry(Context context) {
		try {
			// Uses the app's resources, so the country comes from the app's current configuration.
			return context.getResources().getConfiguration().locale.getCountry();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
