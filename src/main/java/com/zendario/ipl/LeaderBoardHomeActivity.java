/*
 * Shows four leaderboards as pages of a ViewPager, each a LeaderBoardFragment created from a
 * string id and labelled with a string resource. Below the pager, a bottom banner is loaded for
 * whichever ad network RemoteApi reports: AdMob, FB or none. Only the AdMob banner view is kept,
 * and onPause, onResume and onDestroy forward those lifecycle events to it.
 */
package com.zendario.ipl;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ipl.core.constants.AdType;
import app.ipl.core.fragment.LeaderBoardFragment;
import app.ipl.core.remote.RemoteApi;
import app.ipl.core.storage.CacheStore;
import app.ipl.core.util.AdHelper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.facebook.ads.NativeBannerAdView;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardHomeActivity extends AppCompatActivity {

    public static final String TAG = LeaderBoardHomeActivity.class.getSimpleName();

    public CacheStore prefs;
    public AdView bannerAd;
    public AdType adType;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board_home);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter's lists are filled before setAdapter, so the pager sees all four pages on
        // its first layout.
        LeaderBoardPagerAdapter leaderBoardPagerAdapter = new LeaderBoardPagerAdapter(getSupportFragmentManager());

        // Each fragment is added together with its title, so index i of titles labels page i.
        LeaderBoardFragment topScoreFragment = LeaderBoardFragment.newInstance("1");
        String title = this.getString(R.string.top_score);
        leaderBoardPagerAdapter.fragments.add(topScoreFragment);
        leaderBoardPagerAdapter.titles.add(title);

        LeaderBoardFragment bestBowlingFragment = LeaderBoardFragment.newInstance("12");
        title = this.getString(R.string.best_bowling);
        leaderBoardPagerAdapter.fragments.add(bestBowlingFragment);
        leaderBoardPagerAdapter.titles.add(title);

        LeaderBoardFragment mostRunsFragment = LeaderBoardFragment.newInstance("2");
        title = this.getString(R.string.most_runs);
        leaderBoardPagerAdapter.fragments.add(mostRunsFragment);
        leaderBoardPagerAdapter.titles.add(title);

        LeaderBoardFragment mostWicketsFragment = LeaderBoardFragment.newInstance("13");
        title = this.getString(R.string.most_wickets);
        leaderBoardPagerAdapter.fragments.add(mostWicketsFragment);
        leaderBoardPagerAdapter.titles.add(title);

        viewPager.setAdapter(leaderBoardPagerAdapter);
        LinearLayout bottomAdContainer = (LinearLayout) findViewById(R.id.bottom_banner_ad_container);

        if (prefs == null) {
            prefs = new CacheStore(this);
        }
        // The ad type is read once and kept in a field, so the lifecycle methods below test the
        // same value that chose the banner.
        adType = RemoteApi.getAdType(prefs);
        if (!AdType.NONE.equals(adType)) {
            if (AdType.ADMOB.equals(adType)) {
                // Only the AdMob call returns a view to keep; the FB banner result is not stored,
                // so the lifecycle forwarding below applies to AdMob alone.
                bannerAd = AdHelper.loadAdmobBanner(this, TAG, bottomAdContainer, "ADMOB_LEADERBOARD_BANNER_UNIT_ID", AdSize.BANNER);
            } else if (AdType.FB.equals(adType)) {
                AdHelper.loadFbNativeBanner(this, TAG, bottomAdContainer,
                        "FB_LEADERBOARD_NATIVE_BANNER_PLACEMENT_ID", NativeBannerAdView.Type.HEIGHT_50);
            }
        }
    }

    @Override public void onPause() {
        // The banner is paused before super.onPause; onResume and onDestroy likewise act on it
        // before handing off to super.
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
        super.onDestroy();
    }

    public static class LeaderBoardPagerAdapter extends FragmentStatePagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        /**
         * Kept parallel to fragments: index i of titles labels page i, so both lists must grow
         * together.
         */
        public final List<String> titles = new ArrayList<>();

        public LeaderBoardPagerAdapter(FragmentManager fm) {
            // With this behavior only the visible page reaches the resumed state; the pages beside
            // it stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        // position none: the page is always recreated
        @Override public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        // fragment for the given page
        @Override public Fragment getItem(int position) {
            // Returns the stored instance itself, so the pager always gets the fragment that was
            // added for this index.
            return fragments.get(position);
        }

        // page count
        @Override public int getCount() {
            return fragments.size();
        }

        // page title
        @Override public CharSequence getPageTitle(int position) {
            // Throws IndexOutOfBoundsException if titles holds fewer entries than fragments.
            return titles.get(position);
        }
    }
}
