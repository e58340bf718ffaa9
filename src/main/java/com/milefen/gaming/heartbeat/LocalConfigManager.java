/*
 * Keeps SDK configuration and player progress in one place. Heartbeat responses flow through
 * onConfigResponse into applyConfig, which updates the interval, the debug flag and a per-network
 * ad config map. Game counters, rankings, scores, missions and install data are read and written
 * as single prefs keys or as JSON maps serialized with Gson. Day-scoped maps carry a "today" entry
 * compared with getTodayDate, and any mismatch wipes the map before use. Several getters cache a
 * pref in a field and re-read it while the field is still zero or empty.
 */
package com.milefen.gaming.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.milefen.gaming.Environment;
import com.milefen.gaming.GameSDK;
import com.milefen.gaming.ad.AdNetworkConfig;
import com.milefen.gaming.model.HeartbeatResponse;
import com.milefen.gaming.model.HeartbeatResponseData;
import com.milefen.gaming.toolbox.MissionTask;
import com.milefen.gaming.toolbox.PaymentOrder;
import com.milefen.gaming.toolbox.RedEnvelopeBuff;
import com.milefen.gaming.toolbox.RedEnvelopeConfig;
import com.milefen.gaming.toolbox.RedEnvelopeItem;
import com.milefen.gaming.toolbox.RedEnvelopeTools;
import com.milefen.gaming.toolbox.achievement.AchievementModel;
import com.milefen.gaming.toolbox.mission.MissionConfig;
import com.milefen.gaming.toolbox.signin.SigninConfig;
import com.milefen.gaming.utils.Logger;
import com.milefen.gaming.utils.ResponseHandler;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton for SDK config. Heartbeat values are held in fields, while counters,
 * rankings, scores and user data live in the "gamesdk.conf" SharedPreferences file. Any method
 * that reads prefs needs init to have run first, and getInstance throws until then.
 */
public class LocalConfigManager {

    private static Logger logger = new Logger(LocalConfigManager.class.getSimpleName());
    private static LocalConfigManager instance = null;

    private SharedPreferences prefs = null; // 本地持久化存储
    private long parentUserId;
    private String parentUserInfo;
    public int levelId;
    /**
     * Heartbeat period, 60 until applyConfig copies the value from a server response; toString
     * labels it in seconds.
     */
    private int heartbeatInterval = 60;
    private long firstOpenTime;
    private long launchTimes;
    private int interAdTimes;
    private int rewardAdTimes;
    private int rewardedAdTimes;
    private List guideSteps;
    private boolean debugMode = false;
    private String installChannel;
    private String installVersion;
    private long installTime;
    private String appKey;
    private String deviceToken;
    /**
     * Set only through setDebugFlag and read by isReady; never persisted.
     */
    private boolean ready;
    /**
     * Latest successful heartbeat payload. It is null until onConfigResponse receives one with
     * code 0, and the static ad and response-data getters fall back to empty results while it is
     * null.
     */
    private HeartbeatResponseData heartbeatResponseData = null;
    private List<RedEnvelopeItem> redEnvelopeItems;
    /**
     * Built by applyConfig and keyed by network id; stays null until the first heartbeat response
     * is applied.
     */
    private Map<Integer, AdNetworkConfig> adNetworkConfigs;
    private String loginDate;
    private List<RedEnvelopeBuff> buffs;
    private Integer appVersionCode;
    private Integer pendingVersion;
    private List<AchievementModel> achievements;
    private RedEnvelopeConfig redEnvelopeConfig;
    private long sessionStartMillis;
    private Long actTime;
    private Integer reUserId;
    private SigninConfig signinConfig;
    private int selectedIndex;
    public long lastUpdateTime = 0L;

    public Map<String, RedEnvelopeTools> redEnvelopeTools = new HashMap<>();


    public void setRedEnvelopeConfig(RedEnvelopeConfig redEnvelopeConfig) {
        this.redEnvelopeConfig = redEnvelopeConfig;
    }


    public Map<String, Boolean> switches = new HashMap<>();

    public SigninConfig getSigninConfig() {
        // When nothing has been set, a new default instance is returned on each call and not
        // stored, so changes made to it are not kept.
        if (signinConfig == null) {

            return new SigninConfig();
        }
        return signinConfig;
    }

    public void setSigninConfig(SigninConfig signinConfig) {
        this.signinConfig = signinConfig;
    }

    public Map<String, PaymentOrder> modules = new HashMap<>();


    private ConfigUpdateListener configListener = null;

    public void setDeviceOaid(String oaid) {
        // Empty or null input is ignored, so an earlier stored value is not erased.
        if (!TextUtils.isEmpty(oaid))
        {
            prefs.edit().putString("device_oaid", oaid).apply();
        }
    }

    public String getDeviceOaid() {
        return prefs.getString("device_oaid", null);
    }

    private LocalConfigManager(Context context) {

    }

    /**
     * Reads instance.prefs, so it must run after init has assigned prefs. It logs every stored
     * key, but only when the logger is loggable.
     */
    private static void dumpLocalConfig() {
        if (logger.isLoggable()) {
            logger.infoLog("================Local persistent config================");
            Map<String, ?> localPrefs = instance.prefs.getAll();
            for (Map.Entry<String, ?> entry : localPrefs.entrySet()) {
                logger.infoLog(String.format("%s: %s", entry.getKey(), entry.getValue()));
            }
            logger.infoLog("========================================================");
        }
    }

    public static void init(Context context) {

        // A second call leaves the existing instance and its prefs untouched and only logs a
        // warning.
        if (instance != null) {
            Log.w("AcmeSDK", LocalConfigManager.class.getSimpleName() + " already initialized");
            return;
        }

        instance = new LocalConfigManager(context);
        // prefs is assigned here rather than in the constructor, so every prefs-backed method
        // relies on this line having run.
        instance.prefs = context.getSharedPreferences("gamesdk.conf", Context.MODE_PRIVATE);

        if (instance.heartbeatResponseData != null) {
            instance.applyConfig(instance.heartbeatResponseData);
        }
        int appSvc = 82;
        // Rewrites the stored svc when it differs from the built-in value. On first run getSvc
        // returns 0, so the value is stored then.
        if (appSvc != instance.getSvc()) {
            logger.infoLog(String.format("SDK version changed from %d to %d", instance.getSvc(), appSvc));
            instance.setSvc(appSvc);
        }

        dumpLocalConfig();
    }

    @SuppressWarnings("unchecked")
    private void applyConfig(HeartbeatResponseData config) {

        // The value under "event" in the extras map is persisted; other extras are not.
        if (config.getExtras() !=null && config.getExtras() instanceof Map) {
            Map<String, String> responseData = (Map<String, String>) config.getExtras();

            if (responseData.get("event") != null) {
                String event = responseData.get("event");

                prefs.edit().putString("event", event).apply();
            }

        }

        this.heartbeatInterval = config.getHeartbeatInterval();
        this.debugMode = config.isDebugMode();

        config.getBuffs();

        // The map is rebuilt from scratch on each call, so networks missing from the latest
        // response disappear. When two entries share a network id, the first is kept and later
        // ones are only logged.
        adNetworkConfigs = new HashMap<>();
        if (config.getAdNetworkConfigs() != null) {
            for (AdNetworkConfig adConfig : config.getAdNetworkConfigs()) {
                if (adNetworkConfigs.keySet().contains(adConfig.getNetworkId())) {
                    logger.warnLog("duplicate ad network config: " + adConfig);
                } else {
                    adNetworkConfigs.put(adConfig.getNetworkId(), adConfig);
                }
            }
        }

    }

    /**
     * Only one listener is held, and a new call replaces the previous one. Needs init to have run.
     */
    public static void setConfigListener(ConfigUpdateListener listener) {
        getInstance().configListener = listener;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * Reads the deduplicated map from applyConfig, so the first config listed for a network id
     * wins.
     */
    public static AdNetworkConfig getAdNetworkConfig(int networkId) {
        return getInstance().adNetworkConfigs.get(networkId);
    }

    public String getReportUrl() {

        return Environment.serverUrl + "/v1/report";
    }

    /**
     * Returns the raw array from the last response, which can still hold duplicate network ids
     * that the map dropped. Returns an empty array before any response.
     */
    public static AdNetworkConfig[] getAdNetworkConfigs() {
        if (getInstance().heartbeatResponseData == null) {
            return new AdNetworkConfig[0];
        }
        return getInstance().heartbeatResponseData.getAdNetworkConfigs();
    }

    /**
     * Never returns null. When there is no response or no response data, a new empty map is
     * returned, and writes to that map are not kept.
     */
    public static Map<String, Object> getResponseData() {
        if (getInstance().heartbeatResponseData == null || getInstance().heartbeatResponseData.getResponseData() == null) {
            return new HashMap<>();
        }
        return getInstance().heartbeatResponseData.getResponseData();
    }

    /**
     * Throws IllegalStateException until init has run. The message differs depending on whether
     * GameSDK reports itself initialized.
     */
    public static LocalConfigManager getInstance() {
        if (instance == null) {

            if (GameSDK.isInitialized()) {
                throw new IllegalStateException("LocalConfigManager has not been initialized, please call init() first.");
            }

            throw new IllegalStateException(String.format("%s has not been successfully initialized", "Acme SDK"));
        }
        return instance;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public List getGuideSteps() {
        // Re-parses the stored JSON on every call and overwrites the cached field. With an untyped
        // List, Gson turns stored numbers into Double values.
        Gson gson = new Gson();
        guideSteps = gson.fromJson(prefs.getString("user_guide_step", "[]"), List.class);
        return guideSteps;
    }

    public List<RedEnvelopeBuff> getBuffs() {
        return buffs;
    }

    public List<RedEnvelopeItem> getRedEnvelopeItems() {
        if (redEnvelopeItems != null) {
            return redEnvelopeItems;
        }
        return new ArrayList<>();
    }

    public  RedEnvelopeConfig getRedEnvelopeConfig(){
        return redEnvelopeConfig;
    }

    public void setRedEnvelopeItems(List<RedEnvelopeItem> list) {
        redEnvelopeItems = list;
    }

    public List<AchievementModel> getAchievements() {
        if (achievements != null) {
            return achievements;
        }
        return new ArrayList<>();
    }

    public void setAchievements(List<AchievementModel> achievements) {
        if (achievements instanceof ArrayList) {
            this.achievements = achievements;
        }
    }

    public long getFirstOpenTime() {
        return firstOpenTime;
    }

    public long getLaunchTimes() {
        // Always reads prefs; the field only mirrors the last value read.
        launchTimes = prefs.getLong("launch_times", 0);
        return launchTimes;
    }

    public void increaseLaunchTimes() {
        // Reads, adds one and writes back: starting from no stored value, the first call stores 1.
        long times = getLaunchTimes() + 1;
        prefs.edit().putLong("launch_times", times).apply();
        launchTimes = times;
    }

    public int getInterAdTimes() {
        return prefs.getInt("inter_ad_times", 0);
    }

    public void increaseInterAdTimes() {
        interAdTimes = getInterAdTimes() + 1;
        prefs.edit().putInt("inter_ad_times", interAdTimes).apply();
    }

    public int getLevelId() {
        levelId = prefs.getInt("level_id", 1);
        return levelId;
    }

    public void increaseLevelId() {
        // Starting from no stored value, getLevelId yields the default 1, so this stores 2.
        levelId = getLevelId() + 1;
        prefs.edit().putInt("level_id", levelId).apply();
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public int getRewardAdTimes() {
        return prefs.getInt("reward_ad_times", 0);
    }

    public void increaseRewardAdTimes() {
        rewardAdTimes = getRewardAdTimes() + 1;
        prefs.edit().putInt("reward_ad_times", rewardAdTimes).apply();
    }

    public int getRewardedAdTimes() {
        return prefs.getInt("rewarded_ad_times", 0);
    }

    public void increaseRewardedAdTimes() {
        rewardedAdTimes = getRewardedAdTimes() + 1;
        prefs.edit().putInt("rewarded_ad_times", rewardedAdTimes).apply();
    }

    /**
     * 获取缓存中 tag 对应的历史排名，没有时返回 -1
     */
    public int getHistoryRanking(String tag) {
        // Ranks are kept as strings in one JSON object keyed by tag, such as {"boss":"3"}, and
        // parsed back with Integer.parseInt.
        String strJson = prefs.getString("history_ranking", "{}");
        Map<String, String> map = null;
        Gson gson = new Gson();
        map = gson.fromJson(strJson, Map.class);
        if (map.containsKey(tag)) {
            String value = map.get(tag);
            return Integer.parseInt(value);
        }
        return -1;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * 本地排行榜保存
     */
    public void saveHistoryRanking(int rank, String tag) {

        // The lock covers the read-modify-write of the shared JSON map, so concurrent saves
        // through this instance do not drop each other's tags.
        synchronized (this) {
            String strJson = prefs.getString("history_ranking", "{}");
            Map<String, String> map;
            Gson gson = new Gson();
            map = gson.fromJson(strJson, Map.class);
            map.put(tag, rank + "");
            String jsonString = new Gson().toJson(map);
            prefs.edit().putString("history_ranking", jsonString).apply();
        }
    }

    public String getMhtOrderNo() {
        return prefs.getString("mhtOrderNo", "");
    }

    public void setMhtOrderNo(String mhtOrderNo) {
        synchronized (this) {
            prefs.edit().putString("mhtOrderNo", mhtOrderNo).apply();
        }
    }

    public long getInstallTime() {
        // 0 means not yet loaded, so the field re-reads prefs until a non-zero value is stored.
        if (installTime == 0) {
            installTime = prefs.getLong("install_time", 0);
        }
        return installTime;
    }

    public void setInstallTime(long installTime) {
        // Write-once: after a non-zero install time is stored, later calls are ignored. The field
        // is not updated here; the next getInstallTime reads the value from prefs.
        if (getInstallTime() == 0) {
            prefs.edit().putLong("install_time", installTime).apply();
        }
    }

    public Long getActTime() {
        // Both null and 0 trigger a reload from prefs, and 0 is returned when nothing is stored.
        if (actTime == null || actTime == 0) {
            actTime = prefs.getLong("act_time", 0);
        }
        return actTime;
    }

    /**
     * 获取到心跳保存 actId
     */
    public void setActTime(Long actTime) {
        // Updates the cache and the pref together under the lock, so getActTime returns the new
        // value at once.
        synchronized (this) {
            this.actTime = actTime;
            prefs.edit().putLong("act_time", actTime).apply();
        }
    }


    public void onConfigResponse(HeartbeatResponse response) {
        // Called before the lock and before the code check, so it also receives failed and null
        // responses.
        ResponseHandler.handle(response);

        synchronized (this) {
            if (response != null && response.getCode() == 0) {
                heartbeatResponseData = response.getData();
                // A success code with no data leaves the previous config, prefs and listener
                // untouched.
                if (heartbeatResponseData == null) return;

                //获取到心跳保存 actId
                if(heartbeatResponseData.getActTime()>0){
                    LocalConfigManager.getInstance().setActTime(heartbeatResponseData.getActTime());
                }

                // Applied before the raw payload is persisted and before the listener fires, so
                // the listener sees the new interval, debug flag and ad map.
                applyConfig(heartbeatResponseData);

                prefs.edit().putString("resp_data", heartbeatResponseData.getRawData()).apply();

                logger.debugLog("Conf updated: " + prefs.getAll());
                dumpLocalConfig();

                // The listener runs while this instance's lock is held.
                if (configListener != null) {
                    configListener.onLocalConfigUpdated();
                }

            }
        }
    }


    public void saveStateControl(Map map) {
        // Replaces the whole stored map, so keys not in map are dropped.
        String jsonString = new Gson().toJson(map);
        prefs.edit().putString("state_control", jsonString).apply();
    }

    public Map getStateControl() {
        Map<String, String> map;
        // Returns a raw Map parsed by Gson, or an empty one when nothing is stored.
        String strJson = prefs.getString("state_control", "{}");
        Gson gson = new Gson();
        map = gson.fromJson(strJson, Map.class);
        return map;
    }

    /**
     * 是否激活
     */
    public boolean isActivated() {
        return prefs.getBoolean("is_activation", false);
    }

    public void setActivated(boolean status) {

        prefs.edit().putBoolean("is_activation", status).apply();
    }

    /**
     * 0 when never set, which init treats as a version change.
     */
    public int getSvc() {
        return prefs.getInt("svc", 0);
    }

    public void setSvc(int svc) {
        synchronized (this) {
            prefs.edit().putInt("svc", svc).apply();
        }
    }

    public void setInstallChannel(String installChannel) {
        // Write-once: a channel is stored only while none is saved yet. The field is refreshed by
        // the next getInstallChannel.
        if (StringUtils.isEmpty(getInstallChannel())) {
            prefs.edit().putString("install_channel", installChannel).apply();
        }
    }

    public String getInstallChannel() {
        // An empty cached value causes a re-read on each call, so a value saved after the first
        // read is still picked up.
        if (StringUtils.isEmpty(installChannel)) {
            installChannel = prefs.getString("install_channel", "");
        }
        return installChannel;
    }

    public void setAppVersionCode(Integer versionCode) {
        this.appVersionCode = versionCode;
    }

    public Integer getAppVersionCode() {
        return appVersionCode;
    }

    public void setInstallVersion(String installVersion) {
        // Follows the same write-once rule as setInstallChannel.
        if (StringUtils.isEmpty(getInstallVersion())) {
            prefs.edit().putString("install_version", installVersion).apply();
        }
    }

    public String getInstallVersion() {
        if (StringUtils.isEmpty(installVersion)) {
            installVersion = prefs.getString("install_version", "");
        }
        return installVersion;
    }

    public Integer getPendingVersion() {
        return pendingVersion;
    }

    public void setFirstOpenTime(long firstOpenTime) {
        // Kept only in memory, so the first value given in this process wins and it resets on
        // restart.
        if (getFirstOpenTime() == 0) {
            this.firstOpenTime = firstOpenTime;
        }
    }

    /**
     * 获取缓存中 tag,分数 键值对 并且转换成 Map
     */
    public int getHistoryScore(String tag) {
        String strJson = prefs.getString("history_score", "");
        Map<String, String> map = null;
        Gson gson = new Gson();

        // An empty pref is seeded with "{}" and 0 is returned. This seeding lets saveHistoryScore
        // parse the pref right after calling this method.
        if (strJson.length() > 0) {
            map = gson.fromJson(strJson, Map.class);
            if (map.containsKey(tag)) {
                String value = map.get(tag);
                return Integer.parseInt(value);
            }
        } else {
            map = new HashMap<>();
            String jsonString = new Gson().toJson(map);
            prefs.edit().putString("history_score", jsonString).apply();
        }
        return 0;
    }

    public void saveHistoryScore(int score, String tag) {

        synchronized (this) {
            // Writes only on a new high score: with {"lvl":"120"} stored, 150 replaces it while
            // 100 leaves it. The call also seeds an empty pref, and apply updates the in-memory
            // prefs at once, so the getString below returns parseable JSON.
            boolean isHighest = score > getHistoryScore(tag);
            if (isHighest) {
                String strJson = prefs.getString("history_score", "");
                Map<String, String> map = null;
                Gson gson = new Gson();
                map = gson.fromJson(strJson, Map.class);
                map.put(tag, score + "");
                String jsonString = new Gson().toJson(map);
                prefs.edit().putString("history_score", jsonString).apply();
            }
        }
    }

    public int getTodayRanking(String tag) {

        String strJson = prefs.getString("today_ranking", "{}");
        Map<String, String> map;
        Gson gson = new Gson();
        map = gson.fromJson(strJson, Map.class);

        String date = map.get("today");
        // A missing or stale "today" entry wipes every tag and stores a map holding only today's
        // date, so rankings reset daily and -1 is returned.
        if (date == null || !getTodayDate().equals(date)) {
            map.clear();
            map.put("today", getTodayDate());
            String jsonString = gson.toJson(map);
            prefs.edit().putString("today_ranking", jsonString).apply();
        }

        if (map.containsKey(tag)) {
            String value = map.get(tag);
            return Integer.parseInt(value);
        }

        return -1;
    }

    /**
     * 本地保存我的排名
     */
    public void saveTodayRanking(int ranking, String tag) {
        synchronized (this) {

            String strJson = prefs.getString("today_ranking", "{}");
            Map<String, String> map;
            Gson gson = new Gson();
            map = gson.fromJson(strJson, Map.class);

            String date = map.get("today");
            // Uses the same daily reset as getTodayRanking: a save on a new day drops the previous
            // day's tags before adding this one.
            if (date == null || !getTodayDate().equals(date)) {
                map.clear();
                map.put("today", getTodayDate());
            }

            map.put(tag, ranking + "");
            String jsonString = gson.toJson(map);
            prefs.edit().putString("today_ranking", jsonString).apply();
        }
    }

    public int getTodayScore(String tag) {
        String strJson = prefs.getString("today_score", "");
        Map<String, String> map;
        String date = getTodayDate();
        Gson gson = new Gson();
        // An empty pref, or a map dated another day, is replaced by a map holding only today's
        // date, and 0 is returned. A map dated today returns the tag's score, or 0 if the tag is
        // absent.
        if (strJson.length() > 0) {
            map = gson.fromJson(strJson, Map.class);
            String day = map.get("today");
            if (day.equals(date)) {
                if (map.containsKey(tag)) {
                    String value = map.get(tag);
                    return Integer.parseInt(value);
                } else {
                    return 0;
                }
            } else {
                map.clear();
                map.put("today", date);
                String jsonString = gson.toJson(map);
                prefs.edit().putString("today_score", jsonString).apply();
                return 0;
            }
        } else {
            map = new HashMap<>();
            map.put("today", date);
            String jsonString = gson.toJson(map);
            prefs.edit().putString("today_score", jsonString).apply();
            return 0;
        }
    }

    public void saveTodayScore(int score, String tag) {

        synchronized (this) {

            // Compares against today's score, which also resets a stale map, so the JSON read
            // below is already dated today. A score that does not beat the stored one is dropped,
            // such as 40 against a stored 50.
            if (score > getTodayScore(tag)) {
                String strJson = prefs.getString("today_score", "");
                Map<String, String> map;
                Gson gson = new Gson();
                map = gson.fromJson(strJson, Map.class);
                map.put(tag, score + "");
                String jsonString = new Gson().toJson(map);
                prefs.edit().putString("today_score", jsonString).apply();
            }
        }
    }

    public long getSessionStartMillis() {
        // Falls back to the in-memory first open time until recordSessionStart sets a real start.
        if (sessionStartMillis == 0) {
            sessionStartMillis = getFirstOpenTime();
        }
        return sessionStartMillis;
    }

    public void recordSessionStart() {
        sessionStartMillis = System.currentTimeMillis();
    }

    /**
     * 本地保存用户是哪个邀请者 id的
     */

    public long getParentUserId() {
        // 0 means unset, so the pref is re-read each time until a non-zero id is saved.
        if (parentUserId == 0) {
            parentUserId = prefs.getLong("parent_user_id", 0);
        }
        return parentUserId;
    }

    public void setParentUserId(long parentUserId) {
        prefs.edit().putLong("parent_user_id", parentUserId).apply();
        this.parentUserId = parentUserId;
    }

    /**
     * 存储user guide step ID
     */
    public void setGuideSteps(List guideSteps) {
        this.guideSteps = guideSteps;
        // Stored as a JSON array that getGuideSteps parses on each read.
        String jsonString = new Gson().toJson(guideSteps, List.class);
        prefs.edit().putString("user_guide_step", jsonString).apply();
    }

    /**
     * 存储邀请者的相关信息
     */
    public String getParentUserInfo() {
        if (StringUtils.isEmpty(parentUserInfo)) {
            parentUserInfo = prefs.getString("parent_user_info", "");
        }
        return parentUserInfo;
    }

    public String getLoginDate() {
        if (StringUtils.isEmpty(loginDate)) {
            loginDate = prefs.getString("user_login_date", "");
        }
        return loginDate;
    }

    /**
     * Stores the string DateFormatUtils.format returns for the "yyyy-MM-dd" pattern, not the
     * millis. The same string is cached for getLoginDate.
     */
    public void setLoginDate(Long loginDate) {
        String strTime = DateFormatUtils.format(loginDate.longValue(), "yyyy-MM-dd");
        prefs.edit().putString("user_login_date", strTime).apply();
        this.loginDate = strTime;
    }

    public void setParentUserInfo(String parentUserInfo) {
        prefs.edit().putString("parent_user_info", parentUserInfo).apply();
        this.parentUserInfo = parentUserInfo;
    }

    /**
     * 本地保存任务
     */

    public void saveMissionTask(MissionTask missionTask) {
        String strJson = prefs.getString("mission_task", "{}");
        Map<String, String> map;
        Gson gson = new Gson();
        map = gson.fromJson(strJson, Map.class);
        String date = map.get("today");
        // Only the first save of a day writes: once the stored "today" matches, later calls are
        // ignored, and reduceMissionCount is the way to change that day's saved task. A null task
        // on a new day leaves the old map in place.
        if (date == null || !getTodayDate().equals(date)) {
            if (missionTask == null) return;
            map.clear();
            map.put("today", getTodayDate());
            String missionTaskStr = gson.toJson(missionTask, MissionTask.class);
            map.put("mission_task", missionTaskStr);
            String jsonString = gson.toJson(map, Map.class);
            prefs.edit().putString("mission_task", jsonString).apply();
        }
    }

    public void reduceMissionCount(String missionKey) {
        // Decrements the first mission whose key matches. With no match, the task is still saved
        // unchanged.
        MissionTask missionTask = getMissionTask();
        if (missionTask != null) {
            List<MissionConfig> missionList = missionTask.getMissions();
            for (int i = 0; i < missionList.size(); i++) {
                MissionConfig config = missionList.get(i);
                if (config.getMissionKey().equals(missionKey)) {
                    config.reduceCount();
                    break;
                }
            }
        }

        String strJson = prefs.getString("mission_task", "{}");
        Map<String, String> map;
        Gson gson = new Gson();
        map = gson.fromJson(strJson, Map.class);
        String date = map.get("today");
        // The task is rewritten with today's date whatever date it was saved under, so after this
        // call saveMissionTask ignores new tasks for the rest of the day. Nothing is written when
        // no task is stored.
        if (missionTask != null) {
            map.clear();
            map.put("today", getTodayDate());
            String missionTaskStr = gson.toJson(missionTask, MissionTask.class);

            map.put("mission_task", missionTaskStr);
            String jsonString = gson.toJson(map, Map.class);
            prefs.edit().putString("mission_task", jsonString).apply();
        }
    }

    public MissionTask getMissionTask() {
        MissionTask task;
        String strJson = prefs.getString("mission_task", "{}");
        Gson gson = new Gson();
        Map<String, String> map = gson.fromJson(strJson, Map.class);
        // The task is stored as a JSON string nested in the outer map, so it is parsed twice.
        // Returns null when no task was ever saved.
        if (map.containsKey("mission_task")) {
            String value = map.get("mission_task");
            task = gson.fromJson(value, MissionTask.class);
        } else {
            task = null;
        }
        return task;
    }

    public String getTodayDate() {
        Date date = new Date();
        // Uses the device's default time zone, so the day boundary used by the daily maps follows
        // local time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    public void setBuffs(List<RedEnvelopeBuff> buffs) {
        this.buffs = buffs;
    }

    public void setDebugFlag(boolean flag) {
        this.ready = flag;
    }

    public boolean isReady() {
        return ready;
    }

    public Integer getReUserId() {
        // Null and 0 both trigger a reload from prefs.
        if (reUserId == null || reUserId == 0) {
            reUserId = prefs.getInt("re_user_id", 0);

        }
        return reUserId;
    }

    public void setReUserId(Integer reUserId) {
        synchronized (this) {
            this.reUserId = reUserId;

            // Logs the previously stored value before it is overwritten below.
            Log.d("LocalConfigManager", "setTurntRecord: " + prefs.getInt("re_user_id", 0));
            prefs.edit().putInt("re_user_id", reUserId).apply();
        }
    }

    @Override
    public String toString() {
        return "\nLocalConfigManager{ \n\tisDebugMode: " + isDebugMode()
                + "\n\theartbeatInterval(sec.): " + getHeartbeatInterval()
                + "\n\theartbeatResponseData: " + heartbeatResponseData
                + "\n}";
    }

    /**
     * Implemented by callers registered through setConfigListener. Called once for each
     * successful, non-empty heartbeat response.
     */
    public interface ConfigUpdateListener {
        void onLocalConfigUpdated();
    }

    public Map<String, String> extraParams;
}
