/*
 * Shows a full-screen install prompt whose content comes from remote config. onCreate stores its
 * views in public fields and starts AppInstallLoadTask. The task's doInBackground reads a tag name
 * from the install config in the CacheStore and loads the matching AppInstallModel off the main
 * thread. onPostExecute then either passes the model to bindModel, which fills the texts, loads
 * both images and wires the store links, or shows a load error and finishes. The task reaches the
 * activity only through a weak reference, so every field it reads must be set before execute is
 * called.
 */
package com.zendario.ipl;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ipl.core.remote.RemoteApi;
import app.remote.RemoteConfigLoader;
import app.ipl.core.storage.CacheStore;
import app.util.Utils;
import common.util.CommonUtils;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.zendario.ipl.model.appmodel.AppInstallModel;

import java.lang.ref.WeakReference;

/**
 * Full-screen page that asks the user to install another app. Back is blocked, so the page is left
 * only through the store links set up in bindModel, or closes itself when its data fails to load.
 */
public class AppInstallActivity extends AppCompatActivity {

    public ImageView logoView;
    public ImageView bodyImageView;
    public TextView descView;
    public TextView headingView;
    public TextView messageView;
    public TextView installButton;
    public ProgressBar progressBar;

    public CacheStore prefs;

    @Override
    public void onBackPressed() {
        // super is never called, so Back cannot finish the activity; it only shows the toast.
        Toast.makeText(this, "Please install our new app.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_app_install);
        // Created before the task starts because doInBackground reads activity.prefs.
        prefs = new CacheStore(this);

        logoView = (ImageView) this.findViewById(R.id.app_logo);
        bodyImageView = (ImageView) this.findViewById(R.id.app_main_image);

        headingView = (TextView) this.findViewById(R.id.new_app_name);
        descView = (TextView) this.findViewById(R.id.app_desc);
        messageView = (TextView) this.findViewById(R.id.install_message);
        installButton = (TextView) this.findViewById(R.id.install_now);
        progressBar = (ProgressBar)this.findViewById(R.id.appInstallProgressbar);

        AppInstallLoadTask loadTask = new AppInstallLoadTask(this);
        loadTask.execute();
    }


    /**
     * Raw AsyncTask: parameters and result travel as Object, so onPostExecute has to cast the
     * result back to AppInstallModel.
     */
    public static class AppInstallLoadTask extends AsyncTask {

        public static final String TAG = AppInstallLoadTask.class.getSimpleName();
        /**
         * The weak reference keeps a running task from holding a closed activity in memory; get()
         * returns null once the activity is collected.
         */
        public WeakReference<AppInstallActivity> activityRef;

        public AppInstallLoadTask(AppInstallActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public Object doInBackground(Object[] objects) {

            AppInstallModel model = null;
            try {
                // If the activity is already gone, reading prefs on the null reference throws and
                // is caught below, so the result is a null model.
                AppInstallActivity appInstallActivity = activityRef.get();
                String tag = RemoteApi.getInstallConfig(appInstallActivity.prefs).getTagName();
                model = RemoteConfigLoader.getAppInstallData(tag);
            }
            catch(Exception e) {
                // a failed load leaves the model null
                Utils.logError(TAG, e, "doInBackground");
            }
            return model;
        }


        @Override
        public void onPostExecute(final Object object) {
            AppInstallModel model = (AppInstallModel)object;
            // A null model, from a failed load, has no store link to offer, so the page says so
            // and closes instead of holding the user.
            if(model != null) {
                try {
                    AppInstallActivity activity = activityRef.get();
                    // bindModel runs before the progress bar is hidden, so if binding throws, the
                    // exception is logged and the spinner stays visible.
                    bindModel(model, activity);
                    ProgressBar progressBar = activity.progressBar;
                    progressBar.setVisibility(View.GONE);
                } catch(Exception e) {
                    Utils.logError(TAG, e, "onPostExecute");
                }

            } else if (activityRef.get() != null) {
                Utils.showLoadError(activityRef.get().progressBar);
                activityRef.get().finish();
            }

        }

        public static void bindModel(final AppInstallModel model, AppInstallActivity activity) {
            // The listeners below capture only this application context and the model, not the
            // activity.
            final Context context = activity.getApplicationContext();

            TextView heading = activity.headingView;
            heading.setText(model.getInstallMessageHeading());

            TextView desc = activity.descView;
            desc.setText(model.getAppDesc());

            TextView message = activity.messageView;
            message.setText(model.getInstallMessage());

            // fitCenter scales each image to fit inside its view while keeping its aspect ratio.
            Glide.with(context).load(model.getImageLogoUrl()).apply(RequestOptions.fitCenterTransform()).into(activity.logoView);
            Glide.with(context).load(model.getImageBodyUrl()).apply(RequestOptions.fitCenterTransform()).into(activity.bodyImageView);

            // The button, the logo and the body image all open the store page for the same package
            // name from the model.
            activity.installButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    CommonUtils.openPlayStore(context, model.getNewPackageName());

                }
            });

            activity.logoView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    CommonUtils.openPlayStore(context, model.getNewPackageName());
                }
            });

            activity.bodyImageView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    CommonUtils.openPlayStore(context, model.getNewPackageName());
                }
            });
        }
    }
}
