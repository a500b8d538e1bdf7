/*
 * Drives MainActivity under Robolectric with a CacheStore on the test application. The tests cover
 * the home feed and opening a story, tabs being refused until the app data loads, which tab
 * survives recreation, the saved night mode, and how the cached ad config and open count choose
 * banners and interstitials. The tests that change a system property or the default night mode
 * restore it in a finally block.
 */
package com.zendario.ipl;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ipl.core.constants.AdType;
import app.ipl.core.fragment.HomeFragment;
import app.ipl.core.fragment.MoreFragment;
import app.ipl.core.fragment.TeamsFragment;
import app.ipl.core.remote.RemoteApi;
import app.ipl.core.storage.CacheStore;
import app.ipl.core.util.AdHelper;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * This store is on the test application, and the ads test seeds its CONFIG and
     * APP_OPENED_TIMES entries before building each activity.
     */
    private final CacheStore store = new CacheStore(RuntimeEnvironment.getApplication());

    /**
     * Returns the fragment currently in the main frame container, or null if none has been added.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container_main);
    }

    @Test
    public void startsOnHomeWithTheFeedAndOpensAStory() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // The feed arrives after setup, so this condition is polled through Screens.until instead
        // of being asserted once.
        assertTrue(Screens.until(() -> Screens.texts(list).contains("Kolkata win their third title")));
        assertTrue(Screens.texts(list).contains("Hyderabad reach the final"));
        assertEquals(R.id.navigation_home, activity.bottomNav.getSelectedItemId());
        // The first start in this test counts as open 1, so the open counter began empty.
        assertEquals(1L, (long) activity.openedTimes);

        // Clicking the first row should start NewsActivity with the story id in the newsId extra,
        // the same key NewsAndInstallTest uses to open stories.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("130211", next.getStringExtra("newsId"));
    }

    @Test
    public void tabsWaitForTheAppDataAndBackReturnsHome() throws Exception {
        ActivityController<MainActivity> controller;
        // This points the feed loader at a directory that does not exist, so loads in this block
        // find no files.
        System.setProperty("feeds.dir", "target/no-feeds");
        try {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            Screens.settle();
            controller.get().bottomNav.setSelectedItemId(R.id.navigation_teams);
            // With no app data yet, picking Teams only shows a wait toast, and the selection stays
            // on home.
            assertEquals("Downloading.. Please wait", ShadowToast.getTextOfLatestToast());
            assertEquals(R.id.navigation_home, controller.get().bottomNav.getSelectedItemId());
            // a refused tab is not the one brought back after recreation: only home's load fails again
            int toasts = ShadowToast.shownToastCount();
            // Counting toasts first lets the check below prove that recreation added exactly one.
            controller.recreate();
            Screens.settle();
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(controller.get().getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
        } finally {
            // System properties outlive the test, so this is cleared even on failure to keep later
            // feed loads working.
            System.clearProperty("feeds.dir");
        }

        // the home tab's own load caches the app data and its config
        MainActivity activity = controller.recreate().get();
        Screens.settle();
        // RemoteApi reads the ad type back from the same store, which shows the config was stored
        // there.
        assertEquals(AdType.ADMOB, RemoteApi.getAdType(store));
        activity.bottomNav.setSelectedItemId(R.id.navigation_teams);
        // Tab changes swap fragments through work posted to the main looper, so the looper is
        // drained before the shown fragment is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof TeamsFragment);
        assertEquals("Teams", activity.toolbar.getTitle().toString());

        // Pressing back on another tab returns to home instead of leaving, and the bottom bar's
        // first item is checked again.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(activity.bottomNav.getMenu().getItem(0).isChecked());

        activity.bottomNav.setSelectedItemId(R.id.navigation_more);
        // Unlike the refused Teams tab earlier, an accepted More tab comes back after recreation
        // along with its title.
        activity = controller.recreate().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MoreFragment);
        assertEquals("More", activity.toolbar.getTitle().toString());
    }

    @Test
    public void nightModeIsSavedCheckedAndAppliedAtStart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        try {
            activity.toolbar.getMenu().performIdentifierAction(R.id.menu_night_mode_night, 0);
            // The menu choice is saved as 2 under nightMode in dayNightPref, which is the value of
            // AppCompatDelegate.MODE_NIGHT_YES.
            assertEquals(2, activity.getSharedPreferences("dayNightPref", 0).getInt("nightMode", -1));
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // A fresh activity reads the saved choice and checks the matching menu item.
            assertTrue(activity.toolbar.getMenu().findItem(R.id.menu_night_mode_night).isChecked());

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            // After the default is reset, running only the application's onCreate must bring night
            // mode back, so the saved value is applied at process start.
            RuntimeEnvironment.getApplication().onCreate();
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        } finally {
            // The default night mode is static, process-wide state, so it is reset even when an
            // assertion fails.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Test
    public void adsFollowTheConfigAndTheOpenCount() {
        // Both initialized flags are static, and clearing them means only this test's activities
        // can set them.
        MobileAds.initialized = false;
        AudienceNetworkAds.initialized = false;
        // A positive time to live keeps these entries readable while the test runs.
        store.put("CONFIG", "{\"adType\":\"ADMOB\"}", 60000);
        // the 9th open loads no interstitial, the 10th does
        store.put("APP_OPENED_TIMES", "8", 60000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting increments the stored count, so 8 becomes open 9.
        assertEquals(9L, (long) activity.openedTimes);
        assertTrue(MobileAds.initialized);
        LinearLayout banner = activity.findViewById(R.id.bottom_banner_ad_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertNull(activity.admobInterstitial);
        // A second build is open 10, and it does load admobInterstitial.
        assertNotNull(Robolectric.buildActivity(MainActivity.class).setup().get().admobInterstitial);

        // one interstitial per frequency window
        AdHelper.markInterstitialShown(store, "MAIN");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The count keeps rising to 11, yet with an interstitial marked shown for MAIN, none is
        // loaded.
        assertEquals(11L, (long) activity.openedTimes);
        assertNull(activity.admobInterstitial);

        store.put("CONFIG", "{\"adType\":\"FB\"}", 60000);
        // A stored count of 3 makes this open 4.
        store.put("APP_OPENED_TIMES", "3", 60000);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AudienceNetworkAds.initialized);
        banner = activity.findViewById(R.id.bottom_banner_ad_container);
        assertEquals(1, banner.getChildCount());
        // Under the FB config, the banner holds exactly one view, and it is not an AdView.
        assertFalse(banner.getChildAt(0) instanceof AdView);
        assertNull(activity.fbInterstitial);

        store.put("CONFIG", "{\"adType\":\"NONE\"}", 60000);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        banner = activity.findViewById(R.id.bottom_banner_ad_container);
        // The NONE config leaves the banner container empty.
        assertEquals(0, banner.getChildCount());
    }
}
