/*
 * Once the Sigmob SDK finishes initializing, builds a WindRewardAdRequest from the held adapter's
 * placement id and user id and stores it on the adapter. It then asks SigmobATInitManager to load
 * a rewarded video for that placement, passing the adapter along.
 */
package com.anythink.network.sigmob;

import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;

class SigmobRewardedVideoInitCallback implements SigmobATInitManager.SigmobInitListener {
    SigmobRewardLoadHolder mHolder;

    SigmobRewardedVideoInitCallback(SigmobRewardLoadHolder holder) {
        this.mHolder = holder;
    }

    @Override
    public void onFinish() {
        SigmobATRewardedVideoAdapter adapter = mHolder.adapter;

        adapter.mWindRewardAdRequest = new WindRewardAdRequest(adapter.mPlacementId, adapter.mUserId, null);

        //开始加载
        SigmobATInitManager.getInstance().loadRewardedVideo(adapter.mPlacementId, adapter.mWindRewardAdRequest, adapter);
    }
}
