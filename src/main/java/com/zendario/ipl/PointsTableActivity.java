/*
 * Lists the current season's points table in a RecyclerView, under a bottom banner ad chosen the
 * same way as on the playoffs screen, and opens team details when a row is tapped. onCreate reads
 * whether the caller asked for a remote load, installs an empty adapter, and starts
 * FetchPointsTableTask with that choice. The task fetches the init data and the table in the
 * background. It then takes the first group of the first stage and swaps that group's entities
 * into the adapter. The row click listener reads the adapter's current list, so taps after the
 * swap resolve to the loaded teams.
 */
package com.zendario.ipl;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ipl.core.adapter.PointsTableAdapter;

import app.ipl.core.remote.RemoteApi;

import app.ipl.core.BaseActivity;
import app.ipl.core.constants.AdType;
import app.ipl.core.storage.CacheStore;
import app.ipl.core.util.AdHelper;
import app.util.Utils;

import com.facebook.ads.NativeBannerAdView;
import com.zendario.ipl.model.appmodel.Init;
import com.zendario.ipl.model.pointmodel.Entity;
import com.zendario.ipl.model.pointmodel.Group;
import com.zendario.ipl.model.pointmodel.PointsTableModel;
import com.zendario.ipl.model.pointmodel.Stage;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class PointsTableActivity extends BaseActivity {

    public static final String TAG = PointsTableActivity.class.getSimpleName();
    public AdView adView;
    public AdType adType;
    public ProgressBar progressBar;
    public PointsTableAdapter adapter;
    public CacheStore prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_table);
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
        progressBar = findViewById(R.id.pointTableProgressBarId);
        setupToolbar(findViewById(R.id.toolbar));
        Intent intent = getIntent();
        // Defaults to false when the caller sets no extra; it is passed on to the task as the
        // string "Y" or "N".
        boolean isFromRemote = intent.getBooleanExtra("ptFromRemote", false);
        RecyclerView ptRecyclerView = findViewById(R.id.recyclerViewPTId);
        // vertical orientation, not reversed
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        ptRecyclerView.setLayoutManager(layoutManager);
        ptRecyclerView.addItemDecoration(new DividerItemDecoration(ptRecyclerView.getContext(), layoutManager.getOrientation()));
        // An empty list gives the RecyclerView an adapter straight away; the task replaces the
        // list once data arrives.
        adapter = new PointsTableAdapter(Collections.<Entity>emptyList());
        adapter.clickListener = new PointsTableAdapter.OnEntityClickListener() {
            @Override
            public void onEntityClick(View itemView, int position) {
                // position indexes whatever list the adapter holds at click time, which is the
                // fetched list once the task has swapped it in.
                Entity entity = adapter.entities.get(position);
                startEntityDetailActivity(entity);
            }
        };
        ptRecyclerView.setAdapter(adapter);
        // The flag is the task's single argument and is read back as isFromRemote[0].
        new FetchPointsTableTask(this).execute(isFromRemote ? "Y" : "N");
    }

    @Override
    public void onPause() {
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
        if (AdType.ADMOB.equals(adType) && adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public static class FetchPointsTableTask extends AsyncTask<String, Void, PointsTableModel> {
        public WeakReference<PointsTableActivity> activityRef;

        public FetchPointsTableTask(PointsTableActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public PointsTableModel doInBackground(String... isFromRemote) {
            PointsTableModel pointsTableModel = null;
            try {
                PointsTableActivity activity = activityRef.get();
                // If the activity has been collected, this dereference throws; the exception is
                // logged and null is returned.
                CacheStore prefs = new CacheStore(activity.getApplicationContext());
                Init init = RemoteApi.getInit(prefs);
                if (init != null) {
                    // The table is requested for init's year together with the "Y"/"N" flag.
                    pointsTableModel = RemoteApi.getPointsTable(prefs, init, init.getYear(), isFromRemote[0]);
                }
            } catch (Exception e) {
                Utils.logError(TAG, e, "FetchPointsTableTask.doInBackground");
            }
            return pointsTableModel;
        }

        @Override
        public void onPostExecute(PointsTableModel pointsTableModel) {
            // A null result leaves the list empty and hides the spinner with a load error.
            if (null != pointsTableModel) {
                try {
                    PointsTableActivity activity = activityRef.get();
                    PointsTableAdapter adapter = activity.adapter;
                    // Only the first stage's first group is shown, and any other stages or groups
                    // are ignored. A missing level throws, is logged, and leaves the spinner
                    // showing.
                    Stage stage = pointsTableModel.getStandings().getStages().getStage().get(0);
                    Group group = stage.getGroup().get(0);
                    List<Entity> entities = group.getEntities().getEntity();
                    adapter.entities.clear();
                    // The adapter now refers to the fetched list itself, and notifyDataSetChanged
                    // below redraws every row from it.
                    adapter.entities = entities;
                    // notify the adapter's observers that the data set changed
                    adapter.notifyDataSetChanged();
                    activity.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Utils.logError(TAG, e, "FetchPointsResultsTask.onPostExecute");
                }
            } else if (activityRef.get() != null) {
                Utils.showLoadError(activityRef.get().progressBar);
            }
        }
    }

    /**
     * TeamDetailsActivity receives the tapped team through the TEAM_ID and TEAM_NAME extras.
     */
    private void startEntityDetailActivity(final Entity entity) {
        Intent intent = new Intent(this, TeamDetailsActivity.class);
        intent.putExtra("TEAM_ID", entity.getId());
        intent.putExtra("TEAM_NAME", entity.getName());
        this.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the screen; every item is reported as handled.
        if (item.getItemId() == android.R.id.home) this.finish();
        super.onOptionsItemSelected(item);
        return true;
    }
}
