package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou SDK's ad request: a position id and how many ads to load.
 */
public class KsScene {
    final String mPosId;
    final int mAdNum;

    public KsScene(String posId, int adNum) {
        this.mPosId = posId;
        this.mAdNum = adNum;
    }
}
