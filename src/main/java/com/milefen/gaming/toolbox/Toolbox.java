/*
 * Singleton client for the game server's user endpoints. Every public request is queued on one
 * single-thread executor, so calls run in order and never overlap, and each listener is called on
 * that worker thread. The static post helper sends JSON, checks for status 200 and a zero code,
 * and returns the data part decoded as the requested type. Login stores the returned user id in
 * local config, and later requests read it back as userId.
 */
package com.milefen.gaming.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.milefen.gaming.Environment;
import com.milefen.gaming.YolooShare;
import com.milefen.gaming.heartbeat.LocalConfigManager;
import com.milefen.gaming.heartbeat.UidManager;
import com.milefen.gaming.utils.Logger;
import com.milefen.gaming.utils.PrefsUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The game's account on the game server: login, profile, stored game data and the share image.
 * Requests run one at a time on a worker thread, where the listeners are called too.
 */
public class Toolbox {
    private static Toolbox instance;
    private static final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");
    /**
     * Three-second connect and read timeouts, separate from the event client's ten-second ones.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .build();

    private Logger logger = new Logger(Toolbox.class.getSimpleName());
    /**
     * One worker runs tasks in submit order; for example, getGameData queued after login reads the
     * user id that login stored.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Context context;
    private String nickName;
    private String headUrl;
    private int sex;

    private Toolbox(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context is kept.
     */
    public static synchronized Toolbox getInstance(Context context) {
        if (instance == null) {
            instance = new Toolbox(context);
        }
        return instance;
    }

    public interface LoginListener {
        void onSuccess(boolean yesOrNotLimitResult, int sex, RedEnvelopeConfig redEnvelopeConfig);
        void onFailure(YolooException e);
    }

    public interface StorageGameDataListener {
        void onSorageGameDataFailure(YolooException e);
        void onStorageGameDataSuccess();
    }

    public interface GetGameDataListener {
        void onObtainGameData(Map data);
        void onObtainGameDataFailure(YolooException e);
    }

    public interface LoadShareImgListener {
        void onSuccess(Bitmap bitmap);
        void onFailure(YolooException e);
    }

    /**
     * Posts body as JSON to the game server. Returns the answer's data; a failed answer throws.
     */
    public static <T> T post(String path, Object body, Class<T> type) throws IOException, YolooException {
        // The path is appended to Environment.serverUrl, so the gamesdk.server property sends
        // these requests to another host as well.
        Request request = new Request.Builder().url(Environment.serverUrl + path)
                .post(RequestBody.create(jsonMediaType, new Gson().toJson(body))).build();
        try (Response response = httpClient.newCall(request).execute()) {
            String raw = response.body() != null ? response.body().string() : "";
            // Any status other than 200 skips parsing, and the answer counts as failed.
            JsonObject answer = response.code() == 200 ? new Gson().fromJson(raw, JsonObject.class) : null;
            // A missing code field makes get return null and getAsInt throw, which callers also
            // catch as a failure.
            if (answer == null || answer.get("code").getAsInt() != 0) {
                // The message carries the status and the raw body, for example "code: 500; body:
                // oops".
                throw new YolooException(String.format("code: %s; body: %s", response.code(), raw));
            }
            // Only the data member is decoded; for example, {"code":0,"data":{"userId":7}} with
            // User gives a User whose userId is 7.
            return new Gson().fromJson(answer.get("data"), type);
        }
    }

    /**
     * Builds a new mutable map on each call, so storageGameData can add its data entry.
     */
    private Map<String, Object> userParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UidManager.getInstance().getUid(context));
        params.put("userId", LocalConfigManager.getInstance().getReUserId());
        return params;
    }

    /**
     * Signs this device's user in. The user id goes to LocalConfigManager, where products and
     * payments read it.
     */
    public void login(LoginListener listener) {
        executor.execute(() -> {
            try {
                User user = post("/v1/user/login", userParams(), User.class);
                // Stored before the listener runs, so code in onSuccess already sees the new user
                // id.
                LocalConfigManager.getInstance().setReUserId(user.userId);
                LocalConfigManager.getInstance().setRedEnvelopeConfig(user.redEnvelopeConfig);
                nickName = user.nickName;
                headUrl = user.headUrl;
                sex = user.sex;
                // The answer's canRewarded becomes the listener's first flag.
                listener.onSuccess(user.canRewarded, user.sex, user.redEnvelopeConfig);
            } catch (Exception e) {
                logger.printStackTrace(e);
                listener.onFailure(new YolooException(e));
            }
        });
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getSex() {
        return sex;
    }

    public void storageGameData(Map data, StorageGameDataListener listener) {
        // Params are built on the calling thread, so the user id is read when save is called, not
        // when the task runs.
        Map<String, Object> params = userParams();
        params.put("data", data);
        executor.execute(() -> {
            try {
                // The answer's data is decoded as a Map only to finish the call; its content is
                // discarded.
                post("/v1/game-data/save", params, Map.class);
                listener.onStorageGameDataSuccess();
            } catch (Exception e) {
                listener.onSorageGameDataFailure(new YolooException(e));
            }
        });
    }

    public void getGameData(GetGameDataListener listener) {
        executor.execute(() -> {
            try {
                // The data member comes back as a Gson-decoded Map, in which numbers are doubles.
                listener.onObtainGameData(post("/v1/game-data/load", userParams(), Map.class));
            } catch (Exception e) {
                listener.onObtainGameDataFailure(new YolooException(e));
            }
        });
    }

    /**
     * True once a WeChat login has succeeded on this device.
     */
    public boolean isWxLogined() {
        // Reads the openid that YolooShare.onResp saves after a successful login exchange.
        return PrefsUtils.getString(context, "gamesdk.conf", "wx_openid") != null;
    }

    /**
     * Downloads the share image to YolooShare.getImgPath() and decodes it.
     */
    public void preLoadShareImg(LoadShareImgListener listener) {
        executor.execute(() -> {
            Request request = new Request.Builder().url(Environment.serverUrl + "/v1/image/share.png").build();
            try (Response response = httpClient.newCall(request).execute()) {
                // A non-200 status throws, so the catch reports it as a failure and no file is
                // written.
                if (response.code() != 200 || response.body() == null) {
                    throw new IOException("share image not loaded, code: " + response.code());
                }
                File file = new File(YolooShare.getImgPath());
                // Overwrites any earlier image at the same path.
                Files.write(file.toPath(), response.body().bytes());
                // decodeFile returns null if the bytes are not an image, and that null reaches
                // onSuccess.
                listener.onSuccess(BitmapFactory.decodeFile(file.getPath()));
            } catch (Exception e) {
                // Any failure, including a write error, reaches the listener wrapped in a
                // YolooException.
                listener.onFailure(new YolooException(e));
            }
        });
    }

    /**
     * The login answer.
     */
    private static class User {
        /**
         * Field names must match the server's JSON keys, because Gson fills fields by name.
         */
        int userId;
        String nickName;
        String headUrl;
        int sex;
        boolean canRewarded;
        RedEnvelopeConfig redEnvelopeConfig;
    }
}
