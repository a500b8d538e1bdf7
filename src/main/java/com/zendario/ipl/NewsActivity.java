/*
 * Shows one news story. onCreate reads the "newsId" extra and, when it is present, starts
 * NewsLoadTask. The task fetches NewsDetails through CricketApiClient in the background, then on
 * the main thread fills the headline and renders the first story entry as HTML. Without an id no
 * task runs, and the views keep their layout state.
 */
package com.zendario.ipl;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ipl.core.BaseActivity;
import app.remote.CricketApiClient;
import app.util.Utils;

import com.zendario.ipl.model.cbznewsdetails.NewsDetails;

import java.lang.ref.WeakReference;

public class NewsActivity extends BaseActivity {

    public TextView headlineView;
    public TextView bodyView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        Intent intent = getIntent();
        String newsId = intent.getStringExtra("newsId");

        progressBar = (ProgressBar)this.findViewById(R.id.newsProgressbar);
        headlineView = (TextView)this.findViewById(R.id.news_headline);
        bodyView = (TextView)this.findViewById(R.id.news_body);

        if(newsId != null) {
            NewsLoadTask loadTask = new NewsLoadTask(this);
            // The id goes in as a String[], which becomes the varargs array itself, so the cast to
            // String[] in doInBackground succeeds; a bare String argument would arrive in an
            // Object[] and fail that cast.
            loadTask.execute(new String[]{newsId});
        }
    }


    public static class NewsLoadTask extends AsyncTask {

        public static final String TAG = NewsLoadTask.class.getSimpleName();
        /**
         * Weak so the task does not keep a closed activity alive; a null activity makes the
         * main-thread code throw, and the catch logs it.
         */
        public WeakReference<NewsActivity> activityRef;

        public NewsLoadTask(NewsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] params = (String[])objects;
            NewsDetails model = null;
            try {
                String id = params[0];
                model = CricketApiClient.getNewsDetails(id);
            }
            catch(Exception e) {
                // a failed load leaves the model null
                Utils.logError(TAG, e, "doInBackground");
            }
            return model;
        }


        @Override
        public void onPostExecute(final Object object) {
            NewsDetails model = (NewsDetails)object;
            // A null model, from a failed fetch, leaves the texts empty and hides the progress bar
            // with a load error.
            if(model != null) {
                try {
                    NewsActivity activity = activityRef.get();
                    activity.progressBar.setVisibility(View.GONE);
                    activity.headlineView.setText(model.getHline());
                    // Only the first entry of the story list is rendered; a null or empty list
                    // leaves the body text unset.
                    if(model.getStory() != null && model.getStory().size() > 0) {
                        // API 24 and later take an explicit mode; older releases only have the
                        // one-argument fromHtml.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            activity.bodyView.setText(Html.fromHtml(model.getStory().get(0),
                                    Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            activity.bodyView.setText(Html.fromHtml(model.getStory().get(0)));
                        }
                    }
                } catch(Exception e) {
                    Utils.logError(TAG, e, "onPostExecute");
                }
            } else if (activityRef.get() != null) {
                Utils.showLoadError(activityRef.get().progressBar);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
