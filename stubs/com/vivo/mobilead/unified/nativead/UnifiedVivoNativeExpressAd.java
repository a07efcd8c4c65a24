// Stand-in for vivo's ad SDK: a native ad. There is no ad network here: a load answers
// ready with a new view on the main Looper. The listener and the last ad stay reachable, so a
// test can play a close or a failure.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoNativeExpressAd {

    public static UnifiedVivoNativeExpressAd last;

    public final UnifiedVivoNativeExpressAdListener listener;
    private final Activity activity;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        last = this;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady(new VivoNativeExpressView(activity));
            }
        });
    }
}
