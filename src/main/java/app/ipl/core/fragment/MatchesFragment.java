/*
 * Shows the season's fixtures in a vertical list. `onCreateView` sets up an empty `MatchesAdapter`
 * and starts `MatchesLoadTask`. In the background the task reads the series id from the cached app
 * data, fetches the schedule and parses its "matches" array. On the main thread it appends them
 * and hides the progress bar, or shows a load error when the result is null.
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

import app.ipl.core.remote.RemoteApi;
import app.ipl.core.storage.CacheStore;
import app.remote.CricketApiClient;
import app.ui.adapter.MatchesAdapter;
import app.util.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zendario.ipl.R;
import com.zendario.ipl.model.others.PlayOffMatch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Fixtures tab: the current season's schedule, for the series id of the cached app data.
 */
public class MatchesFragment extends Fragment {

    public static final String TAG = MatchesFragment.class.getSimpleName();

    public CacheStore store;
    public ProgressBar progressBar;
    public MatchesAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        store = new CacheStore(getContext());
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Starts empty. The task appends to `adapter.items` once the schedule is parsed.
        adapter = new MatchesAdapter(new ArrayList<PlayOffMatch>());
        recyclerView.setAdapter(adapter);
        // Starts a new load each time the view is created.
        new MatchesLoadTask(this).execute();
        return view;
    }

    public static class MatchesLoadTask extends AsyncTask<Void, Void, List<PlayOffMatch>> {

        public WeakReference<MatchesFragment> fragmentRef;

        public MatchesLoadTask(MatchesFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public List<PlayOffMatch> doInBackground(Void... params) {
            List<PlayOffMatch> matches = null;
            try {
                // Reads only the cached app data and never loads it. Until another load, such as
                // the home tab's `getInit`, has cached it, `getAppData` returns null.
                // `getSeriesId()` then throws and the tab shows the load error.
                String seriesId = RemoteApi.getAppData(fragmentRef.get().store).getSeriesId();
                JsonObject schedule = new Gson().fromJson(CricketApiClient.getSeriesSchedule(seriesId), JsonObject.class);
                // A missing "matches" member gives null from Gson, handled as a load error.
                matches = new Gson().fromJson(schedule.get("matches"), new TypeToken<List<PlayOffMatch>>() {}.getType());
            } catch (Exception e) {
                // a failed load leaves the list null
                Utils.logError(TAG, e, "MatchesLoadTask.doInBackground");
            }
            return matches;
        }

        /**
         * A null result leaves the list empty and hides the progress bar with a load error.
         */
        @Override
        public void onPostExecute(List<PlayOffMatch> matches) {
            if (matches != null) {
                try {
                    MatchesFragment fragment = fragmentRef.get();
                    // If the fragment was collected, `fragment` is null and the exception is only
                    // logged.
                    fragment.adapter.items.addAll(matches);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Utils.logError(TAG, e, "MatchesLoadTask.onPostExecute");
                }
            } else if (fragmentRef.get() != null) {
                Utils.showLoadError(fragmentRef.get().progressBar);
            }
        }
    }
}
