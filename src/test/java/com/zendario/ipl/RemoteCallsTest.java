package com.zendario.ipl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.remote.CricketApiClient;
import app.remote.RemoteConfigLoader;

import com.zendario.ipl.model.appmodel.TagModel;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each public call of the remote layer against the feed server's sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteCallsTest {

    @Test
    public void configFilesOfATag() {
        TagModel tag = RemoteConfigLoader.getLatestTag();
        assertEquals("1.2.0", tag.getTagName());
        assertEquals(12L, (long) tag.getTagId());
        // the init's first address has no file: its fallback answers
        assertTrue(RemoteConfigLoader.getInitFromRemote("1.2.0").contains("\"seriesId\": \"7607\""));
        assertTrue(RemoteConfigLoader.getConfig("1.2.0").contains("ADMOB"));
        assertTrue(RemoteConfigLoader.getPastWinners("1.2.0").contains("Deccan Chargers"));
        assertTrue(RemoteConfigLoader.getPlayOffs("1.2.0").contains("TBD"));
        assertTrue(RemoteConfigLoader.getPointsTableRemote("1.2.0", "2023").contains("Gujarat Titans"));
        assertEquals("Cricket Live 2", RemoteConfigLoader.getAppInstallData("1.2.0").getInstallMessageHeading());
        assertNull(RemoteConfigLoader.getPointsTableRemote("1.2.0", "1999"));
        assertNull(RemoteConfigLoader.getAppInstallData("0.0.1"));
    }

    @Test
    public void latestTagFallsBackToTheTagFileThenNull() throws Exception {
        Path dir = Files.createTempDirectory("feeds");
        try {
            System.setProperty("feeds.dir", dir.toString());
            assertNull(RemoteConfigLoader.getLatestTag());
            Files.copy(Paths.get("stubs/feeds/660eb23e1a6f-tag-file.json"), dir.resolve("660eb23e1a6f-tag-file.json"));
            TagModel tag = RemoteConfigLoader.getLatestTag();
            assertEquals("1.2.0", tag.getTagName());
            assertEquals(12L, (long) tag.getTagId());
        } finally {
            System.clearProperty("feeds.dir");
        }
    }

    @Test
    public void cricketFeedsByInput() {
        assertTrue(CricketApiClient.getHomeFeed().contains("Kolkata win their third title"));
        assertEquals("Kolkata win their third title", CricketApiClient.getNewsDetails("130211").getHline());
        assertNull(CricketApiClient.getNewsDetails("1"));
        assertTrue(CricketApiClient.getMatchList("u92cq5CdzlGbvMyLk8yclh2Y0FWbvQWasFmdulmLlxGctFGel9yL6MHc0RHa").contains("91234"));
        assertTrue(CricketApiClient.getSeriesFeed("7607", "r").contains("Season schedule out"));
        assertEquals("Ruturaj Gaikwad", CricketApiClient.getPlayerProfile("11813", "Ruturaj Gaikwad").get("name").getAsString());
        assertNull(CricketApiClient.getPlayerProfile("1", "Nobody"));
        assertTrue(CricketApiClient.getPlayerFeed("11813", "Ruturaj Gaikwad").contains("Gaikwad to lead Chennai"));
        assertTrue(CricketApiClient.getTeamProfile("7607", "1", "Chennai Super Kings").contains("MS Dhoni"));
        assertNotNull(CricketApiClient.getMatchScore("91234", "r"));
        assertNull(CricketApiClient.getMatchScore("1", "r"));
        assertNotNull(CricketApiClient.getCommentary("91234", "r", "1"));
        assertTrue(CricketApiClient.getMatchStats("2", "7607").contains("Virat Kohli"));
        // no series: 3978
        assertTrue(CricketApiClient.getMatchStats("1", null).contains("\"leaderboard\":[]"));
        assertTrue(CricketApiClient.getSeriesSchedule("7607").contains("Punjab Kings"));
        assertNull(CricketApiClient.getSeriesSchedule("1"));
    }

    @Test
    public void rankingsByFormatAndRole() {
        assertTrue(CricketApiClient.getTeamRankings("odi").contains("\"118\""));
        assertTrue(CricketApiClient.getTeamRankings("test").contains("\"124\""));
        assertEquals(CricketApiClient.getTeamRankings("t20i"), CricketApiClient.getTeamRankings(null));
        assertTrue(CricketApiClient.getPlayerRankings("odi", "bowler").contains("Keshav Maharaj"));
        assertTrue(CricketApiClient.getPlayerRankings("odi", "allrounder").contains("Mohammad Nabi"));
        // an unknown pair falls back to the ODI batting ranking
        assertTrue(CricketApiClient.getPlayerRankings("xyz", "keeper").contains("Babar Azam"));
    }

    @Test
    public void languageOfTheDefaultLocalePicksTheFeed() {
        try {
            String english = CricketApiClient.getHomeFeed();
            Locale.setDefault(new Locale("hi", "IN"));
            String hindi = CricketApiClient.getHomeFeed();
            assertTrue(hindi.contains("\"id\":\"130211\""));
            assertNotEquals(english, hindi);
            assertNotNull(CricketApiClient.getMatchScore("91234", "r"));
            assertNotNull(CricketApiClient.getCommentary("91234", "r", "1"));
            Locale.setDefault(new Locale("bn", "IN"));
            assertNotNull(CricketApiClient.getCommentary("91234", "r", "1"));
            assertNull(CricketApiClient.getHomeFeed());
        } finally {
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void formatDate() {
        assertEquals("26th-may-2024", CricketApiClient.formatDate("2024-05-26T12:00+00:00"));
        assertEquals("", CricketApiClient.formatDate("26 May"));
    }
}
