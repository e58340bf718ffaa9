/*
 * Makes blocking HTTP calls to the payment server through OkHttp and turns the JSON replies into
 * ApiResponse objects with Gson. Each endpoint method builds RequestParams, joins apiBaseUrl with
 * a path and calls execute. execute adds the token and merchant id when set, appends the params
 * key to the URL, sends the params as a JSON body and maps the reply. Calls block the caller's
 * thread and throw IOException on network failure, so PayTools and PaymentRequester run them on
 * worker threads. The base URL is picked once per process from Environment.current.
 */
package com.milefen.gaming.toolbox.payment;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.milefen.gaming.Environment;
import com.milefen.gaming.heartbeat.LocalConfigManager;
import com.milefen.gaming.toolbox.ApiResponse;
import com.milefen.gaming.toolbox.ErrorCodes;
import com.milefen.gaming.toolbox.RequestParams;
import com.milefen.gaming.toolbox.YolooException;
import com.milefen.gaming.utils.Logger;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/*
支付接口client类：商品列表、下单、订单查询
 */
public class PaymentClient {

    /**
     * Log tag uses PaymentClient's name.
     */
    private Logger logger = new Logger(PaymentClient.class.getSimpleName());

    /**
     * With the one-argument constructor this is null and merchantId is 0, so execute leaves both
     * params unset.
     */
    private String accessToken;
    private int merchantId;
    private Context context;
    private final String apiBaseUrl;
    private OkHttpClient httpClient;
    private Gson gson;
    private static final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");

   private static String baseUrl = "";
    static {
        // Dev uses Environment.serverUrl. Prod and any other environment use the fixed production
        // host.
        switch (Environment.current) {
            case Dev:
                baseUrl = Environment.serverUrl;
                break;
            case Prod:
            default:
                baseUrl = "https://sdk.games.example";
                break;
        }
    }

    public PaymentClient(Context context) {
        this(context, baseUrl, null, 0);
    }

    public PaymentClient(Context context, String apiBaseUrl, String accessToken, int merchantId) {
        this.context = context;
        this.apiBaseUrl = apiBaseUrl;
        this.accessToken = accessToken;
        this.merchantId = merchantId;

        // Connect and read each time out after three seconds. A slow server then surfaces as an
        // IOException from execute.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .build();
        // Pretty printing affects only request bodies and logs. Replies are parsed with new Gson
        // instances.
        gson = new GsonBuilder().setPrettyPrinting().create();
    }

    /**
     * Delegates with isHttps set to false.
     */
    private ApiResponse execute(String uri, RequestParams params, boolean isPost) throws IOException {
        return execute(uri, params, false, isPost);
    }

    private ApiResponse execute(String uri, RequestParams params, boolean isHttps, boolean isPost) throws IOException {
        if (accessToken != null) {
            params.setAccessToken(accessToken);
        }
        if (merchantId > 0) {
            params.setMerchantId(merchantId);
        }

        if (isHttps) {
            params.setHttps();
        }

        // The key is added with "&" when the URI already has a query. For example
        // "/b/wx/check?id=42" becomes "/b/wx/check?id=42&key=K", while "/b" becomes "/b?key=K".
        String url = uri.contains("?") ? uri + "&key=" + params.getKey() : uri + "?key=" + params.getKey();
        String jsonParams = gson.toJson(params);
        logger.debugLog("Request: %s, %s", url, jsonParams);

        Request httpRequest = null;
        // The body is built for every request but attached only for POST; GET requests carry just
        // the URL.
        final RequestBody requestBody = RequestBody.create(jsonMediaType, jsonParams);

        if (isPost) {
            Request.Builder builder = new Request.Builder().url(url).post(requestBody);
            httpRequest = builder.build();
        } else {
            Request.Builder builder = new Request.Builder().url(url).get();
            httpRequest = builder.build();
        }

         Call call = httpClient.newCall(httpRequest);
         Response httpResponse = call.execute();
         // The body can be read only once, so the text is kept here for both logging and parsing.
         final String rawResponse = httpResponse.body() != null ? httpResponse.body().string() : "";
        logger.debugLog("Response(raw): %s : %s", httpResponse.code(), rawResponse);
        ApiResponse result;
        // A non-200 status does not throw. It becomes an ApiResponse built from -100, "failure"
        // and a text holding the status, message and body.
        if (httpResponse.code() != 200) {
            assert httpResponse.body() != null;
            result = new ApiResponse<>(-100, "failure",
                    String.format("Response not success. code: %s; message: %s; body: %s",
                            httpResponse.code(), httpResponse.message(), rawResponse));
        } else {
            // 数字类型的data改存为intData
            Map responseMap = new Gson().fromJson(rawResponse, Map.class);
            if (responseMap.containsKey("data") && responseMap.get("data") instanceof Double ) {
                // Goes through the string "2.0" and casts to int, so 2.0 becomes 2 and any
                // fraction is cut off. data is then removed so it is not parsed as an object.
                int intData = (int)Double.parseDouble(responseMap.get("data")+"");
                responseMap.put("intData", intData);
                responseMap.remove("data");
                String intDataResponse = new Gson().toJson(responseMap);
                result = new Gson().fromJson(intDataResponse,ApiResponse.class);
            } else {
                // Any other data is parsed as CommonResponseDataProduct through the type token.
                Type type = new ResponseTypeToken().getType();
                result = new Gson().fromJson(rawResponse, type);
            }
        }
        // Skips serializing the result when logging is off.
        if (logger.isLoggable()) {
            logger.debugLog("Response: %s", gson.toJson(result));
        }

        return result;
    }

    // 获取商品列表
    ApiResponse fetchItemList() throws YolooException, IOException {

        // A stored user id of 0 stops the request before any network call.
        if (LocalConfigManager.getInstance().getReUserId() == 0) {
            throw new YolooException(ErrorCodes.NO_USER_ID);
        }
        String url = apiBaseUrl + "/v1/item/list";
        RequestParams param = new RequestParams(context);
        return execute(url, param, false);
    }

    ApiResponse createWechatOrder(Integer productId) throws YolooException, IOException {
        if (LocalConfigManager.getInstance().getReUserId() == 0) {
            throw new YolooException(ErrorCodes.NO_USER_ID);
        }

        String url = apiBaseUrl + "/b/wx";
        RequestParams param = new RequestParams(context);
        param.setItemId(productId);
        // Sent as POST; the item list and order checks below use GET.
        return execute(url, param, true);
    }

    /**
     * Unlike the WeChat endpoints, this one and checkOrder do not check for a stored user id.
     */
    ApiResponse createOrder(Integer pid, String channel) throws IOException {
        String url = apiBaseUrl + "/b";
        RequestParams param = new RequestParams(context);
        param.setItemId(pid);
        param.setChannel(channel);
        // In the Dev environment only, a fixed client IP is added to the params.
        if (Environment.current == Environment.EnvironmentType.Dev) {
            param.setClientIp("192.168.106.205");
        }
        return execute(url, param, true);
    }

    ApiResponse<Integer> checkWechatOrder(String orderId) throws YolooException, IOException {
        if (LocalConfigManager.getInstance().getReUserId() == 0) {
            throw new YolooException(ErrorCodes.NO_USER_ID);
        }
        // The order id is added to the path as is, and execute appends the key with "&".
        String url = apiBaseUrl + "/b/wx/check?id=" + orderId;
        RequestParams param = new RequestParams(context);
        return execute(url, param, false);
    }

    ApiResponse checkOrder(String orderNo) throws IOException {
        String url = apiBaseUrl + "/b/check?orderNo=" + orderNo;
        RequestParams param = new RequestParams(context);
        return execute(url, param, false);
    }
}
