/*
 * Robolectric tests that load the app data into a CacheStore, start the season screens, wait for
 * their background loads with Screens.until or settle, and compare the visible texts, list rows
 * and started intents with fixed expectations. Tests that need cached app data, a cached config or
 * cached playoffs call cacheAppData first and then overwrite single keys with put, since RemoteApi
 * serves a key from the store while it is unexpired. One test points the feeds.dir property at a
 * missing directory to drive every screen into its load error path and clears it again in finally.
 */
package com.zendario.ipl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ipl.core.fragment.PointsTableFragment;
import app.ipl.core.remote.RemoteApi;
import app.ipl.core.storage.CacheStore;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SeasonScreensTest {

    /**
     * Full team names as the rows show them, reused in several expected lists.
     */
    private static final String KKR = "Kolkata Knight Riders", SRH = "Sunrisers Hyderabad", RR = "Rajasthan Royals",
            GT = "Gujarat Titans", CSK = "Chennai Super Kings";

    @Test
    public void moreTabOpensEachSeasonScreen() throws Exception {
        cacheAppData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNav.setSelectedItemId(R.id.navigation_more);
        // The More tab fills in after the selection, so the test waits until the rankings entry
        // exists before clicking any entry.
        assertTrue(Screens.until(() -> main.findViewById(R.id.more_rankings) != null));
        // entries[i] must start screens[i]; next checks this pairing click by click, in this
        // order.
        int[] entries = {R.id.more_points_table, R.id.more_points_tables_by_season, R.id.more_playoffs,
                R.id.more_past_winners, R.id.more_leaderboard, R.id.more_rankings};
        Class<?>[] screens = {PointsTableActivity.class, PointsTableHomeActivity.class, PlayoffsActivity.class,
                PastWinnersActivity.class, LeaderBoardHomeActivity.class, RankingsHomeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            next(main, screens[i]);
        }
        // Lets the loads started by the opened screens finish before the test ends.
        Screens.settle();
    }

    @Test
    public void pastWinnersListEveryFinal() throws Exception {
        PastWinnersActivity a = start(PastWinnersActivity.class, new Intent());
        assertTrue(Screens.until(() -> a.progressBar.getVisibility() == View.GONE));
        RecyclerView list = a.findViewById(R.id.pastWinnersRV);
        // Three finals are listed, newest first: row 0 is 2023 and row 2 is 2008. Each row reads
        // year, winner in capitals, winner name, runner-up in capitals, runner-up name, venue.
        assertEquals(3, list.getChildCount());
        assertEquals(List.of("2023", "CHENNAI SUPER KINGS", CSK, "GUJARAT TITANS", GT,
                "Venue: Narendra Modi Stadium, Ahmedabad"), Screens.texts(list.getChildAt(0)));
        assertEquals(List.of("2008", "RAJASTHAN ROYALS", RR, "DECCAN CHARGERS", "Deccan Chargers",
                "Venue: DY Patil Stadium, Navi Mumbai"), Screens.texts(list.getChildAt(2)));
    }

    @Test
    public void playoffsShowFourMatchesAndSurviveAShortList() throws Exception {
        CacheStore store = cacheAppData();
        PlayoffsActivity a = start(PlayoffsActivity.class, new Intent());
        assertTrue(Screens.until(() -> a.playoffsProgressBar.getVisibility() == View.GONE));
        String nms = "Narendra Modi Stadium, Ahmedabad", mac = "MA Chidambaram Stadium, Chennai";
        // Sixteen texts, four per match in the order team1, team2, date, venue; the final's second
        // team is still "TBD".
        assertEquals(List.of(KKR, SRH, "21 May 2024", nms, "Royal Challengers Bengaluru", RR, "22 May 2024", nms,
                SRH, RR, "24 May 2024", mac, KKR, "TBD", "26 May 2024", mac),
                Screens.texts((View) a.qualifier1Date.getParent()));
        // The final's known team gets a flag background, while the TBD side gets none.
        assertNotNull(a.finalTeam1Image.getBackground());
        assertNull(a.finalTeam2Image.getBackground());

        // Replaces the cached playoffs with two matches that carry no date or venue; the next
        // screen reads this copy, because the key is only fetched remotely when it has no
        // unexpired entry.
        store.put("PLAYOFFS", "[{\"team1\":\"" + KKR + "\",\"team2\":\"" + SRH + "\"},"
                + "{\"team1\":\"" + GT + "\",\"team2\":\"" + RR + "\"}]", RemoteApi.TTL);
        PlayoffsActivity shortList = start(PlayoffsActivity.class, new Intent());
        // The second match lands in the eliminator slot, so its first team is GT.
        assertTrue(Screens.until(() -> GT.contentEquals(shortList.eliminatorTeam1Image.getText())));
        Screens.settle();
        // With fewer than four matches the test expects the spinner to stay visible after all
        // loads settle.
        assertEquals(View.VISIBLE, shortList.playoffsProgressBar.getVisibility());
    }

    @Test
    public void pointsTableShowsCachedOrRemoteStandingsAndOpensTeam() throws Exception {
        // The key is "STANDINGS_" plus the season's standings file name; this one-team table only
        // takes effect if the 2024 tour's file name is "2024".
        cacheAppData().put("STANDINGS_2024", "{\"standings\":{\"stages\":{\"stage\":[{\"group\":[{\"entities\":"
                + "{\"entity\":[{\"id\":\"6\",\"name\":\"Mumbai Indians\"}]}}]}]}}}", RemoteApi.TTL);
        // With ptFromRemote false the cached single-team table is shown.
        assertEquals(List.of("Mumbai Indians"), teamNames(pointsTable(false).findViewById(R.id.recyclerViewPTId)));

        // With ptFromRemote true the cache is skipped and the remote standings list three teams.
        PointsTableActivity a = pointsTable(true);
        RecyclerView list = a.findViewById(R.id.recyclerViewPTId);
        assertEquals(List.of(KKR, SRH, RR), teamNames(list));
        assertEquals(List.of(KKR, "14", "9", "3", "2", "20", "+1.428"), Screens.texts(list.getChildAt(0)));
        // Row 1 is SRH, so the started team screen must carry its id "10" and its name.
        list.getChildAt(1).performClick();
        Intent team = next(a, TeamDetailsActivity.class);
        assertEquals("10", team.getStringExtra("TEAM_ID"));
        assertEquals(SRH, team.getStringExtra("TEAM_NAME"));
    }

    @Test
    public void pointsTablesBySeasonWalkBackUntilAMissingYear() throws Exception {
        PointsTableHomeActivity a = start(PointsTableHomeActivity.class, new Intent());
        var pages = (PointsTableHomeActivity.TourPagerAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter();
        // Two seasons are paged, 2024 first and 2023 second.
        assertEquals(2, pages.getCount());
        assertEquals("2024", pages.getPageTitle(0));
        assertEquals("2023", pages.getPageTitle(1));
        var seasons = List.of(List.of(KKR, SRH, RR), List.of(GT, CSK));
        for (int i = 0; i < 2; i++) {
            var page = pages.getItem(i);
            assertTrue(page instanceof PointsTableFragment);
            List<String> season = seasons.get(i);
            // Each page loads on its own, so the test waits per page until its team column equals
            // that season's teams.
            assertTrue(Screens.until(() -> teamNames(page.getView().findViewById(R.id.list)).equals(season)));
        }
    }

    @Test
    public void screensWithoutFeedsStopLoadingAndSaySo() throws Exception {
        // With feeds read from a directory that holds no files, every load should fail.
        System.setProperty("feeds.dir", "target/no-feeds");
        try {
            PointsTableHomeActivity a = start(PointsTableHomeActivity.class, new Intent());
            // A failed season load leaves the pager without an adapter.
            assertNull(((ViewPager) a.findViewById(R.id.viewpager)).getAdapter());
            List<Activity> screens = List.of(start(MainActivity.class, new Intent()),
                    start(PastWinnersActivity.class, new Intent()), start(PlayoffsActivity.class, new Intent()),
                    start(PointsTableActivity.class, new Intent()), start(RankingsHomeActivity.class, new Intent()),
                    start(LeaderBoardHomeActivity.class, new Intent()),
                    start(TeamDetailsActivity.class, new Intent().putExtra("TEAM_ID", "1")),
                    start(PlayerDetailsActivity.class, new Intent().putExtra("playerIdKey", "1")));
            for (Activity screen : screens) {
                // Every screen must end its load without a visible ProgressBar anywhere in its
                // view tree.
                assertTrue(screen.getLocalClassName(), Screens.until(() -> !Screens.spinning(screen.getWindow().getDecorView())));
            }
            AppInstallActivity install = start(AppInstallActivity.class, new Intent());
            assertTrue(Screens.until(install::isFinishing));
            assertEquals(screens.size() + 3, ShadowToast.shownToastCount());
            // The last toast is the shared load error text.
            assertEquals(a.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("feeds.dir");
        }
    }

    @Test
    public void teamDetailsListSquadAndOpenPlayer() throws Exception {
        TeamDetailsActivity a = start(TeamDetailsActivity.class,
                new Intent().putExtra("TEAM_ID", "1").putExtra("TEAM_NAME", CSK));
        // The title comes from the TEAM_NAME extra and is set before any load finishes.
        assertEquals(CSK, a.getTitle().toString());
        assertTrue(Screens.until(() -> a.progressBar.getVisibility() == View.GONE));
        RecyclerView list = a.findViewById(R.id.list);
        // Two squad rows, each giving a player name and then a role.
        assertEquals(List.of("Ruturaj Gaikwad", "Batsman", "MS Dhoni", "WK-Batsman"), Screens.texts(list));
        list.getChildAt(0).performClick();
        Intent player = next(a, PlayerDetailsActivity.class);
        assertEquals("11813", player.getStringExtra("playerIdKey"));
        assertEquals("Ruturaj Gaikwad", player.getStringExtra("playerNameKey"));
    }

    @Test
    public void bannerFollowsCachedAdType() throws Exception {
        // getInit caches INIT, TAG and CONFIG; overwriting CONFIG with ADMOB makes isAdsEnabled
        // return true, so a banner view is added.
        CacheStore store = cacheAppData();
        store.put("CONFIG", "{\"adType\":\"ADMOB\"}", RemoteApi.TTL);
        var admob = Robolectric.buildActivity(PastWinnersActivity.class).setup();
        ViewGroup box = admob.get().findViewById(R.id.bottom_banner_ad_container);
        assertEquals(1, box.getChildCount());
        AdView ad = (AdView) box.getChildAt(0);
        Screens.settle();
        // The banner is expected to follow the activity lifecycle: paused on pause, destroyed only
        // on destroy.
        admob.pause();
        assertTrue(ad.paused);
        assertFalse(ad.destroyed);
        admob.stop().destroy();
        assertTrue(ad.destroyed);

        // NONE makes isAdsEnabled return null, so the container stays empty.
        store.put("CONFIG", "{\"adType\":\"NONE\"}", RemoteApi.TTL);
        PastWinnersActivity none = start(PastWinnersActivity.class, new Intent());
        assertEquals(0, ((ViewGroup) none.findViewById(R.id.bottom_banner_ad_container)).getChildCount());
        Screens.settle();
    }

    private static CacheStore cacheAppData() {
        CacheStore store = new CacheStore(RuntimeEnvironment.getApplication());
        // The test fails here when the remote app data cannot be loaded, because getInit then
        // returns null.
        assertNotNull(RemoteApi.getInit(store));
        return store;
    }

    private static <T extends Activity> T start(Class<T> screen, Intent extras) {
        // setClass makes the given extras intent target the screen; setup runs create, start and
        // resume.
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static PointsTableActivity pointsTable(boolean fromRemote) throws Exception {
        PointsTableActivity a = start(PointsTableActivity.class, new Intent().putExtra("ptFromRemote", fromRemote));
        assertTrue(Screens.until(() -> a.progressBar.getVisibility() == View.GONE));
        return a;
    }

    /** The next started activity, which must be the given screen. */
    private static Intent next(Activity a, Class<?> screen) {
        // getNextStartedActivity consumes the intent it returns, so repeated calls see the started
        // screens in order.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The team name column of a points table list. */
    private static List<String> teamNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads the team name view of each laid-out row; rows not attached to the RecyclerView
            // are not counted.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.pt_team_name)).getText().toString());
        }
        return names;
    }
}
