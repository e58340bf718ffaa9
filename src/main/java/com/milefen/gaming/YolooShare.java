/*
 * Wraps WeChat's open SDK. A lazily created API object is registered with the remote wx_app_id,
 * and a send helper turns a missing app or a refused launch into a YolooException. Login and share
 * requests store their listener in a static field before sending. WeChat's later answer reaches
 * onResp, which picks the stored listener by response type; a login code is traded for the user on
 * a new thread, and the openid is saved in preferences.
 */
package com.milefen.gaming;

import android.graphics.Bitmap;

import com.milefen.gaming.toolbox.ErrorCodes;
import com.milefen.gaming.toolbox.Toolbox;
import com.milefen.gaming.toolbox.YolooException;
import com.milefen.gaming.utils.Logger;
import com.milefen.gaming.utils.PrefsUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.Collections;

/**
 * WeChat login and image share. The app id is the remote config value "wx_app_id". WeChat answers
 * through the app's WXEntryActivity, which hands the response to onResp; the listener of the last
 * request gets it.
 */
public class YolooShare {
    private static Logger logger = new Logger(YolooShare.class.getSimpleName());
    private static IWXAPI wxApi;
    private static YolooWXLoginListener loginListener;
    private static YolooShareListener shareListener;

    public interface YolooWXLoginListener {
        void onLoginSuccess(String openid, int sex, String nickname);
        void onLoginFailure(YolooException e);
    }

    public interface YolooShareListener {
        void onShareSuccess();
        void onShareFailure(YolooException e);
        void onStart();
    }

    /**
     * Synchronized so that concurrent first calls create and register only one API object; the app
     * id is read only once.
     */
    public static synchronized IWXAPI getWxApi() {
        if (wxApi == null) {
            String appId = YolooConfig.getString("wx_app_id", null);
            wxApi = WXAPIFactory.createWXAPI(GameSDK.application, appId);
            wxApi.registerApp(appId);
        }
        return wxApi;
    }

    /**
     * Where the share image is kept.
     */
    public static String getImgPath() {
        // The file sits in the app's private files directory; Toolbox.preLoadShareImg writes the
        // downloaded image here.
        return new File(GameSDK.application.getFilesDir(), "share_img.png").getPath();
    }

    /**
     * Returns true on success and throws on every failure, so callers treat any exception as a
     * failed request.
     */
    private static boolean send(BaseReq request) throws YolooException {
        if (!getWxApi().isWXAppInstalled()) {
            throw new YolooException(ErrorCodes.WECHAT_NOT_INSTALLED);
        }
        if (!getWxApi().sendReq(request)) {
            throw new YolooException(ErrorCodes.WECHAT_LAUNCH_FAILED);
        }
        return true;
    }

    public static void requestLoginWechat(YolooWXLoginListener listener) {
        // Stored before sending, so a newer login request replaces the listener an older request
        // would have been answered on.
        loginListener = listener;
        SendAuth.Req request = new SendAuth.Req();
        request.scope = "snsapi_userinfo";
        request.state = "login";
        try {
            send(request);
        } catch (YolooException e) {
            // A failure to send is reported right away on the calling thread.
            listener.onLoginFailure(e);
        }
    }

    public static void shareToFriend(Bitmap bitmap, YolooShareListener listener) {
        share(bitmap, SendMessageToWX.Req.WXSceneSession, listener);
    }

    public static void shareToMoments(Bitmap bitmap, YolooShareListener listener) {
        share(bitmap, SendMessageToWX.Req.WXSceneTimeline, listener);
    }

    private static void share(Bitmap bitmap, int scene, YolooShareListener listener) {
        shareListener = listener;
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // The transaction id is img followed by the current time in milliseconds, for example
        // img12345.
        request.transaction = "img" + System.currentTimeMillis();
        request.message = new WXMediaMessage(new WXImageObject(bitmap));
        request.scene = scene;
        try {
            // onStart fires before the send, so when WeChat is missing a listener sees onStart and
            // then onShareFailure.
            listener.onStart();
            send(request);
        } catch (YolooException e) {
            listener.onShareFailure(e);
        }
    }

    /**
     * WeChat's answer to a login or a share. A login's code is exchanged with the game server for
     * the WeChat user, on a worker thread.
     */
    public static void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && loginListener != null) {
            // Copied to a final local so the worker thread keeps this listener even if a new login
            // request replaces the field.
            final YolooWXLoginListener listener = loginListener;
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                listener.onLoginFailure(new YolooException(resp.errStr != null ? resp.errStr : "登录失败"));
                return;
            }
            final String code = ((SendAuth.Resp) resp).code;
            // Android forbids network calls on the main thread, so a new thread posts the code;
            // the listener is called on that thread.
            new Thread(() -> {
                try {
                    WechatUser user = Toolbox.post("/v1/wx/login", Collections.singletonMap("code", code), WechatUser.class);
                    // The openid saved here is what Toolbox.isWxLogined checks for.
                    PrefsUtils.putString(GameSDK.application, "gamesdk.conf", "wx_openid", user.openid);
                    listener.onLoginSuccess(user.openid, user.sex, user.nickname);
                } catch (Exception e) {
                    logger.printStackTrace(e);
                    listener.onLoginFailure(new YolooException(e));
                }
            }).start();
        } else if (resp instanceof SendMessageToWX.Resp && shareListener != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                shareListener.onShareSuccess();
            } else {
                shareListener.onShareFailure(new YolooException(resp.errStr != null ? resp.errStr : "分享失败"));
            }
        }
    }

    /**
     * The game server's answer to a login code.
     */
    private static class WechatUser {
        String openid;
        int sex;
        String nickname;
    }
}
