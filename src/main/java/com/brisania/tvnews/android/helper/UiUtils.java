/*
 * Blurs a view or a bitmap. The View overload draws the view into an ARGB_8888 bitmap through
 * loadBitmapFromView and hands it to the Bitmap overload. That overload scales the image, then
 * runs the RenderScript intrinsic blur on it. Each blur call creates and destroys its own
 * RenderScript context and allocations, so calls share no state.
 */
package com.brisania.tvnews.android.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

public final class UiUtils {
    /**
     * Throwing here stops instances even through reflection.
     */
    private UiUtils() {
        throw new IllegalStateException("Nah! 0xcafebabe");
    }

    public static Bitmap blur(Context context, View view, float blurRadius, float scaleFactor) {
        return blur(context, loadBitmapFromView(view), blurRadius, scaleFactor);
    }

    public static Bitmap blur(Context context, Bitmap bitmap, float blurRadius, float scaleFactor) {
        // Sizes are rounded, so a scaleFactor of 0.25 on a 400x200 bitmap gives 100x50; a smaller
        // image makes the blur cheaper and its effect wider.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                Math.round(bitmap.getWidth() * scaleFactor),
                Math.round(bitmap.getHeight() * scaleFactor),
                false);

        // The copy is the output target, and scaledBitmap stays as the unchanged input.
        Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);

        RenderScript rs = RenderScript.create(context);
        // U8_4 is four 8-bit channels per pixel, the layout of an ARGB_8888 bitmap.
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation inAllocation = Allocation.createFromBitmap(rs, scaledBitmap);
        Allocation outAllocation = Allocation.createFromBitmap(rs, blurredBitmap);
        // ScriptIntrinsicBlur accepts radii above 0 up to 25 and throws outside that range.
        blurScript.setRadius(blurRadius);
        blurScript.setInput(inAllocation);
        blurScript.forEach(outAllocation);
        outAllocation.copyTo(blurredBitmap);
        inAllocation.destroy();
        outAllocation.destroy();
        blurScript.destroy();
        rs.destroy();

        return blurredBitmap;
    }

    public static Bitmap loadBitmapFromView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();

        // Measures and lays the view out at its current size before drawing; a view with zero
        // width or height makes createBitmap throw.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);
        return b;
    }
}
