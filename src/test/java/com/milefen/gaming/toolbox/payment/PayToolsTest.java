/*
 * Tests PayTools against the test server. setUp starts that server, stores user id 7 and passes a
 * Robolectric activity to PayTools as its context. Every listener turns its callback into a
 * readable string in one results list, and awaitResults polls until enough entries exist, because
 * server calls finish off the test thread. Two payment paths are covered. nativePay creates a
 * server order and hands off to WeChat, and WeChat's onResp answer is then checked with the
 * server. payNow fetches a sign URL and opens it as a weixin link, and payComplete later confirms
 * the order and clears the stored MhtOrderNo. Product listing, order checks and PaymentClient's
 * error code are tested as well.
 */
package com.milefen.gaming.toolbox.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.evrovex.keyundaheng.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.milefen.gaming.SdkTestSupport;
import com.milefen.gaming.heartbeat.LocalConfigManager;
import com.milefen.gaming.toolbox.CommonResponseDataProduct;
import com.milefen.gaming.toolbox.ErrorCodes;
import com.milefen.gaming.toolbox.YolooException;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class PayToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The game's activity, the context the bridge hands on. */
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    /**
     * Entries are appended in callback order, so assertions index results by position.
     */
    private final List<String> results = new ArrayList<>();
    private SdkServer server;
    private PayTools payTools;

    /**
     * Pay outcomes become "success <status> <notes>" or "failure <message>" so whole strings can
     * be compared.
     */
    private final PayTools.NativePayListener nativePayListener = new PayTools.NativePayListener() {
        @Override
        public void onPaySuccess(int status, String notes) {
            results.add("success " + status + " " + notes);
        }

        @Override
        public void onPayFailure(YolooException e) {
            results.add("failure " + e.getMessage());
        }
    };

    private final PayTools.OrderListener orderListener = new PayTools.OrderListener() {
        @Override
        public void onOrderSuccess() {
            results.add("ordered");
        }

        @Override
        public void onOrderFailure(String message) {
            results.add(message);
        }
    };

    /**
     * Status and ids are joined, so a paid sign-URL order reads as "ORDER_STATUS_SUCCESS <orderId>
     * <productId>".
     */
    private final PayTools.OnPayListener payListener = new PayTools.OnPayListener() {
        @Override
        public void onPaySuccess(PayTools.OrderStatus status, String orderId, Integer productId) {
            results.add(status + " " + orderId + " " + productId);
        }

        @Override
        public void onPayFailure(PayTools.OrderStatus status, String message) {
            results.add(status + " " + message);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startSdk();
        // Payment calls need a user id; the value 7 is later checked on the order the server
        // received.
        LocalConfigManager.getInstance().setReUserId(7);
        payTools = PayTools.getInstance(activity);
    }

    /**
     * This only polls and never blocks a callback, so callbacks posted to the main looper can
     * still run.
     */
    private void awaitResults(int count) throws InterruptedException {
        SdkTestSupport.await(() -> results.size() >= count);
    }

    @Test
    public void productsAreDeliveredOnTheMainThread() throws Exception {
        List<Integer> ids = new ArrayList<>();
        payTools.getProductList(new PayTools.ProductListListener() {
            @Override
            public void onSuccess(List<CommonResponseDataProduct> productList) {
                // The product callback must arrive on the main looper, not on the thread that did
                // the request.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                productList.forEach(product -> ids.add(product.getProductId()));
                results.add("products " + productList.get(1).getAmount());
            }

            @Override
            public void onFailure(YolooException e) {
                results.add(e.getMessage());
            }
        });
        awaitResults(1);
        // The server lists products 1 and 2 in that order, and the second one has amount 3000.
        assertEquals("products 3000", results.get(0));
        assertEquals(List.of(1, 2), ids);
    }

    @Test
    public void productsWithoutAUserIdFailWithNoUserId() throws Exception {
        // A user id of 0 counts as having no user, so the call fails with NO_USER_ID instead of
        // returning products.
        LocalConfigManager.getInstance().setReUserId(0);
        payTools.getProductList(new PayTools.ProductListListener() {
            @Override
            public void onSuccess(List<CommonResponseDataProduct> productList) {
                results.add("products");
            }

            @Override
            public void onFailure(YolooException e) {
                results.add(e.getMessage());
            }
        });
        awaitResults(1);
        assertEquals(ErrorCodes.NO_USER_ID.getMessage(), results.get(0));
    }

    @Test
    public void wechatPayCreatesTheOrderAndWechatsAnswerIsCheckedWithTheServer() throws Exception {
        payTools.nativePay(2, nativePayListener);
        awaitResults(1);
        // nativePay reports WECHAT_NOT_INSTALLED only after the server order exists, so there is
        // exactly one order, for product 2 and user 7.
        assertEquals("failure " + ErrorCodes.WECHAT_NOT_INSTALLED.getMessage(), results.get(0));
        assertEquals(1, server.orders.size());
        JsonObject order = server.orders.values().iterator().next();
        assertEquals(2, order.get("productId").getAsInt());
        assertEquals(7, order.get("userId").getAsInt());

        // WeChat is absent here: the order is handed over as if startWechatPay had sent it.
        String recordId = order.get("recordId").getAsString();
        // Reflection sets the private recordId that onResp checks with the server. Marking that
        // order paid first makes the check return status 1.
        SdkTestSupport.setField(payTools, "recordId", recordId);
        server.markPaid(recordId);
        WXPayEntryActivity entryActivity = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        // WXPayEntryActivity passes a default PayResp on to PayTools, which reports "success 1
        // <recordId>"; the activity then finishes itself.
        entryActivity.onResp(new PayResp());
        awaitResults(2);
        assertEquals("success 1 " + recordId, results.get(1));
        assertTrue(entryActivity.isFinishing());
    }

    @Test
    public void wechatErrorsBecomeTheirMessages() throws Exception {
        payTools.nativePay(1, nativePayListener);
        // Results slot 0 holds the WECHAT_NOT_INSTALLED failure, so the onResp outcomes take slots
        // 1 to 3.
        awaitResults(1);
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        PayResp refused = new PayResp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        refused.errStr = "签名错误";
        PayResp failed = new PayResp();
        failed.errCode = BaseResp.ErrCode.ERR_COMM;

        payTools.onResp(cancelled);
        payTools.onResp(refused);
        payTools.onResp(failed);

        // The denied answer passes its errStr through unchanged, while cancel and ERR_COMM each
        // map to a fixed message.
        assertEquals(List.of("failure 已取消支付", "failure 签名错误", "failure 支付失败"), results.subList(1, 4));
    }

    @Test
    public void checkNativeOrderReportsTheServersStateOrItsError() throws Exception {
        payTools.nativePay(1, nativePayListener);
        awaitResults(1);
        String recordId = server.orders.values().iterator().next().get("recordId").getAsString();
        PayTools.CheckNativeOrderListener listener = new PayTools.CheckNativeOrderListener() {
            @Override
            public void onSuccess(int status) {
                results.add("state " + status);
            }

            @Override
            public void onFailure(YolooException e) {
                results.add(e.getMessage());
            }
        };

        // A known but unpaid record reports state 0. An unknown id comes back as the server error,
        // formatted as "code: 1; message: ...".
        payTools.checkNativeOrder(recordId, listener);
        awaitResults(2);
        payTools.checkNativeOrder("R-unknown", listener);
        awaitResults(3);

        assertEquals("state 0", results.get(1));
        assertEquals("code: 1; message: no such order: R-unknown", results.get(2));
    }

    @Test
    public void signUrlPayOpensTheUrlAndPayCompleteReportsThePaidOrder() throws Exception {
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.PayActivity");
        // Registering an activity that handles weixin VIEW intents makes WeChat appear installed,
        // so payNow can start the sign URL.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(wechat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("weixin");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(wechat, filter);

        payTools.payNow(2, PayTools.PaymentChannel.PAYMENT_CHANNEL_WECHAT, orderListener);
        awaitResults(1);
        assertEquals("ordered", results.get(0));
        String orderNo = LocalConfigManager.getInstance().getMhtOrderNo();
        // The started intent carries the sign URL built from the order number that payNow stored.
        assertEquals("weixin://wxpay/bizpayurl?orderNo=" + orderNo, shadowOf(activity).getNextStartedActivity().getDataString());

        server.markPaid(orderNo);
        payTools.payComplete(payListener);
        awaitResults(2);
        assertEquals("ORDER_STATUS_SUCCESS " + server.orders.get(orderNo).get("orderId").getAsString() + " 2", results.get(1));
        // Once payComplete succeeds, the stored order number is reset to an empty string.
        assertEquals("", LocalConfigManager.getInstance().getMhtOrderNo());
    }

    @Test
    public void signUrlOrderFailures() throws Exception {
        payTools.payNow(1, PayTools.PaymentChannel.PAYMENT_CHANNEL_WECHAT, orderListener);
        awaitResults(1);
        // The first order fails because no WeChat handler is registered in this test. The second
        // fails after the server's signChannelCode is changed, and the third because product 99
        // does not exist. None of them starts an activity.
        server.data.addProperty("signChannelCode", "B002");
        payTools.payNow(1, PayTools.PaymentChannel.PAYMENT_CHANNEL_WECHAT, orderListener);
        awaitResults(2);
        payTools.payNow(99, PayTools.PaymentChannel.PAYMENT_CHANNEL_WECHAT, orderListener);
        awaitResults(3);

        assertEquals(List.of("未检测到微信，请先安装微信", "下单失败", "下单失败"), results);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void payCompletePollsAnUnpaidOrderUntilTheTimeoutAndNeedsAStoredOrder() throws Exception {
        payTools.payComplete(payListener);
        awaitResults(1);
        // Without a stored order number, payComplete fails at once with status UNKNOWN and "no
        // orderid".
        assertEquals("ORDER_STATUS_UNKNOWN no orderid", results.get(0));

        payTools.payNow(1, PayTools.PaymentChannel.PAYMENT_CHANNEL_WECHAT, orderListener);
        awaitResults(2);
        // A timeout of 1 cuts polling short, so the unpaid order ends as ORDER_STATUS_FAILURE and
        // the stored number is cleared.
        payTools.setOrderTimeOut(1);
        payTools.payComplete(payListener);
        awaitResults(3);
        assertEquals("ORDER_STATUS_FAILURE 交易失败", results.get(2));
        assertEquals("", LocalConfigManager.getInstance().getMhtOrderNo());
    }

    @Test
    public void aNonOkAnswerBecomesCodeMinus100() throws Exception {
        // An unserved path produces a non-OK HTTP answer, which checkOrder reports as code -100
        // rather than throwing.
        assertEquals(-100, new PaymentClient(app, server.url() + "/nowhere", null, 0).checkOrder("M1").getCode());
    }
}
