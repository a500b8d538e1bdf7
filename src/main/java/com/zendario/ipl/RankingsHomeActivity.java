/*
 * Shows four ranking tabs, for batsmen, bowlers, all-rounders and teams, in a ViewPager under a
 * bottom banner ad. Here the ad choice is a nullable flag rather than an ad type. A null flag
 * shows no ad, true shows an AdMob banner sized to the screen width, and false shows a Facebook
 * native banner. The adapter serves prebuilt fragments in the order they are added. The lifecycle
 * hooks pass pause, resume and destroy on to the AdMob view only.
 */
package com.zendario.ipl;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ipl.core.remote.RemoteApi;

import app.ipl.core.BaseActivity;
import app.ipl.core.storage.CacheStore;
import app.ipl.core.fragment.RankingFragment;
import app.ipl.core.fragment.TeamsFragment;
import app.ipl.core.util.AdHelper;

import com.facebook.ads.NativeBannerAdView;

import java.util.ArrayList;
import java.util.List;

public class RankingsHomeActivity extends BaseActivity {

    public static final String TAG = RankingsHomeActivity.class.getSimpleName();
    public AdView adView;
    /**
     * Three states: null means no ad, true means AdMob and false means the FB banner, so it must
     * be null-checked before unboxing.
     */
    public Boolean adsEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rankings_home);
        setupToolbar(findViewById(R.id.toolbar));
        LinearLayout container = findViewById(R.id.bottom_banner_ad_container);
        adsEnabled = RemoteApi.isAdsEnabled(new CacheStore(this));
        if (adsEnabled != null) {
            if (adsEnabled) {
                AdSize adSize = AdSize.BANNER;
                try {
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);
                    float widthPixels = outMetrics.widthPixels;
                    float density = outMetrics.density;
                    // Converts physical pixels to a density-independent width; for example, 1080
                    // px at density 2.625 gives 411 dp, which becomes the adaptive banner's width.
                    int adWidth = (int) (widthPixels / density);
                    // If any step in this block throws, the fixed BANNER size set before the try
                    // is kept.
                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                } catch (Exception ignore) {
                    // do nothing
                }
                adView = AdHelper.loadAdmobBanner(this, TAG, container, "ADMOB_RANKINGS_BANNER_ID", adSize);
            } else {
                AdHelper.loadFbNativeBanner(this, TAG, container, "FB_RANKINGS_BANNER_ID", NativeBannerAdView.Type.HEIGHT_50);
            }
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        RankingsPagerAdapter adapter = new RankingsPagerAdapter(getSupportFragmentManager());
        RankingFragment batFragment = RankingFragment.newInstance("batsman");
        adapter.fragmentList.add(batFragment);
        adapter.titleList.add("BATSMAN");
        RankingFragment bowlFragment = RankingFragment.newInstance("bowler");
        adapter.fragmentList.add(bowlFragment);
        adapter.titleList.add("BOWLER");
        RankingFragment allRAFragment = RankingFragment.newInstance("allrounder");
        adapter.fragmentList.add(allRAFragment);
        adapter.titleList.add("ALL ROUNDER");
        Fragment teamsFragment = new TeamsFragment();
        Bundle teamArgs = new Bundle();
        // The teams tab is configured through a teamType argument of odi, while the three player
        // tabs come from RankingFragment.newInstance with a role string.
        teamArgs.putString("teamType", "odi");
        teamsFragment.setArguments(teamArgs);
        adapter.fragmentList.add(teamsFragment);
        adapter.titleList.add("TEAMS");
        viewPager.setAdapter(adapter);
    }

    public static class RankingsPagerAdapter extends FragmentStatePagerAdapter {

        public final List<Fragment> fragmentList = new ArrayList<>();
        public final List<String> titleList = new ArrayList<>();

        public RankingsPagerAdapter(FragmentManager fm) {
            // Only the visible page's fragment is moved to the resumed state; the other pages stay
            // at most started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getItemPosition(Object o) {
            // position none: the page is always recreated
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    @Override
    public void onPause() {
        // The null check must come first because unboxing a null adsEnabled would throw; a false
        // value means the FB banner, which has no stored view.
        if (adsEnabled != null && adView != null && adsEnabled) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adsEnabled != null && adView != null && adsEnabled) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Same guard as onPause, so only an existing AdMob view is destroyed.
        if (adsEnabled != null && adView != null && adsEnabled) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
