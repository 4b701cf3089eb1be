/*
 * Country and Language match a string equal to their code or their name, ignoring case; a longer
 * word such as "Indian", another code, or null does not match. Both are built through Gson from
 * JSON, as the app's responses are.
 */
package com.brisania.tvnews.api.domain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchesTest {

    @Test
    public void countryAndLanguageMatchTheirCodeOrNameInAnyCase() {
        Country india = new Gson().fromJson("{name:'India',code:'in'}", Country.class);
        Language hindi = new Gson().fromJson("{name:'Hindi',code:'hi'}", Language.class);
        assertTrue(india.matches("IN"));
        assertTrue(india.matches("india"));
        assertTrue(hindi.matches("Hi"));
        assertTrue(hindi.matches("HINDI"));
        assertFalse(india.matches("Indian"));
        assertFalse(hindi.matches("en"));
        assertFalse(india.matches(null));
    }
}
