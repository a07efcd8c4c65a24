// Stand-in for vivo's ad SDK: an interstitial. There is no ad network here: a load
// answers ready and a show answers shown, on the main Looper. The listener and the last ad stay
// reachable, so a test can play a close or a failure.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;

public class VivoInterstitialAd {

    public static VivoInterstitialAd last;

    public final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.listener = listener;
        last = this;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
    }
}
