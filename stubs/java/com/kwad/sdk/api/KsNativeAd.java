package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for a Kuaishou native ad: its video view, shown as a text view naming the ad.
 */
public class KsNativeAd {
    private final String mName;

    KsNativeAd(String name) {
        this.mName = name;
    }

    public View getVideoView(Context context, boolean autoPlay) {
        TextView view = new TextView(context);
        view.setText(autoPlay ? mName + " (playing)" : mName);
        return view;
    }
}
