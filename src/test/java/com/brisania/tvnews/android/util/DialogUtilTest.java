/*
 * Checks DialogUtil.showOk: a null message shows no dialog at all, while a message is shown with
 * its HTML markup applied rather than printed, and pressing the positive button calls the given
 * listener.
 */
package com.brisania.tvnews.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

    @Test
    public void nullMessageShowsNoDialogAndOkDismissesAMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean dismissed = new AtomicBoolean();
        // The cast selects the String overload of showOk.
        DialogUtil.showOk(activity, (String) null, dialog -> dismissed.set(true));
        assertNull(ShadowDialog.getLatestDialog());
        DialogUtil.showOk(activity, "No <b>network</b>", dialog -> dismissed.set(true));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The <b> tags are not in the shown text, so the message is parsed as HTML, not shown
        // literally.
        assertEquals("No network", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The listener may run from a message posted to the main looper; idling the looper runs
        // pending work before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dismissed.get());
    }
}
