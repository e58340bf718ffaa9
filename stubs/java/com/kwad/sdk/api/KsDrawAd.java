package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for a Kuaishou draw (full-page video) ad: its view, shown as a text view naming the ad.
 */
public class KsDrawAd {
    private final String mName;

    KsDrawAd(String name) {
        this.mName = name;
    }

    public View getDrawView(Context context) {
        TextView view = new TextView(context);
        view.setText(mName);
        return view;
    }
}
