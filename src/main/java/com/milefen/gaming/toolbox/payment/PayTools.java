/*
 * Runs two payment flows and fetches the product list. In the native flow, nativePay queues a task
 * that asks PaymentClient for a WeChat order and fills a PayReq from the returned order for the
 * WeChat SDK. The SDK's answer comes back through onResp, which asks the server via
 * checkNativeOrder before telling the NativePayListener. In the URL flow, payNow creates an order
 * through PaymentRequester, stores its merchant order number in LocalConfigManager and opens the
 * sign URL. A later payComplete then polls that stored number about once a second until a final
 * status arrives or orderTimeout seconds pass. recordId, productId and nativePayListener are
 * overwritten by each new native payment, and onResp uses whatever values the latest one set.
 */
package com.milefen.gaming.toolbox.payment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.milefen.gaming.YolooEvents;
import com.milefen.gaming.events.PaymentEvents;
import com.milefen.gaming.heartbeat.LocalConfigManager;
import com.milefen.gaming.toolbox.ApiResponse;
import com.milefen.gaming.toolbox.CommonResponseDataProduct;
import com.milefen.gaming.toolbox.ErrorCodes;
import com.milefen.gaming.toolbox.PaymentOrder;
import com.milefen.gaming.toolbox.YolooException;
import com.milefen.gaming.utils.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// 支付工具：商品列表、下单与支付结果查询
public class PayTools {
    private Logger logger = new Logger(PayTools.class.getSimpleName());

    private IWXAPI wxApi;
    /**
     * Set when a NativePayTask is constructed, on the caller's thread, and read by startWechatPay
     * and onResp.
     */
    private NativePayListener nativePayListener;
    private final PaymentClient paymentClient;
    /**
     * Cached by getProductList. reportEvent finds the amount here, so events sent before any fetch
     * carry only recordId.
     */
    private List<CommonResponseDataProduct> productList;
    private Context context;
    /**
     * Last product passed to nativePay, read only by reportEvent to find the product in
     * productList.
     */
    private Integer productId;
    /**
     * Makes sure payComplete starts only one polling loop. Every final outcome of
     * queryPendingOrder and retryOrderQuery sets it back to false.
     */
    private boolean isPaying;
    /**
     * Whole seconds at the latest payComplete call. Calling payComplete again while polling pushes
     * the timeout further out.
     */
    private long payStartTime;
    /**
     * Seconds, compared with a whole-second difference. If payStartTime is 100, a retry check at
     * 105 schedules another query, and one at 106 gives 6 > 5 and fails the payment.
     */
    private Integer orderTimeout = 5; //超时时间为5s
    /**
     * Server record id of the latest WeChat order. It is set before sendReq, checked in onResp and
     * added to every reported event.
     */
    private String recordId;
    private static PayTools instance;
    private static String FAILURE_MESSAGE = "交易失败";


    /**
     * Receives the outcome of the polling started by payComplete. It is replaced on every
     * payComplete call.
     */
    private OnPayListener payListener;

    public enum PaymentChannel {
        PAYMENT_CHANNEL_WECHAT
    }

    public enum OrderStatus {
        ORDER_STATUS_UNKNOWN,
        ORDER_STATUS_SUCCESS,
        ORDER_STATUS_FAILURE
    }
    private final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();

    /**
     * One core and one maximum thread with an unbounded queue, so native pay and order check tasks
     * run one at a time in submission order. Because the maximum equals the core size, the
     * one-second keep-alive never applies.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, taskQueue);

    private PayTools(final Context context) {
        // Only the client is built here. getInstance assigns the context after construction.
        paymentClient = new PaymentClient(context);
    }


    /**
     * The first caller's context is kept for the life of the singleton, and contexts passed later
     * are ignored.
     */
    public static PayTools getInstance(Context context) {
        if (instance == null) {
            instance = new PayTools(context);
            instance.context = context;
        }
        return instance;
    }

    public interface NativePayListener {
        void onPaySuccess(int status, String notes);
        void onPayFailure(YolooException e);
    }

    public interface CheckNativeOrderListener {
        void onSuccess(int status);
        void onFailure(YolooException e);
    }

    /**
     * The listener is called on the executor's worker thread, not the main thread.
     */
    public void checkNativeOrder(String orderId, CheckNativeOrderListener checkListener) {
        executor.execute(new CheckNativeOrderTask(orderId, checkListener));
    }
    private class CheckNativeOrderTask implements Runnable {
        private final CheckNativeOrderListener listener;
        private final String orderId;
        CheckNativeOrderTask(String orderId, CheckNativeOrderListener listener) {
            this.listener = listener;
            this.orderId = orderId;
        }
        @Override
        public void run() {
            try {
                // Throws YolooException when no user id is stored. The catch below turns that,
                // like any network error, into onFailure.
                ApiResponse<Integer> result = paymentClient.checkWechatOrder(orderId);
                if (result.getCode() == 0) {
                    // PaymentClient rewrites a bare numeric data field into intData, so the
                    // server's numeric status arrives here.
                    listener.onSuccess(result.getIntData());
                } else {
                    listener.onFailure(new YolooException(result));
                }
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailure(new YolooException(e));
            }
        }
    }


    public interface ProductListListener {
        void onSuccess(List<CommonResponseDataProduct> productList);
        void onFailure(YolooException e);
    }

    /**
     * PaymentRequester posts its callbacks to the main looper. The list is cached before the
     * listener sees it.
     */
    public void getProductList(ProductListListener listener) {
        PaymentRequester requester = PaymentRequester.getInstance(context);
        requester.fetchProducts(new PaymentRequester.ProductListCallback() {

            @Override
            public void onSuccess(List<CommonResponseDataProduct> productList) {
                PayTools.this.productList = productList;
                listener.onSuccess(productList);
            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure(new YolooException(e));
            }

        });
    }

    public IWXAPI getWxApi() {
        if (wxApi == null) {
            // Created with the stored context and no app id. startWechatPay registers each order's
            // app id later.
            wxApi = WXAPIFactory.createWXAPI(context, null);
        }
        return wxApi;
    }

    public void nativePay(Integer productId, NativePayListener listener) {
        // The task's constructor records productId and the listener at submission time, before the
        // task runs.
        executor.execute(new NativePayTask(productId, listener));
    }

    private class NativePayTask implements Runnable {
        private final Integer productId;
        private final NativePayListener listener;

        NativePayTask(Integer productId, NativePayListener listener) {
            this.productId = productId;
            this.listener = listener;
            PayTools.this.productId = productId;
            PayTools.this.nativePayListener = listener;
        }

        @Override
        public void run() {
            try {
                ApiResponse result = paymentClient.createWechatOrder(productId);
                if (result.getCode() == 0) {
                    Log.i("TAG", "run: " + result);
                    // Runs on the executor thread. getData() is read as a PaymentOrder here.
                    startWechatPay(result);
                } else {
                    listener.onPayFailure(new YolooException(result));
                }
            } catch (Exception e) {
                e.printStackTrace();
                listener.onPayFailure(new YolooException(e));
            }

        }
    }

    //wxApi register
    private void startWechatPay(ApiResponse response) {
        // The app id is registered from each order before the install check, so the SDK uses that
        // order's id.
        getWxApi().registerApp(response.getData().getAppId());
        if (getWxApi().isWXAppInstalled()) {
            PaymentOrder order = response.getData();
            // Saved before launching WeChat so that onResp can verify this order with the server.
            recordId = order.getRecordId();

            PayReq request = new PayReq();
            request.appId = order.getAppId();
            request.partnerId = order.getPartnerId();
            request.prepayId = order.getPrepayId();
            request.packageValue = order.getPackageValue();
            request.nonceStr = order.getNonceStr();
            request.timeStamp = order.getTimeStamp();
            request.sign = order.getSign();

            // sendReq returns false when WeChat could not be opened. The StartPay event below is
            // reported in both cases.
            boolean bWechatLaunched = getWxApi().sendReq(request);
            if (!bWechatLaunched){
                nativePayListener.onPayFailure(new YolooException(ErrorCodes.WECHAT_LAUNCH_FAILED));
            }
            reportEvent(PaymentEvents.PaymentEventType.StartPay);
            Logger.debugModeLog("open wechat: " + bWechatLaunched);
        } else {
            nativePayListener.onPayFailure(new YolooException(ErrorCodes.WECHAT_NOT_INSTALLED));
        }

    }

    //SDK提供订单通知处理入口
    public void onResp(BaseResp baseResp) {
        // A successful SDK result is not final; the server check decides what the listener hears,
        // and its callback runs on the executor thread.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            checkNativeOrder(recordId, new CheckNativeOrderListener() {
                @Override
                public void onSuccess(int status) {
                    Logger.debugModeLog("pay success");
                    reportEvent(PaymentEvents.PaymentEventType.CompletePay);
                    nativePayListener.onPaySuccess(status, recordId);
                }

                @Override
                public void onFailure(YolooException e) {
                    e.printStackTrace();
                    nativePayListener.onPayFailure(new YolooException(e));
                }
            });

        } else {
            String errMsg;
            // A user cancel gets a fixed message. Any other error uses the SDK's errStr, falling
            // back to a generic message when that is null.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                errMsg = "已取消支付";
            } else {
                errMsg = baseResp.errStr;
                if (errMsg == null) {
                    errMsg = "支付失败";
                }
            }
            nativePayListener.onPayFailure(new YolooException(errMsg));
        }
    }

    /**
     * Each call replaces the listener and resets the start time. Polling starts only when none is
     * running, so a repeated call switches the listener and extends the deadline instead of
     * starting a second loop.
     */
    public void payComplete(OnPayListener payListener) {
        this.payListener = payListener;
        payStartTime = nowSeconds();
        if (!isPaying) {
            isPaying = true;
            queryPendingOrder();
        }
    }

    public void payNow(Integer productId, PaymentChannel channel, OrderListener listener) {

        // The WeChat channel maps to "13" and any other value to "12".
        String paymentChannel = channel == PaymentChannel.PAYMENT_CHANNEL_WECHAT ? "13" : "12";
        PaymentRequester requester = PaymentRequester.getInstance(context);
        requester.createOrder(productId, paymentChannel, new PaymentRequester.CreateOrderCallback() {
            @Override
            public void onSuccess(PaymentOrder order) {
                logger.debugLog("sign url: %s", order.getSignUrl());
                // With a null listener the order is still created, but its number is not stored
                // and the URL is not opened.
                if (listener != null) {
                    // An order counts only if its channel code matches
                    // PaymentRequester.channelCode and it has a non-empty merchant order number.
                    // That number is saved so queryPendingOrder can find it after the user
                    // returns.
                    if (order.getChannelCode().equals(PaymentRequester.channelCode) && order.getMhtOrderNo() != null && order.getMhtOrderNo().length() > 0) {
                        LocalConfigManager.getInstance().setMhtOrderNo(order.getMhtOrderNo());
                        // openUrl returns false when no installed app can handle the sign URL, and
                        // that case is reported as WeChat missing.
                        if (openUrl(order.getSignUrl())) {
                            listener.onOrderSuccess();
                        } else {
                            listener.onOrderFailure("未检测到微信，请先安装微信");
                        }
                    } else {
                        listener.onOrderFailure("下单失败");
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                listener.onOrderFailure("下单失败");
            }
        });
    }

    // 查询本地保存的订单的支付结果
    private void queryPendingOrder() {
        // An empty stored number means no order is waiting. Every final outcome below writes an
        // empty string back.
        String orderNo = LocalConfigManager.getInstance().getMhtOrderNo();
        if (orderNo.length() > 0) {
            PaymentRequester requester = PaymentRequester.getInstance(context);
            requester.queryOrder(orderNo, new PaymentRequester.OrderQueryCallback() {

                @Override
                public void onSuccess(PaymentOrder order) {
                    // Status 1 is success and 0 means still pending, so the query is retried. Any
                    // other value is a final failure. Final outcomes clear the stored number, so a
                    // later payComplete finds nothing.
                    if (order.getStatus() == 1) {
                        payListener.onPaySuccess(OrderStatus.ORDER_STATUS_SUCCESS, order.getOrderId(), order.getProductId());
                        LocalConfigManager.getInstance().setMhtOrderNo("");
                        isPaying = false;
                    } else if (order.getStatus() == 0) {
                        retryOrderQuery();
                        logger.debugLog("PayTools: unknown");
                    } else {
                        payListener.onPayFailure(OrderStatus.ORDER_STATUS_FAILURE, FAILURE_MESSAGE);
                        LocalConfigManager.getInstance().setMhtOrderNo("");
                        isPaying = false;
                        logger.debugLog("PayTools: failure");
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // Network and server errors are retried the same way as a pending status until
                    // the timeout.
                    retryOrderQuery();
                }
            });
        } else {
            // With no stored order, polling ends at once with an unknown status.
            payListener.onPayFailure(OrderStatus.ORDER_STATUS_UNKNOWN, "no orderid");
            isPaying = false;
        }
    }

    private void retryOrderQuery() {
        // Elapsed time is counted from payStartTime in whole seconds. With the default of 5 this
        // allows about one query a second for five or six seconds, depending on how long each
        // query takes.
        if (nowSeconds() - payStartTime > orderTimeout) {
            payListener.onPayFailure(OrderStatus.ORDER_STATUS_FAILURE,  FAILURE_MESSAGE);
            LocalConfigManager.getInstance().setMhtOrderNo("");
            isPaying = false;
        } else {
            TimerTask pollingTask = new TimerTask() {
                @Override
                public void run() {
                    queryPendingOrder();
                }
            };
            final Timer timer = new Timer();
            // Each retry makes a new Timer that runs queryPendingOrder once, one second later, on
            // the timer's thread. queryOrder then queues the request on PaymentRequester's
            // executor.
            timer.schedule(pollingTask, 1000);
        }
    }

    private long nowSeconds() {
        // Truncated to whole seconds, so timeouts are measured only to the second.
        return System.currentTimeMillis() / 1000;
    }

    public interface OnPayListener {
        void onPaySuccess(OrderStatus status, String orderId, Integer productId);
        void onPayFailure(OrderStatus status, String message);
    }

    public interface OrderListener {
        void onOrderSuccess();
        void onOrderFailure(String message);
    }

    public interface PaymentLoginListener {
        void loginSuccess();
        void loginFailure(YolooException e);
    }

    public void setOrderTimeOut(Integer timeOut) {
        // Seconds. The running polling loop picks up the new value at its next retry check.
        orderTimeout = timeOut;
    }

    private Boolean openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Checking resolveActivity first means startActivity is not called when no app can handle
        // the URL.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * The event carries recordId and, when productId is found in the cached list, the product id
     * and amount. A CompletePay event also sends a user buy event. Exceptions are caught and
     * logged, so reporting cannot break the payment callbacks.
     */
    private void reportEvent(PaymentEvents.PaymentEventType event) {
        try {
            Map<String, Object> extraParm = new HashMap<>();
            extraParm.put("recordId", recordId);
            if (productId != null && productList != null) {
                for (int i = 0; i < productList.size(); i++) {
                    if (productId.equals(productList.get(i).getProductId())) {
                        extraParm.put("product_id", productId);
                        extraParm.put("amount", productList.get(i).getAmount());
                        if (event == PaymentEvents.PaymentEventType.CompletePay) {
                            try {
                                YolooEvents.userBuyEvent(productList.get(i));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                }
            }
            YolooEvents.sendInnerEvent(event, extraParm);
        } catch (Exception e) {
            Logger.debugModeLog("event exception: " + e);
        }
    }

}
