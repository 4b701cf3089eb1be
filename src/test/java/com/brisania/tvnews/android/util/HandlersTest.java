/*
 * Robolectric tests for the stored language and country defaults and for country detection.
 * LanguageHandler stores the system language only while nothing is stored yet, and CountryHandler
 * returns a stored country ahead of the detected one. CountryDetector tries the SIM country, then
 * the network country, then the locale, and gives "India" when every source fails.
 */
package com.brisania.tvnews.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void languageHandlerStoresTheSystemLanguageOnTheFirstRunOnly() {
        LanguageHandler handler = new LanguageHandler(context);
        assertFalse(handler.defaultLang().isPresent());

        handler.saveSystemLanguageOnFirstRun();
        // "English" comes from Robolectric's default en-US locale.
        assertEquals("English", handler.defaultLang().get());

        handler.setDefault("Hindi");
        // A new instance's first-run call keeps "Hindi", so the first-run check reads the stored
        // value, not a per-instance flag.
        new LanguageHandler(context).saveSystemLanguageOnFirstRun();
        assertEquals("Hindi", handler.defaultLang().get());
    }

    @Test
    public void countryHandlerPrefersTheStoredCountryOverTheDetectedOne() {
        CountryHandler handler = new CountryHandler(context);
        // Nothing is stored yet, so the detected "US" from the default locale is returned.
        assertEquals("US", handler.defaultCountry().get());

        handler.setDefault("Spain");
        // A fresh handler reads "Spain" back, so the value is stored, not kept in the instance.
        assertEquals("Spain", new CountryHandler(context).defaultCountry().get());
    }

    @Test
    public void countryDetectorFallsBackFromSimToNetworkToLocaleToIndia() {
        ShadowTelephonyManager telephony = shadowOf(
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        // With no SIM or network country set, the locale country "US" is used.
        assertEquals("US", CountryDetector.getDetectedCountry(context));
        telephony.setNetworkCountryIso("es");
        assertEquals("es", CountryDetector.getDetectedCountry(context));
        telephony.setSimCountryIso("gb");
        // The network country is still "es", so the SIM country takes precedence over it.
        assertEquals("gb", CountryDetector.getDetectedCountry(context));

        // No telephony service and no resources: every source fails.
        Context bare = new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                return null;
            }

            @Override
            public Resources getResources() {
                throw new IllegalStateException("no resources");
            }
        };
        // With getSystemService giving null and getResources throwing, the telephony and locale
        // sources both fail, and the detector falls back to "India".
        assertEquals("India", CountryDetector.getDetectedCountry(bare));
    }
}
