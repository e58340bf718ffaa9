/*
 * Covers the values LocalConfigManager keeps in the "gamesdk.conf" preferences. setUp opens that
 * file directly so tests can plant stale data. A score is only replaced by a strictly higher one,
 * while a ranking defaults to -1 and takes the latest write. Per-day records keep a "today" key,
 * so a record from an older day reads as empty. Install facts are write-once, counters increment,
 * and the mission task is stored once and counted down by mission key.
 */
package com.milefen.gaming.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.milefen.gaming.SdkTestSupport;
import com.milefen.gaming.toolbox.MissionTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalConfigManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalConfigManager config;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.resetSdk();
        LocalConfigManager.init(app);
        config = LocalConfigManager.getInstance();
        prefs = app.getSharedPreferences("gamesdk.conf", 0);
    }

    @Test
    public void scoresKeepOnlyAStrictlyHigherValueAndTodaysResetOnANewDay() {
        config.saveHistoryScore(120, "endless");
        // 100 is below the stored 120 and is dropped; 121 then replaces 120 because it is strictly
        // higher.
        config.saveHistoryScore(100, "endless");
        assertEquals(120, config.getHistoryScore("endless"));
        config.saveHistoryScore(121, "endless");
        assertEquals(121, config.getHistoryScore("endless"));
        // A mode that has never been saved reads as 0.
        assertEquals(0, config.getHistoryScore("other"));

        config.saveTodayScore(50, "endless");
        // An equal or lower score on the same day is ignored, so 49 leaves 50 in place.
        config.saveTodayScore(50 - 1, "endless");
        assertEquals(50, config.getTodayScore("endless"));
        // The hand-written JSON has an old "today" value, which mimics a new day. The stored 80
        // now reads as 0, and a later score of 10 is accepted because the day's record starts
        // over.
        prefs.edit().putString("today_score", "{\"today\":\"2000-01-01\",\"endless\":\"80\"}").commit();
        assertEquals(0, config.getTodayScore("endless"));
        config.saveTodayScore(10, "endless");
        assertEquals(10, config.getTodayScore("endless"));
    }

    @Test
    public void rankingsAreMinusOneWhenAbsentAndTodaysResetOnANewDay() {
        assertEquals(-1, config.getHistoryRanking("weekly"));
        config.saveHistoryRanking(3, "weekly");
        // Unlike scores, each ranking save overwrites the last one: 3 then 5 reads back as 5.
        config.saveHistoryRanking(5, "weekly");
        assertEquals(5, config.getHistoryRanking("weekly"));

        config.saveTodayRanking(7, "weekly");
        assertEquals(7, config.getTodayRanking("weekly"));
        // Same stale-day trick as for scores: an outdated today ranking falls back to the -1
        // default.
        prefs.edit().putString("today_ranking", "{\"today\":\"2000-01-01\",\"weekly\":\"2\"}").commit();
        assertEquals(-1, config.getTodayRanking("weekly"));
    }

    @Test
    public void installFactsAreWrittenOnceAndCountersCount() {
        config.setInstallChannel("store_a");
        config.setInstallChannel("store_b");
        config.setInstallVersion("1.0");
        config.setInstallVersion("2.0");
        // Every second call to an install setter is ignored, so the first channel, version and
        // time are the ones that stay.
        config.setInstallTime(1000L);
        config.setInstallTime(2000L);
        assertEquals("store_a", config.getInstallChannel());
        assertEquals("1.0", config.getInstallVersion());
        assertEquals(1000L, config.getInstallTime());

        config.increaseLaunchTimes();
        config.increaseLaunchTimes();
        assertEquals(2, config.getLaunchTimes());
        // The level id starts at 1 before any increment.
        assertEquals(1, config.getLevelId());
        config.increaseLevelId();
        assertEquals(2, config.getLevelId());
    }

    @Test
    public void missionTaskIsSavedOnceADayAndCountsDown() {
        assertNull(config.getMissionTask());
        Gson gson = new Gson();
        config.saveMissionTask(gson.fromJson("{\"missions\":[{\"missionKey\":\"watch_ad\",\"count\":3}]}", MissionTask.class));
        // The second save is ignored, so only watch_ad remains. reduceMissionCount then lowers its
        // count from 3 to 2 in the serialized task.
        config.saveMissionTask(gson.fromJson("{\"missions\":[{\"missionKey\":\"pass_level\",\"count\":9}]}", MissionTask.class));

        config.reduceMissionCount("watch_ad");

        assertEquals("{\"missions\":[{\"missionKey\":\"watch_ad\",\"count\":2}]}", gson.toJson(config.getMissionTask()));
    }
}
