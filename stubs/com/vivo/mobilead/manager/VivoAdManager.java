// Stand-in for vivo's ad SDK: its init, which keeps the callback and answers success on the main Looper.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VivoAdManager {

    private static VivoAdManager instance;

    public String media_id;
    public VInitCallback callback;

    public static VivoAdManager getInstance() {
        if (instance == null) {
            instance = new VivoAdManager();
        }
        return instance;
    }

    public void init(Context context, String mediaId, final VInitCallback callback) {
        media_id = mediaId;
        this.callback = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.suceess();
            }
        });
    }
}
