package com.milefen.gaming.toolbox;

/**
 * An order as the payment server answers it: a WeChat order (the PayReq fields and recordId), a
 * sign-URL order (signUrl, channelCode, mhtOrderNo) or an order's state (status, orderId,
 * productId). Status 0 is pending, 1 paid, other values failed.
 */
public class PaymentOrder {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private String recordId;
    private String signUrl;
    private String channelCode;
    private String mhtOrderNo;
    private int status;
    private String orderId;
    private Integer productId;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getMhtOrderNo() {
        return mhtOrderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getProductId() {
        return productId;
    }
}
