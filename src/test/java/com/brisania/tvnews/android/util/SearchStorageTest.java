package com.brisania.tvnews.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchStorageTest {

    @Test
    public void saveAddsEachQueryOnceToTheStoredSet() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SearchStorage storage = SearchStorage_Factory.newInstance(context);
        assertTrue(storage.saved().blockingGet().isEmpty());

        // save works on the io scheduler: each query is awaited before the next one is saved.
        for (String query : new String[] {"news", "sport", "weather", "news"}) {
            storage.save(query);
            long deadline = System.currentTimeMillis() + 5000;
            while (!storage.saved().blockingGet().contains(query)
                    && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
            }
        }
        Set<String> expected = new HashSet<>(Arrays.asList("news", "sport", "weather"));
        assertEquals(expected, storage.saved().blockingGet());
        // Another instance, as the next screen would make, reads the same store.
        assertEquals(expected, SearchStorage_Factory.newInstance(context).saved().blockingGet());
    }
}
