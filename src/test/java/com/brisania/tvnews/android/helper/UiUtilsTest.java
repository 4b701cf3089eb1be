/*
 * Checks that UiUtils.loadBitmapFromView turns a laid-out view into a bitmap of the view's
 * laid-out size, measuring the view and drawing it on a canvas of that size.
 */
package com.brisania.tvnews.android.helper;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {

    @Test
    public void loadBitmapFromViewDrawsTheViewAtItsSize() {
        // The anonymous view's onDraw records the canvas width and height here, so the test sees
        // the canvas the view was drawn on, not only the returned bitmap.
        int[] drawnOn = new int[2];
        View view = new View(RuntimeEnvironment.getApplication()) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawnOn[0] = canvas.getWidth();
                drawnOn[1] = canvas.getHeight();
            }
        };
        // Only layout is called, which leaves the measured size at zero, so the last two asserts
        // show that loadBitmapFromView measures the view itself.
        view.layout(0, 0, 120, 80);

        Bitmap bitmap = UiUtils.loadBitmapFromView(view);

        assertEquals(120, bitmap.getWidth());
        assertEquals(80, bitmap.getHeight());
        assertEquals(120, drawnOn[0]);
        assertEquals(80, drawnOn[1]);
        assertEquals(120, view.getMeasuredWidth());
        assertEquals(80, view.getMeasuredHeight());
    }
}
