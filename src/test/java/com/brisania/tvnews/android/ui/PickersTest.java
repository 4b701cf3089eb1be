/*
 * Tests the language, country and region pickers, opened directly or from home's search bar, and
 * their adapters' saveSelected. grid() renders a picker's rows as one string, marking the
 * highlighted row with * and the checked one with +, so each assertion covers both. Stored choices
 * are read back through the handlers' generated factories with the application context. For the
 * unreachable API each picker is opened in turn against a closed port, with the URL put back in
 * finally.
 */
package com.brisania.tvnews.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.start.AppDriver;
import com.brisania.tvnews.android.ui.country.CountriesActivity;
import com.brisania.tvnews.android.ui.country.CountryAdapter;
import com.brisania.tvnews.android.ui.lang.LanguageAdapter;
import com.brisania.tvnews.android.ui.lang.LanguagesActivity;
import com.brisania.tvnews.android.ui.region.RegionAdapter;
import com.brisania.tvnews.android.ui.region.RegionsActivity;
import com.brisania.tvnews.android.util.CountryHandler;
import com.brisania.tvnews.android.util.CountryHandler_Factory;
import com.brisania.tvnews.android.util.LanguageHandler;
import com.brisania.tvnews.android.util.LanguageHandler_Factory;
import com.brisania.tvnews.android.util.RegionHandler;
import com.brisania.tvnews.android.util.RegionHandler_Factory;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void languagePickerMovesWithinBoundsAndStoresTheHighlightedLanguage() throws Exception {
        // Started directly, not from home, so the picker's result goes to no screen of the app.
        AppDriver app = AppDriver.start(new Intent(context, LanguagesActivity.class));
        Activity picker = app.top();
        // Nothing stored yet: the check mark falls back to the system language.
        assertEquals("English*+ Hindi Spanish", grid(app));
        // LEFT on the first row keeps the highlight on English.
        app.key("LEFT");
        assertEquals("English*+ Hindi Spanish", grid(app));
        app.key("RIGHT");
        app.key("RIGHT");
        // Three RIGHTs from English reach Spanish, the third at the end with no effect; the
        // highlight moves while the check mark stays on English.
        app.key("RIGHT");
        assertEquals("English+ Hindi Spanish*", grid(app));
        // LEFT comes back to Hindi, and CENTER stores it, sets RESULT_OK and finishes the picker.
        app.key("LEFT");
        app.key("CENTER");

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Hindi", LanguageHandler_Factory.newInstance(context).defaultLang().get());
    }

    @Test
    public void countryPickerMarksTheDetectedCountryAndAClickReloadsHome() throws Exception {
        AppDriver app = AppDriver.launch(true);
        // UP moves from the rows to the search bar, and RIGHT from its language button to the
        // country one.
        app.key("UP");
        app.key("RIGHT");
        app.key("CENTER");
        assertTrue(app.top() instanceof CountriesActivity);
        // CountryDetector gives "US", the code of United States.
        assertEquals("India* Spain United Kingdom United States+", grid(app));

        // A click on position 1, Spain, picks it though the highlight is on India, and home
        // reloads with a Spain section.
        row(app, 1).performClick();
        app.settle();

        assertTrue(app.top() instanceof MainActivity);
        assertTrue(app.screen().contains("Channels from Spain"));
    }

    @Test
    public void regionPickerStoresTheHighlightedRegionAndHomeReloads() throws Exception {
        AppDriver app = AppDriver.launch(true);
        app.key("UP");
        app.key("RIGHT");
        // One more RIGHT than for the country picker reaches the region button.
        app.key("RIGHT");
        app.key("CENTER");
        assertTrue(app.top() instanceof RegionsActivity);
        assertEquals("Europe* North America South Asia World Service", grid(app));

        // RIGHT moves the highlight from Europe to North America, and CENTER stores it and returns
        // to home.
        app.key("RIGHT");
        app.key("CENTER");
        assertTrue(app.top() instanceof MainActivity);
        // The defaults' seven sections and the North America one
        RecyclerView home = app.top().findViewById(R.id.homeRecyclerView);
        assertEquals(8, home.getAdapter().getItemCount());

        // Focus is still on the region button, so CENTER reopens the picker, now with the check
        // mark on North America.
        app.key("CENTER");
        assertEquals("Europe* North America+ South Asia World Service", grid(app));
    }

    @Test
    public void pickersShowTheErrorAndKeepDefaultKeysWhenTheApiIsUnreachable() throws Exception {
        AppDriver.useApi();
        String url = System.getProperty("tvnews.api.url");
        // Port 1 on the loopback address has nothing listening, so each picker's load fails.
        System.setProperty("tvnews.api.url", "http://127.0.0.1:1/");
        try {
            for (Class<?> type : new Class<?>[]{LanguagesActivity.class, CountriesActivity.class,
                    RegionsActivity.class}) {
                AppDriver app = AppDriver.start(new Intent(context, type));
                Activity picker = app.top();
                // Each picker shows an error dialog; the type's name labels the failure.
                assertNotNull(type.getSimpleName(), app.dialog());
                // The first CENTER dismisses the dialog; the second meets an empty grid, so
                // nothing is picked and the picker stays open.
                app.key("CENTER");
                assertNull(app.dialog());
                app.key("CENTER");
                assertFalse(picker.isFinishing());
                // BACK finishes with RESULT_CANCELED, so the opener keeps its current choice.
                app.key("BACK");
                assertTrue(picker.isFinishing());
                assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
            }
        } finally {
            System.setProperty("tvnews.api.url", url);
        }
    }

    @Test
    public void saveSelectedOnAnEmptyListStoresNothing() {
        LanguageHandler languages = LanguageHandler_Factory.newInstance(context);
        CountryHandler countries = CountryHandler_Factory.newInstance(context);
        RegionHandler regions = RegionHandler_Factory.newInstance(context);

        // Each adapter has no row to save, so nothing should be written.
        new LanguageAdapter(Collections.emptyList(), languages).saveSelected();
        new CountryAdapter(Collections.emptyList(), countries).saveSelected();
        new RegionAdapter(Collections.emptyList(), regions).saveSelected();

        assertFalse(languages.defaultLang().isPresent());
        // Nothing was stored, yet the country still reads "US", the detected one, while language
        // and region stay empty.
        assertEquals("US", countries.defaultCountry().get());
        assertFalse(regions.defaultRegion().isPresent());
    }

    private static View row(AppDriver app, int position) {
        RecyclerView grid = app.top().findViewById(R.id.recyclerView);
        // Gives a view only for a laid-out row, so callers need every row on screen, as with these
        // short lists.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The grid's names in order, * on the highlighted row, + on the one with the check mark.
     */
    private static String grid(AppDriver app) {
        RecyclerView grid = app.top().findViewById(R.id.recyclerView);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View row = row(app, i);
            // View type 1 marks the highlighted row, a visible doneImageView the checked one.
            out.append(((TextView) row.findViewById(R.id.titleTextView)).getText())
                    .append(grid.getChildViewHolder(row).getItemViewType() == 1 ? "*" : "")
                    .append(row.findViewById(R.id.doneImageView).getVisibility() == View.VISIBLE
                            ? "+" : "")
                    .append(' ');
        }
        // trim drops the space after the last name.
        return out.toString().trim();
    }
}
