// Stand-in for vivo's ad SDK: a loaded native ad's view, holding a plain view as its creative.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {

    public MediaListener media_listener;
    public boolean destroyed = false;

    public VivoNativeExpressView(Context context) {
        super(context);
        addView(new View(context), new LayoutParams(320, 240));
    }

    public void setMediaListener(MediaListener listener) {
        media_listener = listener;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
