package com.brisania.tvnews.android.helper;

import android.content.Context;
import android.text.Spanned;
import android.util.DisplayMetrics;

import androidx.core.text.HtmlCompat;

/**
 * Static helpers on the application context, which the Application hands in with init.
 */
public final class Helper {
    private static Context context;

    private Helper() {
    }

    public static void init(Context context) {
        Helper.context = context.getApplicationContext();
    }

    public static Spanned htmlString(int id) {
        return toHtml(context.getString(id));
    }

    public static Spanned htmlString(int id, Object... args) {
        return toHtml(context.getString(id, args));
    }

    public static Spanned toHtml(String text) {
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Grid columns that fit the screen width for items of the given width in dp; at least one.
     */
    public static int getSpanCountByItemWidth(int itemWidth) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(1, (int) (metrics.widthPixels / metrics.density / itemWidth));
    }
}
