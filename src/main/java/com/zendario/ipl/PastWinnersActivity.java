/*
 * Shows a vertical list of past results loaded off the main thread, with an optional bottom banner
 * ad picked by a stored ad type. onCreate builds the views, gives the RecyclerView an adapter over
 * an empty list, and starts PastWinnersLoader. The loader reads init data and then past results
 * through RemoteApi using the activity's CacheStore. Back on the UI thread it puts the list into
 * the adapter and hides the progress bar. The lifecycle hooks pass pause, resume and destroy to
 * the banner only when the AdMob path created one.
 */
package com.zendario.ipl;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ipl.core.BaseActivity;
import app.ui.adapter.PastWinnersAdapter;
import app.ipl.core.constants.AdType;
import app.ipl.core.storage.CacheStore;
import app.ipl.core.remote.RemoteApi;
import app.ipl.core.util.AdHelper;
import app.util.Utils;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.facebook.ads.NativeBannerAdView;
import com.zendario.ipl.model.appmodel.Init;
import com.zendario.ipl.model.others.PastResults;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class PastWinnersActivity extends BaseActivity {

    public static final String TAG = PastWinnersActivity.class.getSimpleName();

    public CacheStore prefs;
    public ProgressBar progressBar;
    public PastWinnersAdapter adapter;
    public AdView adView;
    public AdType adType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_winners);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        prefs = new CacheStore(this);
        progressBar = findViewById(R.id.pastWinnersProgressbar);
        final LinearLayout layout = findViewById(R.id.bottom_banner_ad_container);

        // The ad type is read once and kept in adType, which the lifecycle hooks test later; with
        // NONE no banner loads and adView stays null.
        if (!AdType.NONE.equals(adType = RemoteApi.getAdType(prefs == null ? new CacheStore(PastWinnersActivity.this) : prefs))) {
            if (AdType.ADMOB.equals(adType)) {
                // Only the AdMob banner is kept in a field; the Facebook banner is not stored, so
                // the pause, resume and destroy hooks act on AdMob alone.
                adView = AdHelper.loadAdmobBanner(this, TAG, layout, "YOUR_ADMOB_BANNER_UNIT_ID", AdSize.BANNER);
            } else if (AdType.FB.equals(adType)) {
                AdHelper.loadFbNativeBanner(this, TAG, layout, "YOUR_FB_BANNER_PLACEMENT_ID", NativeBannerAdView.Type.HEIGHT_50);
            }
        }

        RecyclerView recyclerView = findViewById(R.id.pastWinnersRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list starts empty so the screen can draw before data arrives; onPostExecute later
        // puts the loaded results in items.
        adapter = new PastWinnersAdapter(Collections.emptyList(), this);
        recyclerView.setAdapter(adapter);

        // Started after the adapter is set, because onPostExecute writes into activity.adapter.
        new PastWinnersLoader(this).execute("");
    }

    @Override
    public void onDestroy() {
        // The banner is released before super.onDestroy runs.
        if (AdType.ADMOB.equals(adType) && adView != null)
            adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (AdType.ADMOB.equals(adType) && adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (AdType.ADMOB.equals(adType) && adView != null)
            adView.resume();
        super.onResume();
    }

    // Loads the past results in the background and hands them to the adapter.
    public static class PastWinnersLoader extends AsyncTask<Object, Void, Object> {

        /**
         * A weak reference keeps the running task from holding a finished activity; get() can then
         * return null.
         */
        public WeakReference<PastWinnersActivity> activityRef;

        @Override
        public Object doInBackground(Object... objects) {
            List<PastResults> results = null;
            try {
                PastWinnersActivity activity = activityRef.get();
                // The init data's tag name picks which past results are fetched.
                CacheStore prefs = activity.prefs == null ? new CacheStore(activity) : activity.prefs;
                Init init = RemoteApi.getInit(prefs);
                // Without init data the result stays null and the screen shows a load error.
                if (init != null) {
                    results = RemoteApi.getPastResults(prefs, init.getTagName());
                }
            } catch (Exception e) {
                // Any exception, including one from a cleared activity reference, is logged and
                // leaves results null, so onPostExecute shows the load error.
                Utils.logError(TAG, e, "doInBackground");
            }
            return results;
        }

        @SuppressWarnings({"unchecked", "ConstantConditions"})
        @Override
        public void onPostExecute(Object object) {
            List<PastResults> results = (List<PastResults>) object;
            // A null result hides the progress bar with a load error.
            if (results != null) {
                try {
                    PastWinnersActivity activity = activityRef.get();
                    final PastWinnersAdapter adapter = activity.adapter;
                    adapter.items.clear();
                    // The adapter takes the loaded list itself, and notifyDataSetChanged then
                    // redraws every row.
                    adapter.items = results;
                    adapter.notifyDataSetChanged();
                    activity.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    // If this step throws, the error is logged and the progress bar stays visible.
                    Utils.logError(TAG, e, "onPostExecute");
                }
            } else if (activityRef.get() != null) {
                Utils.showLoadError(activityRef.get().progressBar);
            }
        }

        public PastWinnersLoader(PastWinnersActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
    }
}
