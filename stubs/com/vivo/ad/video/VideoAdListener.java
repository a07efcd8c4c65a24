// Stand-in for vivo's ad SDK: the rewarded video's listener.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String reason);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int position);

    void onVideoCloseAfterComplete();

    void onVideoError(String reason);

    void onNetError(String reason);

    void onVideoCached();

    void onRewardVerify();

    void onFrequency();

    void onRequestLimit();
}
