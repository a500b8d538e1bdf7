/*
 * Shows the four playoff fixtures, each with two teams, their logos, a date and a venue, under a
 * bottom banner ad whose network comes from RemoteApi and a CacheStore. onCreate sets up the ad,
 * binds all sixteen text views into public fields, then starts FetchPlayoffsTask. The task loads
 * the init data and the playoff list off the main thread. Back on the main thread, it writes each
 * match into its fixed set of views and hides the progress bar, or shows a load error when nothing
 * came back. The task holds the activity only through a WeakReference, so a running fetch does not
 * keep a closed screen alive.
 */
package com.zendario.ipl;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ipl.core.remote.RemoteApi;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ipl.core.BaseActivity;
import app.ipl.core.constants.AdType;
import app.ipl.core.constants.TeamLogos;
import app.ipl.core.storage.CacheStore;
import app.ipl.core.util.AdHelper;
import app.ipl.core.util.AppUtils;
import app.util.Utils;

import com.facebook.ads.NativeBannerAdView;
import com.zendario.ipl.model.appmodel.Init;
import com.zendario.ipl.model.others.PlayOffMatch;

import java.lang.ref.WeakReference;
import java.util.List;

public class PlayoffsActivity extends BaseActivity {
    public static final String TAG = PlayoffsActivity.class.getSimpleName();
    public ProgressBar playoffsProgressBar;
    public TextView qualifier1Team1Image;
    public TextView qualifier1Team2Image;
    public TextView eliminatorTeam1Image;
    public TextView eliminatorTeam2Image;
    public TextView qualifier2Team1Image;
    public TextView qualifier2Team2Image;
    public TextView finalTeam1Image;
    public TextView finalTeam2Image;
    public TextView qualifier1Venue;
    public TextView eliminatorVenue;
    public TextView qualifier2Venue;
    public TextView finalMatchVenue;
    public TextView qualifier1Date;
    public TextView eliminatorDate;
    public TextView qualifier2Date;
    public TextView finalMatchDate;
    public AdView adView;
    public CacheStore prefs;
    /**
     * Ad network chosen in onCreate; the lifecycle hooks act on adView only when this is ADMOB,
     * because the FB banner is never stored in a field.
     */
    public AdType adType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playoffs);
        prefs = new CacheStore(this);
        LinearLayout container = findViewById(R.id.bottom_banner_ad_container);
        // NONE leaves the container empty, ADMOB keeps the returned AdView so it can be paused,
        // resumed and destroyed later, and FB loads a native banner without keeping it; any other
        // value loads nothing.
        adType = RemoteApi.getAdType(prefs != null ? prefs : new CacheStore(this));
        if (!AdType.NONE.equals(adType)) {
            if (AdType.ADMOB.equals(adType)) {
                adView = AdHelper.loadAdmobBanner(this, TAG, container, "ADMOB_PLAYOFFS_BANNER_ID", AdSize.BANNER);
            } else if (AdType.FB.equals(adType)) {
                AdHelper.loadFbNativeBanner(this, TAG, container, "FB_PLAYOFFS_BANNER_ID", NativeBannerAdView.Type.HEIGHT_50);
            }
        }
        setupToolbar(findViewById(R.id.toolbar));
        playoffsProgressBar = findViewById(R.id.playoffsProgressBarId);
        qualifier1Team1Image = findViewById(R.id.qualifier1Team1Image);
        qualifier1Team2Image = findViewById(R.id.qualifier1Team2Image);
        eliminatorTeam1Image = findViewById(R.id.eliminatorTeam1Image);
        eliminatorTeam2Image = findViewById(R.id.eliminatorTeam2Image);
        qualifier2Team1Image = findViewById(R.id.qualifier2Team1Image);
        qualifier2Team2Image = findViewById(R.id.qualifier2Team2Image);
        finalTeam1Image = findViewById(R.id.finalTeam1Image);
        finalTeam2Image = findViewById(R.id.finalTeam2Image);
        qualifier1Venue = findViewById(R.id.qualifier1Venue);
        eliminatorVenue = findViewById(R.id.eliminatorVenue);
        qualifier2Venue = findViewById(R.id.qualifier2Venue);
        finalMatchVenue = findViewById(R.id.finalMatchVenue);
        qualifier1Date = findViewById(R.id.qualifier1Date);
        eliminatorDate = findViewById(R.id.eliminatorDate);
        qualifier2Date = findViewById(R.id.qualifier2Date);
        finalMatchDate = findViewById(R.id.finalMatchDate);
        // Started last so every view field the task writes is already bound by the time
        // onPostExecute runs.
        new FetchPlayoffsTask(this).execute();
    }

    @Override
    public void onPause() {
        // The banner is paused before the super call so ad refresh stops while the screen is
        // hidden; onResume mirrors this in reverse.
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
        // Releases the AdMob banner; the FB banner has no reference here and gets no call.
        if (AdType.ADMOB.equals(adType) && adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

    /**
     * Static nested class, so it holds no implicit reference to the activity; the WeakReference is
     * its only link, and get() can return null once the activity is collected.
     */
    public static class FetchPlayoffsTask extends AsyncTask<String, Void, List<PlayOffMatch>> {
        public static final String TAG = FetchPlayoffsTask.class.getSimpleName();
        public WeakReference<PlayoffsActivity> activityRef;

        public FetchPlayoffsTask(PlayoffsActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public List<PlayOffMatch> doInBackground(String... params) {
            // Stays null when init is missing or either remote call throws, and onPostExecute
            // treats null as a load failure.
            List<PlayOffMatch> playOffMatches = null;
            try {
                CacheStore prefs = new CacheStore(activityRef.get());
                Init init = RemoteApi.getInit(prefs);
                if (init != null) {
                    // The playoff request needs init, so with no init the fetch is skipped and
                    // null is returned.
                    playOffMatches = RemoteApi.getPlayOffMatches(prefs, init);
                }
            } catch (Exception e) {
                Utils.logError(TAG, e, "doInBackground");
            }
            return playOffMatches;
        }

        /**
         * A null result leaves the matches empty and hides the progress bar with a load error. If
         * the activity has been collected, get() returns null and the resulting exception is logged
         * instead of shown.
         */
        @Override
        public void onPostExecute(List<PlayOffMatch> playOffMatches) {
            if (null != playOffMatches) {
                try {
                    PlayoffsActivity activity = activityRef.get();
                    showMatches(activity, playOffMatches);
                    activity.playoffsProgressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Utils.logError(TAG, e, "onPostExecute");
                }
            } else if (activityRef.get() != null) {
                Utils.showLoadError(activityRef.get().playoffsProgressBar);
            }
        }

        /**
         * Looks up a drawable name for the team in TeamLogos.logoNames, then resolves that name to
         * a resource id through the application context.
         */
        public final int teamLogoResId(String teamName, PlayoffsActivity activity) {
            String drawableName = TeamLogos.logoNames.get(teamName);
            return AppUtils.getDrawableId(activity.getApplicationContext(), drawableName);
        }

        /**
         * Expects at least four matches in the fixed order qualifier 1, eliminator, qualifier 2,
         * final, with index i filling that stage's views. A shorter list throws
         * IndexOutOfBoundsException partway through, leaving earlier stages filled. onPostExecute
         * catches and logs it, and the progress bar stays visible. Each team view gets the name as
         * text and the logo as its background.
         */
        public final void showMatches(final PlayoffsActivity activity, List<PlayOffMatch> playOffMatches) {
            PlayOffMatch qualifier1Match = playOffMatches.get(0);
            activity.qualifier1Team1Image.setText(qualifier1Match.getTeam1());
            activity.qualifier1Team1Image.setBackgroundResource(teamLogoResId(qualifier1Match.getTeam1(), activity));
            activity.qualifier1Team2Image.setText(qualifier1Match.getTeam2());
            activity.qualifier1Team2Image.setBackgroundResource(teamLogoResId(qualifier1Match.getTeam2(), activity));
            activity.qualifier1Date.setText(qualifier1Match.getDate());
            activity.qualifier1Venue.setText(qualifier1Match.getVenue());

            PlayOffMatch eliminatorMatch = playOffMatches.get(1);
            activity.eliminatorTeam1Image.setText(eliminatorMatch.getTeam1());
            activity.eliminatorTeam1Image.setBackgroundResource(teamLogoResId(eliminatorMatch.getTeam1(), activity));
            activity.eliminatorTeam2Image.setText(eliminatorMatch.getTeam2());
            activity.eliminatorTeam2Image.setBackgroundResource(teamLogoResId(eliminatorMatch.getTeam2(), activity));
            activity.eliminatorDate.setText(eliminatorMatch.getDate());
            activity.eliminatorVenue.setText(eliminatorMatch.getVenue());

            PlayOffMatch qualifier2Match = playOffMatches.get(2);
            activity.qualifier2Team1Image.setText(qualifier2Match.getTeam1());
            activity.qualifier2Team1Image.setBackgroundResource(teamLogoResId(qualifier2Match.getTeam1(), activity));
            activity.qualifier2Team2Image.setText(qualifier2Match.getTeam2());
            activity.qualifier2Team2Image.setBackgroundResource(teamLogoResId(qualifier2Match.getTeam2(), activity));
            activity.qualifier2Date.setText(qualifier2Match.getDate());
            activity.qualifier2Venue.setText(qualifier2Match.getVenue());

            PlayOffMatch finalMatch = playOffMatches.get(3);
            activity.finalTeam1Image.setText(finalMatch.getTeam1());
            activity.finalTeam1Image.setBackgroundResource(teamLogoResId(finalMatch.getTeam1(), activity));
            activity.finalTeam2Image.setText(finalMatch.getTeam2());
            activity.finalTeam2Image.setBackgroundResource(teamLogoResId(finalMatch.getTeam2(), activity));
            activity.finalMatchDate.setText(finalMatch.getDate());
            activity.finalMatchVenue.setText(finalMatch.getVenue());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button closes the screen; returning true marks every item as handled,
        // whatever super returns.
        if (item.getItemId() == android.R.id.home) this.finish();
        super.onOptionsItemSelected(item);
        return true;
    }
}
