/*
 * Connects the game to the game SDK through a process-wide singleton that stores the Application,
 * a Context and one AndroidListener. It forwards calls to GameSDK, Toolbox, PayTools, YolooShare,
 * YolooEvents and YolooConfig, and relays each asynchronous result to the matching listener
 * method. Most callbacks call the listener without a null check, so setAndroidListener must come
 * first, and login or setContext must supply the Context before the Toolbox and PayTools calls.
 * Start-up is a handshake: initSDK runs doInitSDK on the main thread, and tryInitSDK reports start
 * and finish at once if they already happened, or sets wait flags that doInitSDK clears when it
 * reports them later.
 */
package com.unity3d.player;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.milefen.gaming.GameSDK;
import com.milefen.gaming.YolooConfig;
import com.milefen.gaming.YolooEvents;
import com.milefen.gaming.YolooShare;
import com.milefen.gaming.toolbox.CommonResponseDataProduct;
import com.milefen.gaming.toolbox.RedEnvelopeConfig;
import com.milefen.gaming.toolbox.Toolbox;
import com.milefen.gaming.toolbox.YolooException;
import com.milefen.gaming.toolbox.payment.PayTools;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YolooGameSDKBridge {
    private static YolooGameSDKBridge instance;

    private Application application;
    /**
     * Set by login or setContext and read by the Toolbox and PayTools calls. Until it is set,
     * those calls receive null.
     */
    private Context context;
    /**
     * The one receiver for every result. Only doInitSDK checks it for null before calling it;
     * every other callback and tryInitSDK dereference it directly.
     */
    private AndroidListener androidListener;

    private static final String TAG = "YolooGameSDKBridge";
    /**
     * These four flags are static but are only read and written under the bridge's lock. initStart
     * and initFinished record how far SDK start-up has got. The waitfor flags record that
     * tryInitSDK asked before that point was reached.
     */
    private static boolean initStart;
    private static boolean waitforStart;

    private static boolean waitforFinished;
    private static boolean initFinished;

    private YolooGameSDKBridge() {
    }

    /**
     * Creates the bridge on the first call and returns that same object afterwards, so the
     * listener, context and application set through it are shared by every caller.
     */
    public static YolooGameSDKBridge getInstance() {
        if (instance == null) {
            instance = new YolooGameSDKBridge();
        }
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return context;
    }

    public void setApplication(Application application) {
        this.application = application;
    }


    public void setContext(Context context) {
        this.context = context;
    }


    public void setAndroidListener(AndroidListener listener) {
        androidListener = listener;
    }

    public AndroidListener getAndroidListener() {
        return androidListener;
    }


    /**
     * SDK接口
     **/


    public void initSDK(final Application application) {
        setApplication(application);
        // doInitSDK must run on the main thread. Called from the main thread it runs at once; from
        // any other thread it is posted to the main looper and runs later, after initSDK has
        // returned.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            doInitSDK(application);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    doInitSDK(application);
                }
            });
        }
    }

    /**
     * 初始化SDK，开始和完成时通知等待中的监听器
     */
    public void doInitSDK(final Application application) {

        // The finish listener is registered first; initStart is set only after GameSDK.initialize
        // returns.
        GameSDK.initialize(application, new GameSDK.InitializeListener() {
            @Override
            public void onFinished() {
                // Under the bridge's lock, as tryInitSDK is, so a tryInitSDK call from another
                // thread sees one of the two flags and is not lost.
                synchronized (YolooGameSDKBridge.this) {
                    initFinished = true;
                    if (waitforFinished) {
                        if (getAndroidListener() != null) {
                            getAndroidListener().onInitFinished();
                        }
                        // Clearing the flag keeps a second onFinished from reporting again; later
                        // tryInitSDK calls see initFinished and report directly.
                        waitforFinished = false;
                    }
                }
            }
        });

        // Uses the same lock as the synchronized tryInitSDK. If tryInitSDK ran first it set
        // waitforStart, so onInitStart fires here and the flag is cleared. If tryInitSDK runs
        // later, it sees initStart and reports start itself. Either way start is reported once per
        // tryInitSDK call.
        synchronized (this) {
            initStart = true;
            if (waitforStart) {
                if (getAndroidListener() != null) {
                    getAndroidListener().onInitStart();
                }
                waitforStart = false;
            }
        }
    }

    public void login(Context context) {
        Log.i("YolooGameSDKBridge", "yoloosdk login");
        // The context is stored before logging in so that later Toolbox and PayTools calls use the
        // same one.
        setContext(context);

        Toolbox.getInstance(context)
                .login(new Toolbox.LoginListener() {
                    @Override
                    public void onSuccess(boolean yesOrNotLimitResult, int sex, RedEnvelopeConfig redEnvelopeConfig) {
                        getAndroidListener().onLoginSuccess(yesOrNotLimitResult, sex, redEnvelopeConfig);
                    }

                    @Override
                    public void onFailure(YolooException e) {
                        getAndroidListener().onLoginFailure(e.getMessage());
                    }
                });
    }

    public String getChannel() {
        return GameSDK.getChannel();
    }

    public void claim(int times, boolean useCommonMethod, String extraData) {
        Log.d("YolooGameSDKBridge", "claim: ");
    }

    public void open(int times) {
    }

    public void multipleOpen(int times) {
    }

    public void enterGame() {
        YolooEvents.enterGame();
    }


    public void onFirstBonusSceneShown() {
        YolooEvents.onFirstBonusSceneShown();
    }

    public void onEvent(String eventName) {
        YolooEvents.onEvent(eventName);
    }


    public void onLevelStart(String levelId) {
        YolooEvents.onLevelStart(levelId);
    }

    public void onLevelStart(int levelId) {
        YolooEvents.onLevelStart(levelId);
    }

    public void onLevelPassed(String levelId) {
        YolooEvents.onLevelPassed(levelId);
    }

    public void onLevelPassed(int levelId) {
        YolooEvents.onLevelPassed(levelId);
    }

    public void onLevelFailed(String levelId) {
        YolooEvents.onLevelFailed(levelId);
    }

    public void onLevelFailed(int levelId) {
        YolooEvents.onLevelFailed(levelId);
    }

    /**
     * Parses extraDataString as an untyped JSON object. Gson turns numbers in it into Double, so
     * "{\"coins\":5}" gives coins mapped to 5.0. If parsing throws, the stack trace is printed and
     * the event is still sent with the empty map created first.
     */
    public void onEvent(String eventName, String extraDataString) {
        Map<String, Object> extraData = new HashMap<>();
        try {
            extraData = new Gson().fromJson(extraDataString, Map.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        YolooEvents.onEvent(eventName, extraData);
    }

    public void getProducts() {
        PayTools.getInstance(context).getProductList(
                new PayTools.ProductListListener() {

                    @Override
                    public void onSuccess(List<CommonResponseDataProduct> list) {
                        // A null product list from the SDK is replaced by an empty list, so
                        // onGetPayProductsSuccess never receives null from here.
                        if (list == null) {
                            getAndroidListener().onGetPayProductsSuccess(new ArrayList());
                        } else {
                            getAndroidListener().onGetPayProductsSuccess(list);
                        }
                    }

                    @Override
                    public void onFailure(YolooException e) {
                        e.printStackTrace();
                        getAndroidListener().onGetPayProductsFail(e.getMessage());
                    }
                }
        );
    }


    public boolean canShowInterstitial(String placementID) {
        return GameSDK.canShowInterstitial(placementID);
    }

    public void onInterstitialAdImpression(String placementID) {
        YolooEvents.onInterstitialAdImpression(placementID);
    }

    public void onInterstitialAdClicked(String placementID) {
        YolooEvents.onInterstitialAdClicked(placementID);
    }

    public void onRewardedAdImpression(String placementID) {
        YolooEvents.onRewardedAdImpression(placementID);
    }

    public void onRewardedAdClicked(String placementID) {
        YolooEvents.onRewardedAdClicked(placementID);
    }

    public void onRewardedAdReward(String placementID) {
        YolooEvents.onRewardedAdReward(placementID);
    }

    public void onUserGuideStep(String stepName) {
        YolooEvents.onUserGuideStep(stepName);
    }

    public void onEnterLaunchLoading() {
        YolooEvents.enterLaunchLoading();
    }

    /**
     * Both a JSON parse error thrown here and a storage failure reported by the SDK end in
     * onStorageDataFail. The caller cannot tell them apart except by the message.
     */
    public void storageData(String data) {
        Gson gson = new Gson();
        try {
            Map map = gson.fromJson(data, Map.class);
            Toolbox.getInstance(getContext()).storageGameData(map, new Toolbox.StorageGameDataListener() {
                @Override
                public void onSorageGameDataFailure(YolooException e) {
                    getAndroidListener().onStorageDataFail(e.getMessage());
                }

                @Override
                public void onStorageGameDataSuccess() {
                    getAndroidListener().onStorageDataSuccess();
                }
            });
        } catch (Exception e) {
            getAndroidListener().onStorageDataFail(e.getMessage());
        }

    }


    public void getGameData() {
        Toolbox.getInstance(getContext()).getGameData(new Toolbox.GetGameDataListener() {
            @Override
            public void onObtainGameData(Map data) {
                Gson gson = new Gson();
                // The stored map is serialized back to a JSON string so the listener receives the
                // same form that storageData accepted.
                String json = gson.toJson(data, Map.class);
                getAndroidListener().onGetGameDataSuccess(json);
            }

            @Override
            public void onObtainGameDataFailure(YolooException e) {
                getAndroidListener().onGetGameDataFailure(e.getMessage());
            }
        });

    }


    /**
     * These three getters read user details from Toolbox through the stored context, so login or
     * setContext must have run first.
     */
    public String getUserNickName() {
        return Toolbox.getInstance(context).getNickName();
    }

    public String getUserHeadUrl() {
        return Toolbox.getInstance(context).getHeadUrl();
    }

    public int getUserSex() {
        return Toolbox.getInstance(context).getSex();
    }

    public void nativePay(int productId) {

        PayTools.getInstance(context)
                .nativePay(productId, new PayTools.NativePayListener() {
                    @Override
                    public void onPaySuccess(int productId2, String orderNumber) {

                        // Reports the product id passed back by the SDK callback, not the
                        // productId argument of nativePay.
                        getAndroidListener().onPaySuccess(productId2, orderNumber);
                    }

                    @Override
                    public void onPayFailure(YolooException e) {

                        getAndroidListener().onPayFailure(e.getMessage());
                    }
                });
    }

    /**
     * 微信登录
     */
    public void loginWX() {
        YolooShare.requestLoginWechat(new YolooShare.YolooWXLoginListener() {
            @Override
            public void onLoginSuccess(String openid, int sex, String nickname) {
                getAndroidListener().onLoginWXSuccess(openid, sex, nickname);
            }

            @Override
            public void onLoginFailure(YolooException e) {
                getAndroidListener().onLoginWXFailure(e.getMessage());
            }
        });
    }

    public boolean isWxLogined() {
        return Toolbox.getInstance(context).isWxLogined();
    }

    /**
     * 微信分享
     *
     * @param type     0表示分享给朋友，其他值表示分享到朋友圈
     * @param filePath 图片文件在本地的路径
     */
    public void shareToWX(int type, String filePath) {


        // Try-with-resources closes the file once the bitmap is decoded, before the share
        // completes. A missing or unreadable file throws here and is reported through
        // onShareFailure. type 0 shares to a friend; any other value, for example 1 or 2, shares
        // to moments.
        try (FileInputStream in = new FileInputStream(filePath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (type == 0) {
                YolooShare.shareToFriend(bitmap, new YolooShare.YolooShareListener() {
                    @Override
                    public void onShareSuccess() {
                        getAndroidListener().onShareSuccess();
                    }

                    @Override
                    public void onShareFailure(YolooException e) {
                        getAndroidListener().onShareFailure(e.getMessage());
                    }

                    @Override
                    public void onStart() {
                        getAndroidListener().onShareStart();
                    }
                });
            } else {
                YolooShare.shareToMoments(bitmap, new YolooShare.YolooShareListener() {
                    @Override
                    public void onShareSuccess() {
                        getAndroidListener().onShareSuccess();
                    }

                    @Override
                    public void onShareFailure(YolooException e) {
                        getAndroidListener().onShareFailure(e.getMessage());
                    }

                    @Override
                    public void onStart() {
                        getAndroidListener().onShareStart();
                    }
                });
            }
        } catch (Exception e) {
            getAndroidListener().onShareFailure(e.getMessage());
        }

    }

    /**
     * These four getters pass straight to YolooConfig, with the caller's default as the fallback
     * value.
     */
    public int getInt(String configName, int defaultValue) {
        return YolooConfig.getInt(configName, defaultValue);
    }

    public boolean getBoolean(String configName, boolean defaultValue) {
        return YolooConfig.getBoolean(configName, defaultValue);
    }

    public double getDouble(String configName, double defaultValue) {
        return YolooConfig.getDouble(configName, defaultValue);

    }
    public String getString(String configName, String defaultValue) {
        return YolooConfig.getString(configName, defaultValue);

    }

    /**
     * For example, a call made before doInitSDK has run sets both wait flags and reports nothing.
     * doInitSDK then reports start, and the SDK's onFinished reports finish. A call made after
     * both have happened reports start and finish immediately, in that order.
     */
    public synchronized void tryInitSDK() {
        if (initStart) {
            getAndroidListener().onInitStart();
        } else {
            waitforStart = true;
        }
        if (initFinished) {
            getAndroidListener().onInitFinished();
        } else {
            waitforFinished = true;
        }
    }

    /**
     * 查询订单状态
     */
    public void checkOrder(String orderId) {

        PayTools.getInstance(context).checkNativeOrder(
                orderId,
                new PayTools.CheckNativeOrderListener() {
                    @Override
                    public void onSuccess(int state) {
                        // The order state is passed on as the raw integer from the SDK, without
                        // interpretation here.
                        getAndroidListener().onCheckPayOrderSuccess(state);
                    }

                    @Override
                    public void onFailure(YolooException e) {
                        e.printStackTrace();
                        getAndroidListener().onCheckPayOrderFailure(e.getMessage());
                    }
                });
    }

    public void preLoadShareImg() {
        Toolbox.getInstance(context).preLoadShareImg(new Toolbox.LoadShareImgListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // The decoded bitmap is not used; the listener gets the file path that
                // YolooShare.getImgPath reports at this moment.
                getAndroidListener().onPreLoadImgSuccess(YolooShare.getImgPath());
            }

            @Override
            public void onFailure(YolooException e) {
                getAndroidListener().onPreLoadImgFailure(e.getMessage());
            }
        });
    }

    public String getImgPath() {
        return YolooShare.getImgPath();
    }

    public void allWithdrawRecords() {
    }

    public void applyForWithdrawal(String amount, String type, String account, int index) {
    }


    public void claimMutiple(int times, int taskId, String info) {

    }

    public void claim(int times, int taskId, String info) {

        Log.d("YolooGameSDKBridge", "claim: type");
    }
}
