package com.zendario.ipl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ipl.core.fragment.LeaderBoardFragment;
import app.ipl.core.remote.RemoteApi;
import app.ipl.core.storage.CacheStore;
import app.ui.adapter.MostRunsAdapter;
import app.ui.adapter.MostWicketsAdapter;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatsScreensTest {

    private final CacheStore store = new CacheStore(RuntimeEnvironment.getApplication());

    private MainActivity mainOn(int tab) throws Exception {
        RemoteApi.getInit(store);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.bottomNav.setSelectedItemId(tab);
        return activity;
    }

    private static List<String> shown(View v, String... values) throws Exception {
        assertTrue(Screens.until(() -> Screens.texts(v).containsAll(Arrays.asList(values))));
        return Screens.texts(v);
    }

    /** The view of pager page i, after showing it. */
    private static View page(ViewPager pager, int i) throws Exception {
        pager.setCurrentItem(i);
        Screens.settle();
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    @Test
    public void fixturesTabListsEachScheduledMatch() throws Exception {
        MainActivity activity = mainOn(R.id.navigation_fixtures);
        shown(activity.findViewById(R.id.frame_container_main),
                "Chennai Super Kings vs Royal Challengers Bengaluru", "22 Mar 2024", "MA Chidambaram Stadium, Chennai",
                "Punjab Kings vs Delhi Capitals", "23 Mar 2024", "Maharaja Yadavindra Singh Stadium, Mullanpur");
    }

    @Test
    public void teamsAndRankingsTabsAndOdiTeamsPage() throws Exception {
        MainActivity activity = mainOn(R.id.navigation_teams);
        View frame = activity.findViewById(R.id.frame_container_main);
        shown(frame, "1", "India", "267", "2", "Australia", "257");
        activity.bottomNav.setSelectedItemId(R.id.navigation_rankings);
        shown(frame, "1", "Babar Azam", "Pakistan", "824", "2", "Shubman Gill", "India", "801");

        RankingsHomeActivity rankings = Robolectric.buildActivity(RankingsHomeActivity.class).setup().get();
        View teams = page(rankings.findViewById(R.id.viewpager), 3);
        assertEquals(Arrays.asList("1", "Australia", "", "118", "2", "India", "", "117"), Screens.texts(teams));
    }

    @Test
    public void rankingsHomeShowsPagesOdiBattingAndFbBanner() throws Exception {
        store.put("CONFIG", "{\"adType\":\"FB\"}", RemoteApi.TTL);
        RankingsHomeActivity activity = Robolectric.buildActivity(RankingsHomeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        PagerAdapter adapter = pager.getAdapter();
        assertEquals(4, adapter.getCount());
        String[] titles = {"BATSMAN", "BOWLER", "ALL ROUNDER", "TEAMS"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], adapter.getPageTitle(i));
        }
        shown(page(pager, 0), "1", "Babar Azam", "Pakistan", "824", "2", "Shubman Gill", "India", "801");
        ViewGroup banner = activity.findViewById(R.id.bottom_banner_ad_container);
        assertEquals(1, banner.getChildCount());
        assertFalse(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void rankingsHomeWithoutConfigHasNoBanner() {
        RankingsHomeActivity activity = Robolectric.buildActivity(RankingsHomeActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.bottom_banner_ad_container)).getChildCount());
    }

    @Test
    public void leaderBoardTabsShowEachBoardAndOpenThePlayer() throws Exception {
        RemoteApi.getInit(store);
        LeaderBoardHomeActivity activity = Robolectric.buildActivity(LeaderBoardHomeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        String[] titles = {"Top score", "Best bowling", "Most runs", "Most wickets"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }
        View top = page(pager, 0);
        assertEquals(Arrays.asList("1", "Sunil Narine", "109 (56)", "Kolkata Knight Riders", "16 Apr 2024", "RR",
                "Rajasthan Royals", "2", "Travis Head", "102*(41)", "Sunrisers Hyderabad", "15 Apr 2024", "RCB",
                "Royal Challengers Bengaluru"), shown(top, "Travis Head"));

        ((RecyclerView) top.findViewById(R.id.list)).getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11808", next.getStringExtra("playerIdKey"));
        assertEquals("Travis Head", next.getStringExtra("playerNameKey"));

        String[][] boards = {{}, {"Jasprit Bumrah (MI)", "20", "52.0", "5/21", "V RCB"},
                {"Virat Kohli (RCB)", "741", "61.75", "113*", "V RR"}, {"Harshal Patel (PBKS)", "24", "49.0", "3/15", "V CSK"}};
        for (int i = 1; i < 4; i++) {
            shown(page(pager, i), boards[i]);
            LeaderBoardFragment f = (LeaderBoardFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
            assertTrue((i == 2 ? MostRunsAdapter.class : MostWicketsAdapter.class).isInstance(f.adapter));
        }
    }

    @Test
    public void playerDetailsShowProfileRows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerDetailsActivity.class)
                .putExtra("playerIdKey", "11813").putExtra("playerNameKey", "Ruturaj Gaikwad");
        PlayerDetailsActivity activity = Robolectric.buildActivity(PlayerDetailsActivity.class, intent).setup().get();
        Screens.settle();
        assertEquals("Ruturaj Gaikwad", activity.getTitle().toString());
        assertEquals(Arrays.asList("IPL", "2020-2024", "2020", "2024"), Screens.texts(activity.findViewById(R.id.career_list)));
        assertEquals(Arrays.asList("IPL", "66", "65", "7", "2380", "108*", "2", "18", "228", "90", "41.03", "136.86", "30", "0"),
                Screens.texts(activity.findViewById(R.id.batting_list)));
        assertEquals(Arrays.asList("IPL", "0", "0.0", "0", "0", "0", "-", "0", "0", "-", "-", "-"),
                Screens.texts(activity.findViewById(R.id.bowling_list)));
        assertEquals(Arrays.asList("IPL", "14", "7", "7", "0", "0", "50.00", "50.00"),
                Screens.texts(activity.findViewById(R.id.captaincy_list)));
    }
}
