/*
 * Shows a player's profile in four vertical lists: career, batting, bowling and captaincy.
 * onCreate reads the extras, sets the title, gives each list an adapter over an empty ArrayList,
 * then starts ProfileLoadTask with the id and name. The task fetches the profile off the main
 * thread, then on the main thread parses each section with Gson, appends it to the matching
 * adapter's own list and notifies that adapter. The adapters and progress bar must exist before
 * the task starts, since onPostExecute writes into all of them.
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
import app.remote.CricketApiClient;
import app.ui.adapter.BattingPerformanceAdapter;
import app.ui.adapter.BowlingPerformanceAdapter;
import app.ui.adapter.CaptaincyPerformanceAdapter;
import app.ui.adapter.CareerAdapter;
import app.util.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zendario.ipl.model.pmodel.CareerByTournament;
import com.zendario.ipl.model.yipeescoremodel.BattingAndFieldingModel;
import com.zendario.ipl.model.yipeescoremodel.CaptaincyPerformanceModel;
import com.zendario.ipl.model.yipeescoremodel.PlayerBowlingPerformanceModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * One player's profile from the playerIdKey and playerNameKey extras: career, batting, bowling and
 * captaincy rows, with the player name as title.
 */
public class PlayerDetailsActivity extends BaseActivity {

    public static final String TAG = PlayerDetailsActivity.class.getSimpleName();

    public ProgressBar progressBar;
    public CareerAdapter careerAdapter;
    public BattingPerformanceAdapter battingAdapter;
    public BowlingPerformanceAdapter bowlingAdapter;
    public CaptaincyPerformanceAdapter captaincyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_details);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));

        Intent intent = getIntent();
        // Both extras are read as given, with no default, and passed unchanged to the title and to
        // the fetch.
        String playerId = intent.getStringExtra("playerIdKey");
        String playerName = intent.getStringExtra("playerNameKey");
        setTitle(playerName);

        progressBar = (ProgressBar) findViewById(R.id.progress);
        // Each adapter starts on its own empty ArrayList; the task later appends to that same
        // list, so it has to be mutable.
        careerAdapter = new CareerAdapter(new ArrayList<CareerByTournament>());
        battingAdapter = new BattingPerformanceAdapter(new ArrayList<BattingAndFieldingModel>());
        bowlingAdapter = new BowlingPerformanceAdapter(new ArrayList<PlayerBowlingPerformanceModel>());
        captaincyAdapter = new CaptaincyPerformanceAdapter(new ArrayList<CaptaincyPerformanceModel>());
        setupList(R.id.career_list, careerAdapter);
        setupList(R.id.batting_list, battingAdapter);
        setupList(R.id.bowling_list, bowlingAdapter);
        setupList(R.id.captaincy_list, captaincyAdapter);
        // Started last, after all four adapters and the progress bar are set up, because
        // onPostExecute uses every one of them.
        new ProfileLoadTask(this).execute(playerId, playerName);
    }

    /**
     * Shared setup for the four lists: a vertical, non-reversed LinearLayoutManager and the given
     * adapter.
     */
    public final void setupList(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = (RecyclerView) findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    public static class ProfileLoadTask extends AsyncTask<String, Void, JsonObject> {

        /**
         * Weak, so the running task does not keep a closed activity alive.
         */
        public WeakReference<PlayerDetailsActivity> activityRef;

        public ProfileLoadTask(PlayerDetailsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * params[0] is the player id, params[1] the name. A failed fetch gives null.
         */
        @Override
        public JsonObject doInBackground(String... params) {
            return CricketApiClient.getPlayerProfile(params[0], params[1]);
        }

        /**
         * A null profile leaves every list empty and hides the progress bar with a load error. The
         * lists fill in order; one missing from the profile throws, is logged, and leaves it and the
         * later ones empty.
         */
        @Override
        public void onPostExecute(JsonObject profile) {
            if (profile != null) {
                try {
                    PlayerDetailsActivity activity = activityRef.get();
                    // One Gson instance parses all four sections; each TypeToken carries the
                    // element type that a plain List class would lose.
                    Gson gson = new Gson();
                    List<CareerByTournament> career = gson.fromJson(profile.get("career"),
                            new TypeToken<List<CareerByTournament>>() {}.getType());
                    // Rows are appended to the list the adapter already holds, and
                    // notifyDataSetChanged makes them appear.
                    activity.careerAdapter.items.addAll(career);
                    activity.careerAdapter.notifyDataSetChanged();
                    List<BattingAndFieldingModel> batting = gson.fromJson(profile.get("batting"),
                            new TypeToken<List<BattingAndFieldingModel>>() {}.getType());
                    activity.battingAdapter.items.addAll(batting);
                    activity.battingAdapter.notifyDataSetChanged();
                    List<PlayerBowlingPerformanceModel> bowling = gson.fromJson(profile.get("bowling"),
                            new TypeToken<List<PlayerBowlingPerformanceModel>>() {}.getType());
                    activity.bowlingAdapter.items.addAll(bowling);
                    activity.bowlingAdapter.notifyDataSetChanged();
                    List<CaptaincyPerformanceModel> captaincy = gson.fromJson(profile.get("captaincy"),
                            new TypeToken<List<CaptaincyPerformanceModel>>() {}.getType());
                    activity.captaincyAdapter.items.addAll(captaincy);
                    activity.captaincyAdapter.notifyDataSetChanged();
                    // The spinner is hidden only after all four lists are filled; an exception
                    // before this point skips it.
                    activity.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Utils.logError(TAG, e, "ProfileLoadTask.onPostExecute");
                }
            } else if (activityRef.get() != null) {
                // Hides the spinner and shows the load_error toast through the shared helper.
                Utils.showLoadError(activityRef.get().progressBar);
            }
        }
    }
}
