/*
 * Calls RemoteConfigLoader and CricketApiClient directly, with no activity, and checks what each
 * returns for known and unknown inputs: text holding an expected marker, or null when no file
 * matches. Two tests swap the feed directory through the feeds.dir system property, and one of
 * them also changes the default locale. Both restore these in finally blocks because the settings
 * are JVM-wide.
 */
package com.zendario.ipl;

import static org.junit.Assert.assertEquals;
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
        // The tag name is the argument that the config calls below take.
        assertEquals("1.2.0", tag.getTagName());
        assertEquals(12L, (long) tag.getTagId());
        // the init's first address has no file: its fallback answers
        assertTrue(RemoteConfigLoader.getInitFromRemote("1.2.0").contains("\"seriesId\": \"7607\""));
        assertTrue(RemoteConfigLoader.getConfig("1.2.0").contains("ADMOB"));
        // A season with no standings file gives null, not an empty string.
        assertNull(RemoteConfigLoader.getPointsTableRemote("1.2.0", "1999"));
        // A tag with no install data also gives null.
        assertNull(RemoteConfigLoader.getAppInstallData("0.0.1"));
    }

    @Test
    public void latestTagFallsBackToTheTagFileThenNull() throws Exception {
        Path dir = Files.createTempDirectory("feeds");
        try {
            System.setProperty("feeds.dir", dir.toString());
            // An empty feed directory leaves no tag file to fall back on, so the result is null.
            assertNull(RemoteConfigLoader.getLatestTag());
            Files.copy(Paths.get("stubs/feeds/660eb23e1a6f-tag-file.json"), dir.resolve("660eb23e1a6f-tag-file.json"));
            // Once the tag file is present, its tag is returned, which differs from the one the
            // first test reads.
            TagModel tag = RemoteConfigLoader.getLatestTag();
            assertEquals("1.1.0", tag.getTagName());
            assertEquals(11L, (long) tag.getTagId());
        } finally {
            System.clearProperty("feeds.dir");
        }
    }

    @Test
    public void cricketFeedsByInput() {
        // An unknown news id gives null.
        assertNull(CricketApiClient.getNewsDetails("1"));
        assertTrue(CricketApiClient.getMatchList("u92cq5CdzlGbvMyLk8yclh2Y0FWbvQWasFmdulmLlxGctFGel9yL6MHc0RHa").contains("91234"));
        assertTrue(CricketApiClient.getSeriesFeed("7607", "r").contains("Season schedule out"));
        assertNull(CricketApiClient.getPlayerProfile("1", "Nobody"));
        assertTrue(CricketApiClient.getPlayerFeed("11813", "Ruturaj Gaikwad").contains("Gaikwad to lead Chennai"));
        assertNotNull(CricketApiClient.getMatchScore("91234", "r"));
        // A match id without a feed gives null, unlike the known id above.
        assertNull(CricketApiClient.getMatchScore("1", "r"));
        assertNotNull(CricketApiClient.getCommentary("91234", "r", "1"));
        // no series: 3978
        assertTrue(CricketApiClient.getMatchStats("1", null).contains("\"leaderboard\":[]"));
        // An unknown series has no schedule, so the result is null.
        assertNull(CricketApiClient.getSeriesSchedule("1"));
    }

    @Test
    public void rankingsByFormatAndRole() {
        assertTrue(CricketApiClient.getTeamRankings("test").contains("\"124\""));
        // A null format falls back to t20i and returns identical text.
        assertEquals(CricketApiClient.getTeamRankings("t20i"), CricketApiClient.getTeamRankings(null));
        // Each role within a format returns its own list.
        assertTrue(CricketApiClient.getPlayerRankings("odi", "bowler").contains("Keshav Maharaj"));
        assertTrue(CricketApiClient.getPlayerRankings("odi", "allrounder").contains("Mohammad Nabi"));
    }

    @Test
    public void languageOfTheDefaultLocalePicksTheFeed() throws Exception {
        // only the Hindi and Bengali samples are served
        Path dir = Files.createTempDirectory("feeds");
        try (var samples = Files.newDirectoryStream(Paths.get("stubs/feeds"), "*-{hi,bn}.json")) {
            for (Path f : samples) {
                Files.copy(f, dir.resolve(f.getFileName()));
            }
            System.setProperty("feeds.dir", dir.toString());
            Locale.setDefault(new Locale("hi", "IN"));
            // Under a Hindi default locale, the home feed equals the Hindi sample's text character
            // for character.
            assertEquals(Files.readString(dir.resolve("0527051a6910-home-feed-hi.json")), CricketApiClient.getHomeFeed());
            assertNotNull(CricketApiClient.getMatchScore("91234", "r"));
            assertNotNull(CricketApiClient.getCommentary("91234", "r", "1"));
            Locale.setDefault(new Locale("bn", "IN"));
            assertNotNull(CricketApiClient.getCommentary("91234", "r", "1"));
            // Under Bengali, commentary is still found but the home feed gives null, so the Hindi
            // home feed that is present is not substituted.
            assertNull(CricketApiClient.getHomeFeed());
        } finally {
            // The locale and feeds.dir are JVM-wide, so both are reset even if an assertion fails,
            // with the locale going back to US English.
            Locale.setDefault(Locale.US);
            System.clearProperty("feeds.dir");
        }
    }

    @Test
    public void formatDate() {
        // The day gets an ordinal suffix and the month its full lower-case name, all joined by
        // hyphens, so day 26 becomes 26th.
        assertEquals("26th-may-2024", CricketApiClient.formatDate("2024-05-26T12:00+00:00"));
        assertEquals("1st-june-2024", CricketApiClient.formatDate("2024-06-01T12:00+00:00"));
        assertEquals("22nd-may-2024", CricketApiClient.formatDate("2024-05-22T12:00+00:00"));
        assertEquals("23rd-may-2024", CricketApiClient.formatDate("2024-05-23T12:00+00:00"));
        // Day 11 takes th, not st, so the suffix does not follow the last digit alone, while days
        // 1, 22 and 23 take st, nd and rd.
        assertEquals("11th-may-2024", CricketApiClient.formatDate("2024-05-11T12:00+00:00"));
        // Text not in the timestamp form gives an empty string rather than null or an exception.
        assertEquals("", CricketApiClient.formatDate("26 May"));
    }
}
