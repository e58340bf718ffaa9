package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for a Kuaishou feed ad: its rendered view, shown as a text view naming the ad.
 */
public class KsFeedAd {
    private final String mName;

    KsFeedAd(String name) {
        this.mName = name;
    }

    public View getFeedView(Context context, boolean autoPlay) {
        TextView view = new TextView(context);
        view.setText(autoPlay ? mName + " (playing)" : mName);
        return view;
    }
}
