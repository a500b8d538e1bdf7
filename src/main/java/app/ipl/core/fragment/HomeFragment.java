/*
 * Shows the news feed in a vertical list and opens the news screen for a tapped item.
 * `onCreateView` sets up the view, a `CacheStore` and an empty adapter, then starts
 * `HomeLoadTask`, which holds the fragment only weakly. In the background the task first calls
 * `RemoteApi.getInit`, so the app data gets cached, and then fetches and parses the feed. Back on
 * the main thread it appends the items and hides the progress bar, or shows a load error when the
 * result is null.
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
import app.ui.adapter.HomeFeedAdapter;
import app.util.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zendario.ipl.NewsActivity;
import com.zendario.ipl.R;
import com.zendario.ipl.model.cbznewsdetails.NewsItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the news feed. Its load also fetches the app data the other tabs wait for.
 */
public class HomeFragment extends Fragment {

    /**
     * The static task classes log under this tag.
     */
    public static final String TAG = HomeFragment.class.getSimpleName();

    public CacheStore store;
    public ProgressBar progressBar;
    public HomeFeedAdapter adapter;

    /**
     * The argument is neither stored nor used.
     */
    public static HomeFragment newInstance(String param) {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        store = new CacheStore(getContext());
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Starts empty. The load task appends to `adapter.items` later, so the list exists before
        // any data arrives.
        adapter = new HomeFeedAdapter(new ArrayList<NewsItem>());
        adapter.listener = new HomeFeedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getActivity(), NewsActivity.class);
                // `position` indexes `adapter.items`, the same list the rows are bound from, so
                // the id belongs to the tapped row.
                intent.putExtra("newsId", adapter.items.get(position).getId());
                startActivity(intent);
            }
        };
        recyclerView.setAdapter(adapter);
        // Runs on every `onCreateView`, so a recreated view loads the feed again.
        new HomeLoadTask(this).execute();
        return view;
    }

    /**
     * Loads the app data (cached for the other tabs) and then the feed, off the main thread.
     */
    public static class HomeLoadTask extends AsyncTask<Void, Void, List<NewsItem>> {

        /**
         * A weak reference lets a finished or destroyed fragment be collected while the task runs.
         * `get()` may return null at any step.
         */
        public WeakReference<HomeFragment> fragmentRef;

        public HomeLoadTask(HomeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public List<NewsItem> doInBackground(Void... params) {
            List<NewsItem> items = null;
            try {
                // The return value is not used. The call only makes sure INIT, TAG and CONFIG are
                // cached, and the feed still loads when it returns null. If the fragment is
                // already gone, `get()` is null and the resulting exception takes the catch path.
                RemoteApi.getInit(fragmentRef.get().store);
                JsonObject feed = new Gson().fromJson(CricketApiClient.getHomeFeed(), JsonObject.class);
                // If `getHomeFeed` returns null, `feed` is null and `feed.get` throws into the
                // catch. If the JSON has no "items" member, Gson returns null, and that null
                // becomes a load error.
                items = new Gson().fromJson(feed.get("items"), new TypeToken<List<NewsItem>>() {}.getType());
            } catch (Exception e) {
                // a failed load leaves the list null
                Utils.logError(TAG, e, "HomeLoadTask.doInBackground");
            }
            return items;
        }

        /**
         * A null result leaves the list empty and hides the progress bar with a load error.
         */
        @Override
        public void onPostExecute(List<NewsItem> items) {
            if (items != null) {
                try {
                    HomeFragment fragment = fragmentRef.get();
                    // If the fragment has been collected, `fragment` is null. The exception is
                    // logged and nothing is shown.
                    fragment.adapter.items.addAll(items);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Utils.logError(TAG, e, "HomeLoadTask.onPostExecute");
                }
            } else if (fragmentRef.get() != null) {
                // Reached only when the fragment is still reachable.
                Utils.showLoadError(fragmentRef.get().progressBar);
            }
        }
    }
}
