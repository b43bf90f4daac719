package com.devlomi.syrianrestaurantsinegypt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v7.view.menu.MenuView;
import android.view.View;
import android.view.ViewGroup;

import com.devlomi.syrianrestaurantsinegypt.Activities.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import server.RestaurantServer;

/**
 * Does the host's part for tests and the start command: runs the server stand-in behind the JVM's
 * proxy setting (around each test of a subclass), launches the launcher activity and hands its
 * started activities on.
 */
public class Host {
    public static RestaurantServer server;
    public static File data;
    /** The controller of the activity that start() started last, for tests that close it. */
    public static ActivityController<? extends Activity> started;

    /**
     * Runs around every test of a subclass, so each test gets a fresh server.
     */
    @Before
    public void startServerForTest() throws IOException {
        startServer();
    }

    @After
    public void stopServerAfterTest() {
        stopServer();
    }

    /** Starts the server stand-in on a copy of its data file. */
    public static void startServer() throws IOException {
        // A new temp directory each time, so data.json written by one test never reaches another.
        // Files.copy would also throw if the target already existed.
        File dir = Files.createTempDirectory("server").toFile();
        data = new File(dir, "data.json");
        Files.copy(new File("stubs/server/data.json").toPath(), data.toPath());
        new File(dir, "files").mkdir();
        // Copies are flat into files/; subdirectories are not walked.
        for (File f : new File("stubs/server/files").listFiles()) {
            Files.copy(f.toPath(), new File(dir, "files/" + f.getName()).toPath());
        }
        server = new RestaurantServer(data, new File(dir, "store"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        // server.start() gives the port that the proxy setting points at.
        System.setProperty("http.proxyPort", String.valueOf(server.start()));
    }

    public static void stopServer() {
        server.stop();
    }

    /** Launches SplashScreen and lets it hand over to MainActivity after its delay. */
    public static MainActivity launch() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // One second covers the splash's handoff. A longer delay would leave no started intent,
        // and the cast would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (MainActivity) start(splash);
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    public static Activity start(Activity from) {
        // This takes the recorded intent, so call it once per started activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            // Set before setup, so it names this controller even if setup throws.
            started = controller;
            Activity activity = controller.setup().get();
            // appcompat's TintResources loads class-named drawables (the progress spinner) through
            // the system class loader, which on a device sees the framework; here only the
            // sandbox's loader does.
            ReflectionHelpers.setField(activity.getResources(), "mClassLoader", activity.getClassLoader());
            ReflectionHelpers.setField(activity.getResources(), "mDrawableInflater", null);
            return activity;
        } catch (ClassNotFoundException e) {
            // Unchecked, so tests need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Taps the drawer's item with the given id. */
    public static void drawer(Activity main, int id) {
        tap(main, id);
        // The condition already holds, so this idles the looper once after the tap.
        waitFor(() -> true);
    }

    /** Taps the drawer's item with the given id and swaps the screen at once, running nothing else queued. */
    public static void tap(Activity main, int id) {
        ViewGroup list = (ViewGroup) ((NavigationView) main.findViewById(R.id.nav_view)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched by item id. Headers and separators are not ItemViews and are
            // skipped.
            if (row instanceof MenuView.ItemView && ((MenuView.ItemView) row).getItemData().getItemId() == id) {
                row.performClick();
            }
        }
        // Applies the swap now rather than on a later looper turn.
        main.getFragmentManager().executePendingTransactions();
    }

    /**
     * Does the action, then draws the screen's frames, as a device would, until the condition holds
     * or for a second: Robolectric draws none, and the drawer's slide and the refresh spinner's
     * animation advance only there.
     */
    public static void frames(Activity activity, Runnable action, BooleanSupplier until) {
        // Reset in finally, so later tests do not keep real animations after a failing action.
        ShadowView.setUseRealViewAnimations(true);
        try {
            action.run();
            View decor = activity.getWindow().getDecorView();
            // createBitmap throws when either size is 0, so the decor view must already be laid
            // out.
            Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
            // 60 frames of 17 ms is about 1.02 s, roughly one second at 60 frames per second.
            for (int i = 0; i < 60 && !until.getAsBoolean(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
                // Animations read the frame time from mDrawingTime. Setting it from the clock
                // idleFor just moved advances them 17 ms per frame.
                ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                decor.draw(canvas);
            }
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // Uses wall time, not the looper's clock, so the server's thread gets real time. The 20 ms
        // sleep leaves it room to run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Runs one last idle whether the condition held or time ran out. A timeout does not fail
        // here; the caller's asserts do.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a second, for replies that are to change nothing. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        // The condition stays false for one real second, so the looper keeps running throughout.
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
