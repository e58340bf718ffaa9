/*
 * Declares the callbacks through which the bridge reports the results of SDK operations back to
 * the game. Most operations have a success method that carries its data and a failure method that
 * carries only an error message string. YolooGameSDKBridge holds one implementation and calls the
 * matching method from each SDK listener. onInitStart and onInitFinished arrive through its
 * initialization handshake.
 */
package com.unity3d.player;

import com.milefen.gaming.toolbox.RedEnvelopeConfig;

import java.util.List;

/**
 * Each failure method receives only the message of the SDK exception, not the exception itself, so
 * the cause and stack trace are not available here. The message may be null when the exception
 * carries none.
 */
public interface AndroidListener {


    /**
     * 微信登录成功
     */
    void onLoginWXSuccess(String openId ,int sex,String nickname);

    /**
     * 微信登录失败
     */
    void onLoginWXFailure(String errMsg);


    /**
     * 分享成功
     */
    void onShareSuccess();

    /**
     * 分享失败
     */
    void onShareFailure(String errMsg);

    /**
     * 分享开始
     */
    void onShareStart();

    /**
     * 存储数据失败
     *
     */
    void onStorageDataFail(String errMsg);

    /**
     * 存储数据成功
     */
    void onStorageDataSuccess();

    /**
     * 获取游戏数据成功
     */

    void onGetGameDataSuccess(String  gameData);

    /**
     * 获取游戏数据失败
     */
    void onGetGameDataFailure(String errMsg);

    /**
     * 支付成功
     */
    void onPaySuccess(int productId, String orderId);

    /**
     * 支付失败
     */
    void onPayFailure(String errMsg);

    /**
     * 登录到游戏服务器成功
     */
    void onLoginSuccess(boolean canRewarded, int sex, RedEnvelopeConfig redEnvelopeConfig);

    /**
     * 登录到游戏服务器失败
     */
    void onLoginFailure(String errMsg);

    /**
     * 领取红包事件
     *
     * @param isLevelOneRedPacket 该红包是新用户第1次发的，还是新用户之后发的
     */
    void onClaimSuccess(boolean isLevelOneRedPacket, boolean yesOrNotLimitResult);

    /**
     * 累计领取红包事件
     */
    void onClaimMutipleSuccess(boolean isLevelOneRedPacket, int amount, boolean yesOrNotLimitResult, int remainingClaims);

    /**
     * 领取红包失败
     */
    void onClaimFailure(String errMsg);


    /**
     * Carries no data, unlike the other claim callbacks, so an implementation has to act on state
     * it already holds.
     */
    void onClaimShouldPlayRedEnveloperCollapseAnimation();

    /**
     * 开启红包事件
     */
    void onClaimShouldShowOpenRedEnvelopeUI(boolean isLevelOneRedPacket);

    /**
     * 获取商店商品列表成功
     */
    void onGetPayProductsSuccess(List productsList);

    /**
     * 翻倍成功
     */
    void onDoubleSuccess(int newAmount, int finalDoubleLimit);

    /**
     * 翻倍失败
     */
    void onDoubleFailure(String erroMsg);

    /**
     * 开启红包成功
     */
    void onOpenSuccess(int diamondNumber, int remainingOpenTimes);

    /**
     * 开启失败
     */
    void onOpenFailure(String errMsg);

    /**
     * SDK初始化开始
     */
    void onInitStart();

    /**
     * SDK初始化完成
     */
    void onInitFinished();

    /**
     * 检查支付订单成功
     */

    void onCheckPayOrderSuccess(int state);

    /**
     * The bridge passes the path returned by YolooShare.getImgPath, not the loaded bitmap, so the
     * implementation reads the image from that file, for example to hand it to shareToWX.
     */
    void onPreLoadImgSuccess(String filePath);

    /**
     * 检查支付订单失败
     */

    void onCheckPayOrderFailure(String errMsg);

    /**
     * 获取提现记录失败
     */
    void onWithdrawRecordsFail(String errMsg);

    /**
     * 获取提现记录记录成功
     */
    void onWithdrawRecordsSuccess(List data);

    /**
     * 加载图片失败
     */
    void onPreLoadImgFailure(String errMsg);

    /**
     * 提现成功
     */
    void onWithDrawSuccess(String orderId, String status,int index);

    /**
     * 提现失败
     */
    void onWithDrawFail(String errMsg);

    /**
     * 加载商品列表失败
     */
    void onGetPayProductsFail(String errMsg);

}
