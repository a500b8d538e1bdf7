package com.zendario.ipl;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs one screen for ./launch (not a test: the normal run skips it). Activity from system property
 * launch.activity, extras from launch.extra.NAME ("true"/"false" as booleans, else strings).
 * Prints the title, every visible text on screen and the latest toast, and writes target/screen.png.
 * With several comma-separated activities, each runs in turn with its loads finished and the last
 * is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void launch() throws Exception {
        Activity a = null;
        for (String name : System.getProperty("launch.activity", "MainActivity").split(",")) {
            a = start(Class.forName("com.zendario.ipl." + name));
        }

        System.out.println("title: " + a.getTitle());
        View v = a.getWindow().getDecorView();
        print(v);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** Starts the activity with the extras and lets its background loads finish. */
    private static Activity start(Class<?> cls) throws Exception {
        Intent intent = new Intent();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("launch.extra.")) {
                String value = System.getProperty(name);
                String key = name.substring("launch.extra.".length());
                if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(key, Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        @SuppressWarnings("unchecked")
        Activity a = Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();

        // let background loads finish: up to 10 s, done after 0.5 s with no work
        ShadowLooper main = shadowOf(getMainLooper());
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0, quiet = 0; i < 100 && quiet < 5; i++) {
            Thread.sleep(100);
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || !main.isIdle();
            main.idleFor(Duration.ofMillis(100));
            quiet = busy ? 0 : quiet + 1;
        }
        return a;
    }

    /** Texts of the visible TextViews, in tree order. */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
