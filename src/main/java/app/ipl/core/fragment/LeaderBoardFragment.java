/*
 * Shows one leaderboard list, chosen by the "key" argument that `newInstance` stores.
 * `onCreateView` creates the shared `leaders` list and one of three adapters over it, with every
 * row tap going to `openPlayer`. It then starts `LeaderBoardLoadTask` with the key. In the
 * background the task gets the app data through `RemoteApi.getInit`, for its series id, and
 * fetches that series' stats for the key. On the main thread it appends the rows to `leaders` and
 * notifies the adapter, or shows a load error on a null result.
 */
package app.ipl.core.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ipl.core.remote.RemoteApi;
import app.ipl.core.storage.CacheStore;
import app.remote.CricketApiClient;
import app.ui.adapter.HighScoreAdapter;
import app.ui.adapter.MostRunsAdapter;
import app.ui.adapter.MostWicketsAdapter;
import app.util.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zendario.ipl.PlayerDetailsActivity;
import com.zendario.ipl.R;
import com.zendario.ipl.model.appmodel.Init;
import com.zendario.ipl.model.yippeleaderboard.Leaderboard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * One season leaderboard, chosen by the stats key: "1" top score, "2" most runs, "12" best bowling,
 * "13" most wickets. A row tap opens that player's details.
 */
public class LeaderBoardFragment extends Fragment {

    public static final String TAG = LeaderBoardFragment.class.getSimpleName();

    public CacheStore store;
    public ProgressBar progressBar;
    /**
     * Shared by reference with the adapter, so filling it and notifying shows the rows.
     */
    public List<Leaderboard> leaders;
    /**
     * Typed as the base adapter because one of three concrete adapters is chosen at run time. The
     * load task only needs `notifyDataSetChanged`.
     */
    public RecyclerView.Adapter adapter;

    public static LeaderBoardFragment newInstance(String key) {
        LeaderBoardFragment fragment = new LeaderBoardFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        store = new CacheStore(getContext());
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Created before any adapter so that whichever adapter is chosen holds this same list.
        leaders = new ArrayList<>();
        // Assumes the fragment was made by `newInstance`. With no arguments, `getArguments()` is
        // null and this call throws.
        String key = getArguments().getString("key");
        // "12" and "13" are both bowling lists and share one row layout.
        if ("1".equals(key)) {
            HighScoreAdapter highScoreAdapter = new HighScoreAdapter(leaders, getContext());
            highScoreAdapter.listener = new HighScoreAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    openPlayer(position);
                }
            };
            adapter = highScoreAdapter;
        } else if ("2".equals(key)) {
            MostRunsAdapter mostRunsAdapter = new MostRunsAdapter(leaders, getContext());
            mostRunsAdapter.listener = new MostRunsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    openPlayer(position);
                }
            };
            adapter = mostRunsAdapter;
        } else {
            MostWicketsAdapter mostWicketsAdapter = new MostWicketsAdapter(leaders, getContext());
            mostWicketsAdapter.listener = new MostWicketsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    openPlayer(position);
                }
            };
            adapter = mostWicketsAdapter;
        }
        recyclerView.setAdapter(adapter);
        // The key becomes `key[0]` in `doInBackground`.
        new LeaderBoardLoadTask(this).execute(key);
        return view;
    }

    /**
     * Indexes `leaders`, which every adapter here shows in order, so the position maps straight to
     * the tapped player.
     */
    public final void openPlayer(int position) {
        Leaderboard leader = leaders.get(position);
        Intent intent = new Intent(getActivity(), PlayerDetailsActivity.class);
        intent.putExtra("playerIdKey", leader.getPlayerId());
        intent.putExtra("playerNameKey", leader.getPlayerName());
        startActivity(intent);
    }

    public static class LeaderBoardLoadTask extends AsyncTask<String, Void, List<Leaderboard>> {

        public WeakReference<LeaderBoardFragment> fragmentRef;

        public LeaderBoardLoadTask(LeaderBoardFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public List<Leaderboard> doInBackground(String... key) {
            List<Leaderboard> leaders = null;
            try {
                // `getInit` returns cached app data or loads it. If it returns null,
                // `init.getSeriesId()` throws and the catch leaves the result null.
                Init init = RemoteApi.getInit(fragmentRef.get().store);
                JsonObject stats = new Gson().fromJson(CricketApiClient.getMatchStats(key[0], init.getSeriesId()), JsonObject.class);
                // A missing "leaderboard" member makes Gson return null, which is handled as a
                // load error.
                leaders = new Gson().fromJson(stats.get("leaderboard"), new TypeToken<List<Leaderboard>>() {}.getType());
            } catch (Exception e) {
                // a failed load leaves the list null
                Utils.logError(TAG, e, "LeaderBoardLoadTask.doInBackground");
            }
            return leaders;
        }

        /**
         * A null result leaves the list empty and hides the progress bar with a load error.
         */
        @Override
        public void onPostExecute(List<Leaderboard> leaders) {
            if (leaders != null) {
                try {
                    LeaderBoardFragment fragment = fragmentRef.get();
                    // Appending to the shared list is enough for the adapter to see the rows once
                    // notified. If the fragment was collected, the exception is only logged.
                    fragment.leaders.addAll(leaders);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Utils.logError(TAG, e, "LeaderBoardLoadTask.onPostExecute");
                }
            } else if (fragmentRef.get() != null) {
                Utils.showLoadError(fragmentRef.get().progressBar);
            }
        }
    }
}
