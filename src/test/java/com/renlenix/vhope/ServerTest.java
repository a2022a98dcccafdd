/*
 * Base class for the Robolectric tests. It starts a StubServer once per test class and registers a
 * fake launcher before each test. It also provides helpers to reach the default preferences and to
 * poll for asynchronous results.
 */
package com.renlenix.vhope;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Runs the server stand-in on port 80 for a test class; waits on the main looper for async answers. */
public abstract class ServerTest {
    /**
     * Static so that all tests of a class share one server; startServer replaces it with a new
     * instance.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The app's URLs, such as the trend URL, name no port, so the server must listen on HTTP's
        // default port 80.
        server = new StubServer(Paths.get("stubs/server/places.csv"), 80);
    }

    @AfterClass
    public static void stopServer() {
        server.http.stop(0);
    }

    /** The host's side of the badge: the app's icon, and a launcher that takes badge counts. */
    @Before
    public void launcherTakingBadges() {
        // Registers the app's launcher activity, a home activity and a receiver for
        // BADGE_COUNT_UPDATE. Package lookups for these three then resolve to something.
        Context app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName icon = new ComponentName(app, "com.renlenix.vhope.Icon");
        packages.addActivityIfNotPresent(icon);
        packages.addIntentFilterForActivity(icon, filter("android.intent.action.MAIN", "android.intent.category.LAUNCHER"));
        ComponentName home = new ComponentName("launcher.example", "launcher.example.Home");
        packages.addActivityIfNotPresent(home);
        packages.addIntentFilterForActivity(home, filter("android.intent.action.MAIN", "android.intent.category.HOME", "android.intent.category.DEFAULT"));
        ComponentName badges = new ComponentName("launcher.example", "launcher.example.Badges");
        packages.addReceiverIfNotPresent(badges);
        packages.addIntentFilterForReceiver(badges, filter("android.intent.action.BADGE_COUNT_UPDATE"));
    }

    static IntentFilter filter(String action, String... categories) {
        IntentFilter filter = new IntentFilter(action);
        for (String category : categories) {
            filter.addCategory(category);
        }
        return filter;
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls every 10 ms for up to 10 seconds, and fails with an assertion error after that. Idling
     * the main looper after each sleep runs the callbacks that background work posted to the main
     * thread, which the test thread would otherwise never see.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
