package com.anythink.nativead.base.ad;

import android.view.View;

/**
 * Stand-in for the mediation SDK's native ad: the host asks a loaded ad for the view it shows.
 */
public abstract class BaseNativeAd {
    public abstract View getAdMediaView();
}
