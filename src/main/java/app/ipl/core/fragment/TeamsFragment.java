/*
 * Loads a rankings JSON document and lists its "rank" array in a vertical list. `onCreateView`
 * reads the argument named by `argumentKey` and starts `RankingsLoadTask` with it. The task calls
 * the overridable `fetchRankings` on the fragment, so `RankingFragment` reuses this whole flow
 * with its own argument key and request. On the main thread the parsed items are appended to the
 * adapter, or a load error is shown when parsing yields null.
 */
package app.ipl.core.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.CricketApiClient;
import app.ui.adapter.RankingAdapter;
import app.util.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zendario.ipl.R;
import com.zendario.ipl.model.ranking.RankItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Team rankings for the "teamType" argument. Without it the type is null, which the client treats
 * as T20. RankingFragment lists the player rankings the same way.
 */
public class TeamsFragment extends Fragment {

    public static final String TAG = TeamsFragment.class.getSimpleName();

    public ProgressBar progressBar;
    public RankingAdapter adapter;
    /**
     * The argument that names the rankings to load.
     */
    public String argumentKey = "teamType";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Starts empty. The task appends to `adapter.items` after parsing.
        adapter = new RankingAdapter(new ArrayList<RankItem>());
        recyclerView.setAdapter(adapter);
        // Copes with missing arguments by passing null to the task and then to `fetchRankings`.
        String argument = getArguments() == null ? null : getArguments().getString(argumentKey);
        new RankingsLoadTask(this).execute(argument);
        return view;
    }

    /**
     * The rankings JSON for the argument. Runs off the main thread.
     */
    public String fetchRankings(String teamType) {
        // Called from the background task, never on the main thread. Subclasses override it to
        // change which rankings are requested.
        return CricketApiClient.getTeamRankings(teamType);
    }

    public static class RankingsLoadTask extends AsyncTask<String, Void, List<RankItem>> {

        public WeakReference<TeamsFragment> fragmentRef;

        public RankingsLoadTask(TeamsFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public List<RankItem> doInBackground(String... argument) {
            List<RankItem> ranks = null;
            try {
                // `fetchRankings` dispatches on the fragment's runtime class, so a
                // `RankingFragment` fetches player rankings here. A collected fragment makes
                // `get()` null, and that throws into the catch.
                JsonObject rankings = new Gson().fromJson(fragmentRef.get().fetchRankings(argument[0]), JsonObject.class);
                // A missing "rank" member gives null from Gson, handled as a load error.
                ranks = new Gson().fromJson(rankings.get("rank"), new TypeToken<List<RankItem>>() {}.getType());
            } catch (Exception e) {
                // a failed load leaves the list null
                Utils.logError(TAG, e, "RankingsLoadTask.doInBackground");
            }
            return ranks;
        }

        /**
         * A null result leaves the list empty and hides the progress bar with a load error.
         */
        @Override
        public void onPostExecute(List<RankItem> ranks) {
            if (ranks != null) {
                try {
                    TeamsFragment fragment = fragmentRef.get();
                    // If the fragment was collected, `fragment` is null and the exception is only
                    // logged.
                    fragment.adapter.items.addAll(ranks);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Utils.logError(TAG, e, "RankingsLoadTask.onPostExecute");
                }
            } else if (fragmentRef.get() != null) {
                Utils.showLoadError(fragmentRef.get().progressBar);
            }
        }
    }
}
