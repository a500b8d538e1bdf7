/*
 * Opens NewsActivity for a known and an unknown story id, and opens AppInstallActivity, waiting
 * for their background loads before checking the views. For a known id the news tests expect the
 * headline and the first story entry to fill in, and otherwise an error toast with an empty
 * headline. The install test expects the init data on screen, a store page opened by the install
 * button, and back being held.
 */
package com.zendario.ipl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.ipl.core.remote.RemoteApi;
import app.ipl.core.storage.CacheStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsAndInstallTest {

    /**
     * Builds and sets up NewsActivity with newsId as its only extra, so each test controls which
     * story loads.
     */
    private static NewsActivity news(String newsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("newsId", newsId);
        return Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
    }

    @Test
    public void newsShowsHeadlineAndFirstStoryEntry() throws Exception {
        NewsActivity activity = news("130211");
        // Both news tests treat the progress bar turning GONE as the end of loading, whether the
        // load succeeded or failed.
        assertTrue(Screens.until(() -> activity.progressBar.getVisibility() == View.GONE));
        assertEquals("Kolkata win their third title", activity.headlineView.getText().toString());
        // Calling trim drops whitespace around the body text, so only the entry's words are
        // compared.
        assertEquals("Kolkata Knight Riders beat Sunrisers Hyderabad by eight wickets in the final.",
                activity.bodyView.getText().toString().trim());
    }

    @Test
    public void newsWithUnknownIdSaysItCouldNotLoad() throws Exception {
        NewsActivity unknown = news("1");
        assertTrue(Screens.until(() -> unknown.progressBar.getVisibility() == View.GONE));
        assertEquals(unknown.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
        // Nothing is written into the headline when the load fails.
        assertEquals("", unknown.headlineView.getText().toString());
    }

    @Test
    public void installPromptShowsTheDataOpensTheStoreAndHoldsBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Init data is first loaded through RemoteApi with a store on this application, and it
        // must not be null for the screen below to have data.
        assertNotNull(RemoteApi.getInit(new CacheStore(app)));
        AppInstallActivity activity = Robolectric.buildActivity(AppInstallActivity.class).setup().get();
        assertTrue(Screens.until(() -> activity.progressBar.getVisibility() == View.GONE));
        assertEquals("Cricket Live 2", activity.headingView.getText().toString());
        assertEquals("Scores, standings and news in one place.", activity.descView.getText().toString());
        assertTrue(activity.messageView.getText().toString().startsWith("This app has moved"));
        // The logo and body image arrive later than the texts, so they get a separate wait.
        assertTrue(Screens.until(() -> activity.logoView.getDrawable() != null
                && activity.bodyImageView.getDrawable() != null));

        activity.installButton.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.zendario.cricketlive", store.getDataString());

        activity.onBackPressed();
        assertEquals("Please install our new app.", ShadowToast.getTextOfLatestToast());
        // Pressing back only shows a toast, and the activity does not start finishing.
        assertFalse(activity.isFinishing());
    }
}
