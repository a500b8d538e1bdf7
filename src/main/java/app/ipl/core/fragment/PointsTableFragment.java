/*
 * Shows one season's standings and opens the team screen for a tapped row. `onCreateView` sets up
 * an empty `PointsTableAdapter` and starts `PointsTableLoadTask` with the "YEAR" argument. In the
 * background the task reads the cached app data, asks `RemoteApi.getPointsTable` for that year's
 * table, and takes the entity list of the first stage's first group. On the main thread it appends
 * them to `adapter.entities`, or shows a load error when the result is null.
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

import app.ipl.core.adapter.PointsTableAdapter;
import app.ipl.core.remote.RemoteApi;
import app.ipl.core.storage.CacheStore;
import app.util.Utils;

import com.zendario.ipl.R;
import com.zendario.ipl.TeamDetailsActivity;
import com.zendario.ipl.model.pointmodel.Entity;
import com.zendario.ipl.model.pointmodel.PointsTableModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The standings of the season in the "YEAR" argument. The "JS_DELIVER" argument is not read:
 * RemoteApi finds the same table from the year. A row tap opens that team's details.
 */
public class PointsTableFragment extends Fragment {

    /**
     * Log tag shared with the static load task.
     */
    public static final String TAG = PointsTableFragment.class.getSimpleName();

    public CacheStore store;
    public ProgressBar progressBar;
    public PointsTableAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        store = new CacheStore(getContext());
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Starts empty. The task fills `adapter.entities`, the same list the click handler reads.
        adapter = new PointsTableAdapter(new ArrayList<Entity>());
        adapter.clickListener = new PointsTableAdapter.OnEntityClickListener() {
            @Override
            public void onEntityClick(View itemView, int position) {
                // `position` comes from the holder and indexes the list the adapter binds from.
                Entity entity = adapter.entities.get(position);
                Intent intent = new Intent(getActivity(), TeamDetailsActivity.class);
                // The team screen reads these two extras, keyed "TEAM_ID" and "TEAM_NAME".
                intent.putExtra("TEAM_ID", entity.getId());
                intent.putExtra("TEAM_NAME", entity.getName());
                startActivity(intent);
            }
        };
        recyclerView.setAdapter(adapter);
        // Needs arguments with a "YEAR" entry. With no arguments this call throws. A missing
        // "YEAR" passes null to the task, and the table lookup for it then fails into the catch.
        new PointsTableLoadTask(this).execute(getArguments().getString("YEAR"));
        return view;
    }

    public static class PointsTableLoadTask extends AsyncTask<String, Void, List<Entity>> {

        public WeakReference<PointsTableFragment> fragmentRef;

        public PointsTableLoadTask(PointsTableFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Cache first ("N"). Only the first stage and its first group are shown.
         */
        @Override
        public List<Entity> doInBackground(String... year) {
            List<Entity> entities = null;
            try {
                // The store is read through the weak reference. If the fragment is gone, `get()`
                // is null and this throws into the catch.
                CacheStore store = fragmentRef.get().store;
                // `getAppData` reads the cache only. If it is null, or the year has no tournament,
                // `getPointsTable` throws and the catch leaves the result null.
                PointsTableModel model = RemoteApi.getPointsTable(store, RemoteApi.getAppData(store), year[0], "N");
                // An empty stage or group list makes `get(0)` throw. As with a null anywhere in
                // the chain, that ends as a load error.
                entities = model.getStandings().getStages().getStage().get(0)
                        .getGroup().get(0).getEntities().getEntity();
            } catch (Exception e) {
                // a failed load leaves the list null
                Utils.logError(TAG, e, "PointsTableLoadTask.doInBackground");
            }
            return entities;
        }

        /**
         * A null result leaves the list empty and hides the progress bar with a load error.
         */
        @Override
        public void onPostExecute(List<Entity> entities) {
            if (entities != null) {
                try {
                    PointsTableFragment fragment = fragmentRef.get();
                    // If the fragment was collected, `fragment` is null and the exception is only
                    // logged.
                    fragment.adapter.entities.addAll(entities);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Utils.logError(TAG, e, "PointsTableLoadTask.onPostExecute");
                }
            } else if (fragmentRef.get() != null) {
                Utils.showLoadError(fragmentRef.get().progressBar);
            }
        }
    }
}
