/*
 * Activity that WeChat opens with login and share results. On creation and on each new intent it
 * hands the intent to YolooShare's WeChat API, which calls back onResp, and the screen then
 * closes.
 */
package com.evrovex.keyundaheng.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.milefen.gaming.YolooShare;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat returns its login and share answers here; they go on to YolooShare.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YolooShare.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new result rather than the
        // one that created the activity.
        setIntent(intent);
        YolooShare.getWxApi().handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        YolooShare.onResp(baseResp);
        finish();
    }
}
