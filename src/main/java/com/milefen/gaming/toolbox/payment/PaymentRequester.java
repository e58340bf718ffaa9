/*
 * Moves PaymentClient's blocking calls onto one worker thread and posts every result back to the
 * main looper through a Handler. fetchProducts, createOrder and queryOrder each queue a task. The
 * task calls the client, sends response data to onSuccess when the code is 0, wraps the response
 * in a YolooException for any other code, and passes thrown exceptions on unchanged. With one
 * worker thread, requests run one at a time in the order they were queued.
 */
package com.milefen.gaming.toolbox.payment;

import android.content.Context;
import android.os.Handler;

import com.milefen.gaming.toolbox.ApiResponse;
import com.milefen.gaming.toolbox.CommonResponseDataProduct;
import com.milefen.gaming.toolbox.PaymentOrder;
import com.milefen.gaming.toolbox.YolooException;
import com.milefen.gaming.utils.Logger;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// 支付请求分发，结果回到主线程
public class PaymentRequester {
    /**
     * Unbounded, so calls are never rejected while the executor is running; they wait their turn.
     */
    private final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    private final PaymentClient paymentClient;
    private final Handler handler;
    private static Logger logger = new Logger(PaymentRequester.class.getSimpleName());
    private static PaymentRequester instance;

    private ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, taskQueue);

    /**
     * PayTools.payNow compares each created order's channel code with this value.
     */
    public static String channelCode = "A001";

    public PaymentRequester(Context context) {
        // Uses the main looper, so callbacks reach the UI thread whichever thread queued the
        // request.
        handler = new Handler(context.getMainLooper());
        paymentClient = new PaymentClient(context);
    }

    /**
     * Synchronized, so concurrent first calls create a single instance. The first caller's context
     * is the one kept.
     */
    public static synchronized PaymentRequester getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentRequester(context);
        }
        return instance;
    }

    public interface ProductListCallback {
        void onSuccess(List<CommonResponseDataProduct> productList);
        void onFailure(Exception e);
    }

    public void fetchProducts(ProductListCallback callback) {
        executor.execute(new PaymentRequester.ProductFetchTask(callback));
    }

    public void createOrder(Integer pid, String channel, CreateOrderCallback callback) {
        executor.execute(new PaymentRequester.CreateOrderTask(pid, channel, callback));
    }

    public void queryOrder(String orderNo, OrderQueryCallback callback) {
        executor.execute(new PaymentRequester.QueryOrderTask(orderNo, callback));
    }

    public class ProductFetchTask implements Runnable {
        public ProductListCallback callback;

        public ProductFetchTask(ProductListCallback callback) {
            this.callback = callback;
        }

        private void notifySuccess(final ApiResponse response) {
            // Forwards only the product list inside the response data.
            callback.onSuccess(response.getData().getProductList());
        }

        private void notifyError(final Exception e) {
            callback.onFailure(e);
        }

        private void notifyFailure(final ApiResponse response) {
            callback.onFailure(new YolooException(response));
        }

        @Override
        public void run() {
            try {
                final ApiResponse response = paymentClient.fetchItemList();
                // 回到主线程回调
                if (response.getCode() == 0) {
                    // The response is captured by the posted lambda, so the callback runs later on
                    // the main thread.
                    handler.post(() -> notifySuccess(response));
                } else {
                    handler.post(() -> notifyFailure(response));
                }
            } catch (final Exception e) {
                handler.post(() -> notifyError(e));
            }
        }
    }

    public interface CreateOrderCallback {
        void onSuccess(PaymentOrder order);
        void onFailure(Exception e);
    }

    public class CreateOrderTask implements Runnable {
        public CreateOrderCallback callback;
        private Integer productId;
        private String channel;

        public CreateOrderTask(Integer productId, String channel, CreateOrderCallback callback) {
            this.callback = callback;
            this.productId = productId;
            this.channel = channel;
        }

        private void notifySuccess(final ApiResponse response) {
            // The whole response data is handed over as the created order.
            callback.onSuccess(response.getData());
        }

        private void notifyError(final Exception e) {
            callback.onFailure(e);
        }

        private void notifyFailure(final ApiResponse response) {
            callback.onFailure(new YolooException(response));
        }

        @Override
        public void run() {
            try {
                // Blocks the worker thread for up to the client's timeouts, and later tasks wait
                // behind it.
                final ApiResponse response = paymentClient.createOrder(productId, channel);
                // 回到主线程回调
                if (response.getCode() == 0) {
                    handler.post(() -> notifySuccess(response));
                } else {
                    handler.post(() -> notifyFailure(response));
                }
            } catch (final Exception e) {
                handler.post(() -> notifyError(e));
            }
        }
    }

    public interface OrderQueryCallback {
        void onSuccess(PaymentOrder order);
        void onFailure(Exception e);
    }

    public class QueryOrderTask implements Runnable {
        private OrderQueryCallback callback;
        private String orderNo;

        public QueryOrderTask(String orderNo, OrderQueryCallback callback) {
            this.callback = callback;
            this.orderNo = orderNo;
        }

        private void notifySuccess(final ApiResponse response) {
            // PayTools reads the status, order id and product id from this data.
            callback.onSuccess(response.getData());
        }

        private void notifyError(final Exception e) {
            callback.onFailure(e);
        }

        private void notifyFailure(final ApiResponse response) {
            callback.onFailure(new YolooException(response));
        }

        @Override
        public void run() {
            try {
                // PayTools calls this repeatedly while polling, and each poll queues behind any
                // other request.
                final ApiResponse response = paymentClient.checkOrder(orderNo);
                // 回到主线程回调
                if (response.getCode() == 0) {
                    handler.post(() -> notifySuccess(response));
                } else {
                    handler.post(() -> notifyFailure(response));
                }
            } catch (final Exception e) {
                handler.post(() -> notifyError(e));
            }
        }
    }

}
