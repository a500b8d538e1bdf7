/*
 * Builds a pager of points-table tabs, one per season, under a bottom banner ad. The seasons come
 * from the tournament list in the init data. The current year's tour goes first if it is present,
 * then each earlier year follows in turn for as long as a tour exists for it. Each tab is a
 * PointsTableFragment given that tour's year and point-table source through its arguments.
 * TourPagerAdapter serves the collected fragments and titles by position.
 */
package com.zendario.ipl;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ipl.core.remote.RemoteApi;

import app.ipl.core.BaseActivity;
import app.ipl.core.constants.AdType;
import app.ipl.core.storage.CacheStore;
import app.ipl.core.fragment.PointsTableFragment;
import app.ipl.core.util.AdHelper;
import app.ipl.core.util.AppUtils;

import com.facebook.ads.NativeBannerAdView;
import com.zendario.ipl.model.appmodel.Init;
import com.zendario.ipl.model.yipeeseries.TourIPL;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PointsTableHomeActivity extends BaseActivity {

    public static final String TAG = PointsTableHomeActivity.class.getSimpleName();
    public AdView adView;
    public AdType adType;
    public CacheStore prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_table_home);
        setupToolbar(findViewById(R.id.toolbar));
        prefs = new CacheStore(this);
        LinearLayout container = findViewById(R.id.bottom_banner_ad_container);
        adType = RemoteApi.getAdType(prefs != null ? prefs : new CacheStore(this));
        if (!AdType.NONE.equals(adType)) {
            if (AdType.ADMOB.equals(adType)) {
                adView = AdHelper.loadAdmobBanner(this, TAG, container, "ADMOB_POINTS_TABLE_BANNER_ID", AdSize.BANNER);
            } else if (AdType.FB.equals(adType)) {
                AdHelper.loadFbNativeBanner(this, TAG, container, "FB_POINTS_TABLE_BANNER_ID", NativeBannerAdView.Type.HEIGHT_50);
            }
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        TourPagerAdapter adapter = new TourPagerAdapter(getSupportFragmentManager());
        // Without init no adapter is set, and the pager stays empty.
        Init init = RemoteApi.getInit(prefs != null ? prefs : new CacheStore(this));
        if (init != null) {
            // init.getYear() must parse as an integer; the backward walk starts one year below it,
            // so "2024" gives 2023.
            int yearInt = Integer.valueOf(init.getYear()) - 1;
            Map<String, TourIPL> tourMap = AppUtils.toTourMap(init.getTournaments());
            // The current year's tab is added only when the map holds a non-null tour for it; the
            // walk below runs either way.
            if (tourMap.containsKey(init.getYear())) {
                TourIPL tour = tourMap.get(init.getYear());
                if (tour != null) {
                    String year = tour.getYear();
                    String jsDeliver = tour.getPointTableJSD();
                    Fragment ptFragment = new PointsTableFragment();
                    Bundle ptArgs = new Bundle();
                    ptArgs.putString("YEAR", year);
                    ptArgs.putString("JS_DELIVER", jsDeliver);
                    ptFragment.setArguments(ptArgs);
                    adapter.fragmentList.add(ptFragment);
                    // The title is added together with the fragment, so index i in both lists
                    // describes the same tab.
                    adapter.titleList.add(tour.getYear());
                }
            }
            // Stops at the first year with no tour, so a gap ends the list. With a current year of
            // 2024 and tours for 2024, 2023, 2022 and 2020, the tabs are 2024, 2023 and 2022, and
            // 2020 is never reached.
            while (true) {
                TourIPL tour = tourMap.get(String.valueOf(yearInt));
                if (tour != null) {
                    String year = tour.getYear();
                    String jsDeliver = tour.getPointTableJSD();
                    Fragment ptFragment = new PointsTableFragment();
                    Bundle ptArgs = new Bundle();
                    ptArgs.putString("YEAR", year);
                    ptArgs.putString("JS_DELIVER", jsDeliver);
                    ptFragment.setArguments(ptArgs);
                    adapter.fragmentList.add(ptFragment);
                    adapter.titleList.add(tour.getYear());
                    yearInt--;
                } else {
                    break;
                }
            }
            viewPager.setAdapter(adapter);
        }
    }

    public static class TourPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * fragmentList and titleList are filled in step, so getItem(i) and getPageTitle(i)
         * describe the same page, and getCount follows fragmentList alone.
         */
        public final List<Fragment> fragmentList = new ArrayList<>();
        public final List<String> titleList = new ArrayList<>();

        public TourPagerAdapter(FragmentManager fm) {
            super(fm);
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
        // Only an AdMob banner is paused; the FB banner has no stored view.
        if (AdType.ADMOB.equals(adType) && adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (AdType.ADMOB.equals(adType) && adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Destroys the AdMob view before the activity's own teardown.
        if (AdType.ADMOB.equals(adType) && adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
