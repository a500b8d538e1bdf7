/*
 * Shows one team's squad in a single list. onCreate reads the extras, creates the cache store,
 * sets up the list with a ScorecardAdapter over an empty ArrayList and starts SquadLoadTask with
 * the team id and name. In the background the task gets the app data through RemoteApi.getInit
 * using the activity's store, asks CricketApiClient for the team profile in that data's series,
 * and parses its squad array. On the main thread it appends the players to the adapter.
 */
package com.zendario.ipl;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ipl.core.BaseActivity;
import app.ipl.core.remote.RemoteApi;
import app.ipl.core.storage.CacheStore;
import app.remote.CricketApiClient;
import app.ui.adapter.ScorecardAdapter;
import app.util.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zendario.ipl.model.appmodel.Init;
import com.zendario.ipl.model.yipeescoremodel.PlayerDetailsScorecard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * One team's squad for the current series, from the TEAM_ID and TEAM_NAME extras. The team name is
 * the title; a player tap opens that player's details.
 */
public class TeamDetailsActivity extends BaseActivity {

    public static final String TAG = TeamDetailsActivity.class.getSimpleName();

    public CacheStore store;
    public ProgressBar progressBar;
    public ScorecardAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_details);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));

        Intent intent = getIntent();
        String teamId = intent.getStringExtra("TEAM_ID");
        String teamName = intent.getStringExtra("TEAM_NAME");
        setTitle(teamName);

        // Created before the task starts, because doInBackground reads it through the activity to
        // get the app data.
        store = new CacheStore(this);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The activity is the context the player rows use to open the details screen.
        adapter = new ScorecardAdapter(this, new ArrayList<PlayerDetailsScorecard>());
        recyclerView.setAdapter(adapter);
        new SquadLoadTask(this).execute(teamId, teamName);
    }

    public static class SquadLoadTask extends AsyncTask<String, Void, List<PlayerDetailsScorecard>> {

        public WeakReference<TeamDetailsActivity> activityRef;

        public SquadLoadTask(TeamDetailsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * params[0] is the team id, params[1] the team name.
         */
        @Override
        public List<PlayerDetailsScorecard> doInBackground(String... params) {
            List<PlayerDetailsScorecard> squad = null;
            try {
                // The series id comes from the app data, so the squad shown is the team's squad in
                // the current series.
                Init init = RemoteApi.getInit(activityRef.get().store);
                // The profile is parsed to a JsonObject so only its squad member needs a typed
                // conversion.
                JsonObject profile = new Gson().fromJson(
                        CricketApiClient.getTeamProfile(init.getSeriesId(), params[0], params[1]), JsonObject.class);
                // A profile with no squad member gives null here, which onPostExecute treats the
                // same as a failed load.
                squad = new Gson().fromJson(profile.get("squad"), new TypeToken<List<PlayerDetailsScorecard>>() {}.getType());
            } catch (Exception e) {
                // a failed load leaves the squad null
                Utils.logError(TAG, e, "SquadLoadTask.doInBackground");
            }
            return squad;
        }

        /**
         * A null result leaves the list empty and hides the progress bar with a load error.
         */
        @Override
        public void onPostExecute(List<PlayerDetailsScorecard> squad) {
            if (squad != null) {
                try {
                    TeamDetailsActivity activity = activityRef.get();
                    // Appends to the list the adapter holds and notifies it, then hides the
                    // spinner.
                    activity.adapter.items.addAll(squad);
                    activity.adapter.notifyDataSetChanged();
                    activity.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Utils.logError(TAG, e, "SquadLoadTask.onPostExecute");
                }
            } else if (activityRef.get() != null) {
                Utils.showLoadError(activityRef.get().progressBar);
            }
        }
    }
}
