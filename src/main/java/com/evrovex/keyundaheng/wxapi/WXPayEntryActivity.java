/*
 * Activity that WeChat opens with pay results. It feeds each incoming intent to the payment tools'
 * WeChat API, which calls back onResp; the response goes to PayTools and the screen closes.
 */
package com.evrovex.keyundaheng.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.milefen.gaming.toolbox.payment.PayTools;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat returns its pay result here; it goes on to PayTools.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayTools.getInstance(this).getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest result intent, since the activity may be reused
        // instead of created again.
        setIntent(intent);
        PayTools.getInstance(this).getWxApi().handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; only pay responses are handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        PayTools.getInstance(this).onResp(baseResp);
        finish();
    }
}
