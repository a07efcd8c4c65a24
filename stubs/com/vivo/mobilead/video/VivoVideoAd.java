// Stand-in for vivo's ad SDK: a rewarded video. There is no ad network here: a load
// answers loaded and a show answers started, on the main Looper. The listener and the last ad
// stay reachable, so a test can play the reward, a close or a failure.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.video.VideoAdListener;

public class VivoVideoAd {

    public static VivoVideoAd last;

    public final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
        last = this;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoad();
            }
        });
    }

    public void showAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoStart();
            }
        });
    }
}
