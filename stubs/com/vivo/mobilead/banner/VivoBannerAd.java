// Stand-in for vivo's ad SDK: a banner, whose view is a plain placeholder view.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.vivo.mobilead.listener.IAdListener;

/**
 * Never calls its listener, unlike vivo's banner, which reports loading.
 */
public class VivoBannerAd {

    public static VivoBannerAd last;

    public final IAdListener listener;
    private final View ad_view;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        this.listener = listener;
        ad_view = new View(activity);
        ad_view.setBackgroundColor(Color.DKGRAY);
        ad_view.setLayoutParams(new LinearLayout.LayoutParams(640, 100));
        last = this;
    }

    public View getAdView() {
        return ad_view;
    }
}
