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
 * ODI player rankings for the "role" argument. Without a role the client gives its default list.
 */
public class RankingFragment extends Fragment {

    public static final String TAG = RankingFragment.class.getSimpleName();

    public ProgressBar progressBar;
    public RankingAdapter adapter;

    public static RankingFragment newInstance(String role) {
        RankingFragment fragment = new RankingFragment();
        Bundle args = new Bundle();
        args.putString("role", role);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new RankingAdapter(new ArrayList<RankItem>());
        recyclerView.setAdapter(adapter);
        String role = getArguments() == null ? null : getArguments().getString("role");
        new PlayerRankingsLoadTask(this).execute(role);
        return view;
    }

    public static class PlayerRankingsLoadTask extends AsyncTask<String, Void, List<RankItem>> {

        public WeakReference<RankingFragment> fragmentRef;

        public PlayerRankingsLoadTask(RankingFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public List<RankItem> doInBackground(String... role) {
            List<RankItem> ranks = null;
            try {
                JsonObject rankings = new Gson().fromJson(CricketApiClient.getPlayerRankings("odi", role[0]), JsonObject.class);
                ranks = new Gson().fromJson(rankings.get("rank"), new TypeToken<List<RankItem>>() {}.getType());
            } catch (Exception e) {
                // a failed load leaves the list null
            }
            return ranks;
        }

        /**
         * A null result leaves the list empty and the progress bar showing.
         */
        @Override
        public void onPostExecute(List<RankItem> ranks) {
            if (ranks != null) {
                try {
                    RankingFragment fragment = fragmentRef.get();
                    fragment.adapter.items.addAll(ranks);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Utils.logError(TAG, e, "PlayerRankingsLoadTask.onPostExecute");
                }
            }
        }
    }
}
