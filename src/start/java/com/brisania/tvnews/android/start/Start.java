package com.brisania.tvnews.android.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in Robolectric, its host, against the stub API server (or
 * tvnews.api.url), on a TV unless tvnews.tv=false, and sends the remote keys of tvnews.keys
 * (LEFT RIGHT UP DOWN CENTER BACK) one by one, printing the screen after the splash and after
 * each key. Run it with the README's start command; it is not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        AppDriver app = AppDriver.launch(!"false".equals(System.getProperty("tvnews.tv")));
        System.out.print(app.screen());
        for (String key : System.getProperty("tvnews.keys", "").trim().split("[\\s,]+")) {
            if (!key.isEmpty()) {
                app.key(key.toUpperCase());
                System.out.println("> " + key.toUpperCase());
                System.out.print(app.screen());
            }
        }
    }
}
