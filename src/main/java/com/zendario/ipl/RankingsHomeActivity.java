package com.zendario.ipl;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import b.m.d.r;
import b.m.d.w;

import c.c.b.b.a.f_2;
import c.c.b.b.a.h_2;

import app.ipl.core.remote.RemoteApi;

import app.ipl.core.BaseActivity;
import app.ipl.core.helper.AdHelper;
import app.ipl.core.fragment.RankingFragment;
import app.ipl.core.fragment.TeamsFragment;
import app.ipl.core.util.AdManager;

import com.facebook.ads.NativeBannerAdView;

import java.util.ArrayList;
import java.util.List;

public class RankingsHomeActivity extends BaseActivity {

    public static final String TAG = RankingsHomeActivity.class.getSimpleName();
    public h_2 adView;
    /**
     * Three states: null means no banner, true an AdMob banner, false a Facebook banner.
     */
    public Boolean adsEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rankings_home);
        u(findViewById(R.id.toolbar));
        LinearLayout container = findViewById(R.id.bottom_banner_ad_container);
        adsEnabled = RemoteApi.isAdsEnabled(new AdHelper(this));
        if (adsEnabled != null) {
            if (adsEnabled) {
                // Kept as the size if measuring the screen throws.
                f_2 adSize = f_2.g;
                try {
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);
                    float widthPixels = outMetrics.widthPixels;
                    float density = outMetrics.density;
                    // Screen width in dp, truncated. Example: 1080 px at density 2.75 gives 392.
                    int adWidth = (int) (widthPixels / density);
                    adSize = f_2.a(this, adWidth);
                } catch (Exception ignore) {
                    // do nothing
                }
                adView = AdManager.createAdMobBanner(this, TAG, container, "ADMOB_RANKINGS_BANNER_ID", adSize);
            } else {
                AdManager.createFacebookBanner(this, TAG, container, "FB_RANKINGS_BANNER_ID", NativeBannerAdView.Type.HEIGHT_50);
            }
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        RankingsPagerAdapter adapter = new RankingsPagerAdapter(l());
        // The order of adds is the tab order: batsman, bowler, all-rounder, teams. Each title must
        // be added next to its fragment.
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
        teamArgs.putString("teamType", "odi");
        teamsFragment.o0(teamArgs);
        adapter.fragmentList.add(teamsFragment);
        adapter.titleList.add("TEAMS");
        viewPager.setAdapter(adapter);
    }

    public static class RankingsPagerAdapter extends w {

        public final List<Fragment> fragmentList = new ArrayList<>();
        public final List<String> titleList = new ArrayList<>();

        public RankingsPagerAdapter(r fm) {
            // behavior 1: only the current fragment is resumed
            super(fm, 1);
        }

        @Override
        public int d(Object o) {
            // position none: the page is always recreated
            return -2;
        }

        @Override
        public CharSequence e(int position) {
            return titleList.get(position);
        }

        @Override
        public Fragment l(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int c() {
            return fragmentList.size();
        }
    }

    @Override
    public void onPause() {
        // adView is stored only in the true branch. The null check on adsEnabled must come first
        // because the last operand unboxes it.
        if (adsEnabled != null && adView != null && adsEnabled) {
            adView.c();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adsEnabled != null && adView != null && adsEnabled) {
            adView.d();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (adsEnabled != null && adView != null && adsEnabled) {
            adView.a();
        }
        super.onDestroy();
    }
}
