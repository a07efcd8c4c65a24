// Stand-in for vivo's ad SDK: a float icon. There is no ad network here: a load answers
// ready on the main Looper; a show puts a plain icon view on the activity at the given place and
// answers shown; destroy takes it away. The listener and the last ad stay reachable, so a test
// can play a close or a failure.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoFloatIconAd {

    public static UnifiedVivoFloatIconAd last;

    public final UnifiedVivoFloatIconAdListener listener;
    public ImageView icon_view;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.listener = listener;
        last = this;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
            }
        });
    }

    public void showAd(Activity activity, int x, int y) {
        icon_view = new ImageView(activity);
        icon_view.setBackgroundColor(Color.YELLOW);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(96, 96);
        lp.leftMargin = x;
        lp.topMargin = y;
        activity.addContentView(icon_view, lp);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
    }

    public void destroy() {
        if (icon_view != null && icon_view.getParent() != null) {
            ((ViewGroup) icon_view.getParent()).removeView(icon_view);
        }
        icon_view = null;
    }
}
