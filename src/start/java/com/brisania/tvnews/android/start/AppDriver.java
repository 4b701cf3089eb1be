package com.brisania.tvnews.android.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisania.tvnews.android.ui.StartActivity;
import com.brisania.tvnews.stub.ApiStubServer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * Runs the app in Robolectric as a TV would: launches StartActivity, follows the activities it
 * starts (delivering results), sends remote keys to the foreground activity or its dialog, stands
 * in for the YouTube page through the player library's JavaScript bridge, and describes the
 * screen. Used by the start and by the tests.
 */
public final class AppDriver {
    private static final AtomicInteger PENDING = new AtomicInteger();
    private static ApiStubServer server;

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private String lastLoaded;
    private boolean paused;

    /**
     * Points the app at tvnews.api.url, or at the stub server (data from tvnews.stub.data), which
     * is started once per JVM.
     */
    public static synchronized void useApi() throws IOException {
        if (server == null && System.getProperty("tvnews.api.url") == null) {
            server = ApiStubServer.start(System.getProperty("tvnews.stub.data", "stubs/data.json"), 0);
            System.setProperty("tvnews.api.url", server.url());
        }
        // Counts Rx work in flight, so settle can wait for answers from the server.
        RxJavaPlugins.setScheduleHandler(run -> {
            PENDING.incrementAndGet();
            return () -> {
                try {
                    run.run();
                } finally {
                    PENDING.decrementAndGet();
                }
            };
        });
        PENDING.set(0);
    }

    /**
     * Launches the app on a TV, or on another device, and lets the splash run to the home screen.
     */
    public static AppDriver launch(boolean tv) throws IOException {
        useApi();
        if (tv) {
            UiModeManager uiModeManager = (UiModeManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.UI_MODE_SERVICE);
            shadowOf(uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        }
        AppDriver driver = new AppDriver();
        driver.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartActivity.class), -1);
        long deadline = System.currentTimeMillis() + 30000;
        while (driver.top() instanceof StartActivity && System.currentTimeMillis() < deadline) {
            sleep();
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            driver.follow();
        }
        driver.settle();
        return driver;
    }

    /**
     * Starts an activity from an intent as the system would, above the current one.
     */
    public static AppDriver start(Intent intent) throws IOException {
        useApi();
        AppDriver driver = new AppDriver();
        driver.open(intent, -1);
        driver.settle();
        return driver;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Sends a remote key (LEFT, RIGHT, UP, DOWN, CENTER or BACK) and lets the app settle.
     */
    public void key(String name) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + (name.equals("BACK") ? "" : "DPAD_") + name);
        if (code == KeyEvent.KEYCODE_UNKNOWN) {
            throw new IllegalArgumentException("Unknown key " + name);
        }
        Dialog dialog = dialog();
        if (dialog instanceof AlertDialog && code == KeyEvent.KEYCODE_DPAD_CENTER) {
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        } else if (dialog != null && code == KeyEvent.KEYCODE_BACK) {
            dialog.cancel();
        } else if (dialog != null) {
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        } else if (top() != null) {
            long now = SystemClock.uptimeMillis();
            top().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
            top().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
        }
        settle();
    }

    /**
     * Runs the main looper until no Rx work is in flight and the activities have settled.
     */
    public void settle() {
        long deadline = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            follow();
            youTubePage();
            boolean idle = PENDING.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
            sleep();
        }
    }

    /**
     * The YouTube page's side of the player bridge, or null when no player page is loaded.
     */
    public YouTubePlayerBridge youTubeBridge() {
        return bridge(playerPage());
    }

    /**
     * The last video the player asked the page to load, or null.
     */
    public String loadedVideo() {
        WebView webView = playerPage();
        return webView == null ? null : videoIn(lastUrl(webView));
    }

    /**
     * The player library's WebView in the foreground activity, or null.
     */
    private WebView playerPage() {
        return top() == null ? null : find(top().getWindow().getDecorView(), WebView.class);
    }

    private static YouTubePlayerBridge bridge(WebView webView) {
        return webView == null ? null
                : (YouTubePlayerBridge) shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge");
    }

    private static String lastUrl(WebView webView) {
        return ((ShadowWebView) shadowOf(webView)).getLastLoadedUrl();
    }

    private static String videoIn(String url) {
        if (url == null || !url.startsWith("javascript:loadVideo('")) {
            return null;
        }
        return url.substring("javascript:loadVideo('".length(), url.indexOf('\'', 22));
    }

    /**
     * Describes the foreground activity, its dialog and the texts on screen; rows shown by a
     * Selected...ViewHolder are marked with *, the focused view with [focused].
     */
    public String screen() {
        StringBuilder out = new StringBuilder();
        if (top() == null) {
            return out.append("== app closed\n").toString();
        }
        out.append("== ").append(top().getClass().getSimpleName()).append('\n');
        describe(top().getWindow().getDecorView(), "  ", out);
        if (youTubeBridge() != null) {
            out.append("  player: ").append(lastLoaded == null ? "no video" : "video " + lastLoaded)
                    .append(paused ? " (paused)" : "").append('\n');
        }
        Dialog dialog = dialog();
        if (dialog instanceof AlertDialog) {
            out.append("  dialog: ").append(shadowOf((AlertDialog) dialog).getTitle()).append(" | ")
                    .append(shadowOf((AlertDialog) dialog).getMessage()).append(" |");
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                Button button = ((AlertDialog) dialog).getButton(which);
                if (button != null && button.getVisibility() == View.VISIBLE) {
                    out.append(" [").append(button.getText()).append(']');
                }
            }
            out.append('\n');
        }
        return out.toString();
    }

    private void describe(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String mark = view.isFocused() ? " [focused]" : "";
        if (view.getParent() instanceof RecyclerView) {
            RecyclerView.ViewHolder holder = ((RecyclerView) view.getParent()).getChildViewHolder(view);
            String name = holder.getClass().getSimpleName();
            out.append(indent).append("- ").append(name).append(name.startsWith("Selected") ? " *" : "")
                    .append(mark).append('\n');
            indent += "  ";
            mark = "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(indent).append(((TextView) view).getText()).append(mark).append('\n');
        } else if (!mark.isEmpty()) {
            out.append(indent).append(view.getClass().getSimpleName()).append(mark).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent, out);
            }
        }
    }

    /**
     * Opens started activities, closes finished ones and hands results back to the activity that
     * asked for them.
     */
    private void follow() {
        ShadowActivity.IntentForResult next;
        while (top() != null && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            // Another app's activity, such as YouTube's, is not followed.
            if (next.intent.getComponent() != null) {
                open(next.intent, next.requestCode);
            }
        }
        Iterator<ActivityController<? extends Activity>> controllers = stack.iterator();
        Iterator<Integer> codes = requestCodes.iterator();
        boolean topClosed = false;
        while (controllers.hasNext()) {
            ActivityController<? extends Activity> controller = controllers.next();
            int requestCode = codes.next();
            if (!controller.get().isFinishing()) {
                continue;
            }
            boolean wasTop = controller == stack.peek();
            controllers.remove();
            codes.remove();
            controller.pause();
            Activity parent = top();
            if (wasTop && parent != null) {
                if (requestCode >= 0) {
                    shadowOf(parent).receiveResult(controller.getIntent(),
                            shadowOf(controller.get()).getResultCode(),
                            shadowOf(controller.get()).getResultIntent());
                }
                topClosed = true;
            }
            controller.stop().destroy();
            controllers = stack.iterator();
            codes = requestCodes.iterator();
        }
        if (topClosed && top() != null) {
            stack.peek().restart().resume();
        }
    }

    private void open(Intent intent, int requestCode) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(controller);
        requestCodes.push(requestCode);
        controller.setup();
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
        lastLoaded = null;
    }

    /**
     * Stands in for the YouTube iframe page: reports the API and player ready once the bridge is
     * there, and reports playing or paused as the player loads, pauses or plays a video.
     */
    private void youTubePage() {
        WebView webView = playerPage();
        YouTubePlayerBridge bridge = bridge(webView);
        if (bridge == null) {
            return;
        }
        String url = lastUrl(webView);
        if (url == null || !url.startsWith("javascript:")) {
            if (!"ready".equals(webView.getTag())) {
                webView.setTag("ready");
                bridge.sendYouTubeIFrameAPIReady();
                bridge.sendReady();
            }
            return;
        }
        String video = videoIn(url);
        if (video != null && !video.equals(lastLoaded)) {
            lastLoaded = video;
            paused = false;
            bridge.sendStateChange("PLAYING");
        } else if (url.equals("javascript:pauseVideo()") && !paused) {
            paused = true;
            bridge.sendStateChange("PAUSED");
        } else if (url.equals("javascript:playVideo()") && paused) {
            paused = false;
            bridge.sendStateChange("PLAYING");
        }
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
