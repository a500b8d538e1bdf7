/*
 * Hosts the main screen: a toolbar, a bottom navigation bar that swaps fragments into
 * frame_container_main, a bottom banner and an optional interstitial. onCreate counts launches in
 * the CacheStore, reads the ad type from RemoteApi, initializes the matching ad SDK and loads the
 * banner. From the tenth launch on, it also preloads an interstitial that showInterstitial
 * displays later when a data tab opens. Tab taps go through navListener to selectTab, which
 * refuses data tabs until RemoteApi has app data and passes the chosen fragment to showFragment.
 * The last opened tab id is saved and restored across recreation, and the options menu sets and
 * persists night mode.
 */
package com.zendario.ipl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.ipl.core.AdmobInitListener;
import app.ipl.core.constants.AdType;
import app.ipl.core.fragment.HomeFragment;
import app.ipl.core.fragment.MatchesFragment;
import app.ipl.core.fragment.MoreFragment;
import app.ipl.core.fragment.RankingFragment;
import app.ipl.core.fragment.TeamsFragment;
import app.ipl.core.init.FacebookAdsInitializer;
import app.ipl.core.remote.RemoteApi;
import app.ipl.core.storage.CacheStore;
import app.ipl.core.util.AdHelper;
import app.ipl.core.util.AppConfig;
import app.util.Utils;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends AppCompatActivity {

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Launch count including the current launch: a stored "9" becomes 10 here, which passes the
     * interstitial threshold of 10.
     */
    public Long openedTimes;

    public Toolbar toolbar;
    public BottomNavigationView bottomNav;
    public CacheStore prefs;
    /**
     * Stays 0 until a tab is opened through navListener or restored, and 0 is what onCreate reads
     * as "nothing to restore".
     */
    public int selectedItemId;

    public AdType adType;

    // admob
    public AdView bannerAd;
    /**
     * Fully qualified because the short name InterstitialAd is taken by the FB class imported
     * above.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;

    // facebook
    public InterstitialAd fbInterstitial;

    /**
     * selectedItemId is recorded only when selectTab opens the tab, so a refused tab is never the
     * id saved in onSaveInstanceState.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            boolean selected = selectTab(item.getItemId());
            if (selected) {
                MainActivity.this.selectedItemId = item.getItemId();
            }
            return selected;
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_collapsing);

        if (prefs == null) {
            prefs = new CacheStore(this);
        }

        // A missing value means first launch, so 1 is stored; otherwise the stored count is
        // parsed, incremented and written back.
        String appOpenedTimesStr = prefs.get("APP_OPENED_TIMES");
        if (appOpenedTimesStr == null) {
            prefs.put("APP_OPENED_TIMES", "1", 4000000000L);
            this.openedTimes = 1L;
        } else {
            this.openedTimes = Long.parseLong(appOpenedTimesStr) + 1L;
            prefs.put("APP_OPENED_TIMES", String.valueOf(this.openedTimes), 4000000000L);
        }
        this.adType = RemoteApi.getAdType(getPrefs());

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // ad SDK initialization for the configured ad type
        if (!AdType.NONE.equals(this.adType)) {
            if (AdType.ADMOB.equals(this.adType)) {
                // AdmobInitListener receives the callback when MobileAds finishes initializing.
                MobileAds.initialize(this, new AdmobInitListener(this));
            } else if (AdType.FB.equals(this.adType)) {
                try {
                    // Any exception from the FB initializer is swallowed, so the banner and
                    // interstitial steps below still run.
                    FacebookAdsInitializer.initialize(this);
                } catch (Exception e) {
                }
            }
        }

        final LinearLayout bottomAdContainer = (LinearLayout) findViewById(R.id.bottom_banner_ad_container);
        if (this.adType == null) {
            this.adType = RemoteApi.getAdType(getPrefs());
        }
        if (!AdType.NONE.equals(this.adType)) {
            if (AdType.ADMOB.equals(this.adType)) {
                bannerAd = AdHelper.loadAdmobBanner(this, TAG, bottomAdContainer, "ADMOB_MAIN_BANNER_UNIT_ID", AdSize.BANNER);
            } else if (AdType.FB.equals(this.adType)) {
                AdHelper.loadFbNativeBanner(this, TAG, bottomAdContainer, "FB_MAIN_NATIVE_BANNER_PLACEMENT_ID",
                        NativeBannerAdView.Type.HEIGHT_50);
            }
        }

        // Preloading here uses the same tests as showInterstitial: the global switch, at least 10
        // launches or an unknown count, an ad type other than NONE, and canShowInterstitial for
        // "MAIN". This way an ad is loaded only when it could later be shown.
        if (AppConfig.interstitialEnabled) {
            try {
                if (this.openedTimes == null || this.openedTimes >= 10) {
                    if (this.adType == null) {
                        this.adType = RemoteApi.getAdType(getPrefs());
                    }
                    if (!AdType.NONE.equals(this.adType) &&
                            AdHelper.canShowInterstitial(getPrefs(), "MAIN")) {
                        if (AdType.FB.equals(this.adType)) {
                            this.fbInterstitial = AdHelper.loadFbInterstitial(this,
                                    "FB_MAIN_INTERSTITIAL_PLACEMENT_ID");
                        } else if (AdType.ADMOB.equals(this.adType)) {
                            this.admobInterstitial = AdHelper.loadAdmobInterstitial(this,
                                    "ADMOB_MAIN_INTERSTITIAL_UNIT_ID");
                        }
                    }
                }
            } catch (Exception e) {
                Utils.logError(TAG, e, "loadInterstitial");
            }
        }

        bottomNav = (BottomNavigationView) findViewById(R.id.nav_view);
        bottomNav.setOnNavigationItemSelectedListener(navListener);
        // First creation: home goes in without a tag and without a back-stack entry, so Back from
        // home leaves the activity.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.frame_container_main, HomeFragment.newInstance(""));
            transaction.commit();
        } else {
            // getInt returns 0 when the key is absent or no tab was ever opened; the early return
            // then leaves whatever fragments the FragmentManager restored in super.onCreate.
            int itemId = savedInstanceState.getInt("SELECTED_ITEM_ID");
            if (itemId == 0) {
                return;
            } else {
                this.selectedItemId = itemId;
                // Home is restored with a plain replace rather than through selectTab, so the
                // toolbar title is not set here.
                if (R.id.navigation_home == itemId) {
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.replace(R.id.frame_container_main, HomeFragment.newInstance(""));
                    transaction.commit();
                } else {
                    // If app data is still missing, selectTab shows its toast, returns false and
                    // replaces nothing.
                    selectTab(itemId);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.day_night_menu, menu);
        return true;
    }

    @SuppressLint("SwitchIntDef") @Override public boolean onPrepareOptionsMenu(Menu menu) {
        // The system item is checked for MODE_NIGHT_FOLLOW_SYSTEM, and any other mode than the
        // three that onOptionsItemSelected applies checks nothing.
        int currentNightMode = AppCompatDelegate.getDefaultNightMode();
        if (currentNightMode != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            switch (currentNightMode) {
                case AppCompatDelegate.MODE_NIGHT_NO:
                    menu.findItem(R.id.menu_night_mode_day).setChecked(true);
                    break;
                case AppCompatDelegate.MODE_NIGHT_YES:
                    menu.findItem(R.id.menu_night_mode_night).setChecked(true);
                    break;
            }
        } else {
            menu.findItem(R.id.menu_night_mode_system).setChecked(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // After a mode is applied, the item is still passed to super, whose result is returned.
        switch (item.getItemId()) {
            case R.id.menu_night_mode_system:
                applyNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case R.id.menu_night_mode_day:
                applyNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case R.id.menu_night_mode_night:
                applyNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the mode to the "dayNightPref" file under "nightMode" and then sets it as the
     * AppCompat default, which applies it to running AppCompat activities.
     */
    public final void applyNightMode(int nightMode) {
        SharedPreferences sharedPref = getSharedPreferences("dayNightPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("nightMode", nightMode);
        editor.apply();
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    public CacheStore getPrefs() {
        // When the field is null, each call builds a new CacheStore that is never kept in the
        // field.
        return prefs == null ? new CacheStore(this) : prefs;
    }

    @Override public void onPause() {
        if (AdType.ADMOB.equals(adType)) {
            if (bannerAd != null) bannerAd.pause();
        }
        super.onPause();
    }

    @Override public void onResume() {
        if (AdType.ADMOB.equals(adType)) {
            if (bannerAd != null) bannerAd.resume();
        }
        super.onResume();
    }

    @Override public void onDestroy() {
        if (AdType.ADMOB.equals(adType)) {
            if (bannerAd != null) bannerAd.destroy();
        }
        // Only the FB interstitial is destroyed here; the AdMob interstitial has no teardown call.
        if (AdType.FB.equals(adType)) {
            if (fbInterstitial != null) fbInterstitial.destroy();
        }
        super.onDestroy();
    }

    public final boolean hasData() {
        // The data tabs are gated on this: until RemoteApi has app data cached, they show a toast
        // and stay unselected.
        return RemoteApi.getAppData(this.getPrefs()) != null;
    }

    public final boolean selectTab(final int itemId) {
        // Home gets "FRAGMENT_HOME" and stays off the back stack; every other tab keeps
        // "FRAGMENT_OTHER" and is pushed so Back can return from it.
        String fragmentTag = "FRAGMENT_OTHER";
        Fragment selectedFragment = null;
        switch (itemId) {
            case R.id.navigation_home:
                selectedFragment = HomeFragment.newInstance("");
                setToolbarTitle(getString(R.string.app_name_splash));
                fragmentTag = "FRAGMENT_HOME";
                break;
            case R.id.navigation_fixtures:
                if (hasData()) {
                    // Fixtures, teams and rankings try to show an interstitial before switching;
                    // the More tab never does.
                    showInterstitial();
                    selectedFragment = new MatchesFragment();
                    setToolbarTitle(getString(R.string.match));
                } else {
                    Toast.makeText(this, "Downloading.. Please wait", Toast.LENGTH_LONG).show();
                    return false;
                }
                break;
            case R.id.navigation_teams:
                if (hasData()) {
                    showInterstitial();
                    selectedFragment = new TeamsFragment();
                    setToolbarTitle(getString(R.string.title_teams));
                } else {
                    Toast.makeText(this, "Downloading.. Please wait", Toast.LENGTH_LONG).show();
                    return false;
                }
                break;
            case R.id.navigation_rankings:
                if (hasData()) {
                    showInterstitial();
                    selectedFragment = new RankingFragment();
                    setToolbarTitle(getString(R.string.title_rankings));
                } else {
                    Toast.makeText(this, "Downloading.. Please wait", Toast.LENGTH_LONG).show();
                    return false;
                }
                break;
            case R.id.navigation_more:
                if (hasData()) {
                    selectedFragment = new MoreFragment();
                    setToolbarTitle(getString(R.string.more));
                } else {
                    Toast.makeText(this, "Downloading.. Please wait", Toast.LENGTH_LONG).show();
                    return false;
                }
                break;
            default:
                // Returning false makes the navigation bar leave the tapped item unselected.
                return false;
        }
        showFragment(selectedFragment, fragmentTag);
        return true;
    }

    public final void showFragment(final Fragment fragment, final String fragmentTag) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_container_main, fragment, fragmentTag);
        // Counted before the commit adds its entry. Example: from home with 0 entries, opening
        // Teams pushes one entry; Back pops it to 0, and the listener sees 0 <= 0 and runs.
        final int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        if (fragmentTag.equals("FRAGMENT_OTHER")) {
            transaction.addToBackStack(fragmentTag);
        }
        transaction.commit();
        // once the back stack shrinks back, pop the other fragments and select the home tab
        FragmentManager.OnBackStackChangedListener result = new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {
                if (fragmentManager.getBackStackEntryCount() <= backStackEntryCount) {
                    // Pops every remaining "FRAGMENT_OTHER" entry and unregisters this listener,
                    // so each listener runs at most once.
                    fragmentManager.popBackStack("FRAGMENT_OTHER", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    fragmentManager.removeOnBackStackChangedListener(this);
                    // This only marks the first menu item; it does not go through navListener, so
                    // selectedItemId keeps its earlier value.
                    bottomNav.getMenu().getItem(0).setChecked(true);
                }
            }
        };
        fragmentManager.addOnBackStackChangedListener(result);
    }

    public void showInterstitial() {
        if (!AppConfig.interstitialEnabled) {
            return;
        }
        // A known count below 10 skips the ad, e.g. on the fifth launch; a null count does not
        // skip it.
        if (this.openedTimes != null && this.openedTimes < 10) {
            return;
        }
        try {
            if (this.adType == null) {
                this.adType = RemoteApi.getAdType(getPrefs());
            }
            if (AdType.NONE.equals(this.adType)) {
                return;
            }
            if (!AdHelper.canShowInterstitial(getPrefs(), "MAIN")) {
                return;
            }
            // An ad is shown only if its network matches the ad type and the preloaded ad has
            // finished loading; otherwise nothing happens and no show is recorded.
            if (AdType.FB.equals(this.adType)
                    && this.fbInterstitial != null && this.fbInterstitial.isAdLoaded()) {
                this.fbInterstitial.show();
                // Records the show under the same "MAIN" key that canShowInterstitial checks. It
                // passes the field directly, not getPrefs().
                AdHelper.markInterstitialShown(this.prefs, "MAIN");
            } else if (AdType.ADMOB.equals(this.adType)
                    && admobInterstitial != null && admobInterstitial.isLoaded()) {
                admobInterstitial.show();
                AdHelper.markInterstitialShown(this.prefs, "MAIN");
            }
        } catch (Exception ex) {
            Utils.logError(TAG, ex, "showInterstitial");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the id of the last tab that selectTab opened.
        outState.putInt("SELECTED_ITEM_ID", selectedItemId);
    }

    public final void setToolbarTitle(final String title) {
        // Guarded because toolbar is null until onCreate looks it up.
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }
}
